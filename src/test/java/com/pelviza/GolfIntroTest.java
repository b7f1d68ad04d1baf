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
	@Rule
	public TemporaryFolder home = new TemporaryFolder();
	
	GameRun Play(String lines) {
		return new GameRun(home.getRoot()).Play(lines);
	}
	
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
		assertEquals(42, labels.size());
		assertEquals("?", labels.get(40));
		assertEquals("MENU", labels.get(41));
		assertTrue(run.Screen().contains("button 39 531,339 584,392"));
		assertEquals("levels", run.game.status);
	}
}
