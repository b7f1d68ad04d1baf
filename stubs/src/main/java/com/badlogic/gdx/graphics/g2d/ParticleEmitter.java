// Stand-in of the 2011 libGDX API: a particle emitter type the game declares and never creates.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
}
