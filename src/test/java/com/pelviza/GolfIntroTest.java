/*
 * Drives the whole game end to end through GameRun: each test starts it as the desktop launcher
 * does over a temporary home folder, sometimes seeds the preferences file first, feeds scripted
 * touch, key and wait lines, then checks the printed frames, GolfIntro fields and the saved
 * preferences. A frame is a list of "label" and "button" lines; a button line gives its name and
 * two corner points in screen pixels. Runs within one test share the folder, so a later run sees
 * what an earlier one saved. Some tests put a hole beside the ball in masLevels before playing.
 */
package com.pelviza;

import static com.pelviza.GameRun.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test a job of the game, each started as GolfIntroDesktop starts it and played with input lines.
 */
public class GolfIntroTest {
	/**
	 * A fresh folder per test, used as user.home, so saved levels and scores do not pass between
	 * tests.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	
	/**
	 * Starts a new GolfIntro on each call; only the preferences file in this test's folder carries
	 * over.
	 */
	GameRun Play(String lines) {
		return new GameRun(home.getRoot()).Play(lines);
	}
	
	/**
	 * Drops button lines and strips the six-character "label " prefix, keeping screen order.
	 */
	static List<String> Labels(List<String> screen) {
		List<String> labels = new ArrayList<String>();
		for (String line : screen) {
			if (line.startsWith("label ")) labels.add(line.substring(6));
		}
		return labels;
	}
	
	@Test
	public void StartShowsTheMainMenuWithMusic() {
		GameRun run = Play("");
		// The PLAY tap at 300,150 lands inside bMenu0, whose corners are 235,135 and 405,177.
		assertEquals(Arrays.asList(
			"button bMenu0 235,135 405,177", "label PLAY",
			"button bMenu1 235,187 405,229", "label SCORES",
			"button bMenu2 235,239 405,281", "label HELP",
			"button bMenu3 235,291 405,333", "label CREDITS",
			"button bMenu4 235,343 405,385", "label EXIT"), run.Screen());
		assertTrue(run.game.music.isPlaying());
	}
	
	@Test
	public void PlayShowsTheLevelsOpenUpToTheSavedOne() throws Exception {
		SavePrefs(home.getRoot(), "level=3");
		// Level 4 is locked: a tap on it does nothing.
		GameRun run = Play(PLAY + Level(4));
		List<String> labels = Labels(run.Screen());
		assertEquals(Arrays.asList("SELECT LEVEL", "1", "2", "3", "?"), labels.subList(0, 5));
		// The title, one label for each of the 40 levels, and MENU.
		assertEquals(42, labels.size());
		assertEquals("?", labels.get(40));
		assertEquals("MENU", labels.get(41));
		// Buttons count from 0, so "39" is level 40; Level(40) taps 81+68*7=557, 113+63*4=365,
		// inside these corners.
		assertTrue(run.Screen().contains("button 39 531,339 584,392"));
		// Still on the select screen, since the tap on locked level 4 opened nothing.
		assertEquals("levels", run.game.status);
	}
	
	@Test
	public void LevelButtonOpensThatLevel() throws Exception {
		SavePrefs(home.getRoot(), "level=2");
		GameRun run = Play(PLAY + Level(2));
		assertEquals(Arrays.asList(
			"label Level: 2", "label Moves: 0", "label Score: 0",
			"button BPause 394,444 426,476", "button BMusic 436,444 468,476", "button BSound 478,444 510,476",
			"button bMenu 550,445 635,477", "label MENU"), run.Screen());
		
		// Index 1 is level 2. Cells run 30 to a row; 1 marks the ball's start and values above 1
		// are tiles.
		int[] cells = new Levels().masLevels[1];
		int tiles = 0, start = -1;
		for (int i = 0; i < cells.length; i++) {
			if (cells[i] > 1) tiles++;
			if (cells[i] == 1) start = i;
		}
		GolfIntro game = run.game;
		assertEquals(tiles, game.masField.size);
		for (int i = 0; i < game.masField.size; i++) {
			GameObject obj = game.masField.get(i);
			// A tile's name holds its cell index after eight characters; its type must equal that
			// cell's value.
			assertEquals(cells[Integer.parseInt(obj.name.substring(8))], obj.type);
		}
		// Column c, row r give x = 20 + 20c and y = 440 - 20r with stage y pointing up; index 31
		// gives 40,420.
		assertEquals(20 + start % 30 * 20, game.objBall.x, 0);
		assertEquals(480 - 40 - start / 30 * 20, game.objBall.y, 0);
		// The game's cell list holds 0 at the start cell, not the layout's 1.
		assertEquals(0, (int) game.mas.get(start));
	}
	
