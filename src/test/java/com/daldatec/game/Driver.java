package com.daldatec.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.param.State;
import com.daldatec.game.ui.EnterGame;
import com.daldatec.game.ui.GView;
import com.daldatec.game.ui.GameScreen;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.Start;
import com.garrolin.game.activity.uc.R;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.StandInServer;

/**
 * Shared by the launcher and the tests: starts the stand-in servers on 127.0.0.1, points the client at them
 * (url.txt and the login port), launches MainActivity and runs the main looper while the program goes its own
 * way; a test taps only what a player taps.
 */
public class Driver {
	/** When set (the launcher), each screen the run reaches is printed and saved. */
	public boolean printing;
	/** One stand-in for the JVM: the client keeps its login port and sid-check URL in statics. */
	private static StandInServer standIn;
	/**
	 * Shared by every Driver in the JVM; stop() resets its world.
	 */
	public final StandInServer server;
	public MainActivity activity;

	public Driver() throws Exception {
		// Created and started once. Later Drivers reuse it, since the client keeps its port in
		// statics.
		if (standIn == null) {
			standIn = new StandInServer();
			standIn.start();
		}
		server = standIn;
		// Rewritten on every Driver, so the host the client reads is always the local one.
		File url = new File(Environment.getExternalStorageDirectory(), "url.txt");
		url.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(url)) {
			out.write("127.0.0.1".getBytes("UTF-8"));
		}
		// Must be set before launch(), so the login goes to this port.
		State.setLoginServerPort(String.valueOf(server.loginPort()));
		// The host decodes no sound: a music asset the program finds plays as a day of silence, so that the looping
		// music never comes round within a run (the host's player schedules each round's events anew).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
	}

	/** Launches the program: Logo, then the title screen. */
	public Driver launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return this;
	}

	/** Ends the run: the client's connections close and the next run gets a fresh world. */
	/** The start job as a player goes it: title screen, enter, server list, enter, the game world. */
	public Driver enterWorld() throws Exception {
		launch();
		shot("1-logo");
		waitForUI(Start.class);
		// Title-screen entry is tapped only after resources report updated.
		waitFor("resources updated", () -> activity.gData.getUpdateResOk());
		shot("2-start");
		// Both the title screen and the server list use button4 to go on.
		tap(R.id.button4);
		waitForUI(EnterGame.class);
		shot("3-server-list");
		tap(R.id.button4);
		waitForScreen(GameScreen.class);
		waitFor("game world HUD", () -> SceneManager.getInstance().getMainUI());
		// Lets the HUD lay out before the shot.
		idle(300);
		shot("4-game-world");
		return this;
	}

	private void shot(String name) throws Exception {
		if (printing) {
			show(name);
		}
	}

	public void stop() {
		activity.finish();
		server.reset();
	}

	/** Runs the main looper for about ms of real time, letting the network threads work. */
	public void idle(long ms) {
		// do-while runs at least one round, even for ms <= 0. Each round moves the looper clock 50
		// ms but sleeps only about 10 ms. So idle(200) runs up to about 20 rounds, which is up to
		// about 1000 ms of looper time.
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Runs the main looper until cond gives a value other than null or false. */
	public <T> T waitFor(String what, Supplier<T> cond) {
		// 20 s of real time. On failure the screen's texts are printed to show where the run
		// stood.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			T t = cond.get();
			// Any value but null and FALSE ends the wait, so a View, a screen or TRUE all count.
			if (t != null && !Boolean.FALSE.equals(t)) {
				return t;
			}
			idle(50);
		}
		throw new AssertionError("not reached: " + what + "\n" + screenText());
	}

	public GView ui() {
		return SceneManager.getInstance().getCurUI();
	}

	public <T> T waitForUI(Class<T> c) {
		return waitFor(c.getSimpleName(), () -> c.isInstance(ui()) ? c.cast(ui()) : null);
	}

	public <T> T waitForScreen(Class<T> c) {
		return waitFor(c.getSimpleName(), () -> {
			GView s = SceneManager.getInstance().getCurScreen();
			return c.isInstance(s) ? c.cast(s) : null;
		});
	}

	/** The shown view with this id, the topmost first. */
	public View view(int id) {
		List<View> found = new ArrayList<View>();
		collect(activity.getWindow().getDecorView(), id, found);
		// Tree order puts later, topmost views last. null keeps waitFor waiting.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	private static void collect(View v, int id, List<View> found) {
		// A hidden view hides its whole subtree, which is skipped.
		if (!v.isShown()) {
			return;
		}
		if (v.getId() == id) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), id, found);
			}
		}
	}

	public void tap(int id) {
		// getResourceEntryName names the view in the failure message. It throws for an id that is
		// no resource.
		View v = waitFor("view " + activity.getResources().getResourceEntryName(id), () -> view(id));
		v.performClick();
		idle(200);
	}

	/** Taps the game world's button whose text or tag is name. */
	public void tapHud(String name) {
		View v = waitFor("HUD button " + name, () -> labelled(SceneManager.getInstance().getMainUI(), name));
		v.performClick();
		idle(300);
	}

	private static View labelled(View v, String name) {
		// getMainUI can be null before the HUD exists; null keeps the wait going.
		if (v == null || !v.isShown()) {
			return null;
		}
		// contentEquals, since getText returns a CharSequence that may be no String.
		if (name.equals(v.getTag()) || v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = labelled(g.getChildAt(i), name);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** The texts of the shown views (and of the latest framework dialog), in tree order. */
	public String screenText() {
		StringBuilder sb = new StringBuilder();
		if (activity != null) {
			texts(activity.getWindow().getDecorView(), sb);
			// Only the latest framework dialog is read.
			Dialog d = ShadowDialog.getLatestDialog();
			if (d != null && d.isShowing()) {
				sb.append("| dialog:");
				texts(d.getWindow().getDecorView(), sb);
			}
		}
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (!v.isShown()) {
			return;
		}
		// Empty texts are skipped. Each text is bracketed so tests can match a whole view's text
		// as "[text]".
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(" [").append(((TextView) v).getText()).append(']');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb);
			}
		}
	}

	/**
	 * Prints the screen's class and texts and saves its picture as target/screens/NAME.png; the picture only under
	 * NATIVE graphics (@GraphicsMode), since LEGACY graphics draw neither text nor layout (a grey block).
	 */
	public void show(String name) throws Exception {
		GView ui = ui(), screen = SceneManager.getInstance().getCurScreen();
		System.out.println("== " + name + ": screen " + (screen == null ? "-" : screen.getClass().getSimpleName())
				+ ", ui " + (ui == null ? "-" : ui.getClass().getSimpleName()) + "\n  " + screenText());
		// Under LEGACY graphics only the texts are printed.
		if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
			return;
		}
		View decor = activity.getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so the decor must already be laid out.
		Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
