/*
 * Public data for one game piece: position, motion, grid cell, type, score, texts and image.
 */
package com.pelviza;

import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class GameObject {
	public String name, textPlace, textUser, textScores;
	public float x, y, width, height, size, xStart, yStart, speed, dec, slowdown, angle, mx, my;
	public int xp, yp, cell, type, score;
	public boolean move;
	public Image img;
}
