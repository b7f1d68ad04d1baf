package com.pelviza;

import static com.pelviza.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the jobs rest on: the score table, the saved level, the bounces, the power and the
 * music flag.
 */
public class GolfIntroRulesTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	
	GameRun Play(String lines) {
		return new GameRun(home.getRoot()).Play(lines);
	}
	
	static int[] Scores(GolfIntro game) {
		int[] scores = new int[game.masScores.size];
		for (int i = 0; i < scores.length; i++) scores[i] = game.masScores.get(i).score;
		return scores;
	}
	
	@Test
	public void SaveScoresPlacesTiesAboveNeverTakesZeroAndKeepsTen() throws Exception {
		GameRun run = Play("");
		GolfIntro game = run.game;
		for (int score : new int[] {300, 500, 0, 100, 200, 400, 600, 700, 800, 900, 1000}) {
			game.score = score;
			game.SaveScores();
		}
		assertArrayEquals(new int[] {1000, 900, 800, 700, 600, 500, 400, 300, 200, 100}, Scores(game));
		
		GameObject old = game.masScores.get(2);
		game.score = 800;
		game.SaveScores();
		assertNotSame(old, game.masScores.get(2));
		assertSame(old, game.masScores.get(3));
		assertArrayEquals(new int[] {1000, 900, 800, 800, 700, 600, 500, 400, 300, 200}, Scores(game));
		assertTrue(run.Prefs().contains("scores3=800"));
		assertTrue(run.Prefs().contains("scores9=200"));
	}
	
	@Test
	public void SavedLevelOutOfRangeFallsBackToOne() throws Exception {
		for (String saved : new String[] {"level=0", "level=41"}) {
			SavePrefs(home.getRoot(), saved);
			GolfIntro game = Play(PLAY).game;
			assertEquals(1, game.level);
			assertEquals(1, game.levelSaved);
		}
	}
	
	/** Rolls the ball of level 1 one step from x, y. */
	static GolfIntro Roll(GolfIntro game, float x, float y, float angle, float speed) {
		game.objBall.x = x;
		game.objBall.y = y;
		game.objBall.angle = angle;
		game.objBall.speed = speed;
		game.objBall.move = true;
		game.DrawBall();
		return game;
	}
	
	@Test
	public void BallBouncesOffTheBordersAndTheWalls() {
		GolfIntro game = Play(PLAY + Level(1)).game;
		// Left border, moving left from column 0.
		Roll(game, 20, 240, 180, 5);
		assertEquals(0, game.objBall.angle, 0.001f);
		assertEquals(20 + 5 * 0.99f * 0.99f, game.objBall.x, 0.001f);
		// Top border, moving up from row 0.
		Roll(game, 300, 440, 270, 5);
		assertEquals(90, game.objBall.angle, 0.001f);
		assertEquals(440 - 5 * 0.99f * 0.99f, game.objBall.y, 0.001f);
		// The wall above column 5, row 14.
		Roll(game, 120, 160, 270, 3);
		assertEquals(90, game.objBall.angle, 0.001f);
		assertEquals(163 - 3 * 0.99f * 0.99f, game.objBall.y, 0.001f);
		// The wall right of column 17, row 4.
		Roll(game, 360, 360, 0, 6);
		assertEquals(180, game.objBall.angle, 0.001f);
		assertEquals(366 - 6 * 0.99f * 0.99f, game.objBall.x, 0.001f);
		// No wall beside column 5, row 15: the ball rolls on.
		Roll(game, 120, 140, 270, 3);
		assertEquals(270, game.objBall.angle, 0.001f);
	}
	
	@Test
	public void PowerWrapsToZeroAfterNine() {
		String hold = PLAY + Level(1) + "down 300 390\n";
		assertEquals(9, Play(hold + "wait 98\n").game.power, 0);
		GolfIntro game = Play(hold + "wait 99\n").game;
		assertEquals(0, game.power, 0);
		assertNull(game.grpGame.findActor("imgPointer"));
	}
	
	@Test
	public void LiteAdvancesBeforeLevelSix() throws Exception {
		SavePrefs(home.getRoot(), "level=5");
		GameRun run = new GameRun(home.getRoot(), "lite");
		// A hole right of the ball, which starts at column 1, row 1.
		run.game.gameLevel.masLevels[4][1 * 30 + 2] = 3;
		run.Play(PLAY + Level(5) + Shot(100, 70, 9) + NEXT);
		assertEquals("label Level: 6", run.Screen().get(0));
		assertTrue(run.Prefs().contains("level=6"));
	}
	
	@Test
	public void MusicTurnedOffStaysOffThroughPause() {
		GolfIntro game = Play(PLAY + Level(1) + MUSIC + PAUSE + PAUSE).game;
		assertFalse(game.paused);
		assertFalse(game.music.isPlaying());
	}
}
