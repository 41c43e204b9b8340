/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g). The game rebuilds the camera pose
 * on every tick; with no 3D scene drawn, the pose has nothing to act on, so these calls do
 * nothing.
 */
package javax.microedition.m3g;

public class Camera extends Object3D {

	public void setTranslation(float tx, float ty, float tz) {
	}

	public void setOrientation(float angle, float ax, float ay, float az) {
	}

	public void postRotate(float angle, float ax, float ay, float az) {
	}

	public void translate(float tx, float ty, float tz) {
	}
}
