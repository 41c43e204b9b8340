/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g). It draws no scene: render clears
 * the bound lcdui Graphics to black, as M3G clears the colour buffer of a World that has no
 * Background, so each frame's 2D layer lands on a clean screen.
 */
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {
	private static final Graphics3D instance = new Graphics3D();
	private Graphics target;

	public static Graphics3D getInstance() {
		return instance;
	}

	public void bindTarget(Object target) {
		this.target = (Graphics) target;
	}

	public void render(World world) {
		int color = target.getColor();
		target.setColor(0, 0, 0);
		target.fillRect(target.getClipX(), target.getClipY(), target.getClipWidth(), target.getClipHeight());
		target.setColor(color);
	}

	public void releaseTarget() {
		target = null;
	}
}