	@Test
	public void ShotAimsRaisesThePowerAndMovesTheBall() {
		// The ball of level 1 is at 40,100 on the stage; its aim point on the screen is 50,370.
		String hold = PLAY + Level(1) + "down 300 390\ndrag 600 200\nwait 28\n";
		// Screen y grows downward: dy = -170, dx = 550, about -17.2 degrees.
		float aim = (float) Math.toDegrees(Math.atan2(200 - 370, 600 - 50));
		GolfIntro game = Play(hold).game;
		// The touch frame plus 28 waits make a 29-frame hold.
		assertEquals(3, game.power, 0);
		assertEquals(aim, game.angle, 0.001f);
		assertEquals(0, game.moves);
		
		GameRun run = Play(hold + "up 600 200\n");
		assertTrue(run.Screen().contains("label Moves: 1"));
		// Power 3 launches at speed 6; the release frame's step applies 0.99 twice, to about 5.88.
		assertEquals(6 * 0.99f * 0.99f, run.game.objBall.speed, 0.0001f);
		// The ball keeps the aim moved into the positive range, about 342.8 degrees.
		assertEquals(aim + 360, run.game.objBall.angle, 0.001f);
		
		game = Play(hold + "up 600 200\nwait 30\n").game;
		assertTrue(game.objBall.speed < 5);
		assertTrue(game.objBall.x > 100);
		// The ball stays on the aim line, rising 170 for each 550 it moves right.
		assertEquals(170f / 550, (game.objBall.y - 100) / (game.objBall.x - 40), 0.01f);
	}
	
	@Test
	public void HoleScoresAndNextOpensTheNextLevel() throws Exception {
		GameRun run = Play(PLAY + Level(1) + HOLE_IN_LEVEL1 + NEXT);
		List<List<String>> frames = run.Frames();
		// The frame before the NEXT tap is the hole splash.
		List<String> splash = frames.get(frames.size() - 2);
		assertEquals(Arrays.asList("button btnNext 278,272 363,304", "label NEXT", "label Score: 100"),
			splash.subList(splash.size() - 3, splash.size()));
		assertTrue(run.output.indexOf("ads shown") < run.output.indexOf("label NEXT"));
		// Frame 1021 is 1 at start, 4 for the PLAY and level taps, 331, 331 and 352 for the shots,
		// and 2 for NEXT; moves and score carry into level 2.
		assertTrue(run.output.endsWith("ads hidden\n-- frame 1021\n" + "label Level: 2\nlabel Moves: 3\nlabel Score: 100\n"
			+ "button BPause 394,444 426,476\nbutton BMusic 436,444 468,476\nbutton BSound 478,444 510,476\n"
			+ "button bMenu 550,445 635,477\nlabel MENU\n"));
		assertEquals(2, run.game.levelSaved);
		assertTrue(run.Prefs().contains("level=2"));
		
		// A new run on the same folder reads level=2, so only levels 1 and 2 are open.
		List<String> labels = Labels(Play(PLAY).Screen());
		assertEquals(Arrays.asList("SELECT LEVEL", "1", "2", "?"), labels.subList(0, 4));
	}
	
	@Test
	public void LastLevelEndsTheGameAndLiteStopsAfterLevelSix() throws Exception {
		SavePrefs(home.getRoot(), "level=40");
		GameRun run = new GameRun(home.getRoot());
		// A hole right of the ball, which starts at column 28, row 1.
		run.game.gameLevel.masLevels[39][1 * 30 + 29] = 3;
		run.Play(PLAY + Level(40) + Shot(620, 70, 9) + NEXT + MENU);
		List<List<String>> frames = run.Frames();
		// The last level's end screen holds only the menu button.
		assertEquals(Arrays.asList("button bMenu 550,445 635,477", "label MENU"), frames.get(frames.size() - 2));
		// MENU on the end screen records the final score.
		assertTrue(run.Prefs().contains("scores0=4000"));
		
		// The lite run reuses the folder, so the 4000 saved above stays on the score table.
		run = new GameRun(home.getRoot(), "lite");
		// A hole right of the ball, which starts at column 15, row 17.
		run.game.gameLevel.masLevels[5][17 * 30 + 16] = 3;
		run.Play(PLAY + Level(6) + Shot(400, 390, 9) + NEXT + MENU);
		frames = run.Frames();
		assertEquals(Arrays.asList("label GET FULL GAME TO CONTINUE!", "button bMenu 550,445 635,477", "label MENU"),
			frames.get(frames.size() - 2));
		// The lite build stays at level 6.
		assertEquals(6, run.game.level);
		// 600 ranks second behind 4000; with 100 for level 1, these tests expect a hole to score
		// 100 times the level number.
		assertTrue(run.Prefs().contains("scores1=600"));
	}
	
