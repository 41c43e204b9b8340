/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g). It opens the named resource, so a
 * missing file still fails as it would on a phone, but parses no geometry: the roots are one
 * empty World with its camera.
 */
package javax.microedition.m3g;

import java.io.IOException;
import java.io.InputStream;

public class Loader {

	public static Object3D[] load(String name) throws IOException {
		InputStream in = Loader.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("resource not found: " + name);
		}
		in.close();
		return new Object3D[] { new World() };
	}
}
