/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g): a World with no scene graph, only
 * the active camera that the game moves.
 */
package javax.microedition.m3g;

public class World extends Object3D {
	private Camera activeCamera = new Camera();

	public Camera getActiveCamera() {
		return activeCamera;
	}
}
