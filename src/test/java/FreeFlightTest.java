/*
 * Plays the game as a player does: MicroEmulator's headless host starts FreeFlight, and each test
 * drives its PaintCanvas with the phone's key codes, then reads the fields that the 70 ms loop sets.
 * The loop runs on its own thread, so every wait polls for a state. Where flying there by keys would
 * take minutes, a test sets the flight condition on the fields directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class FreeFlightTest {
	/**
	 * The values are the MIDP key codes of the keypad, the ASCII codes of '0' to '9', '*' and '#';
	 * the names follow the usual keypad layout, with 2, 4, 6 and 8 as the directions and 5 as
	 * fire.
	 */
	static final int KEY_0 = 48, KEY_1 = 49, KEY_UP = 50, KEY_3 = 51, KEY_LEFT = 52, KEY_FIRE = 53,
			KEY_RIGHT = 54, KEY_7 = 55, KEY_DOWN = 56, KEY_9 = 57, KEY_STAR = 42, KEY_POUND = 35;

	/**
	 * Kept so exitEndsTheMidletAndItsLoop can see the bridge report a different MIDlet once this
	 * one is destroyed.
	 */
	MIDlet midlet;
	/**
	 * Taken from the display, not built here, so the tests read and write the same fields that the
	 * game's thread is changing.
	 */
	PaintCanvas canvas;

	/* The host destroys the MIDlet of the previous test and starts a new one, as on a phone. */
	@Before
	public void start() {
		// The system class loader gives the MIDlet the same classes the test uses, which the cast
		// to PaintCanvas below needs; tests that call start() again mid-test get a fresh MIDlet
		// and canvas this way.
		Headless.main(new String[] { "--appclassloader", "system", "FreeFlight" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertTrue(midlet instanceof FreeFlight);
		// The display may not report the canvas at once, so this polls rather than reading it
		// straight away.
		await(() -> Display.getDisplay(midlet).getCurrent() != null);
		canvas = (PaintCanvas) Display.getDisplay(midlet).getCurrent();
	}

	/* A destroyed MIDlet's loop goes on ticking; it is left on the quiet splash screen. */
	@After
	public void park() {
		// Status 0 is the screen that a new MIDlet opens on, as startShowsTheSplashThenTheMainMenu
		// checks.
		canvas.gameAction = "NULL";
		canvas.gamestatus = 0;
	}

	void await(BooleanSupplier state) {
		// Every wait has the same 20 s budget; a timeout reports gamestatus and slideshow, the
		// fields most waits turn on.
		long end = System.currentTimeMillis() + 20000;
		while (!state.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail(canvas == null ? "no canvas" : "state not reached; gamestatus " + canvas.gamestatus + ", slideshow " + canvas.slideshow);
			}
			try {
				// A 2 ms poll is far shorter than a tick, so a state that lasts one tick is still
				// seen.
				Thread.sleep(2);
			} catch (InterruptedException e) {
				// Rethrown unchecked so that await and every helper built on it need no throws
				// clause.
				throw new RuntimeException(e);
			}
		}
	}

	/* Holds a key until the loop has acted on it, then lets it go. */
	void press(int key, BooleanSupplier until) {
		// The key is released only after the state is reached, so the loop saw it held on the tick
		// that acted; releasing at once could let a tick pass without it.
		canvas.keyPressed(key);
		await(until);
		canvas.keyReleased(key);
	}

	/* Holds a key over some ticks, where the rule under test bounds what it does. */
	void hold(int key, int ticks) {
		// Example: with counter at 40 and ticks 3, the key is released once counter reaches 43.
		int start = canvas.counter;
		press(key, () -> canvas.counter >= start + ticks);
	}

	/* Draws the current screen offscreen, as the phone does after each repaint. */
	void paint() {
		// A mutable image of the canvas's size stands in for the screen, so any error in drawing
		// the current screen is thrown on the test thread.
		canvas.paint(Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics());
	}

	/* Moves the highlight down, with wrap-around, until it stands on the row. */
	void select(int row) {
		// Each press waits for select to change, so one press moves exactly one row; the
		// wrap-around lets a downward walk reach any row.
		while (canvas.select != row) {
			int from = canvas.select;
			press(KEY_DOWN, () -> canvas.select != from);
		}
	}

	/* Taps FIRE on the row, as a player does, and waits for the next screen. */
	void pick(int row) {
		int screen = canvas.gamestatus;
		select(row);
		// FIRE is held until introspeed turns negative, then a second wait covers the later change
		// of gamestatus away from the screen saved above.
		press(KEY_FIRE, () -> canvas.introspeed < 0);
		await(() -> canvas.gamestatus != screen);
	}

	void openMenuRow(int row) {
		// FIRE on the splash opens the main menu, status 1, before the row is picked.
		press(KEY_FIRE, () -> canvas.gamestatus == 1);
		pick(row);
	}

	/* Steps a setup row to the value with the right key. */
	void chooseSetting(int row, IntSupplier value, int wanted) {
		select(row);
		// Each right press waits for the value to change, so the value moves one step at a time
		// and wraps; plane 1 with wanted 2 takes one press.
		while (value.getAsInt() != wanted) {
			int from = value.getAsInt();
			press(KEY_RIGHT, () -> value.getAsInt() != from);
		}
	}

	void fly(int pos) {
		// Row 0 opens setup; row 1 there is the position, and row 4 starts the flight, status 10.
		openMenuRow(0);
		chooseSetting(1, () -> canvas.pos, pos);
		pick(4);
		assertEquals(10, canvas.gamestatus);
	}

	void lesson(int row) {
		// Row 1 of the main menu opens the lesson list, whose row is then picked.
		openMenuRow(1);
		pick(row);
	}

	/* Puts the aircraft one unit above the ground at a spot, upright and nose a little down. */
	void touchDownAt(float x, float y, float knots) {
		canvas.pitch = -5;
		canvas.bank = 0;
		canvas.locationx = x;
		canvas.locationy = y;
		canvas.currentspeed = knots;
		// Height is written last: a tick that runs between these writes still sees the old height
		// and cannot touch down with half-set values.
		canvas.locationz = 1;
	}

	@Test
	public void startShowsTheSplashThenTheMainMenu() {
		assertEquals(0, canvas.gamestatus);
		// The splash is drawn only after intro has counted down to 0.
		await(() -> canvas.intro == 0);
		paint();
		press(KEY_FIRE, () -> canvas.gamestatus == 1);
		assertEquals(0, canvas.select);
	}

	@Test
	public void mainMenuHasFiveRowsThatWrapAround() {
		press(KEY_FIRE, () -> canvas.gamestatus == 1);
		// UP from row 0 wraps to 4 and DOWN from 4 back to 0, so the menu has rows 0 to 4.
		press(KEY_UP, () -> canvas.select != 0);
		assertEquals(4, canvas.select);
		press(KEY_DOWN, () -> canvas.select != 4);
		assertEquals(0, canvas.select);
		paint();
	}

	@Test
	public void setupStartsTheChosenFlight() {
		openMenuRow(0);
		assertEquals(2, canvas.gamestatus);
		// Setup opens with the highlight on row 4, the row that starts the flight.
		assertEquals(4, canvas.select);
		paint();
		chooseSetting(0, () -> canvas.plane, 2);
		chooseSetting(1, () -> canvas.pos, 3);
		pick(4);
		assertEquals(10, canvas.gamestatus);
		await(() -> "2000ft".equals(canvas.altitudestr));
		assertEquals("PITTS S2 SPECIAL", canvas.aircraftname);
		assertEquals(1, canvas.throttle);
	}

	@Test
	public void freeFlightFollowsThrottlePitchAndRoll() {
		fly(3);
		// The speed, throttle and heading labels are set by the loop, so they are awaited, not
		// read at once.
		await(() -> "105kts".equals(canvas.speedstr) && "CHẬM".equals(canvas.throttlestr));
		assertEquals("000°", canvas.headstr);
		press(KEY_1, () -> canvas.throttle == 2);
		await(() -> "TĂNG TỐC".equals(canvas.throttlestr) && canvas.currentspeed > 110);
		float z = canvas.locationz;
		// DOWN raises pitch, and a positive pitch makes the aircraft climb more than 5 units.
		press(KEY_DOWN, () -> canvas.pitch > 5);
		await(() -> canvas.locationz > z + 5);
		// A right bank over 20 turns the heading up from 0 into the range 5 to 90.
		press(KEY_RIGHT, () -> canvas.bank > 20);
		await(() -> canvas.heading > 5 && canvas.heading < 90);
		paint();
	}

	@Test
	public void extraKeysChangeAircraftAltitudeAndAttitude() {
		fly(3);
		// STAR lifts the aircraft above 600 and sets magic; magic is then forced to 2 so painting
		// runs with that value.
		press(KEY_STAR, () -> canvas.locationz > 600);
		assertTrue(canvas.magic > 0);
		canvas.magic = 2;
		paint();
		press(KEY_POUND, () -> canvas.locationz < 600);
		press(KEY_3, () -> canvas.plane == 2);
		press(KEY_RIGHT, () -> canvas.bank > 20);
		press(KEY_DOWN, () -> canvas.pitch > 5);
		// KEY_0 sets both bank and pitch back to exactly 0.
		press(KEY_0, () -> canvas.bank == 0 && canvas.pitch == 0);
	}

	@Test
	public void landingOnTheRunwayAndCrashingBeside() {
		fly(2);
		// At x -338.5, y 0 and 60 knots the aircraft touches down with no crash; moving x to 0
		// while on the ground then leads to status 99, and FIRE leaves it with crash still 0.
		touchDownAt(-338.5f, 0, 60);
		await(() -> canvas.touchdown == 1 && canvas.locationz == 0);
		assertEquals(10, canvas.gamestatus);
		assertEquals(0, canvas.crash);
		canvas.locationx = 0;
		await(() -> canvas.gamestatus == 99);
		paint();
		press(KEY_FIRE, () -> canvas.gamestatus != 99);
		assertEquals(0, canvas.crash);
	}

	@Test
	public void pausePromptResumesOrLeaves() {
		fly(3);
		// KEY_9 opens status 98; row 1 returns to the flight, status 10, and row 0 leaves to a
		// status below 10.
		press(KEY_9, () -> canvas.gamestatus == 98);
		paint();
		press(KEY_DOWN, () -> canvas.select == 1);
		press(KEY_FIRE, () -> canvas.gamestatus == 10);
		press(KEY_9, () -> canvas.gamestatus == 98);
		press(KEY_UP, () -> canvas.select == 0);
		press(KEY_FIRE, () -> canvas.gamestatus < 10);
	}

	@Test
	public void lessonMenuSetsUpTheLessonAndGoesBack() {
		lesson(3);
		assertEquals(14, canvas.gamestatus);
		assertEquals(2, canvas.plane);
		assertEquals(1, canvas.throttle);
		// Lesson row 3 sets its own aircraft, throttle and a height of 500 within 10; start() then
		// opens a new MIDlet so that row 4 can be tried from the main menu.
		assertEquals(500, canvas.locationz, 10);
		start();
		lesson(4);
		assertEquals(1, canvas.gamestatus);
	}

	@Test
	public void lessonOneSkipsTheIntroWithFire() {
		lesson(0);
		assertEquals(11, canvas.gamestatus);
		await(() -> "Chào mừng tới".equals(canvas.messaggio1));
		paint();
		for (int step = 1; step <= 5; step++) {
			int next = step;
			// Each FIRE moves the lesson one step, 1 to 5; at step 5 FIRE sets the throttle to 2
			// and the step stays at 5.
			press(KEY_FIRE, () -> canvas.slideshow == next);
		}
		await(() -> "Từ bây giờ,bạn sẽ".equals(canvas.messaggio1));
		press(KEY_FIRE, () -> canvas.throttle == 2);
		assertEquals(5, canvas.slideshow);
	}

	@Test
	public void lessonTwoWaitsForTouchdownThenStop() {
		openMenuRow(0);
		chooseSetting(0, () -> canvas.plane, 4);
		pick(4);
		// Plane 4 leaves idlespeed at 160; leaving through the pause prompt and opening lesson row
		// 1 must still give status 12 and a speed of about 90.
		await(() -> canvas.idlespeed == 160);
		press(KEY_9, () -> canvas.gamestatus == 98);
		press(KEY_FIRE, () -> canvas.gamestatus < 10);
		await(() -> canvas.gamestatus == 1);
		pick(1);
		pick(1);
		assertEquals(12, canvas.gamestatus);
		assertEquals(90, canvas.currentspeed, 2);
		await(() -> "HẠ CÁNH".equals(canvas.messaggio2));
		await(() -> canvas.slideshow == 1);
		// Jumping to step 18 and touching down at 10 knots lets the loop move on to steps 19 and
		// 20 by itself.
		canvas.slideshow = 18;
		touchDownAt(-338.5f, 0, 10);
		await(() -> canvas.slideshow == 19);
		await(() -> canvas.slideshow == 20);
		await(() -> "MÀN 2 HOÀN THÀNH!".equals(canvas.messaggio2));
	}

	@Test
	public void lessonThreeSkipsOnAnyKeyThenTakesOff() {
		lesson(2);
		assertEquals(13, canvas.gamestatus);
		// Lesson three moves on whichever key is pressed, one step per key, seven steps; the
		// throttle is 0 until KEY_1 sets it to 2.
		int[] keys = { KEY_LEFT, KEY_7, KEY_FIRE, KEY_DOWN, KEY_3, KEY_STAR, KEY_UP };
		for (int step = 0; step < keys.length; step++) {
			int next = step + 1;
			press(keys[step], () -> canvas.slideshow == next);
		}
		assertEquals(0, canvas.throttle);
		press(KEY_1, () -> canvas.throttle == 2);
		// At 59 knots step 8 follows, and pitching up above 10 lifts the aircraft off.
		canvas.currentspeed = 59;
		await(() -> canvas.slideshow == 8);
		press(KEY_DOWN, () -> canvas.pitch > 10);
		await(() -> canvas.locationz > 1);
	}

	@Test
	public void lessonFourRollsInvertedAndBack() {
		lesson(3);
		for (int step = 1; step <= 5; step++) {
			int next = step;
			press(KEY_FIRE, () -> canvas.slideshow == next);
		}
		assertEquals(1, canvas.throttle);
		// RIGHT both moves to step 6 and rolls; the step only becomes 7 once bank has reached
		// about 180.
		press(KEY_RIGHT, () -> canvas.slideshow == 6);
		await(() -> canvas.bank >= 179 && canvas.bank <= 181);
		await(() -> canvas.slideshow == 7);
		rollLevelPastInverted();
		press(KEY_FIRE, () -> canvas.slideshow == 9);
		assertEquals(1, canvas.throttle);
		press(KEY_LEFT, () -> canvas.slideshow == 10);
		rollLevelPastInverted();
	}

	/* Rolls right through 180°, where bank wraps to -180, on to wings level: the step waits for level. */
	void rollLevelPastInverted() {
		int step = canvas.slideshow;
		// Holding three ticks past -90 leaves the step unchanged, which shows the step waits for
		// level wings; it moves only with bank between -15 and 15.
		press(KEY_RIGHT, () -> canvas.bank < -90);
		hold(KEY_RIGHT, 3);
		assertEquals(step, canvas.slideshow);
		press(KEY_RIGHT, () -> canvas.slideshow == step + 1);
		assertTrue(canvas.bank > -15 && canvas.bank < 15);
	}

	@Test
	public void controlSlidesStepThroughAndReturn() {
		openMenuRow(2);
		// Row 2 opens status 8 with slide 0; the third FIRE, at slide 3, returns to the main menu.
		assertEquals(8, canvas.gamestatus);
		assertEquals(0, canvas.slideshow);
		for (int slide = 1; slide < 3; slide++) {
			int next = slide;
			paint();
			press(KEY_FIRE, () -> canvas.slideshow == next);
		}
		paint();
		press(KEY_FIRE, () -> canvas.slideshow == 3);
		paint();
		await(() -> canvas.gamestatus == 1);
	}

	@Test
	public void informationSlidesStepThroughAndReturn() {
		openMenuRow(3);
		// Row 3 opens status 9; after slide 2 it returns to the main menu.
		assertEquals(9, canvas.gamestatus);
		paint();
		press(KEY_FIRE, () -> canvas.slideshow == 1);
		paint();
		press(KEY_FIRE, () -> canvas.slideshow == 2);
		paint();
		await(() -> canvas.gamestatus == 1);
	}

	@Test
	public void exitEndsTheMidletAndItsLoop() throws InterruptedException {
		press(KEY_FIRE, () -> canvas.gamestatus == 1);
		select(4);
		// The exit row destroys this MIDlet; an unchanged counter over 500 ms, about seven ticks,
		// shows its loop has stopped.
		press(KEY_FIRE, () -> MIDletBridge.getCurrentMIDlet() != midlet);
		int last = canvas.counter;
		Thread.sleep(500);
		assertEquals(last, canvas.counter);
	}

	@Test
	public void setupRowsWrapAroundWithTheirLabels() {
		openMenuRow(0);
		select(0);
		// LEFT from plane 1 wraps to the last aircraft; position wraps from 1 to 4, FIRE steps it
		// from 4 to 1, wind from 0 to 3 and wind direction from 0 to 7.
		press(KEY_LEFT, () -> canvas.plane != 1);
		await(() -> "F-16 FALCON".equals(canvas.aircraftname));
		press(KEY_RIGHT, () -> canvas.plane == 1);
		select(1);
		press(KEY_LEFT, () -> canvas.pos == 4);
		await(() -> "CAO 4000 FEET".equals(canvas.positionstring));
		press(KEY_FIRE, () -> canvas.pos == 1);
		select(2);
		press(KEY_LEFT, () -> canvas.wind == 0);
		press(KEY_LEFT, () -> canvas.wind == 3);
		await(() -> "MẠNH (25 kts)".equals(canvas.windstring));
		press(KEY_RIGHT, () -> canvas.wind == 0);
		select(3);
		press(KEY_LEFT, () -> canvas.winddir == 7);
		await(() -> "TÂY BẮC".equals(canvas.winddirstring));
		press(KEY_RIGHT, () -> canvas.winddir == 0);
		await(() -> "BẮC".equals(canvas.winddirstring));
	}

	@Test
	public void throttleStepsAndCycles() {
		fly(1);
		// Position 1 starts with throttle 0; holding 7 keeps 0 and holding 1 keeps 2, while FIRE
		// cycles 0, 1, 2, 0.
		assertEquals("PHANH", canvas.throttlestr);
		hold(KEY_7, 3);
		assertEquals(0, canvas.throttle);
		press(KEY_FIRE, () -> canvas.throttle == 1);
		press(KEY_FIRE, () -> canvas.throttle == 2);
		press(KEY_FIRE, () -> canvas.throttle == 0);
		hold(KEY_1, 4);
		assertEquals(2, canvas.throttle);
		press(KEY_7, () -> canvas.throttle == 1);
		await(() -> "CHẬM".equals(canvas.throttlestr));
	}

	@Test
	public void stallAndOverspeed() {
		fly(3);
		// At 40 knots stall is set and the aircraft sinks over 3 units before stall clears; 200
		// knots sets overspeed until the speed falls below 170.
		canvas.currentspeed = 40;
		await(() -> canvas.stall == 1);
		paint();
		float z = canvas.locationz;
		await(() -> canvas.locationz < z - 3);
		await(() -> canvas.stall == 0);
		canvas.currentspeed = 200;
		await(() -> canvas.overspeed == 1);
		paint();
		await(() -> canvas.overspeed == 0 && canvas.currentspeed < 170);
	}

	@Test
	public void runwayRectanglesDecideLandingOrCrash() {
		fly(2);
		// At x 820 the touchdown also lands; x -375, y 785 or 120 knots each crash, and so does a
		// bank of 170 at the landing spot.
		touchDownAt(820, 0, 60);
		await(() -> canvas.touchdown == 1 && canvas.locationz == 0);
		assertEquals(10, canvas.gamestatus);
		float[][] crashes = { { -375, 0, 60 }, { -338.5f, 785, 60 }, { 800, 0, 120 } };
		for (int i = 0; i < crashes.length; i++) {
			start();
			fly(2);
			touchDownAt(crashes[i][0], crashes[i][1], crashes[i][2]);
			await(() -> canvas.gamestatus == 99);
		}
		start();
		fly(2);
		touchDownAt(-338.5f, 0, 60);
		canvas.bank = 170;
		await(() -> canvas.gamestatus == 99);
	}

	@Test
	public void headingComesFromTheAngleAndTurnsPastVertical() {
		fly(3);
		// Heading is 360 minus angle, wrapped: angle 90 gives 270 and -5 gives 365, shown as 005;
		// with pitch 100, past vertical, angle 90 shows 090.
		canvas.angle = 90;
		await(() -> "270°".equals(canvas.headstr));
		canvas.angle = -5;
		await(() -> "005°".equals(canvas.headstr));
		canvas.pitch = 100;
		canvas.angle = 90;
		await(() -> "090°".equals(canvas.headstr));
	}

	@Test
	public void worldWrapsAtItsEdges() {
		fly(3);
		canvas.angle = 0;
		// At angle 0 the aircraft moves along y, and at 270 along x; passing 2999 on either axis
		// wraps the position below 0.
		canvas.locationy = 2999;
		await(() -> canvas.locationy < 0);
		canvas.angle = 270;
		canvas.locationx = 2999;
		await(() -> canvas.locationx < 0);
	}

	@Test
	public void altitudeCeilingAndStarPoundBounds() {
		fly(4);
		// Above 2400, three ticks of STAR add less than 10; a height of 2600 is brought down to at
		// most 2500, and at 240 POUND keeps it above 200.
		canvas.locationz = 2400;
		hold(KEY_STAR, 3);
		assertTrue(canvas.locationz < 2410);
		canvas.locationz = 2600;
		await(() -> canvas.locationz <= 2500);
		canvas.locationz = 240;
		hold(KEY_POUND, 3);
		assertTrue(canvas.locationz > 200);
	}

	@Test
	public void pauseFreezesTheFlightAndWrapsItsRows() {
		fly(3);
		press(KEY_9, () -> canvas.gamestatus == 98);
		// UP from row 0 wraps to row 1, so the prompt has two rows, and y does not move while it
		// shows.
		float y = canvas.locationy;
		press(KEY_UP, () -> canvas.select == 1);
		press(KEY_DOWN, () -> canvas.select == 0);
		assertEquals(y, canvas.locationy, 0);
	}

	@Test
	public void crashScreenTimesOutToTheSplash() {
		fly(3);
		canvas.locationz = 1;
		// A nose 60 down one unit above the ground crashes, and status 99 falls back to 0 by
		// itself with introspeed 8.
		canvas.pitch = -60;
		await(() -> canvas.gamestatus == 99);
		await(() -> canvas.gamestatus == 0);
		assertEquals(8, canvas.introspeed);
	}

	@Test
	public void lessonStepsWaitOnFlightConditions() {
		lesson(0);
		// Step 9 holds past its timer until the height is 240; steps 11 and 16 wait on angle 90
		// and on 70 knots.
		canvas.slideshow = 9;
		await(() -> canvas.counter > canvas.standardtimer + 5);
		assertEquals(9, canvas.slideshow);
		canvas.locationz = 240;
		await(() -> canvas.slideshow == 10);
		canvas.slideshow = 11;
		canvas.angle = 90;
		await(() -> canvas.slideshow == 12);
		canvas.slideshow = 16;
		canvas.currentspeed = 70;
		await(() -> canvas.slideshow == 17);
	}

	@Test
	public void lessonTwoShowsEveryStep() {
		lesson(1);
		canvas.slideshow = 9;
		await(() -> "Nhìn các vạch kẻ".equals(canvas.messaggio1));
		// Setting counter to the timer value makes the next message show without waiting.
		canvas.counter = canvas.standardtimer;
		await(() -> "3 dải cho mỗi bên".equals(canvas.messaggio1));
	}
}
