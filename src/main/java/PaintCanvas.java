/*
 * Runs a complete J2ME flight game on one full-screen Canvas. The constructor loads sprites, an
 * M3G scene and three WAV players, then starts a thread whose run loop is the whole game. Every 70
 * ms that loop advances a state machine keyed on gamestatus, integrates a simple flight model into
 * the camera pose, and calls repaint. The states are splash, menus, text slides, free flight, four
 * scripted lessons, a pause prompt and a crash screen. paint renders the M3G World through that
 * camera, then draws the 2D menus, aircraft sprites and HUD from the same fields. The key
 * callbacks only turn key codes into the string gameAction, which run reads on its next tick, so
 * input and simulation share state through plain fields.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Fog;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.World;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Implements Runnable so the constructor can hand itself to a new Thread as the game loop, while
 * Canvas supplies paint and the key callbacks that feed that loop.
 */
class PaintCanvas extends Canvas implements Runnable {
	/**
	 * Input streams behind the three WAV players; each player reads its clip from the matching
	 * stream.
	 */
	InputStream is1, is2, is3;
	Player play1, play2, play3;
	Manager manager;
	/**
	 * Canvas size and its halves; widthh and heighth are the screen centre, used to place the
	 * aircraft sprite, the messages and the crash overlay.
	 */
	int width, height, widthh, heighth;
	/**
	 * Extra pull-back for the chase camera on screens wider than 176 px; it is added to the
	 * camera's Z offset only during flight.
	 */
	float distance = 0;
	/**
	 * planeposY is the fixed screen Y of the aircraft sprite. heading is the compass value 0..359
	 * that run derives from angle on each flight tick; the lessons test it.
	 */
	int planeposY, heading;
	Font font;
	int fontw, fonth;
	/**
	 * stall is a 0/1 flag recomputed on every flight tick; while it is 1 the aircraft also loses
	 * one unit of altitude per tick.
	 */
	int view = 0; int stall = 0;
	int overspeed = 0; int shadow = 0; int landing = 0;
	/**
	 * intro is the horizontal slide offset of the menu art in pixels: 0 is fully on screen and 150
	 * is slid off. Each tick subtracts introspeed, so +16 slides the art in and -16 slides it out.
	 * A screen change happens only after intro passes 150.
	 */
	int intro = 150; int introspeed = 16;
	/**
	 * Step index within the current slide screen or lesson; each branch moves it forward by one
	 * when its timer or condition is met.
	 */
	int slideshow = 0;
	/**
	 * control gates flight input. run resets it to 1 at the start of every tick, and lesson steps
	 * set it to 0 to ignore the flight keys while text is shown.
	 */
	int control = 0; int msgcolorred = 0; int msgcolorgreen = 0; int msgcolorblue = 0; 
	/**
	 * select is the highlighted menu row; selection keeps the row confirmed with FIRE until the
	 * slide-out ends. gameAction holds the current key as one of a fixed set of string literals,
	 * or "NULL" when no mapped key is held.
	 */
	int colorblink=0; int select = 0; int selection = 0; int maxselect = 5;int keyCode; String gameAction;
	/**
	 * World position in scene units, plus heading angle, pitch and bank in degrees. The altitude
	 * shown is locationz × 4 feet, so 500 reads as 2000 ft. speed is the distance moved per tick,
	 * derived from currentspeed.
	 */
	float locationx = -327, locationy = -690, locationz = 0, angle = 0, actualspeed = 250, speed = 0, pitch = 0, bank = 0, angolobirillo = 0;	
	/**
	 * Aircraft profile, rewritten by run on every tick from plane. gradiente is the per-tick gain
	 * toward targetspeed and resistenza the per-tick loss; vspeed is the climb per tick.
	 */
	String aircraftname = "n/a"; float cruisespeed = 0, stallspeed = 0, idlespeed = 0, maxspeed = 0,
	turnrate = 2, rollrate = 2,	pitchrate = 2, pitchlimit = 30,	rolllimit = 60,
	targetspeed = 100, currentspeed = 0, sinkfactor = 0, gradiente = 1, resistenza = 0.8f, vspeed = 0; Display dispcanva;
	/**
	 * root holds every root object loaded from the scene file, and its first element must be the
	 * World whose active camera becomes cam. inverter is -1 while the bank is past ±90, flipping
	 * the pitch response.
	 */
	Object3D[] root; World world; Camera cam; Fog fog; float inverter = 1;
	/**
	 * plane selects profile 1..maxplanes; throttle is 0, 1 or 2; pos is the start-position choice
	 * 1..4. speedi and altitudei are the integer HUD values.
	 */
	int plane = 1, speedi = 0, altitudei = 0, throttle = 0, maxplanes = 4, pos = 1;
	String positionstring = "CẤT CÁNH"; int wind = 1; String windstring = "LẶNG"; int winddir = 0; String winddirstring = "BẮC";
	String speedstr = "",altitudestr = "",headstr = "0 deg",throttlestr = "CHẬM"; String messaggio1 = "", messaggio2 = "";
	/**
	 * gamestatus is the state-machine key: 0 splash, 1 main menu, 2 new-flight setup, 3 lesson
	 * menu, 4 another menu, 8 and 9 text slides, 10 free flight, 11..14 lessons, 98 pause prompt,
	 * 99 crash. crash and touchdown are 0/1 flags for the current flight.
	 */
	int gamestatus = 0; int crash = 0; int touchdown = 0;
	/**
	 * counter counts run ticks and times the slides and the crash screen. standardtimer is the
	 * default step length: 50 ticks, at least 3.5 s with the 70 ms sleep.
	 */
	int counter = 0; int standardtimer = 50;
	/**
	 * planenow picks the control-surface overlay sprite: 0 neutral, 1 and 2 for the PHẢI and TRÁI
	 * keys, 3 and 4 for LÊN and XUỐNG. magic counts ticks after a free-flight extra key; paint
	 * draws sparkle frames while it is 2..8.
	 */
	int planenow = 0; int magic = 0;
	/**
	 * Sprites for the menus, HUD icons and sparkle frames, and for each aircraft its body,
	 * control-surface overlays and shadow.
	 */
	Image splash, splashnew, splashfire, splashselect, splashmenu, splashlessons, splashchallenges, glasscrack, iconairspeed, iconaltitude, iconheading, iconthrottle, magic1, magic2, magic3,   
	c172, c1721, c1722, c1723, c1724, c1725, c1726, c172shadow,  pitts, pitts1, pitts2, pitts3, pitts5, pitts6, pitts7, pittsshadow,
	p51, p511, p512, p513, p515, p516, p51shadow, f16, f161, f162, f163, f164, f165, f166, f16shadow;
	
	private FreeFlight freeflight;

	/**
	 * Loads every resource synchronously, then starts the game thread as the very last step. The
	 * argument must be the MIDlet, because it is passed to Display.getDisplay and its destroyApp
	 * ends the game from the main menu.
	 */
	public PaintCanvas(FreeFlight freeflight) {
		
		this.freeflight = freeflight;
		// Kept so run can call vibrate near a stall, on touchdown and on a crash.
		dispcanva = Display.getDisplay(freeflight);
		
		// These sizes are read before full-screen mode is switched on below, so they reflect the
		// canvas at construction time.
		width = getWidth();
		height = getHeight();
		widthh = width / 2;
		heighth = height / 2;
		// Worked example: a 240 px wide screen gives (240 - 176) / 8 = 8 extra units of camera
		// distance. A screen 176 px wide or narrower gives a negative value, which is clamped to
		// 0.
		distance = (width-176);
		distance = distance / 8;
		if (distance < 0) { distance = 0; }
		// Places the aircraft three quarters of the way down the screen: height 320 gives 160 + 80
		// = 240.
		planeposY = heighth + (heighth / 2);
		setFullScreenMode(true);

	// Each image loads in its own try, so a missing resource leaves only that field null and the
	// remaining images still load.
	try {
		splash = Image.createImage("/splash.png");
	} catch (IOException e) {
	
	}
	try {
		splashnew = Image.createImage("/splashnew.png");
	} catch (IOException e) {
	
	}
	try {
		splashfire = Image.createImage("/splashfire.png");
	} catch (IOException e) {
	
	}
	try {
		splashselect = Image.createImage("/splashselect.png");
	} catch (IOException e) {
	
	}
	try {
		splashchallenges = Image.createImage("/splashchallenges.png");
	} catch (IOException e) {
	
	}
	try {
		splashlessons = Image.createImage("/splashlessons.png");
	} catch (IOException e) {
	
	}
	try {
		splashmenu = Image.createImage("/splashmenu.png");
	} catch (IOException e) {
	
	}
	try {
		glasscrack = Image.createImage("/glasscrack.png");
	} catch (IOException e) {
	
	}
	try {
		iconairspeed = Image.createImage("/airspeed.png");
	} catch (IOException e) {
	
	}
	try {
		iconaltitude = Image.createImage("/altitude.png");
	} catch (IOException e) {
	
	}
	try {
		iconheading = Image.createImage("/heading.png");
	} catch (IOException e) {
	
	}
	try {
		iconthrottle= Image.createImage("/throttle.png");
	} catch (IOException e) {
	
	}
	try {
		magic1 = Image.createImage("/magic1.png");
	} catch (IOException e) {
	
	}
	try {
		magic2 = Image.createImage("/magic2.png");
	} catch (IOException e) {
	
	}
	try {
		magic3 = Image.createImage("/magic3.png");
	} catch (IOException e) {
	
	}
	// Cessna set: the body, overlay frames 1..6 chosen by planenow, and the shadow.
	try {
		c172 = Image.createImage("/c172.png");
	} catch (IOException e) {
	
	}
	try {
		c1721 = Image.createImage("/c1721.png");
	} catch (IOException e) {
	
	}
	try {
		c1722 = Image.createImage("/c1722.png");
	} catch (IOException e) {
	
	}
	try {
		c1723 = Image.createImage("/c1723.png");
	} catch (IOException e) {
	
	}
	try {
		c1724 = Image.createImage("/c1724.png");
	} catch (IOException e) {
	
	}
	try {
		c1725 = Image.createImage("/c1725.png");
	} catch (IOException e) {
	
	}
	try {
		c1726 = Image.createImage("/c1726.png");
	} catch (IOException e) {
	
	}
	try {
		c172shadow = Image.createImage("/c172shadow.png");
	} catch (IOException e) {
	
	}
	// Pitts set: the body, overlay frames 1, 2, 3, 5, 6 and 7 used by paint, and the shadow.
	try {
		pitts = Image.createImage("/Pitts.png");
	} catch (IOException e) {
	
	}
	try {
		pitts1 = Image.createImage("/Pitts1.png");
	} catch (IOException e) {
	
	}
	try {
		pitts2 = Image.createImage("/Pitts2.png");
	} catch (IOException e) {
	
	}
	try {
		pitts3 = Image.createImage("/Pitts3.png");
	} catch (IOException e) {
	
	}
	try {
		pitts5 = Image.createImage("/Pitts5.png");
	} catch (IOException e) {
	
	}
	try {
		pitts6 = Image.createImage("/Pitts6.png");
	} catch (IOException e) {
	
	}
	try {
		pitts7 = Image.createImage("/Pitts7.png");
	} catch (IOException e) {
	
	}
	try {
		pittsshadow = Image.createImage("/Pittsshadow.png");
	} catch (IOException e) {
	
	}
	// P-51 set: the body, overlay frames 1, 2, 3, 5 and 6, and the shadow.
	try {
		p51 = Image.createImage("/p51.png");
	} catch (IOException e) {
	}
	try {
		p511 = Image.createImage("/p511.png");
	} catch (IOException e) {
	}
	try {
		p512 = Image.createImage("/p512.png");
	} catch (IOException e) {
	}
	try {
		p513 = Image.createImage("/p513.png");
	} catch (IOException e) {
	}
	try {
		p515 = Image.createImage("/p515.png");
	} catch (IOException e) {
	}
	try {
		p516 = Image.createImage("/p516.png");
	} catch (IOException e) {
	}
	try {
		p51shadow = Image.createImage("/p51shadow.png");
	} catch (IOException e) {
	}
	// F-16 set: the body, overlay frames 1..6, and the shadow.
	try {
		f16 = Image.createImage("/f16.png");
	} catch (IOException e) {
	}
	try {
		f161 = Image.createImage("/f161.png");
	} catch (IOException e) {
	}
	try {
		f162 = Image.createImage("/f162.png");
	} catch (IOException e) {
	}
	try {
		f163 = Image.createImage("/f163.png");
	} catch (IOException e) {
	}
	try {
		f164 = Image.createImage("/f164.png");
	} catch (IOException e) {
	}
	try {
		f165 = Image.createImage("/f165.png");
	} catch (IOException e) {
	}
	try {
		f166 = Image.createImage("/f166.png");
	} catch (IOException e) {
	}
	try {
		f16shadow = Image.createImage("/f16shadow.png");
	} catch (IOException e) {
	}

	try {
		// Loader.load returns all root objects of the scene file; both run and paint depend on the
		// World taken from index 0.
		root = Loader.load("/scenery.m3g");
	} catch (IOException ex) {
	}
	
	world = (World) root[0];
	// cam is the only node run moves. It is reset from position and attitude on every tick, and
	// paint renders the World through it.
	cam = world.getActiveCamera(); 

	// Load the sound effects from the application jar
	try {
		// play1 is prefetched here, so its media resources are acquired during construction. play2
		// and play3 are only created, and acquire theirs on their first start().
		is1 = getClass().getResourceAsStream("/crash.wav");
		play1 = Manager.createPlayer(is1, "audio/x-wav");
		play1.prefetch();
	} catch (IOException ioe) {
	} catch (MediaException me) {
	}
	try {
		is2 = getClass().getResourceAsStream("/touchdown.wav");
		play2 = Manager.createPlayer(is2, "audio/x-wav");
	} catch (IOException ioe) {
	} catch (MediaException me) {
	}
	try {
		is3 = getClass().getResourceAsStream("/magic.wav");
		play3 = Manager.createPlayer(is3, "audio/x-wav");
	} catch (IOException ioe) {
	} catch (MediaException me) {
	}

	// Started last so every field above is set before run's first tick. run returns only when the
	// exit row ends the MIDlet, so this thread lasts as long as the application.
	new Thread(this).start();

}

