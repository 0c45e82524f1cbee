/*
 * Checks the game as a player sees it by steering it through Play: taps at fixed screen
 * coordinates, reads the texts the last frame drew by their position, and uses reflection through
 * get, set and field to force private state such as wheel cells, icon totals and bonus counts.
 * Every test first calls start or enter, since those create phone. tap(x, y, times) draws one
 * frame per tap, and until polls by running the phone in 10 ms slices. loops and newLoop pick out
 * the game's AnimationLoop thread so tests can check that it ends when the activity goes away.
 */
package a8.a8slot25Lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.PowerManager;
import android.view.KeyEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSoundPool;

/** The game as a player meets it, on the Play driver, and the rules its screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class a8slot25LiteTest {
	/**
	 * The first five entries are the stop sounds of wheels 1 to 5 in order, since the wheel test
	 * indexes them by wheel; the last two are the bonus sounds.
	 */
	static final int[] SOUNDS = {R.raw.l1, R.raw.l2, R.raw.l3, R.raw.l4, R.raw.l5, R.raw.wa1, R.raw.booms};
	Play phone;

	@Test
	public void launcherStartsTheTitleAndATapAfterThePauseOpensTheGame() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("a8.a8slot25Lite");
		assertEquals(a8slot25Lite.class.getName(), launch.getComponent().getClassName());
		// Taken before launching, so newLoop can pick out the one loop thread this launch starts.
		Set<Thread> others = loops();
		phone = new Play().start(launch);
		// wheels 2, 3 and 4 draw their first symbols apart, though within one millisecond
		Set<String> wheels = new HashSet<>();
		// Reads the cells b1..d3, wheels 2 to 4 top to bottom; the assertion expects those three
		// strings not to be all equal.
		for (char wheel : "bcd".toCharArray()) {
			wheels.add(get(wheel + "1") + " " + get(wheel + "2") + " " + get(wheel + "3"));
		}
		assertTrue(wheels.toString(), wheels.size() > 1);
		phone.run(0, 1);
		assertTrue(phone.texts().containsAll(List.of("Bluefin Games", "SLOT 25",
				"LITE VERSION, LAST ABOUT A MINUTES")));
		assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.matches("[1-5] SECOND PAUSE !!!")));
		phone.tap(160, 240);
		until(() -> phone.texts().contains("0 SECOND PAUSE !!!"));
		// The tap during the countdown did not enter the game, and 300 ms after the pause ends the
		// title is still up.
		phone.run(300, 2);
		assertFalse(phone.texts().contains("C R E D I T S"));
		phone.tap(160, 240);
		phone.run(0, 2);
		// On the game screen the label and the credit count are always the first two texts drawn.
		assertEquals(List.of("C R E D I T S", "5000"), phone.texts().subList(0, 2));
		// the session's seconds under SPIN, 60 when the first frame ran within the millisecond
		assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.matches("59|60")));
		PowerManager.WakeLock lock = (PowerManager.WakeLock) get("mWakeLock");
		assertTrue(lock.isHeld());
		// home lets the screen go; back in front it is kept on again; destroyed, the loop ends
		Thread loop = newLoop(others);
		phone.controller.pause().stop();
		assertFalse(lock.isHeld());
		phone.controller.restart().resume();
		assertTrue(((PowerManager.WakeLock) get("mWakeLock")).isHeld());
		phone.controller.pause().stop().destroy();
		// A bounded join, so a loop that never ends fails the next assertion instead of hanging
		// the test.
		loop.join(5000);
		assertFalse(loop.isAlive());
		// a launch held in landscape starts the title too
		RuntimeEnvironment.setQualifiers("+land");
		phone = new Play().start(launch);
		phone.run(0, 1);
		assertTrue(phone.texts().contains("SLOT 25"));
	}

	@Test
	public void lineAndBetButtonsMoveByOneWithinTheirBounds() {
		enter();
		assertEquals("0 0 0", numbers());
		tap(30, 362, 1);
		assertEquals("1 0 0", numbers());
		// linesDrawn counts four drawLine calls for each pay line.
		assertEquals(1, linesDrawn());
		tap(97, 362, 1);
		assertEquals("1 1 1", numbers());
		// 26 taps from 1 stop at the upper bounds of 25 lines and 10 bets; coins played are 25 ×
		// 10 = 250.
		tap(30, 362, 26);
		tap(97, 362, 11);
		assertEquals("25 10 250", numbers());
		assertEquals(25, linesDrawn());
		tap(30, 450, 1);
		tap(97, 450, 1);
		// One step down each gives 24 lines × 9 bets = 216 coins.
		assertEquals("24 9 216", numbers());
		tap(30, 450, 26);
		tap(97, 450, 11);
		assertEquals("0 0 0", numbers());
	}

	@Test
	public void maxBetPlaysAndDrawsAllTwentyFiveLines() {
		enter();
		tap(160, 450, 1);
		assertEquals("25 10 250", numbers());
		assertEquals(25, linesDrawn());
	}

	@Test
	public void spinNeedsALineAndACoinThenPaysWhatTheWheelsShow() {
		enter();
		// A spin with no line, then with a line but no bet, must neither start the wheels nor take
		// credits.
		tap(256, 400, 1);
		tap(30, 362, 1);
		tap(256, 400, 1);
		assertFalse((boolean) get("spinning"));
		assertEquals(5000, get("credits"));
		tap(97, 362, 1);
		tap(256, 400, 1);
		assertTrue((boolean) get("spinning"));
		// One line at one bet costs one coin: 5000 − 1 = 4999.
		assertEquals(4999, get("credits"));
		long start = System.currentTimeMillis();
		until(() -> !(boolean) get("spinning"));
		long turned = System.currentTimeMillis() - start;
		assertTrue(String.valueOf(turned), turned > 4000 && turned < 7500);
		phone.run(0, 1);
		List<String> shown = phone.texts();
		// Text 1 is the credits and text 11 the win, so the credits after the spin equal 4999 plus
		// the win.
		assertEquals(4999 + Integer.parseInt(shown.get(11)), Integer.parseInt(shown.get(1)));
		ShadowSoundPool sounds = sounds();
		// Sound is off by default, so no spin or bonus sound may have played.
		for (int sound : SOUNDS) {
			assertFalse(sounds.wasResourcePlayed(sound));
		}
	}

	@Test
	public void eachStoppingWheelPlaysItsSoundWithSoundOn() {
		enter();
		// Opens the menu, turns sound on, returns to the game, then plays max bet and spins.
		tap(160, 362, 1);
		tap(160, 125, 1);
		tap(160, 270, 1);
		tap(160, 450, 1);
		tap(256, 400, 1);
		until(() -> !(boolean) get("spinning"));
		ShadowSoundPool sounds = sounds();
		for (int wheel = 0; wheel < 5; wheel++) {
			assertTrue("wheel " + (wheel + 1), sounds.wasResourcePlayed(SOUNDS[wheel]));
		}
	}

	@Test
	public void bonusSoundsPlayOnlyWithSoundOnWhileTheBonusOpensEitherWay() {
		start();
		ShadowSoundPool sounds = sounds();
		// With sound_on still false neither bonus_count case may play a sound, yet bonus_type_1
		// must be set.
		phone.activity.BONUS_SOUND_CHECK(1, 8, 2);
		phone.activity.PLAY_BONUS_SOUNDS();
		set("bonus_count", 3);
		phone.activity.PLAY_BONUS_SOUNDS();
		assertFalse(sounds.wasResourcePlayed(R.raw.wa1) || sounds.wasResourcePlayed(R.raw.booms));
		assertTrue((boolean) get("bonus_type_1"));
		set("sound_on", true);
		set("bonus_count", 0);
		phone.activity.PLAY_BONUS_SOUNDS();
		assertTrue(sounds.wasResourcePlayed(R.raw.wa1));
		assertFalse(sounds.wasResourcePlayed(R.raw.booms));
		set("bonus_count", 3);
		phone.activity.PLAY_BONUS_SOUNDS();
		assertTrue(sounds.wasResourcePlayed(R.raw.booms));
	}

	@Test
	public void threeBonusIconsWithSoundOffGiveFiveFreeSpinsThatStartByThemselves() {
		enter();
		set("icon_total", 70);
		set("icon_total_wild", 70);
		tap(30, 362, 1);
		tap(97, 362, 1);
		tap(256, 400, 1);
		until(() -> (boolean) get("stop_wheel3"));
		assertFalse((boolean) get("stop_wheel5"));
		set("a1", 8);
		set("b1", 8);
		set("c1", 8);
		until(() -> !(boolean) get("spinning"));
		phone.run(0, 1);
		assertTrue(phone.texts().contains("BONUS"));
		assertEquals(5, get("total_free_spin"));
		int credits = (int) get("credits");
		long stopped = System.currentTimeMillis();
		// The first free spin must start by itself, more than 2 s after the wheels stopped, take
		// no credits and leave 4 free spins.
		until(() -> (boolean) get("spinning"));
		assertTrue(System.currentTimeMillis() - stopped > 2000);
		phone.run(0, 2);
		assertEquals(credits, get("credits"));
		assertTrue(phone.texts().contains("4 FREE"));
	}

	@Test
	public void runsCountFromWheelOneAndTheWildStandsInOnWheelsTwoToFour() {
		start();
		// Symbols per wheel on one line, paid run length: (3, 9, 3, 3, 5) gives 4 with 9 standing
		// in on wheel 2; (3, 9, 1, 3, 3) gives 0 because wheel 3 breaks the run.
		assertEquals(3, score(2, 2, 2, 1, 1));
		assertEquals(4, score(2, 2, 2, 2, 1));
		assertEquals(5, score(2, 2, 2, 2, 2));
		assertEquals(0, score(4, 4, 1, 4, 4));
		assertEquals(0, score(1, 2, 2, 2, 2));
		assertEquals(4, score(3, 9, 3, 3, 5));
		assertEquals(5, score(3, 9, 9, 9, 3));
		assertEquals(0, score(3, 9, 1, 3, 3));
	}

	@Test
	public void onlyThePlayedLinesArePaidAtTheTableTimesTheCoins() {
		start();
		// line 1 (the top row) shows five of symbol 1, line 2 (the middle row) three of symbol 2
		grid(1, 2, 5, 1, 2, 6, 1, 2, 7, 1, 3, 5, 1, 4, 6);
		set("play_bets", 2);
		set("play_lines", 1);
		phone.activity.SET_UP_THE_LINES(new Canvas());
		// Five of symbol 1 pay 500 per coin, and 500 × 2 bets = 1000 is added to the 5000 credits;
		// with all 25 lines the middle row's three 2s add 15 × 2.
		assertEquals(500 * 2, get("total_wins"));
		assertEquals(5000 + 1000, get("credits"));
		set("total_wins", 0);
		set("play_lines", 25);
		phone.activity.SET_UP_THE_LINES(new Canvas());
		assertEquals(500 * 2 + 15 * 2, get("total_wins"));
	}

	@Test
	public void threeFourAndFiveBonusIconsGiveFiveTenAndFifteenFreeSpins() {
		start();
		int[] given = {0, 0, 5, 10, 15};
		for (int icons = 1; icons <= 5; icons++) {
			int[] cells = new int[15];
			for (int cell = 0; cell < 15; cell++) {
				// cell % 3 == 0 is the top cell of a wheel; for icons = 3 this puts 8 on a1, b1
				// and c1 and 1, 2, 3 elsewhere, so no other 8 appears.
				cells[cell] = cell % 3 == 0 && cell / 3 < icons ? 8 : cell % 3 + 1;
			}
			grid(cells);
			set("total_free_spin", 0);
			phone.activity.CHECK_BONUS();
			assertEquals("icons " + icons, given[icons - 1], get("total_free_spin"));
		}
	}

	@Test
	public void menuTogglesSoundShowsThePayTableAndKeepsTheGameOnNo() {
		enter();
		tap(160, 362, 1);
		assertTrue(phone.texts().containsAll(List.of("MENU", "SOUND OFF", "RETURN TO THE GAME", "EXIT GAME")));
		tap(160, 125, 1);
		assertTrue(phone.texts().contains("SOUND ON"));
		tap(160, 125, 1);
		assertTrue(phone.texts().contains("SOUND OFF"));
		tap(160, 400, 1);
		assertTrue(phone.texts().containsAll(List.of("NO", "YES")));
		// NO sits at (60, 440) and YES at (260, 440) in the exit question.
		tap(60, 440, 1);
		assertTrue(phone.texts().contains("MENU"));
		assertFalse(phone.texts().contains("YES"));
		tap(160, 200, 1);
		assertTrue(phone.texts().containsAll(List.of("WINNING TABLE", "x 3 = 5 SPIN", "x 2000")));
		assertFalse(phone.texts().contains("MENU"));
		tap(160, 240, 1);
		assertTrue(phone.texts().contains("C R E D I T S"));
	}

	@Test
	public void returnToTheGameGoesStraightBackWithoutThePayTable() {
		enter();
		tap(160, 362, 1);
		// Taps without drawing, then checks every following frame so the pay table is never shown
		// on the way back.
		phone.tap(160, 270);
		while (!phone.texts().contains("C R E D I T S")) {
			phone.run(0, 1);
			assertFalse(phone.texts().contains("x 3 = 5 SPIN"));
		}
	}

	@Test
	public void exitThenYesThanksThePlayerThenFinishesAndReleasesTheWakeLock() throws Exception {
		Set<Thread> others = loops();
		enter();
		Thread loop = newLoop(others);
		PowerManager.WakeLock lock = (PowerManager.WakeLock) get("mWakeLock");
		tap(160, 362, 1);
		tap(160, 400, 1);
		tap(260, 440, 1);
		assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith("THANKS FOR PLAYING...")));
		assertFalse(phone.activity.isFinishing());
		until(() -> phone.activity.isFinishing());
		assertFalse(lock.isHeld());
		loop.join(5000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void theSessionEndsOnTheTitleWithALongerPauseUpToThirtySeconds() {
		enter();
		set("BendTime", System.currentTimeMillis());
		phone.run(100, 2);
		assertTrue(phone.texts().toString(), phone.texts().contains("9 SECOND PAUSE !!!"));
		assertFalse(phone.texts().contains("C R E D I T S"));
		for (int session = 3; session <= 7; session++) {
			set("BendTime", System.currentTimeMillis());
			phone.activity.GAME_TIMER(new Canvas());
			// The pause grows 5000 ms per session up to 30000: session 3 gives 15000, session 7
			// would give 35000 and is capped at 30000.
			assertEquals(Math.min(session * 5000L, 30000L), get("longer_and_longer"));
		}
		assertTrue((boolean) get("demo_version"));
	}

	@Test
	public void dpadCentrePausesTheGameLoopAndResumesIt() {
		start();
		phone.run(0, 1);
		phone.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// The first 100 ms let any frame already invalidated drain; after that a paused loop must
		// draw nothing for 500 ms.
		phone.run(100, 0);
		assertEquals(0, phone.run(500, 0));
		phone.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(phone.run(500, 0) > 5);
	}

	void start() {
		phone = new Play().start(new Intent());
	}

	/** Waits out the title's pause and taps into the game, with no bonus icon in the first draw. */
	void enter() {
		start();
		until(() -> phone.texts().contains("0 SECOND PAUSE !!!"));
		set("icon_total", 70);
		set("icon_total_wild", 70);
		tap(160, 240, 1);
		set("icon_total", 73);
		set("icon_total_wild", 75);
		assertTrue(phone.texts().contains("C R E D I T S"));
	}

	void tap(int x, int y, int times) {
		for (int i = 0; i < times; i++) {
			phone.tap(x, y);
			// One frame per tap, so each tap's effect is drawn before the next; the last run draws
			// one more frame.
			phone.run(0, 1);
		}
		phone.run(0, 1);
	}

	void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			// Fails after 15 s overall instead of hanging the test.
			assertTrue("timed out", System.currentTimeMillis() < end);
			phone.run(10, 0);
		}
	}

	/** LINES, BETS and COINS PLAYED as the last frame shows them. */
	String numbers() {
		return String.join(" ", phone.texts().subList(8, 11));
	}

	/** The threads that run an AnimationLoop now. */
	static Set<Thread> loops() {
		Set<Thread> loops = new HashSet<>();
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			// Matched by class-name suffix, so a thread counts if any frame on its stack belongs
			// to a class named AnimationLoop.
			if (Arrays.stream(stack).anyMatch(frame -> frame.getClassName().endsWith("$AnimationLoop"))) {
				loops.add(thread);
			}
		});
		return loops;
	}

	/** The one AnimationLoop thread started since others were taken. */
	static Thread newLoop(Set<Thread> others) {
		Set<Thread> loop = loops();
		loop.removeAll(others);
		assertEquals(1, loop.size());
		return loop.iterator().next();
	}

	ShadowSoundPool sounds() {
		return Shadow.extract((SoundPool) get("_soundPool"));
	}

	int linesDrawn() {
		return ((ShadowLegacyCanvas) Shadow.extract(phone.canvas)).getLinePaintHistoryCount() / 4;
	}

	int score(int... line) {
		phone.activity.CHECK_WINNER(new Canvas(), line[0], line[1], line[2], line[3], line[4], 1);
		// The last argument 1 matches the index read back from line_wins.
		return ((int[]) get("line_wins"))[1];
	}

	/** Sets the visible cells, wheel by wheel from the top: a1, a2, a3, b1 ... e3. */
	void grid(int... cells) {
		for (int cell = 0; cell < 15; cell++) {
			set("abcde".charAt(cell / 3) + String.valueOf(cell % 3 + 1), cells[cell]);
		}
	}

	Object get(String name) {
		try {
			return field(name).get(phone.activity);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become assertion errors, so a renamed field fails the test.
			throw new AssertionError(e);
		}
	}

	void set(String name, Object value) {
		try {
			field(name).set(phone.activity, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Field field(String name) throws NoSuchFieldException {
		// getDeclaredField finds only fields declared on a8slot25Lite itself; setAccessible lets
		// private ones be read and written.
		Field field = a8slot25Lite.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
