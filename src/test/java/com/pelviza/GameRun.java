package com.pelviza;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game the way GolfIntroDesktop does, on scripted input lines, with a home folder of its
 * own for the Preferences file.
 */
public class GameRun {
	static final String PLAY = Tap(300, 150), SCORES = Tap(300, 200), HELP = Tap(300, 260), CREDITS = Tap(300, 310);
	static final String MENU = Tap(590, 460), PAUSE = Tap(410, 460), MUSIC = Tap(452, 460), SOUND = Tap(494, 460), NEXT = Tap(320, 290);
	// Three shots from the start cell of level 1; the last one ends in the hole.
	static final String HOLE_IN_LEVEL1 = Shot(300, 390, 29) + Shot(347, 100, 29) + Shot(600, 40, 50);
	
	public File home;
	public String[] args;
	public GolfIntro game = new GolfIntro(new GolfIntroDesktop());
	public String output;
	
	public GameRun(File home, String... args) {
		this.home = home;
		this.args = args;
	}
	
	static String Tap(int x, int y) {
		return "down " + x + " " + y + "\nup " + x + " " + y + "\n";
	}
	
	/** The button of level n on the SELECT LEVEL screen. */
	static String Level(int n) {
		return Tap(81 + 68 * ((n - 1) % 8), 113 + 63 * ((n - 1) / 8));
	}
	
	/** Touch at x, y, hold for the frames, release and let the ball roll. */
	static String Shot(int x, int y, int frames) {
		return "down " + x + " " + y + "\nwait " + frames + "\nup " + x + " " + y + "\nwait 300\n";
	}
	
	public GameRun Play(String lines) {
		String userHome = System.getProperty("user.home");
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setProperty("user.home", home.getPath());
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			GolfIntroDesktop.Start(game, args);
		} finally {
			System.setProperty("user.home", userHome);
			System.setIn(in);
			System.setOut(out);
		}
		output = printed.toString();
		return this;
	}
	
	/** Each printed screen as its label and button lines. */
	public List<List<String>> Frames() {
		List<List<String>> screens = new ArrayList<List<String>>();
		for (String line : output.split("\n")) {
			if (line.startsWith("-- frame ")) screens.add(new ArrayList<String>());
			if (line.startsWith("label ") || line.startsWith("button ")) screens.get(screens.size() - 1).add(line);
		}
		return screens;
	}
	
	public List<String> Screen() {
		List<List<String>> frames = Frames();
		return frames.get(frames.size() - 1);
	}
	
	public static void SavePrefs(File home, String text) throws IOException {
		new File(home, ".prefs").mkdirs();
		Files.writeString(new File(home, ".prefs/golf_intro").toPath(), text);
	}
	
	public String Prefs() throws IOException {
		return Files.readString(new File(home, ".prefs/golf_intro").toPath());
	}
}
