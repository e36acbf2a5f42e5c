package com.pelberel.loveslotsfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * The saved values of the game.
 */
public class SharedPref {

	/** The preferences. */
	private static SharedPreferences prefs;

	/**
	 * Initializes the preferences from the director's activity.
	 */
	public static void initialize() {
		prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	/** Gets an int value. */
	public static int getIntValue(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/** Puts an int value. */
	public static void putValue(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
