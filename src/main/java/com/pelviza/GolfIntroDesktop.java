package com.pelviza;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

/**
 * The desktop start. The desktop has no ad service, so showAds only prints what it would do.
 */
public class GolfIntroDesktop implements IActivityRequestHandler {
	public static void main(String[] args) {
		Start(new GolfIntro(new GolfIntroDesktop()), args);
	}
	
	public static void Start(GolfIntro game, String[] args) {
		// The first argument "lite" starts the lite build.
		game.lite = args.length > 0 && args[0].equals("lite");
		new LwjglApplication(game, "Golf Intro", 640, 480, false);
	}
	
	public void showAds(boolean show) {
		System.out.println(show ? "ads shown" : "ads hidden");
	}
}
