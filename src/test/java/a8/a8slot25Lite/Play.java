/*
 * Drives the game activity on Robolectric in place of a device: start builds and resumes the
 * activity and keeps the first child of its content frame as the game view, which every later call
 * depends on. run is the clock: it flushes the main looper and, whenever that view is dirty, draws
 * the whole window into a new bitmap and canvas. tap and key inject input between runs. texts and
 * show only read whatever canvas the last drawn frame left behind. The play test turns the play
 * system property into a sequence of these calls.
 */
package a8.a8slot25Lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Stands in for the phone. Robolectric creates the activity, but it neither draws the game's
 * View nor delivers touches, and the game's logic runs in onDraw. So this idles the main looper
 * every few ms and, whenever the game's view was invalidated, draws the window into a 320x480
 * Bitmap, as a phone redraws after postInvalidate. It taps and presses keys as a user does.
 *
 * mvn -q test -Dtest=Play -Dplay="wait 5000,tap 160 240,wait 500,show" follows the steps given,
 * comma-separated: wait MS, tap X Y, key CODE and show. show prints the texts the last frame drew;
 * with -Drobolectric.graphicsMode=NATIVE it writes that frame to target/play/N.png instead.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Kept so tests can drive the lifecycle themselves, as in pause().stop().destroy().
	 */
	ActivityController<a8slot25Lite> controller;
	a8slot25Lite activity;
	/**
	 * The view given to setContentView; its dirty flag alone decides when run draws a frame.
	 */
	View game;
	/**
	 * Replaced by a new Canvas for every frame, so its shadow's history holds only the last
	 * frame's drawing calls.
	 */
	Canvas canvas = new Canvas();
	Bitmap screen;
	/**
	 * Counts the PNGs written, so files are numbered from 1 in the order show is called.
	 */
	int shown;

	Play start(Intent intent) {
		// setup() takes the activity through create, start and resume, so the game view exists and
		// is attached when the next line looks it up.
		controller = Robolectric.buildActivity(a8slot25Lite.class, intent).setup();
		activity = controller.get();
		game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return this;
	}

	/**
	 * Plays the phone's part for at least ms milliseconds and until frames frames are drawn;
	 * returns how many were drawn.
	 */
	int run(long ms, int frames) {
		long end = System.currentTimeMillis() + ms;
		int drawn = 0;
		// Keeps going while either limit is unmet: run(0, 1) returns right after the first drawn
		// frame, and run(500, 0) always spends 500 ms, however many frames it draws.
		while (drawn < frames || System.currentTimeMillis() < end) {
			// Executes every task due on the paused main looper, including the invalidations the
			// game posts from its own threads.
			shadowOf(Looper.getMainLooper()).idle();
			// Drawing the decor view clears the dirty flag, so the next frame waits for the game's
			// next invalidate.
			if (game.isDirty()) {
				screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(screen);
				activity.getWindow().getDecorView().draw(canvas);
				drawn++;
			} else {
				try {
					// A short sleep so the loop doesn't spin while the game's threads do the work
					// that leads to the next invalidate.
					Thread.sleep(2);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return drawn;
	}

	void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		// A zero-length tap: down and up at the same instant and point, with no meta state.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** The texts the last frame drew, in Robolectric's legacy graphics. */
	List<String> texts() {
		// Shadow.extract casts to the legacy shadow, so this works only under legacy graphics;
		// show checks the mode before calling it.
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		List<String> texts = new ArrayList<>();
		// Texts come back in drawing order; the tests rely on fixed positions in this list.
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	void show() throws Exception {
		if (Shadow.extract(canvas) instanceof ShadowLegacyCanvas) {
			System.out.println(String.join(" | ", texts()));
			return;
		}
		// Pre-increment, so the first frame shown becomes target/play/1.png.
		File png = new File("target/play/" + (++shown) + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(png);
	}

	@Test
	public void play() throws Exception {
		start(new Intent());
		// With no property the split yields one empty step, which falls to default, so the test
		// only starts the activity and reports.
		for (String step : System.getProperty("play", "").split(",")) {
			// Runs of spaces separate the words: "tap 160 240" becomes tap, 160, 240.
			String[] word = step.trim().split(" +");
			switch (word[0]) {
				case "wait": run(Long.parseLong(word[1]), 0); break;
				case "tap": tap(Integer.parseInt(word[1]), Integer.parseInt(word[2])); break;
				case "key": key(Integer.parseInt(word[1])); break;
				case "show": show(); break;
				default: break;
			}
		}
		// Reports whether the steps ended the activity, for example by exiting from the menu.
		System.out.println("finishing: " + activity.isFinishing());
	}
}