	@Test
	public void KeysSevenAndSixteenStepTheLevelWithinOneToForty() throws Exception {
		List<List<String>> frames = Play(PLAY + Level(1) + "key 16\nkey 7\nkey 7\nkey 16\n").Frames();
		for (int i = 0; i < 4; i++) {
			// Each key line prints one frame; key 16 lowers and key 7 raises the level, and level
			// 1 cannot go lower, giving 1, 2, 3, 2.
			assertEquals("label Level: " + "1232".charAt(i), frames.get(frames.size() - 4 + i).get(0));
		}
		SavePrefs(home.getRoot(), "level=40");
		// Level 40 is the upper bound.
		assertEquals("label Level: 40", Play(PLAY + Level(40) + "key 7\n").Screen().get(0));
	}
	
	@Test
	public void PauseStopsTheBallTheControlsAndTheMusic() {
		// A shot, five frames of rolling, then PAUSE while the ball still moves.
		String paused = PLAY + Level(1) + "down 300 390\nwait 29\nup 300 390\nwait 5\n" + PAUSE;
		GolfIntro game = Play(paused).game;
		assertTrue(game.paused);
		assertFalse(game.music.isPlaying());
		float x = game.objBall.x;
		
		// While paused the ball stays, a shot is ignored and so are the music and sound buttons.
		game = Play(paused + "wait 30\n" + MUSIC + SOUND + "down 300 390\nwait 29\nup 300 390\n").game;
		assertEquals(x, game.objBall.x, 0);
		// The shot during the pause counted no move, and the music and sound taps changed nothing.
		assertEquals(1, game.moves);
		assertTrue(game.musicPlay);
		assertTrue(game.soundPlay);
		
		// A second PAUSE resumes; one frame later the ball has moved on.
		game = Play(paused + PAUSE + "wait 1\n").game;
		assertFalse(game.paused);
		assertTrue(game.music.isPlaying());
		assertTrue(game.objBall.x > x);
	}
	
	@Test
	public void MusicAndSoundButtonsTurnThemOffAndOn() {
		GolfIntro game = Play(PLAY + Level(1) + MUSIC + SOUND).game;
		assertFalse(game.music.isPlaying());
		assertFalse(game.soundPlay);
		game = Play(PLAY + Level(1) + MUSIC + SOUND + MUSIC + SOUND).game;
		assertTrue(game.music.isPlaying());
		assertTrue(game.soundPlay);
	}
	
	@Test
	public void MenuLeadsBackFromEveryScreenAndKeepsTheGameScore() throws Exception {
		GameRun run = Play(HELP + MENU + SCORES + MENU + CREDITS + MENU + PLAY + Level(1) + MENU);
		// Four pieces after the text before the first "ads shown", one per MENU tap.
		String[] shown = run.output.split("ads shown\n");
		assertEquals(5, shown.length);
		for (int i = 1; i < shown.length; i++) {
			assertTrue(shown[i].matches("-- frame \\d+\nbutton bMenu0 235,135 405,177\nlabel PLAY\n(?s).*"));
		}
		
		run = Play(PLAY + Level(1) + HOLE_IN_LEVEL1 + NEXT + MENU);
		assertEquals("label PLAY", run.Screen().get(1));
		assertTrue(run.Prefs().contains("scores0=100"));
		// Unfilled ranks show 0, the getInteger default for a missing key.
		assertEquals(Arrays.asList("SCORES", "1.", "Player", "100", "2.", "Player", "0"),
			Labels(Play(SCORES).Screen()).subList(0, 7));
	}
	
	@Test
	public void ScoresShowsTheTenSavedScoresBestFirst() throws Exception {
		String prefs = "";
		List<String> expected = new ArrayList<String>(Arrays.asList("SCORES"));
		for (int i = 0; i < 10; i++) {
			// Saved best first as scores0 to scores9.
			prefs += "scores" + i + "=" + (1000 - i * 100) + "\n";
			expected.addAll(Arrays.asList((i + 1) + ".", "Player", Integer.toString(1000 - i * 100)));
		}
		expected.add("MENU");
		SavePrefs(home.getRoot(), prefs);
		assertEquals(expected, Labels(Play(SCORES).Screen()));
	}
	
	@Test
	public void HelpAndCreditsShowTheirLines() {
		// Screens change on release: frames 1 and 2 are HELP's touch and release, 3 and 4 MENU's,
		// 5 and 6 CREDITS'.
		List<List<String>> frames = Play(HELP + MENU + CREDITS).Frames();
		assertEquals(Arrays.asList("HELP", "Try to put the ball into the hole.", "Touch and drag to change ball's direction.",
			"Keep touching to increase the ball start speed.", "MENU"), Labels(frames.get(2)));
		assertEquals(Arrays.asList("CREDITS", "Game Author (c) 2011", "www.studio.example", "MENU"),
			Labels(frames.get(6)));
	}
}