	/**
	 * Endless game loop. Each pass clears the lesson messages, wraps the setup choices, loads the
	 * aircraft profile, runs the branches for gamestatus, places the camera, bumps the timers,
	 * requests a repaint and sleeps 70 ms. Branches are separate ifs tested in order, so a state
	 * set by an earlier branch can run later in the same tick. For example, leaving setup sets 10
	 * and the flight block then runs at once.
	 */
	public void run() {

		for (;;) {
			// The try sits inside the loop, so an interrupted sleep only ends the current pass and
			// the next tick starts normally.
			try {
			// Messages default to blank in pale yellow on every tick; a lesson step that needs
			// text sets them again later in the same pass.
			messaggio1=""; messaggio2=""; msgcolorred=240; msgcolorgreen=240; msgcolorblue=144;
			// Wraps the values that the setup menu changes with left and right: plane 0 becomes
			// maxplanes and maxplanes+1 becomes 1, pos cycles 1..4, wind 0..3 and winddir 0..7.
			// Each is then turned into its label.
			if (plane == 0) plane = maxplanes;
			if (plane > maxplanes) plane = 1;
			if (pos == 5) pos = 1;
			if (pos == 0) pos = 4;
			if (pos==1) positionstring="TRÊN ĐƯỜNG BĂNG";
			if (pos==2) positionstring="KẾT THÚC";
			if (pos==3) positionstring="CAO 2000 FEET";
			if (pos==4) positionstring="CAO 4000 FEET";
			if (wind > 3) wind = 0;
			if (wind < 0) wind = 3;
			if (wind == 0) windstring="LẶNG";
			if (wind==1) windstring="NHẸ (8 kts)";
			if (wind==2) windstring="VỪA (15 kts)";
			if (wind==3) windstring="MẠNH (25 kts)";
			// winddir is an index of 45° steps; the drift in the flight block uses winddir × 45
			// degrees.
			if (winddir<0) winddir = 7;
			if (winddir>7) winddir = 0;
			if (winddir == 0) winddirstring="BẮC";
			if (winddir == 1) winddirstring="ĐÔNG BẮC";
			if (winddir == 2) winddirstring="ĐÔNG";
			if (winddir == 3) winddirstring="ĐÔNG NAM";
			if (winddir == 4) winddirstring="NAM";
			if (winddir == 5) winddirstring="TÂY NAM";
			if (winddir == 6) winddirstring="TÂY";
			if (winddir == 7) winddirstring="TÂY BẮC";
			// The profile is reapplied on every tick, so a plane change from the setup menu or the
			// '3' key takes effect on the next tick. All four profiles set both limits to 360, so
			// the limit clamps in flight never engage once bank and pitch are wrapped to ±180.
			if (plane == 1) {
				aircraftname = "CESSNA C172";
				cruisespeed = 105;
				stallspeed = 50;
				idlespeed = 70;
				maxspeed = 135;
				turnrate = 2;
				rollrate = 2;
				pitchrate = 1.5f;
				sinkfactor = 0;
				gradiente = 0.5f;
				resistenza = 0.5f;
				pitchlimit = 360;
				rolllimit = 360;
			}
			if (plane == 2) {
				aircraftname = "PITTS S2 SPECIAL";
				cruisespeed = 154;
				stallspeed = 58;
				idlespeed = 70;
				maxspeed = 203;
				turnrate = 2;
				rollrate = 6;
				pitchrate = 3;
				sinkfactor = 0;
				gradiente = 1.0f;
				resistenza = 0.5f;
				pitchlimit = 360;
				rolllimit = 360;
			}
			if (plane == 3) {
				aircraftname = "P-51 MUSTANG";
				cruisespeed = 250;
				stallspeed = 88;
				idlespeed = 110;
				maxspeed = 426;
				turnrate = 2;
				rollrate = 3;
				pitchrate = 2;
				sinkfactor = 0;
				gradiente = 0.7f;
				resistenza = 0.8f;
				pitchlimit = 360;
				rolllimit = 360;
			}
			if (plane == 4) {
				aircraftname = "F-16 FALCON";
				cruisespeed = 350;
				stallspeed = 115;
				idlespeed = 160;
				maxspeed = 577;
				turnrate = 2;
				rollrate = 5;
				pitchrate = 2;
				sinkfactor = 0;
				gradiente = 0.8f;
				resistenza = 0.8f;
				pitchlimit = 360;
				rolllimit = 360;
			}
			// Default for every tick; only lesson steps switch it back to 0.
			control = 1;

			// Menu background: below state 10 the camera circles at height 500, moving 3 units and
			// turning 1° per tick, so one orbit takes 360 ticks.
			if (gamestatus < 10) {
				speed = 3;
				locationx = locationx - (speed * (float) Math.sin(Math.toRadians(angle)));
				locationy = locationy + (speed * (float) Math.cos(Math.toRadians(angle)));
				locationz = 500;
				bank = 0;
				angle = angle - 1;
				// Keeps angle from drifting without bound during long menu sessions.
				if (angle < -360) {
					angle = angle + 360;
				}
				// Menus hold touchdown at 1; the flight start code recomputes it from the starting
				// altitude.
				touchdown = 1;
			}		

			// Splash: intro counts down from 150 by 16 and stops at 0 after 10 ticks. FIRE flips
			// introspeed to -16, so intro climbs back. Once it exceeds 150 the main menu starts
			// with intro reset to 150, so its art slides in the same way.
			if (gamestatus == 0) {
				intro = intro - introspeed;
				locationz = 500;
				bank = 0;
				if (intro < 0) {
					intro = 0;
				}
				// These string tests use ==. They hold only because gameAction is always assigned
				// string literals, which Java interns; a string built at run time would never
				// match.
				if (gameAction == "FIRE") {
					introspeed = -16;
				}
				// gameAction is cleared on each screen change, so the FIRE that ended one screen
				// is not seen again by the next.
				if (intro > 150) {
					intro = 150;
					introspeed = 16;
					gamestatus = 1;
					gameAction  = "NULL";
					select = 0;
				}
			}

			// Main menu. Up and down move select through 0..4 with wrap-around, and FIRE records
			// the row and starts the slide-out. After the slide-out, row 0 opens setup (2), 1 the
			// lessons (3), 2 the control slides (8) and 3 the information slides (9). Row 4 ends
			// the MIDlet.
			if (gamestatus == 1) {
				slideshow = 0;
				locationz = 500;
				bank = 0;
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				// gameAction stays set until keyReleased, so holding a direction key moves the
				// highlight once every 70 ms tick.
				if (gameAction == "LÊN") {
					select = select - 1;
				}
				if (gameAction == "XUỐNG") {
					select = select + 1;
				}
				if (select > 4) {
					select = 0;
				}
				if (select < 0) {
					select = 4;
				}
				if (select == 0 && gameAction == "FIRE") {
					selection = 0;
					introspeed = -16;
				}
				if (select == 1 && gameAction == "FIRE") {
					selection = 1;
					introspeed = -16;
				}
				if (select == 2 && gameAction == "FIRE") {
					selection = 2;
					introspeed = -16;
				}
				if (select == 3 && gameAction == "FIRE") {
					selection = 3;
					introspeed = -16;
				}
				if (select == 4 && gameAction == "FIRE") {
					selection = 4;
					introspeed = -16;
				}
				// The branch is chosen by selection rather than select, so moving the highlight
				// during the slide-out does not change the destination.
				if (intro > 150) {
					if (selection == 0) {
						intro = 150;
						introspeed = 16;
						gamestatus = 2;
						gameAction  = "NULL";
						// Preselects the last row, start or back, on the next screen.
						select = 4;
					}
					if (selection == 1) {
						intro = 150;
						introspeed = 16;
						gamestatus = 3;
						gameAction  = "NULL";
						select = 4;
					}
					if (selection == 2) {
						intro = 150;
						introspeed = 16;
						gamestatus = 8;
						gameAction  = "NULL";
						select = 4;
					}
					if (selection == 3) {
						intro = 150;
						introspeed = 16;
						gamestatus = 9;
						gameAction  = "NULL";
						select = 4;
					}			
					if (selection == 4) {
						freeflight.destroyApp(true);
						// The MIDlet is gone, so the loop ends here rather than ask the host
						// to destroy it again on every later tick.
						return;
					}
				}
			}

			// New-flight setup. Rows 0..3 cycle plane, pos, wind and winddir; right or FIRE steps
			// up and left steps down, and the top of run wraps the result. The action is cleared
			// after use, so one press changes a value once, unlike the menu navigation above.
			if (gamestatus == 2) {
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				if (gameAction == "LÊN") {
					select = select - 1;
				}
				if (gameAction == "XUỐNG") {
					select = select + 1;
				}
				if (select > 4) {
					select = 0;
				}
				if (select < 0) {
					select = 4;
				}
				if (select == 0) {
					if (gameAction == "TRÁI") {
						plane = plane - 1;
					}
					if (gameAction == "PHẢI" || gameAction == "FIRE") {
						plane = plane + 1;
					}
				}
				if (select == 1) {
					if (gameAction == "TRÁI") {
						pos = pos - 1;
					}
					if (gameAction == "PHẢI" || gameAction == "FIRE") {
						pos = pos + 1;
					}
				}
				if (select == 2) {
					if (gameAction == "TRÁI") {
						wind = wind - 1;
					}
					if (gameAction == "PHẢI" || gameAction == "FIRE") {
						wind = wind + 1;
					}
				}
				if (select == 3) {
					if (gameAction == "TRÁI") {
						winddir = winddir - 1;
					}
					if (gameAction == "PHẢI" || gameAction == "FIRE") {
						winddir = winddir + 1;
					}
				}
				// FIRE on row 4 starts the slide-out that launches the flight.
				if (select == 4 && gameAction == "FIRE") {
					introspeed = -16;
				}
				if (gameAction == "TRÁI") {
					gameAction  = "NULL";
				}
				if (gameAction == "PHẢI" || gameAction == "FIRE") {
					gameAction  = "NULL";
				}
				// After the slide-out, places the aircraft for the chosen pos. 1 is stopped on the
				// ground. 2 is at locationz 400, 10 kts above idle. 3 and 4 are in cruise at 500
				// and 1000, which read as 2000 and 4000 ft.
				if (intro > 150) {
					if (pos == 1) {
						locationx = -338.5f;
						locationy = -500;
						locationz = 0;
						angle = 0;
						currentspeed = 0;
						pitch = 0;
						bank = 0;
						throttle = 0;
					}
					if (pos == 2) {
						locationx = -338.5f;
						locationy = -2690;
						locationz = 400;
						angle = 0;
						// idlespeed and cruisespeed come from the profile loaded at the top of
						// this tick, so they match the plane just chosen.
						currentspeed = idlespeed + 10;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 0;
					}
					if (pos == 3) {
						locationx = 0;
						locationy = 0;
						locationz = 500;
						angle = 0;
						currentspeed = cruisespeed;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 1;
					}
					if (pos == 4) {
						locationx = 0;
						locationy = 0;
						locationz = 1000;
						angle = 0;
						currentspeed = cruisespeed;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 1;						
					}
					// Starting on the ground keeps touchdown at 1, so no touchdown sound plays
					// before the first takeoff.
					touchdown = 1;
					if (locationz > 0) {
						touchdown = 0;
					}
					// Enters free flight; the flight block further down runs in this same tick.
					gamestatus = 10;
					gameAction = "NULL";
				}
			}

			// Control slides: each FIRE moves slides 0..3 forward and clears the action. The press
			// that reaches slide 3 also passes the inner test at once, so it starts the slide-out
			// in the same tick. Slide 3 is therefore seen only while sliding out to the main menu.
			if (gamestatus == 8) {
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				if (gameAction == "FIRE") {
					if (slideshow < 3) {
						gameAction = "NULL";
						slideshow++;
					}
					if (slideshow == 3) {
						selection = 0;
						introspeed = -16;
					}
				}
				// selection is forced to 0 on exit, so this shared test fires whatever row the
				// main menu had recorded.
				if (intro > 150 && selection == 0) {
					intro = 150;
					introspeed = 16;
					gamestatus = 1;
					gameAction  = "NULL";
					select = 0;
				}
			}

			// Information slides work the same way with slides 0..2: the press that reaches slide
			// 2 starts the slide-out back to the main menu.
			if (gamestatus == 9) {
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				if (gameAction == "FIRE") {
					if (slideshow < 2) {
						gameAction = "NULL";
						slideshow++;
					}
					if (slideshow == 2) {
						selection = 0;
						introspeed = -16;
					}
				}
				if (intro > 150 && selection == 0) {
					intro = 150;
					introspeed = 16;
					gamestatus = 1;
					gameAction  = "NULL";
					select = 0;
				}
			}

			// Rebuilds the camera transform from scratch on each menu tick. It sets position, yaw
			// about Z, bank about Y and pitch plus 90° about X, then applies a chase offset of
			// about 20 units and a 15° downward tilt. The offset's Y term scales with speed.
			if (gamestatus < 10) {
				cam.setTranslation(locationx, locationy, locationz);
				cam.setOrientation(angle, 0, 0, 1);
				cam.postRotate(bank, 0, 1, 0);
				cam.postRotate(90 + pitch, 1, 0, 0);
				cam.translate((20 * (float) Math.sin(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch)) ), ((20 * speed) * (float) Math.cos(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch)) ), 20);
				cam.postRotate(-15, 1, 0, 0);
			}

			// Lesson menu: same navigation as the main menu. After the slide-out, each lesson sets
			// its aircraft, start pose and throttle, calms the wind, resets slideshow and jumps to
			// state 11..14. Row 4 returns to the main menu.
			if (gamestatus == 3) {
				slideshow = 0;
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				if (gameAction == "LÊN") {
					select = select - 1;
				}
				if (gameAction == "XUỐNG") {
					select = select + 1;
				}
				if (select > 4) {
					select = 0;
				}
				if (select < 0) {
					select = 4;
				}
				if (select == 0 && gameAction == "FIRE") {
					selection = 0;
					introspeed = -16;
				}
				if (select == 1 && gameAction == "FIRE") {
					selection = 1;
					introspeed = -16;
				}
				if (select == 2 && gameAction == "FIRE") {
					selection = 2;
					introspeed = -16;
				}
				if (select == 3 && gameAction == "FIRE") {
					selection = 3;
					introspeed = -16;
				}
				if (select == 4 && gameAction == "FIRE") {
					selection = 4;
					introspeed = -16;
				}
				if (intro > 150) {
					// counter is zeroed so the first lesson step's timer starts fresh.
					counter = 0;
					// Lesson 1 starts the Cessna level at 2000 ft and 105 kts with cruise
					// throttle.
					if (selection == 0) {
						plane = 1;
						locationx = 0;
						locationy = 0;
						locationz = 500;
						angle = 0;
						currentspeed = 105;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 1;
						slideshow = 0;
						wind = 0;
						gamestatus = 11;						
					}
					// Lesson 2 starts lined up at locationz 400 with throttle 0, for the landing
					// exercise, at 90 kts: the Cessna's idle speed plus 20, set as a number because
					// its profile is applied only on the next tick.
					if (selection == 1) {
						plane = 1;
						locationx = -338.5f;
						locationy = -2690;
						locationz = 400;
						angle = 0;
						currentspeed = 90;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 0;
						slideshow = 0;
						wind = 0;
						gamestatus = 12;
					}
					// Lesson 3 starts stopped on the ground with throttle 0, for the circuit
					// exercise.
					if (selection == 2) {
						plane = 1;
						locationx = -338.5f;
						locationy = -500;
						locationz = 0;
						angle = 0;
						currentspeed = 0;
						pitch = 0;
						bank = 0;
						throttle = 0;
						slideshow = 0;
						wind = 0;
						gamestatus = 13;
					}
					// Lesson 4 starts the Pitts level at 2000 ft and 120 kts.
					if (selection == 3) {
						plane = 2;
						locationx = 0;
						locationy = 0;
						locationz = 500;
						angle = 0;
						currentspeed = 120;
						speed = 0;
						pitch = 0;
						bank = 0;
						throttle = 1;
						slideshow = 0;
						wind = 0;
						gamestatus = 14;
					}
					if (selection == 4) {
						intro = 150;
						introspeed = 16;
						gamestatus = 1;
						gameAction  = "NULL";
						select = 4;
					}
					// Airborne starts clear touchdown, so the first ground contact plays the
					// touchdown sound; ground starts keep it set.
					touchdown = 1;
					if (locationz > 0) {
						touchdown = 0;
					}
				}
			}
				
			if (gamestatus == 4) {
				slideshow = 0;
				intro = intro - introspeed;
				if (intro < 0) {
					intro = 0;
				}
				if (gameAction == "LÊN") {
					select = select - 1;
				}
				if (gameAction == "XUỐNG") {
					select = select + 1;
				}
				if (select > 4) {
					select = 0;
				}
				if (select < 0) {
					select = 4;
				}
				if (select == 0 && gameAction == "FIRE") {
				}
				if (select == 3 && gameAction == "FIRE") {
				}
				if (select == 4 && gameAction == "FIRE") {
					selection = 4;
					introspeed = -16;
				}
				if (intro > 150) {
					if (selection == 0) {
					}
					if (selection == 3) {
					}			
					if (selection == 4) {
						intro = 150;
						introspeed = 16;
						gamestatus = 1;
						gameAction  = "NULL";
						select = 4;
					}
				}
			}
				
			// Scripted lesson. Each slideshow step sets the two message lines and advances either
			// on a timer or on a flight condition such as altitude, heading or speed. On early
			// steps FIRE skips ahead. The flight block below still runs on every tick, so the
			// aircraft keeps flying while text shows; control 0 only blocks the flight keys.
			if (gamestatus == 11) {
				if (slideshow == 0) {
					control = 0;
					messaggio1 = "Chào mừng tới";
					messaggio2 = "BAY TỰ DO!";
					// FIRE skips ahead only while control is 0, and the action is cleared so that
					// one press skips one step.
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 1) {
					control = 0;
					messaggio1 = "MÀN 1:";
					messaggio2 = "ĐIỀU KHIỂN CƠ BẢN";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 2) {
					control = 0;
					messaggio1 = "Bạn có thể nhìn thấy";
					messaggio2 = "các chỉ số ở 4 góc";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 3) {
					control = 0;
					messaggio1 = "trên màn hình,và bây giờ";
					messaggio2 = "đang bay với tốc độ 105 hải lý,";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 4) {
					control = 0;
					messaggio1 = "ở độ cao 2000 feet";
					messaggio2 = "và theo hướng Bắc.";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 5) {
					control = 1;
					messaggio1 = "Từ bây giờ,bạn sẽ";
					messaggio2 = "điều khiển máy bay.";
					// From this step FIRE no longer skips, because with control 1 it now cycles
					// the throttle.
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 6) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					// A longer silent step of 80 ticks, at least 5.6 s, to fly freely before the
					// next instruction.
					if (counter > 80) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 7) {
					control = 1;
					messaggio1 = "Dùng 2/8 để";
					messaggio2 = "bay lên hoặc xuống.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 8) {
					control = 1;
					messaggio1 = "Dùng 4/6 để";
					messaggio2 = "lượn sang trái/phải.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 9) {
					control = 1;
					messaggio1 = "Hãy thử nào.Lái máy bay";
					messaggio2 = "đến độ cao 1000 ft.";
					// The thresholds are scene units: locationz 250 shows 1000 ft and 500 shows
					// 2000 ft.
					if (locationz < 250) {
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 10) {
					control = 1;
					messaggio1 = "Giờ hãy lượn lên";
					messaggio2 = "độ cao 2000 ft.";
					if (locationz > 500) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 11) {
					control = 1;
					messaggio1 = "Lượng cho đến khi";
					messaggio2 = "quay 270°,về phía TÂY...";
					// heading is an int, so the window 266..274 must be met while turning. At bank
					// 30 the heading moves about 1° per tick, which gives roughly nine ticks
					// inside it.
					if (heading > 265 && heading < 275) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 12) {
					control = 1;
					messaggio1 = "Tốt!Tiếp 135°";
					messaggio2 = "về phía Đông Nam.";
					if (heading > 130 && heading < 140) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 13) {
					control = 1;
					messaggio1 = "Rất Tốt.Hãy di chuyển";
					messaggio2 = "bằng điều chỉnh năng lượng...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 14) {
					control = 1;
					messaggio1 = "Dùng 1 hoặc 7 để";
					messaggio2 = "tăng tốc bay lên hoặc xuống...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 15) {
					control = 1;
					messaggio1 = "hoặc sử dụng phím 5 để thay đồi";
					messaggio2 = "thiết lập tốc độ.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 16) {
					control = 1;
					messaggio1 = "Chuyển sang chế độ PHANH";
					messaggio2 = "giảm tốc độ ở 80 hải lý.";
					// Compares the live currentspeed, so the step ends as soon as the lag toward
					// the throttle target passes 80 kts.
					if (currentspeed < 80) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 17) {
					control = 1;
					messaggio1 = "Giờ hãy TĂNG TỐC";
					messaggio2 = "lên tốc độ 130 hải lý.";
					if (currentspeed > 130) {
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 18) {
					control = 1;
					messaggio1 = "Tốt lắm! Cuối cùng hãy";
					messaggio2 = "thử dừng lại.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 19) {
					control = 1;
					messaggio1 = "Khi tiến hành dừng lại";
					messaggio2 = "lượn qua đối lưu...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 20) {
					control = 1;
					messaggio1 = "...và bay trên nó";
					messaggio2 = "không được tạo lực nâng.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 21) {
					control = 1;
					messaggio1 = "Giảm tốc độ xuống 50 hải lý";
					messaggio2 = "(tốc độ dừng của C172)";
					// Uses the loaded profile's stallspeed, which is 50 kts for the Cessna.
					if (currentspeed < stallspeed) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 22) {
					control = 1;
					messaggio1 = "Để trở lại";
					messaggio2 = "cài năng lượng TĂNG TỐC";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 23) {
					control = 1;
					messaggio1 = "và chúc mũi máy bay";
					messaggio2 = "sẽ tăng tốc độ.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 24) {
					control = 1;
					messaggio1 = "Tốt lắm! Đây là tất cả";
					messaggio2 = "những điều bạn cần biết...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 25) {
					control = 1;
					messaggio1 = "... để điều khiển 1 máy bay";
					messaggio2 = "trong game!Nào hãy thực hành...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 26) {
					control = 1;
					messaggio1 = "...sau đó ấn";
					messaggio2 = "0 khi bạn hoàn thành.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				// After the last step slideshow becomes 28. No branch matches then, so the
				// messages stay blank and flight simply continues.
				if (slideshow == 27) {
					control = 1;
					messaggio1 = "TUYỆT VỚI:";
					messaggio2 = "MÀN 1 HOÀN THÀNH!";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
			}

			// Landing lesson. Every step is timed except the touchdown step, which waits for
			// locationz to be exactly 0, and the stop step, which waits for speed below 2 kts.
			if (gamestatus == 12) {
				if (slideshow == 0) {
					control = 1;
					messaggio1 = "MÀN 2:";
					messaggio2 = "HẠ CÁNH";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 1) {
					control = 1;
					messaggio1 = "Để hạ cánh";
					messaggio2 = "đúng cách,bạn cần...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 2) {
					control = 1;
					messaggio1 = "...chú ý không uqas tốc độ.";
					messaggio2 = "đi đúng đường và...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 3) {
					control = 1;
					messaggio1 = "..hướng gió.Tốc độ";
					messaggio2 = "tiếp đất của Cessna C172...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 4) {
					control = 1;
					messaggio1 = "...vào khoảng 75 hải lý.";
					messaggio2 = "Thiết lập theo yêu cầu.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 5) {
					control = 1;
					messaggio1 = "Hãy cẩn thận đừng dừng lại!";
					messaggio2 = "";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 6) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 7) {
					control = 1;
					messaggio1 = "Những con số tại";
					messaggio2 = "điểm bắt đầu...";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 8) {
					control = 1;
					messaggio1 = "... của đường băng";
					messaggio2 = "sẽ hiển thị thông báo.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 9) {
					control = 1;
					messaggio1 = "Nhìn các vạch kẻ";
					messaggio2 = "bên cạnh đường trung tâm:";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 10) {
					control = 1;
					messaggio1 = "3 dải cho mỗi bên";
					messaggio2 = "có nghĩa là đích ngắn.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 11) {
					control = 1;
					messaggio1 = "Một dải ở bên";
					messaggio2 = "có nghĩa là đường băng dài.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 12) {
					control = 1;
					messaggio1 = "Bạn nên tiếp đất";
					messaggio2 = "trong khu vự có 2 dải.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 13) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 14) {
					control = 1;
					messaggio1 = "Khi bạn đến gần";
					messaggio2 = "hạ dần máy bay..";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 15) {
					control = 1;
					messaggio1 = "..từng chút một";
					messaggio2 = "chính giữa vạch đường";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 16) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 17) {
					control = 1;
					messaggio1 = "Nào bây giờ hãy điều khiển máy bay";
					messaggio2 = "trở lại mặt đất!";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 18) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					// The exact test works because ground contact in the flight block clamps
					// altitude to 0.
					if (locationz == 0) {						
						slideshow++;
						counter = 0;
					}
				}

				
				if (slideshow == 19) {
					control = 1;
					messaggio1 = "Tốt Lắm!Bây giờ thiết lập";
					messaggio2 = "PHANH để dừng lại.";
					// On the ground with throttle 0, speed decays by 1.1 × resistenza per tick,
					// 0.55 kts for the Cessna, until it drops below 2.
					if (currentspeed < 2) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 20) {
					control = 1;
					messaggio1 = "TUYỆT VỚI:";
					messaggio2 = "MÀN 2 HOÀN THÀNH!";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
			}

			// Circuit lesson. The intro steps advance on any key, meaning any gameAction other
			// than "NULL", and clear it so the press does not also act on the next step. Later
			// steps test position and heading to lead the aircraft round the field and back down.
			if (gamestatus == 13) {
				if (slideshow == 0) {
					control = 0;
					// Throttle is forced to 0 here and on the next step, so keys pressed to skip
					// text cannot start a takeoff roll.
					throttle = 0;
					messaggio1 = "MÀN 3:";
					messaggio2 = "TẬP CẤT CÁNH";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 1) {
					control = 1;
					throttle = 0;
					messaggio1 = "Các dạng đường băng";
					messaggio2 = "như 1 đường đua..";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 2) {
					control = 0;
					messaggio1 = ".. trên bầu trời";
					messaggio2 = "Nó có nghĩa là...";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				
				if (slideshow == 3) {
					control = 0;
					messaggio1 = "...1 đường đi tiêu chuẩn";
					messaggio2 = "để quản lý máy bay...";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 4) {
					control = 0;
					messaggio1 = "tại các sân bay.";
					messaggio2 = "";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 5) {
					control = 0;
					messaggio1 = "Để hoàn thành";
					messaggio2 = "bài tập,bạn cần...";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 6) {
					control = 0;
					messaggio1 = "... hướng dẫn rất";
					messaggio2 = "cẩn thận.Bắt đầu nào!";
					if (counter > standardtimer || gameAction != "NULL") {
						slideshow++;
						gameAction = "NULL";
						counter = 0;
					}
				}
				if (slideshow == 7) {
					control = 1;
					messaggio1 = "thiết lập TĂNG TỐC";
					messaggio2 = "để đạt được tốc độ cất cánh.";
					// Moving to the next step needs more than 60 kts of ground speed.
					if (currentspeed > 60) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 8) {
					control = 1;
					messaggio1 = "Nâng mũi máy bay";
					messaggio2 = "để máy bay đạt độ cao";
					// Airborne at locationz 50 shows 200 ft; the next steps use 125 for 500 ft and
					// 250 for 1000 ft.
					if (locationz > 50) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 9) {
					control = 1;
					messaggio1 = "Giữ độ cao 500 feet.";
					messaggio2 = "";
					if (locationz > 125) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 10) {
					control = 1;
					messaggio1 = "Quay 270 độ";
					messaggio2 = "vào lượn lên 1000 feet.";
					// This step needs both a heading of 266..274 and an altitude above 1000 ft.
					if (heading > 265 && heading < 275 && locationz > 250) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 11) {
					control = 1;
					messaggio1 = "Đây là các NGƯỢC GIÓ";
					messaggio2 = "Giữ độ cao.";
					// Position thresholds in scene units mark the corners of the circuit: west of
					// -1200, then south of -2000 in Y, then east of -900.
					if (locationx < -1200) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 12) {
					control = 1;
					messaggio1 = "Quay 180 độ";
					messaggio2 = "và giữ 1000 feet.";
					if (heading > 175 && heading < 185) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 13) {
					control = 1;
					messaggio1 = "Đây là XUÔI GIÓ";
					messaggio2 = "Giữ độ cao.";
					if (counter > standardtimer) {						
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 14) {
					control = 1;
					messaggio1 = "Giữ tốt độ cao";
					messaggio2 = "tiếp tục hướng dẫn.";
					if (locationy < -2000) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 15) {
					control = 1;
					messaggio1 = "Quay lại 90 độ";
					messaggio2 = "và giữ 1000 feet.";
					if (heading > 85 && heading < 95) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 16) {
					control = 1;
					messaggio1 = "Đây là phần CƠ BẢN";
					messaggio2 = "của cất cánh.";
					if (locationx > -900) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 17) {
					control = 1;
					messaggio1 = "Quay sang trái 360 độ";
					messaggio2 = "và bắt đầu";
					// This window spans north, so it accepts 341..359 and 0..19.
					if (heading > 340 || heading < 20) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 18) {
					control = 1;
					messaggio1 = "Bây giờ hãy KẾT THÚC.";
					messaggio2 = "và dọn sạch mặt đất.";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}	
				if (slideshow == 19) {
					control = 1;
					messaggio1 = "Căn chỉnh đúng đường băng";
					messaggio2 = "và mặt đất an toàn.";
					if (counter > standardtimer) {						
						slideshow++;
						counter = 0;
					}
				}	
				if (slideshow == 20) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (locationz == 0) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 21) {
					control = 1;
					messaggio1 = "Tốt Lắm!Hãy giảm tốt độ";
					messaggio2 = "để hoàn thành hạ cánh";
					if (currentspeed < 2) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 22) {
					control = 1;
					messaggio1 = "TUYỆT VỚI:";
					messaggio2 = "MÀN 3 HOÀN THÀNH!";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
			}

			// Aerobatics lesson in the Pitts. Several steps nudge pitch or bank by 1° per tick
			// toward a target, so the aircraft settles while text shows. The flight block runs
			// after this branch in the same tick.
			if (gamestatus == 14) {
				if (slideshow == 0) {
					control = 0;
					throttle = 1;
					messaggio1 = "MÀN 4:";
					messaggio2 = "NHÀO LỘN";
					if (counter > standardtimer || gameAction == "FIRE") {						
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 1) {
					control = 0;
					messaggio1 = "Với bài tập này,ta sẽ";
					messaggio2 = "làm một vài động tác";
					if (counter > standardtimer || gameAction == "FIRE") {						
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 2) {
					control = 0;
					messaggio1 = "...nhào lộn trên không.";
					messaggio2 = "Để hoàn thành bài tập...";
					if (counter > standardtimer || gameAction == "FIRE") {						
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 3) {
					control = 0;
					messaggio1 = "...bạn cần phải cực kỳ";
					messaggio2 = "Chú ý.Bắt đầu nào!";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 4) {
					control = 0;
					messaggio1 = "Đầu tiên,chúng ta hãy thử";
					messaggio2 = "LỘN NGƯỢC MÁY BAY...";
					if (counter > standardtimer || gameAction == "FIRE") {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}
				if (slideshow == 5) {
					control = 1;
					messaggio1 = "Lộn 180 độ trái";
					messaggio2 = "bây giờ trên là dưới...";
					// Pitch is pulled toward 0 by 1° per tick, so reaching the 166..194 bank
					// window depends on rolling alone.
					if (pitch > 1) {pitch = pitch - 1;}
					if (pitch < -1) {pitch = pitch + 1;}
					if (bank > 165 && bank < 195) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 6) {
					control = 1;
					messaggio1 = "Tốt!Bây giờ làm quen với";
					messaggio2 = "trạng thái kỳ lạ này...";
					if (pitch > 1) {pitch = pitch - 1;}
					if (pitch < -1) {pitch = pitch + 1;}
					// Holds bank near 180 by stepping it 1° per tick toward the range 179..181.
					if (bank < 179) {bank = bank + 1;}
					if (bank > 181) {bank = bank - 1;}
					if (counter > standardtimer) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 7) {
					control = 1;
					messaggio1 = "Lộn trở lại 180° và";
					messaggio2 = "Chuyền về trạng thái cũ..";
					if (bank > -15 && bank < 15 && pitch < 15 && pitch > -15) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 8) {
					control = 0;
					messaggio1 = "Tốt lắm.Bây giờ hãy";
					messaggio2 = "quay MỘT VÒNG...";
					if (pitch > 1) {pitch = pitch - 1;}
					if (pitch < -1) {pitch = pitch + 1;}
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}
					// Skipping with a key also needs counter × 2 above standardtimer, so at least
					// 26 ticks must pass first.
					if (counter > standardtimer || (gameAction != "NULL" && (counter*2) > standardtimer)) {
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}				
				if (slideshow == 9) {
					control = 1;
					messaggio1 = "Lộn 320 độ trái,";
					messaggio2 = "mà không thay đổi độ cao!";
					if (bank > 165 && bank < 195) {
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 10) {
					control = 1;
					messaggio1 = "Giữ cho đến khi";
					messaggio2 = "Đạt được mức độ...";
					if (bank > -15 && bank < 15 && pitch < 15 && pitch > -15) {						
						slideshow++;
						counter = 0;
						gameAction = "NULL";
					}
				}								
				if (slideshow == 11) {
					control = 0;
					messaggio1 = "Tốt Lắm!Giờ hãy thử";
					messaggio2 = "một mức độ:THE LOOP...";
					// Levels both pitch and bank by 1° per tick while the loop instructions show;
					// control is 0, so the keys do not fight the levelling.
					if (pitch > 1) {pitch = pitch - 1;}
					if (pitch < -1) {pitch = pitch + 1;}
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 12) {
					control = 1;
					messaggio1 = "Kéo mũi máy bay trở lại";
					messaggio2 = "vào tiếp tục!";
					// Bank is held near 0 through the loop steps, so only pitch changes.
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}					
					// The loop steps follow pitch. It must pass 80 and then 170; the flight block
					// then wraps 180 to -180, so a continued pull shows as pitch between -90 and
					// 0, and finally near level within ±15.
					if (pitch > 80) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 13) {
					control = 1;
					messaggio1 = "Tốt,chúng ta đã thành công";
					messaggio2 = "Dọc...tiếp tục kéo!";
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}					
					if (pitch > 170) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 14) {
					control = 1;
					messaggio1 = "Đẹp lắm.Bây giờ chúng ta bay";
					messaggio2 = "ngược..Tiếp tục!";
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}					
					if (pitch > -90 && pitch < 0) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 15) {
					control = 1;
					messaggio1 = "Tuyệt!Giữ như thế";
					messaggio2 = "Một chút...";
					if (bank < -1) {bank = bank + 1;}
					if (bank > 1) {bank = bank - 1;}					
					if (pitch > -15 && pitch < 15) {						
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 16) {
					control = 1;
					messaggio1 = "Tuyệt vời!Đó là";
					messaggio2 = "những cú nhào cơ bản...";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}				
				if (slideshow == 17) {
					control = 1;
					// Throttle is forced back to cruise when the free-practice part begins.
					throttle = 1;
					messaggio1 = "Không phải lúc nào";
					messaggio2 = "cũng cs thể nhào lộn trên không..";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}	
				if (slideshow == 18) {
					control = 1;
					messaggio1 = "...nếu không được hỗ trợ";
					messaggio2 = "trong game:D.Ngoài ra..";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}							
				if (slideshow == 19) {
					control = 1;
					messaggio1 = "...cuộc diễn tập";
					messaggio2 = "là các...";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 20) {
					control = 1;
					messaggio1 = "...bay hình chữ S,lộn vòng và";
					messaggio2 = "Cú bay Scheider";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}						
				if (slideshow == 21) {
					control = 1;
					messaggio1 = "Ngoài ra diễn tập";
					messaggio2 = "không có kết thúc.";
					if (counter > standardtimer) {
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 22) {
					control = 1;
					messaggio1 = "Nào,Hãy thể hiện";
					messaggio2 = "những gì bạn đã học được..";
					if (counter > standardtimer) {
					slideshow++;
					counter = 0;
					}
				}	
				if (slideshow == 23) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
					slideshow++;
					counter = 0;
					}
				}
				if (slideshow == 24) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
					slideshow++;
					counter = 0;
					}
				}
				if (slideshow == 25) {
					control = 1;
					messaggio1 = "";
					messaggio2 = "";
					if (counter > standardtimer) {
					slideshow++;
					counter = 0;
					}
				}
				if (slideshow == 26) {
					control = 1;
					messaggio1 = "Tuyệt lắm.Như thế là";
					messaggio2 = "Tạm đủ đến bây giờ...";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}
				if (slideshow == 27) {
					control = 1;
					messaggio1 = "TUYỆT VỚI:";
					messaggio2 = "MÀN 4 HOÀN THÀNH!";
					if (counter > standardtimer) {	
						slideshow++;
						counter = 0;
					}
				}
			}

			// Flight model for free flight and the lessons (10..89); it is skipped in pause (98)
			// and crash (99). The order matters: wrap angles, set target speed from throttle,
			// apply input, clamp, turn from bank, move, resolve ground contact, add wind, then
			// rebuild the camera and HUD strings.
			if (gamestatus >= 10 && gamestatus < 90) {
				// touchdown is re-armed whenever the aircraft is airborne, so the next ground
				// contact plays the sound once.
				if (locationz > 0) { touchdown = 0; }
				// Wraps bank and pitch into -180..180. A bank past ±90 counts as inverted, and
				// inverter -1 flips both the pitch keys and the effect of pitch on target speed.
				inverter = 1; if (bank < -180.0) {bank = bank + 360;}				if (bank > 180.0) {bank = bank - 360;}								if (bank > 90) {inverter = -1;}				if (bank < -90) {inverter = -1;}	if (pitch < -180.0) {pitch = pitch + 360;}				if (pitch > 180.0) {pitch = pitch - 360;}
				// Throttle 0: on the ground (below 1) speed only decays and is held at 0 or above.
				// Airborne it eases toward a target built from idlespeed instead.
				if (throttle == 0) {
					if (locationz < 1)	{
						currentspeed = currentspeed - (1.1f * resistenza); 
					}
					if (currentspeed < 0) {
						currentspeed = 0;
					}
					if (locationz >= 1) {
						targetspeed = idlespeed;
						// Same target formula as the other throttle settings, starting from
						// idlespeed.
						targetspeed = targetspeed - (cruisespeed * inverter * (float) Math.sin(Math.toRadians(pitch))) - ((0.2f * cruisespeed) * (1 - (float) Math.cos(Math.toRadians(bank))));
						// Within ±1 kt of the target, speed holds. Otherwise it falls by
						// resistenza or rises by gradiente each tick, so speed lags behind changes
						// in attitude.
						if (currentspeed > targetspeed + 1.0) { currentspeed = currentspeed - resistenza; }
						if (currentspeed < targetspeed - 1.0) { currentspeed = currentspeed + gradiente; }
					}
				}
				if (throttle == 1) {
					targetspeed = cruisespeed;
					// Example for the Cessna at pitch 10, bank 0: 105 - 105 × sin 10° ≈ 86.8 kts.
					// Negative pitch raises the target. Banking 60° in level flight costs 0.2 ×
					// 105 × (1 - 0.5) = 10.5 kts.
					targetspeed = targetspeed - (cruisespeed * inverter * (float) Math.sin(Math.toRadians(pitch))) - ((0.2f * cruisespeed) * (1 - (float) Math.cos(Math.toRadians(bank))));
					if (currentspeed > targetspeed + 1.0) { currentspeed = currentspeed - resistenza; }
					if (currentspeed < targetspeed - 1.0) { currentspeed = currentspeed + gradiente; }
				}
				if (throttle == 2) {
					targetspeed = maxspeed;
					targetspeed = targetspeed - (cruisespeed * inverter * (float) Math.sin(Math.toRadians(pitch))) - ((0.2f * cruisespeed) * (1 - (float) Math.cos(Math.toRadians(bank))));
					if (currentspeed > targetspeed + 1.0) { currentspeed = currentspeed - resistenza; }
					// Full throttle accelerates at 1.4 × gradiente per tick toward maxspeed.
					if (currentspeed < targetspeed - 1.0) { currentspeed = currentspeed + (1.4f * gradiente); }
				}
				overspeed = 0;
				// Above 1.25 × maxspeed (168.75 kts for the Cessna), speed drops 2 kts per tick
				// and the overspeed flag is set for paint.
				if (currentspeed > maxspeed * 1.25f) { currentspeed = currentspeed - 2; overspeed = 1; }
				// Knots to distance per tick: 105 kts gives 2.625 units.
				speed = currentspeed * 0.025f;
				// With no key held the overlay returns to neutral; each key below sets its own
				// overlay.
				if (gameAction == "NULL") {	planenow = 0; }
				if (control == 1)
				{
					// On the ground this key only raises pitch once above stall speed. Airborne
					// its effect splits by bank between pitch (cos) and a small heading change
					// (sin), and inverter flips it when upside down.
					if (gameAction == "XUỐNG") {
						if (locationz < 1.0 && currentspeed > stallspeed) { pitch = pitch + pitchrate; }
						if (locationz >= 1.0) { 
							pitch = pitch + (pitchrate * inverter * (float) Math.cos(Math.toRadians(bank)));
							angle = angle - ((turnrate * 0.25f) * (float) Math.sin(Math.toRadians(bank)));
						}
						planenow = 4;
					}
					if (gameAction == "LÊN") {
						pitch = pitch - (pitchrate * inverter * (float) Math.cos(Math.toRadians(bank)));
						angle = angle + ((turnrate * 0.25f) * (float) Math.sin(Math.toRadians(bank)));
						planenow = 3;
					}
					// Airborne, the roll rate scales with cos(pitch) and the heading change with
					// sin(pitch). On the ground, while moving, the key steers 1° per tick instead.
					if (gameAction == "PHẢI") {
						if (locationz > 0) {
							bank = bank + (rollrate * (float) Math.cos(Math.toRadians(pitch)));
							angle = angle + (turnrate * (float) Math.sin(Math.toRadians(pitch)));
						}
						if (locationz <= 0 && currentspeed > 0) {
							angle = angle - 1;
						}
						planenow = 1;
					}
					if (gameAction == "TRÁI") {
						if (locationz > 0) {
							bank = bank - (rollrate * (float) Math.cos(Math.toRadians(pitch)));
							angle = angle - (turnrate * (float) Math.sin(Math.toRadians(pitch)));
						}
						if (locationz <= 0 && currentspeed > 0) {
							angle = angle + 1;
						}
						planenow = 2;
					}

					// '1' and '7' step throttle up to 2 and down to 0. FIRE cycles 0→1→2→0 through
					// the wrap below. A held key repeats on every tick.
					if (gameAction == "1" && throttle < 2) {
						throttle++;
					} 				
				
					if (gameAction == "7" && throttle > 0) {
						throttle--;
					}  			
				
					if (gameAction == "FIRE") {
						throttle++;
					}		

					if (throttle > 2) {
						throttle = 0;
					}
					
					// Opens the pause prompt. The flight block is skipped there, so the world
					// stays frozen until the player resumes.
					if (gameAction == "0") {
						gamestatus = 98;
					}
				}
				// Extra keys work only in free flight (10), not in the lessons. Each sets magic to
				// 1 to start the sparkle effect. '3' changes aircraft, and '*' and '#' move
				// locationz by 125 (500 ft), keeping it above 125 and at most 2500.
				if (gamestatus == 10) {
					if (gameAction == "3") {
						plane = plane + 1; magic = 1;
					}
					if (gameAction == "*" && locationz < 2375) {
						locationz = locationz + 125;  magic = 1;
					}
					if (gameAction == "#" && locationz > 250) {
						locationz = locationz - 125;  magic = 1;
					}
					if (gameAction == "9") {
						// Resets the attitude; if pitch was past ±90, angle turns 180° so that
						// levelling keeps the current direction of travel.
						if (pitch > 90) {angle = angle + 180;}				        if (pitch < -90) {angle = angle + 180;}
						pitch = 0; bank = 0;  crash = 0; magic = 1;
					}
				}
				// Wraps the '3' key's plane step here, before the HUD and paint use the value.
				if (plane > maxplanes) {
					plane = 1;
				}
				if (bank > rolllimit) { bank = rolllimit; }
				if (bank < -rolllimit) { bank = -rolllimit; }
				if (pitch > pitchlimit) { pitch = pitchlimit; }
				if (pitch < -pitchlimit) { pitch = -pitchlimit; }
				// Coordinated turn: angle changes by turnrate × sin(bank) each tick. With bank 30
				// and turnrate 2, angle falls 1° per tick, which raises the displayed heading by
				// 1°.
				angle = angle - (turnrate * (float) Math.sin(Math.toRadians(bank)));				
				// Assumes a stall and clears the flag only above stall speed.
				stall = 1;
				// Warns with a short vibration while airborne within 5 kts above stall, except at
				// full throttle.
				if (currentspeed > stallspeed && currentspeed < stallspeed + 5 && locationz > 1 && throttle < 2) {
					dispcanva.vibrate(200);
				}
				if (currentspeed > stallspeed) { stall = 0; }
				// Below stall while airborne, Manager.playTone sounds note 100 for 100 ms at
				// volume 50 on every tick.
				if (currentspeed < stallspeed && locationz > 0) {
					try {
						Manager.playTone(100, 100, 50);
					} catch (MediaException e) {
					}
				}
				// Horizontal move of speed × cos(pitch) along angle, so a vertical climb makes no
				// horizontal progress and pitch past ±90 reverses the direction.
				locationx = locationx - speed * (float) Math.sin(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch));
				locationy = locationy + speed * (float) Math.cos(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch));
				// Climb per tick. Example: speed 2.625 at pitch 10° and wings level gives about
				// 0.456 units.
				vspeed = speed * (float) Math.sin(Math.toRadians(pitch)) * (float) Math.cos(Math.toRadians(bank));
				// At throttle 0 below cruise, an extra sink of 0.005 × (cruise - stall) applies,
				// 0.275 units per tick for the Cessna. At full throttle above cruise, an extra
				// climb grows with the excess speed.
				if (throttle == 0 && currentspeed < cruisespeed ) { vspeed = vspeed - (0.005f * (cruisespeed - stallspeed)); }
				if (throttle == 2 && currentspeed > cruisespeed ) { vspeed = vspeed + (0.005f * (currentspeed - cruisespeed)); }
				locationz = locationz + vspeed - (stall * 1.0f);
				// The world wraps at ±3000 in X and Y, so leaving one edge re-enters at the
				// opposite edge.
				if (locationx > 3000) {
					locationx = -3000;
				}
				if (locationx < -3000) {
					locationx = 3000;
				}
				if (locationy > 3000) {
					locationy = -3000;
				}
				if (locationy < -3000) {
					locationy = 3000;
				}
				// shadow is 1 when the aircraft is roughly upright. That includes pitch past ±90
				// combined with bank past ±120, which is upright again. It gates both the shadow
				// sprite and a safe touchdown.
				shadow = 0; landing = 0;

				if (bank < 60 && bank > -60 && pitch > -90 && pitch < 90) {	shadow = 1;	}				if (bank < -120 && pitch > 90) { shadow = 1; }				if (bank > 120 && pitch > 90) { shadow = 1; }				if (bank < -120	&& pitch < -90) { shadow = 1; }				if (bank > 120 && pitch < -90) { shadow = 1; }
				if (bank < 45 && bank > -45 && pitch > -45 && pitch < 45) { landing = 1; }				if (bank > 135 && pitch > 135) { landing = 1; }				if (bank < -135 && pitch < -135) { landing = 1; }				if (bank > 135 && pitch > 135) { landing = 1; }				if (bank < -135 && pitch < -135) { landing = 1; }
				// Any ground contact clamps altitude to 0 and counts as a crash, unless the
				// aircraft is inside one of the two rectangles, upright and slower than cruise. In
				// that case its attitude is levelled instead.
				if (locationz <= 0) {
					locationz = 0; crash = 1; 
					if (locationx > -370 && locationx < -298 && locationy > -780 && locationy < 780 && shadow ==1 && currentspeed < cruisespeed) {
						if (pitch > 90) {angle = angle + 180;}				        if (pitch < -90) {angle = angle + 180;}
						pitch = 0; bank = 0;  crash = 0;
					}
					if (locationx > 790 && locationx < 850 && locationy > -700 && locationy < 740 && shadow ==1 && currentspeed < cruisespeed) {
						if (pitch > 90) {angle = angle + 180;}				        if (pitch < -90) {angle = angle + 180;}
						pitch = 0; bank = 0;  crash = 0;
					}
				}		
				// Plays the touchdown cue once per contact; setting touchdown stops it repeating
				// while rolling on the ground.
				if (crash == 0 && touchdown == 0 && locationz == 0) {	
					dispcanva.vibrate(200);
					try {
						play2.start();
					} catch (MediaException e) {
					}
					touchdown = 1;
				}
				// A crash vibrates for 800 ms, plays the crash sound and switches to state 99 with
				// counter at 0, so the crash screen can time out.
				if (crash == 1) {
					dispcanva.vibrate(800); 
					try {
						play1.start();
					} catch (MediaException e) {
					}
					counter = 0; gamestatus = 99;
				}
				// Altitude ceiling: 2500 units, shown as 10000 ft.
				if (locationz > 2500) {
					locationz = 2500;
				}
				// Wind drifts the aircraft only while it is off the ground. Example: wind 2 with
				// winddir 2 (90°) moves locationx by -0.3 per tick and leaves locationy unchanged.
				if (locationz != 0) {
					locationx = locationx - (0.15f * wind * (float) Math.sin(Math.toRadians(winddir*45)));
					locationy = locationy - (0.15f * wind * (float) Math.cos(Math.toRadians(winddir*45)));
				}
				cam.setTranslation(locationx, locationy, locationz);
				cam.setOrientation(angle, 0, 0, 1);
				cam.postRotate(bank, 0, 1, 0);
				cam.postRotate(90 + pitch, 1, 0, 0);
				// Same camera build as in the menus, but pulled back to 30 + distance on screens
				// wider than 176 px.
				cam.translate((20 * (float) Math.sin(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch)) ), ((20 * speed) * (float) Math.cos(Math.toRadians(angle)) * (float) Math.cos(Math.toRadians(pitch)) ), 30 + distance);
				cam.postRotate(-15, 1, 0, 0);
				
				speedi = (int) currentspeed;	
				// HUD altitude in feet: four times locationz.
				altitudei = (int) (locationz * 4);		
				speedstr = speedi + "kts";
				altitudestr = altitudei + "ft";


				// Keeps angle within 0..360 so that the heading derived below stays in range.
				if (angle > 360.0) {
					angle = angle - 360;
				}
				if (angle < 0.0) {
					angle = angle + 360;
				}
				// Example: angle 90 gives heading 270. When pitch is past ±90 the direction of
				// travel reverses, so 180° is added and the result is folded back into 0..359.
				heading = 360 - ((int)angle);
				if (pitch > 90) {heading = heading + 180;}				              
				if (pitch < -90) {heading = heading + 180;}
				if (heading > 360) {heading = heading - 360;}
				if (heading < 0) {heading = heading + 360;}
				if (heading == 360) {heading = 0;}		

				headstr = heading + "°";
				// Zero-pads to three digits: 45 becomes "045°" and 5 becomes "005°".
				if (heading < 100) { headstr = "0" + heading + "°"; }
				if (heading < 10) { headstr = "00" + heading + "°"; }
				if (throttle == 0) {throttlestr="PHANH";}
				if (throttle == 1) {throttlestr="CHẬM";}
				if (throttle == 2) {throttlestr="TĂNG TỐC";}
			}

			// Pause prompt: two rows with wrap-around. FIRE on row 0 returns to the splash, and on
			// row 1 resumes free flight.
			if (gamestatus == 98) {
				if (gameAction == "LÊN") {
					select = select - 1;
				}
				if (gameAction == "XUỐNG") {
					select = select + 1;
				}
				if (select > 1) {
					select = 0;
				}
				if (select < 0) {
					select = 1;
				}
				if (select == 0 && gameAction == "FIRE") {
					gamestatus = 0;
				}
				if (select == 1 && gameAction == "FIRE") {
					gamestatus = 10;
				}
			}

			// Crash screen: it ends on FIRE or after 100 ticks, at least 7 s. It resets the flags
			// and goes to the splash with introspeed 8, so the splash art slides in at half speed,
			// over about 19 ticks.
			if (gamestatus == 99) {
				if (gameAction == "FIRE") {
					stall = 0; overspeed = 0; intro = 150; introspeed = 8; colorblink = 0; select = 0; maxselect = 5; crash = 0; counter = 0;
					bank = 0; pitch = 0; gamestatus = 0;
				}
				if (counter > 100) {
					stall = 0; overspeed = 0; intro = 150; introspeed = 8; colorblink = 0; select = 0; maxselect = 5; pitch = 0; crash = 0; counter = 0;
					bank = 0; gamestatus = 0;
				}
			}

			// counter advances on every tick in every state; the branches above zero it when they
			// start a new timed step.
			counter++;
			colorblink++;
			// colorblink cycles 0..6 and drives the pulsing colour of the highlighted menu row.
			if (colorblink > 6) {
				colorblink = 0;
			} 
			// magic stays 0 until an extra key sets it to 1, then counts up each tick to play the
			// sparkle frames.
			if (magic > 0) {
				magic++;
			} 
			repaint();
			// The 70 ms sleep sets the tick rate that every timer and per-tick rate in this loop
			// is measured in.
			Thread.sleep(70);

		} catch (InterruptedException e) {
		} catch (IllegalThreadStateException e) {
			}
		}
	}

	/**
	 * Runs on the UI thread after each repaint. It renders the 3D World through cam every frame,
	 * then draws the 2D layer for gamestatus on top. Menu labels are drawn twice, black at (+1,
	 * +1) and then in colour, to give a drop shadow.
	 */
	public void paint(Graphics g) {
		font = g.getFont();
		// Menu rows sit at 38 + n × fonth, so the spacing follows the current font height.
		fonth = font.getHeight();
		Graphics3D g3d = Graphics3D.getInstance();
		// bindTarget and releaseTarget must pair around render; everything drawn after the release
		// lands on top of the 3D image.
		g3d.bindTarget(g);
		g3d.render(world);
		g3d.releaseTarget();

		if (gamestatus == 0) {
			// The title art enters from the left and the prompt from the right, both offset by
			// intro.
			g.drawImage(splash, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			g.drawImage(splashfire, width+intro, height-10, Graphics.TOP| Graphics.RIGHT);
		}
		if (gamestatus == 1) {
			g.drawImage(splashmenu, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("CHUYẾN BAY MỚI", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
			// The highlighted row pulses red, orange, yellow, orange, red as colorblink runs 0..6;
			// the other rows stay pale yellow.
			g.setColor(240,240,144);
			if (select == 0) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("CHUYẾN BAY MỚI", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("HỌC BAY", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 1) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("HỌC BAY", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("CÁCH ĐIỀU KHIỂN", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 2) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("CÁCH ĐIỀU KHIỂN", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("THÔNG TIN", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 3) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("THÔNG TIN", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("THOÁT", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 4) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("THOÁT", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.drawImage(splashselect, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		if (gamestatus == 2) {
			g.drawImage(splashnew, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			// Setup rows show each label with its current value, so a change made in run appears
			// on the next frame.
			g.drawString("Máy bay:" + aircraftname, 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 0) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("Máy bay:" + aircraftname, 5, 38+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("Địa điểm:" + positionstring, 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 1) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("Địa điểm:" + positionstring, 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("Gió:" + windstring, 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 2) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("Gió:" + windstring, 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("Hướng gió:" + winddirstring, 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 3) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("Hướng gió:" + winddirstring, 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("BẮT ĐẦU BAY", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 4) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("BẮT ĐẦU BAY", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.drawImage(splashselect, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		if (gamestatus == 3) {
			g.drawImage(splashlessons, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("1.ĐIỀU KHIỂN CƠ BẢN", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 0) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("1.ĐIỀU KHIỂN CƠ BẢN", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("2.HẠ CÁNH", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 1) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("2.HẠ CÁNH", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("3.TẬP HẠ CÁNH", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 2) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("3.TẬP HẠ CÁNH", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("4.NHÀO LỘN CƠ BẢN", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 3) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("4.NHÀO LỘN CƠ BẢN", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("TRỞ LẠI MENU", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 4) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("TRỞ LẠI MENU", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.drawImage(splashselect, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		if (gamestatus == 4) {
			g.drawImage(splashchallenges, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("1.HẠ CÁNH KHẨN CẤP", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 0) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("1.HẠ CÁNH KHẨN CẤP", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("2.NHÀO LỘN CAO CẤP", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 1) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("2.NHÀO LỘN CAO CẤP", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("3.CUỘC ĐUA", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 2) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("3.CUỘC ĐUA", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("4.BIỆT ĐỘI BIỂU DIỄN", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 3) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("4.BIỆT ĐỘI BIỂU DIỄN", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(0,0,0);
			g.drawString("TRỞ LẠI MENU", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.setColor(240,240,144);
			if (select == 4) {
				if (colorblink == 0) {g.setColor(255,0,10);}
				if (colorblink == 1) {g.setColor(255,100,10);}
				if (colorblink == 2) {g.setColor(255,180,10);}
				if (colorblink == 3) {g.setColor(255,255,10);}
				if (colorblink == 4) {g.setColor(255,180,10);}
				if (colorblink == 5) {g.setColor(255,100,10);}
				if (colorblink == 6) {g.setColor(255,0,10);}
			}
			g.drawString("TRỞ LẠI MENU", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			g.drawImage(splashselect, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		// Text slides reuse the splash art; slideshow picks which five lines to show.
		if (gamestatus == 8) {
			g.drawImage(splash, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			if (slideshow == 0) {
				g.setColor(0,0,0);
				g.drawString("Để hoàn thành các", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Để hoàn thành các", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("bước điều khiển máy bay", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("bước điều khiển máy bay", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Hãy nhớ rằng 1 số", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Hãy nhớ rằng 1 số", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("phím bị vô hiệu hóa", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("phím bị vô hiệu hóa", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("trong khi học bay.", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("trong khi học bay.", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			if (slideshow == 1) {
				g.setColor(0,0,0);
				g.drawString("ĐIỀU KHIỂN CƠ BẢN:", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("ĐIỀU KHIỂN CƠ BẢN:", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("4/6 cánh lái trái/phải", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("4/6 cánh lái trái/phải", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("2/8 ổn định lên/xuống", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("2/8 ổn định lên/xuống", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("1/5/7 thiết lập tăng tốc", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("1/5/7 thiết lập tăng tốc", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("9 thoát ra menu", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("9 thoát ra menu", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			if (slideshow == 2) {
				g.setColor(0,0,0);
				g.drawString("ĐIỀU KHIỂN KHÁC:", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("ĐIỀU KHIỂN KHÁC:", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("3 đổi máy bay", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("3 đổi máy bay", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("0 phục hồi trạng thái", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("0 phục hồi trạng thái", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("* độ cao +500 feet", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("* độ cao +500 feet", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("# độ cao -500 feet", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("# độ cao -500 feet", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			if (slideshow == 3) {
				g.setColor(0,0,0);
				g.drawString("Điều khiển bánh lái", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Điều khiển bánh lái", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("không được mô phỏng", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("không được mô phỏng", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("trong game.", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("trong game.", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Cài IDLE khi trên", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Cài IDLE khi trên", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("đường băng để phanh.", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("đường băng để phanh.", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			g.drawImage(splashfire, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		if (gamestatus == 9) {
			g.drawImage(splash, 0-intro, 5, Graphics.TOP| Graphics.LEFT);
			if (slideshow == 0) {
				g.setColor(0,0,0);
				g.drawString("Chuyến bay tự do là một trò chơi", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Chuyến bay tự do là một trò chơi", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("mang tính chất thư giãn cao", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("mang tính chất thư giãn cao", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("với hiệu ứng đồ họa 3D đẹp mắt", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("với hiệu ứng đồ họa 3D đẹp mắt", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Hõ trợ trên nền tảng J2ME", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Hõ trợ trên nền tảng J2ME", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("dành cho mobile.", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("dành cho mobile.", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			if (slideshow == 1) {
				g.setColor(0,0,0);
				g.drawString("Trò chơi chỉ là", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Trò chơi chỉ là", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("một cuộc bay thú vị", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("một cuộc bay thú vị", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Không có nhiệm vụ tiêu chuẩn", 6, 39+3*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Không có nhiệm vụ tiêu chuẩn", 5, 38+3*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Chỉ là học cách bay và bay", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Chỉ là học cách bay và bay", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("Hãy Cất Cao Đôi Cánh!", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Hãy Cất Cao Đôi Cánh!", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			if (slideshow == 2) {
				g.setColor(0,0,0);
				g.drawString("Việt Hóa Bởi:", 6, 39+fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Việt Hóa Bởi:", 5, 38+fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("PilotFan", 6, 39+2*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("PilotFan", 5, 38+2*fonth, Graphics.TOP| Graphics.LEFT);

				
				g.setColor(0,0,0);
				g.drawString("Chi tiết tại:", 6, 39+4*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("Chi tiết tại:", 5, 38+4*fonth, Graphics.TOP| Graphics.LEFT);

				g.setColor(0,0,0);
				g.drawString("freeflight.example", 6, 39+5*fonth, Graphics.TOP| Graphics.LEFT);
				g.setColor(240,240,144);
				g.drawString("freeflight.example", 5, 38+5*fonth, Graphics.TOP| Graphics.LEFT);
			}
			g.drawImage(splashfire, width+intro, height-6, Graphics.TOP| Graphics.RIGHT);
		}
		// Flight layer: the shadow near the ground, then the aircraft body at the fixed screen
		// spot, the overlay for planenow, the HUD, the sparkle frames and the lesson messages.
		if (gamestatus >= 10) {
		
			if (shadow == 1) {
				// The shadow moves 3 px lower per displayed foot (altitudei), so it shows just
				// under the aircraft only close to the ground.
				if (plane==1) {g.drawImage(c172shadow, widthh, planeposY+15+(3*altitudei), Graphics.VCENTER| Graphics.HCENTER);}
				if (plane==2) {g.drawImage(pittsshadow, widthh, planeposY+10+(3*altitudei), Graphics.VCENTER| Graphics.HCENTER);}
				if (plane==3) {g.drawImage(p51shadow, widthh, planeposY+15+(3*altitudei), Graphics.VCENTER| Graphics.HCENTER);}
				if (plane==4) {g.drawImage(f16shadow, widthh, planeposY+10+(3*altitudei), Graphics.VCENTER| Graphics.HCENTER);}
			}				
			if (plane==1) {g.drawImage(c172, widthh, planeposY-5, Graphics.VCENTER| Graphics.HCENTER);}
			// Each aircraft draws its body first and then the overlay frames for planenow on top,
			// at offsets fitted to that sprite set.
			if (plane==1 && planenow == 0) {g.drawImage(c1725, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(c1726, widthh, planeposY-16, Graphics.HCENTER| Graphics.TOP);}
			if (plane==1 && planenow == 1) {g.drawImage(c1721, widthh, planeposY-16, Graphics.HCENTER| Graphics.TOP); g.drawImage(c1725, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP);}
			if (plane==1 && planenow == 2) {g.drawImage(c1722, widthh, planeposY-16, Graphics.HCENTER| Graphics.TOP); g.drawImage(c1725, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP);}
			if (plane==1 && planenow == 3) {g.drawImage(c1723, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(c1726, widthh, planeposY-16, Graphics.HCENTER| Graphics.TOP);}
			if (plane==1 && planenow == 4) {g.drawImage(c1724, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(c1726, widthh, planeposY-16, Graphics.HCENTER| Graphics.TOP);}
			if (plane==2) {g.drawImage(pitts, widthh, planeposY, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==2 && planenow == 0) {g.drawImage(pitts5, widthh, planeposY+7, Graphics.HCENTER| Graphics.TOP); g.drawImage(pitts6, widthh-59, planeposY-28, Graphics.TOP| Graphics.LEFT); g.drawImage(pitts7, widthh+60, planeposY-28, Graphics.TOP| Graphics.RIGHT);}
			if (plane==2 && planenow == 1) {g.drawImage(pitts5, widthh, planeposY+7, Graphics.HCENTER| Graphics.TOP); g.drawImage(pitts1, widthh-59, planeposY-28, Graphics.TOP| Graphics.LEFT);}
			if (plane==2 && planenow == 2) {g.drawImage(pitts5, widthh, planeposY+7, Graphics.HCENTER| Graphics.TOP); g.drawImage(pitts2, widthh+60, planeposY-28, Graphics.TOP| Graphics.RIGHT);}
			if (plane==2 && planenow == 3) {g.drawImage(pitts3, widthh, planeposY+7, Graphics.HCENTER| Graphics.TOP); g.drawImage(pitts6, widthh-59, planeposY-28, Graphics.TOP| Graphics.LEFT); g.drawImage(pitts7, widthh+60, planeposY-28, Graphics.TOP| Graphics.RIGHT);}
			if (plane==2 && planenow == 4) {g.drawImage(pitts6, widthh-59, planeposY-28, Graphics.TOP| Graphics.LEFT); g.drawImage(pitts7, widthh+60, planeposY-28, Graphics.TOP| Graphics.RIGHT);}				
			if (plane==3) {g.drawImage(p51, widthh, planeposY-5, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==3 && planenow == 0) {g.drawImage(p515, widthh, planeposY-2, Graphics.VCENTER| Graphics.HCENTER); g.drawImage(p516, widthh, planeposY+19, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==3 && planenow == 1) {g.drawImage(p516, widthh, planeposY+19, Graphics.VCENTER| Graphics.HCENTER); g.drawImage(p511, widthh, planeposY-1, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==3 && planenow == 2) {g.drawImage(p516, widthh, planeposY+19, Graphics.VCENTER| Graphics.HCENTER); g.drawImage(p512, widthh, planeposY-1, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==3 && planenow == 3) {g.drawImage(p515, widthh, planeposY-2, Graphics.VCENTER| Graphics.HCENTER); g.drawImage(p513, widthh, planeposY+19, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==3 && planenow == 4) {g.drawImage(p515, widthh, planeposY-2, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==4) {g.drawImage(f16, widthh, planeposY-10, Graphics.VCENTER| Graphics.HCENTER);}
			if (plane==4 && planenow == 0) {g.drawImage(f165, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(f166, widthh, planeposY+4, Graphics.HCENTER| Graphics.TOP);}
			if (plane==4 && planenow == 1) {g.drawImage(f161, widthh, planeposY+4, Graphics.HCENTER| Graphics.TOP);}
			if (plane==4 && planenow == 2) {g.drawImage(f162, widthh, planeposY+4, Graphics.HCENTER| Graphics.TOP);}
			if (plane==4 && planenow == 3) {g.drawImage(f163, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(f166, widthh, planeposY+4, Graphics.HCENTER| Graphics.TOP);}
			if (plane==4 && planenow == 4) {g.drawImage(f164, widthh, planeposY+13, Graphics.HCENTER| Graphics.TOP); g.drawImage(f166, widthh, planeposY+4, Graphics.HCENTER| Graphics.TOP);}
			// The HUD and messages are hidden on the crash screen, leaving only the cracked-glass
			// overlay.
			if (gamestatus != 99) {
				g.drawImage(iconaltitude, width-5, 1, Graphics.RIGHT|Graphics.TOP); g.setColor(0,0,0); g.drawString(altitudestr, width-5, 8, Graphics.RIGHT|Graphics.TOP); g.setColor(240,240,144); g.drawString(altitudestr, width-6, 7, Graphics.RIGHT|Graphics.TOP);
				g.drawImage(iconairspeed, 5, 1, Graphics.LEFT|Graphics.TOP); g.setColor(0,0,0); g.drawString(speedstr, 6, 8, Graphics.LEFT|Graphics.TOP); g.setColor(240,240,144); g.drawString(speedstr, 5, 7, Graphics.LEFT|Graphics.TOP);
				g.drawImage(iconheading, 5, height-6, Graphics.LEFT|Graphics.TOP); g.setColor(0,0,0); g.drawString(headstr, 6, height+fontw+1, Graphics.LEFT|Graphics.TOP); g.setColor(240,240,144); g.drawString(headstr, 5, height+fontw, Graphics.LEFT|Graphics.TOP);
				g.drawImage(iconthrottle, width-5, height-6, Graphics.RIGHT|Graphics.TOP); g.setColor(0,0,0); g.drawString(throttlestr, width-5, height+fontw+1, Graphics.RIGHT|Graphics.TOP); g.setColor(240,240,144); g.drawString(throttlestr, width-6, height+fontw, Graphics.RIGHT|Graphics.TOP);
				// The stall warning shows only while airborne (altitudei above 0).
				if (altitudei > 0 && stall == 1) { g.setColor(0,0,0); g.drawString("NGƯNG", widthh, 8, Graphics.HCENTER| Graphics.TOP); g.setColor(255,0,0); g.drawString("NGƯNG", widthh+1, 7, Graphics.HCENTER| Graphics.TOP); }
				// The overspeed warning shows only in free flight, not in the lessons.
				if (overspeed == 1 && gamestatus == 10) { g.setColor(0,0,0); g.drawString("QUÁ TỐC ĐỘ", widthh, 14+fonth, Graphics.HCENTER| Graphics.TOP); g.setColor(255,0,0); g.drawString("QUÁ TỐC ĐỘ", widthh+1, 13+fonth, Graphics.HCENTER| Graphics.TOP); }
				// magic 2 is the first drawn frame and also starts play3; frames 3..8 draw
				// changing sparkle sets, and after 8 nothing is drawn.
				if (magic==2) {
					g.drawImage(magic1, widthh+40, planeposY-25, Graphics.TOP| Graphics.RIGHT);
					g.drawImage(magic1, widthh-10, planeposY-5, Graphics.TOP| Graphics.RIGHT);
					g.drawImage(magic1, widthh+5, planeposY+10, Graphics.TOP| Graphics.RIGHT);
					try { 
						play3.start();
					} catch (MediaException e) {
					}
				}
				if (magic==3) {
					g.drawImage(magic2, widthh+40, planeposY-24, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh+15, planeposY-9, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-10, planeposY-4, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-55, planeposY+6, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+5, planeposY+11, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-25, planeposY-34, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (magic==4) {
					g.drawImage(magic3, widthh+40, planeposY-24, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-30, planeposY-19, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+15, planeposY-9, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh-10, planeposY-4, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh+60, planeposY+1, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-55, planeposY+6, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh+5, planeposY+11, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-20, planeposY+21, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-25, planeposY-34, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (magic==5) {
					g.drawImage(magic2, widthh+40, planeposY-23, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-30, planeposY-18, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh+15, planeposY-8, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-10, planeposY-3, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+60, planeposY+2, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh-55, planeposY+7, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+5, planeposY+12, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-20, planeposY+22, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh-25, planeposY-33, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (magic==6) {
					g.drawImage(magic1, widthh+40, planeposY-22, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh-30, planeposY-17, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+15, planeposY-7, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-10, planeposY-3, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh+60, planeposY+3, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-55, planeposY+8, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh+5, planeposY+13, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic3, widthh-20, planeposY+23, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-25, planeposY-31, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (magic==7) {
					g.drawImage(magic2, widthh-30, planeposY-21, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh+15, planeposY-6, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh+60, planeposY+4, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-55, planeposY+9, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic2, widthh-20, planeposY+24, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-25, planeposY-30, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (magic==8) {
					g.drawImage(magic1, widthh-30, planeposY-20, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh+60, planeposY+5, Graphics.VCENTER| Graphics.HCENTER);
					g.drawImage(magic1, widthh-20, planeposY+25, Graphics.VCENTER| Graphics.HCENTER);
				}
				if (gamestatus < 90) {
					// Lesson messages are drawn centred below the top HUD row, in the colour run
					// set for this tick.
					g.setColor(0,0,0); g.drawString(messaggio1, widthh+1, 14+fonth, Graphics.HCENTER|Graphics.TOP); g.setColor(msgcolorred,msgcolorgreen,msgcolorblue); g.drawString(messaggio1, widthh, 13+fonth, Graphics.HCENTER|Graphics.TOP); g.setColor(0,0,0); g.drawString(messaggio2, widthh+1, 14+2*fonth, Graphics.HCENTER|Graphics.TOP); g.setColor(msgcolorred,msgcolorgreen,msgcolorblue); g.drawString(messaggio2, widthh, 13+2*fonth, Graphics.HCENTER|Graphics.TOP);
				}
			}
			// Pause prompt drawn over the frozen flight view, with the same highlight pulse as the
			// menus.
			if (gamestatus==98) {
				g.setColor(0,0,0);
				g.drawString("NGỪNG CHUYẾN BAY?", widthh+1, 14+fonth, Graphics.HCENTER|Graphics.TOP);
				g.setColor(240,240,144);
				g.drawString("NGỪNG CHUYẾN BAY?", widthh, 13+fonth, Graphics.HCENTER|Graphics.TOP);

				g.setColor(0,0,0);
				g.drawString("ĐỒNG Ý", widthh+1, 14+2*fonth, Graphics.HCENTER|Graphics.TOP);
				g.setColor(240,240,144);
				if (select == 0) {
					if (colorblink == 0) {g.setColor(255,0,10);}
					if (colorblink == 1) {g.setColor(255,100,10);}
					if (colorblink == 2) {g.setColor(255,180,10);}
					if (colorblink == 3) {g.setColor(255,255,10);}
					if (colorblink == 4) {g.setColor(255,180,10);}
					if (colorblink == 5) {g.setColor(255,100,10);}
					if (colorblink == 6) {g.setColor(255,0,10);}
				}
				g.drawString("ĐỒNG Ý", widthh, 13+2*fonth, Graphics.HCENTER|Graphics.TOP);

				g.setColor(0,0,0);
				g.drawString("KHÔNG", widthh+1, 14+3*fonth, Graphics.HCENTER|Graphics.TOP);
				g.setColor(240,240,144);
				if (select == 1) {
					if (colorblink == 0) {g.setColor(255,0,10);}
					if (colorblink == 1) {g.setColor(255,100,10);}
					if (colorblink == 2) {g.setColor(255,180,10);}
					if (colorblink == 3) {g.setColor(255,255,10);}
					if (colorblink == 4) {g.setColor(255,180,10);}
					if (colorblink == 5) {g.setColor(255,100,10);}
					if (colorblink == 6) {g.setColor(255,0,10);}
				}
				g.drawString("KHÔNG", widthh, 13+3*fonth, Graphics.HCENTER|Graphics.TOP);
			}
			// Crash overlay centred on the screen, shown until the crash screen times out or FIRE
			// is pressed.
			if (gamestatus==99) {
				g.drawImage(glasscrack, widthh, heighth, Graphics.VCENTER|Graphics.HCENTER);
			}
		}
	}

		/**
		 * Maps a pressed key to gameAction on the event thread; run acts on it at its next tick,
		 * and it stays set until keyReleased.
		 */
		public void keyPressed(int k) {
		
		keyCode = k;
		int action = getGameAction(keyCode);

				// The first match in the chain wins. Key '9' or GAME_C gives "0", the pause
				// request. Key '0' or GAME_D gives "9", the attitude reset.
				if ((action == FIRE) || (keyCode == KEY_NUM5) )
				gameAction = "FIRE";
				else if ((action == LEFT) || (keyCode == KEY_NUM4) )
				gameAction = "TRÁI";
				else if ((action == RIGHT) || (keyCode == KEY_NUM6) )
				gameAction = "PHẢI";
				else if ((action == UP) || (keyCode == KEY_NUM2) )
				gameAction = "LÊN";
				else if ((action == DOWN) || (keyCode == KEY_NUM8) )
				gameAction = "XUỐNG";
				else if (keyCode == KEY_NUM1) 
				gameAction = "1";
				else if ((keyCode == KEY_NUM3) || (action == GAME_B)) 
				gameAction = "3";
				else if (keyCode == KEY_NUM7) 
				gameAction = "7";
				else if ((keyCode == KEY_NUM9) || (action == GAME_C)) 
				gameAction = "0";
				else if (keyCode == KEY_POUND) 
				gameAction = "#";
				else if (keyCode == KEY_STAR) 
				gameAction = "*";
				else if ((keyCode == KEY_NUM0) || (action == GAME_D))
				gameAction = "9";


	}

	/**
	 * Same mapping for auto-repeat, except that GAME_A also counts as FIRE. On devices that
	 * send repeats, this refreshes gameAction while a key is held.
	 */
	public void keyRepeated(int k) {
		keyCode = k;
		int action = getGameAction(keyCode);

				if ((action == FIRE) || (keyCode == KEY_NUM5) || (action == GAME_A) )
				gameAction = "FIRE";
				else if ((action == LEFT) || (keyCode == KEY_NUM4) )
				gameAction = "TRÁI";
				else if ((action == RIGHT) || (keyCode == KEY_NUM6) )
				gameAction = "PHẢI";
				else if ((action == UP) || (keyCode == KEY_NUM2) )
				gameAction = "LÊN";
				else if ((action == DOWN) || (keyCode == KEY_NUM8) )
				gameAction = "XUỐNG";
				else if (keyCode == KEY_NUM1) 
				gameAction = "1";
				else if ((keyCode == KEY_NUM3) || (action == GAME_B)) 
				gameAction = "3";
				else if (keyCode == KEY_NUM7) 
				gameAction = "7";
				else if ((keyCode == KEY_NUM9) || (action == GAME_C)) 
				gameAction = "0";
				else if (keyCode == KEY_POUND) 
				gameAction = "#";
				else if (keyCode == KEY_STAR) 
				gameAction = "*";
				else if ((keyCode == KEY_NUM0) || (action == GAME_D))
				gameAction = "9";
	}

	/**
	 * Sets gameAction back to "NULL" when any mapped key is released, whichever key set it.
	 * Releasing a key outside this list, such as a GAME_B..GAME_D key without its digit, leaves
	 * the last action in place.
	 */
	public void keyReleased(int k) {

		keyCode = k;
		int action = getGameAction(keyCode);

					
			if ((action == FIRE) || (keyCode == KEY_NUM5) )
			gameAction = "NULL";
			else if ((action == LEFT) || (keyCode == KEY_NUM4) )
			gameAction = "NULL";
			else if ((action == RIGHT) || (keyCode == KEY_NUM6) )
			gameAction = "NULL";
			else if ((action == UP) || (keyCode == KEY_NUM2) )
			gameAction = "NULL";
			else if ((action == DOWN) || (keyCode == KEY_NUM8) )
			gameAction = "NULL";
			else if (keyCode == KEY_NUM1) 
			gameAction = "NULL";
			else if (keyCode == KEY_NUM7) 
			gameAction = "NULL";
			else if (keyCode == KEY_NUM3) 
			gameAction = "NULL";
			else if (keyCode == KEY_NUM9) 
			gameAction = "NULL";
			else if (keyCode == KEY_POUND) 
			gameAction = "NULL";
			else if (keyCode == KEY_STAR) 
			gameAction = "NULL";
			else if (keyCode == KEY_NUM0) 
			gameAction = "NULL";




	}
	
	/**
	 * Calls hideNotify, which this class does not override, so the inherited Canvas callback runs.
	 */
	public void destroy() {
            hideNotify();
	}
}
