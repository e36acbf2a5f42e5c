package com.pelberel.loveslotsfree.common;

import android.content.Context;

import com.pelberel.loveslotsfree.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

/**
 * The sound manager: the music and the button effect.
 */
public class SoundManager {

	/** The shared sound manager. */
	private static SoundManager soundManager;

	/** The context. */
	private Context context;

	/** Gets the shared sound manager. */
	public static SoundManager sharedSoundManager() {
		if (soundManager == null)
			soundManager = new SoundManager();
		return soundManager;
	}

	/**
	 * Preloads the music and the button effect.
	 */
	public void initialize() {
		context = CCDirector.sharedDirector().getActivity();
		SoundEngine.sharedEngine().preloadSound(context, R.raw.background_music);
		SoundEngine.sharedEngine().preloadEffect(context, R.raw.button_effect);
	}

	/** Plays the music. */
	public void playBackgroundMusic() {
		SoundEngine.sharedEngine().playSound(context, R.raw.background_music, true);
	}

	/** Pauses the music. */
	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	/** Stops the music. */
	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}

	/** Plays the button effect. */
	public void playButtonEffect() {
		SoundEngine.sharedEngine().playEffect(context, R.raw.button_effect);
	}
}
