/*
 * Lets the game ask its platform to show or hide ads.
 */
package com.pelviza;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
