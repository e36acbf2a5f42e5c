package com.pelberel.loveslotsfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/**
 * The screen scale against the 960x640 design.
 */
public class Macros {

	/** The horizontal scale. */
	public static float scaleX = 1;

	/** The vertical scale. */
	public static float scaleY = 1;

	/**
	 * Inits the scale from the window size.
	 */
	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		scaleX = size.width / 960;
		scaleY = size.height / 640;
	}
}
