/* Stand-in for cocos2d-android's sound engine: looks up each sound resource and logs what it is asked; plays nothing. */
package org.cocos2d.sound;

import android.content.Context;
import android.util.Log;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();

	public static SoundEngine sharedEngine() {
		return engine;
	}

	private static void log(String message) {
		Log.d("SoundEngine", message);
	}

	private static void log(String message, Context context, int resId) {
		log(message + " " + context.getResources().getResourceEntryName(resId));
	}

	public void preloadSound(Context context, int resId) {
		log("preloadSound", context, resId);
	}

	public void preloadEffect(Context context, int resId) {
		log("preloadEffect", context, resId);
	}

	/**
	 * Plays nothing and ignores loop; cocos2d's engine plays the resource, repeating it when loop
	 * is true.
	 */
	public void playSound(Context context, int resId, boolean loop) {
		log("playSound", context, resId);
	}

	public void playEffect(Context context, int resId) {
		log("playEffect", context, resId);
	}

	public void pauseSound() {
		log("pauseSound");
	}

	public void resumeSound() {
		log("resumeSound");
	}

	public void stopSound() {
		log("stopSound");
	}
}
