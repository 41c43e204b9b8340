/*
 * The MIDlet that the phone starts. It creates the one PaintCanvas, whose own thread is the whole
 * game, and shows it. destroyApp is public and throws nothing checked, because the exit row of the
 * main menu calls it from that thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class FreeFlight extends MIDlet {
	private PaintCanvas canvas;

	public void startApp() {
		// startApp runs again after a pause; the canvas and its thread are made only once.
		if (canvas == null) {
			canvas = new PaintCanvas(this);
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		canvas.destroy();
		notifyDestroyed();
	}
}
