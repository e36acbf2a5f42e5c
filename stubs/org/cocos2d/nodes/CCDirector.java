/* Stand-in for cocos2d-android's director: keeps the view, its activity and the running scene, and logs what it is asked; renders nothing. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();
	private View view;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		return director;
	}

	private static void log(String message) {
		Log.d("CCDirector", message);
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public void setDeviceOrientation(int orientation) {
		log("setDeviceOrientation " + orientation);
	}

	public CGSize winSize() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		return new CGSize(metrics.widthPixels, metrics.heightPixels);
	}

	public void setScreenSize(float width, float height) {
		log("setScreenSize " + width + "x" + height);
	}

	public void setAnimationInterval(float interval) {
		log("setAnimationInterval " + interval);
	}

	public void setDisplayFPS(boolean display) {
		log("setDisplayFPS " + display);
	}

	/**
	 * Only records the scene; the cocos2d-android director also starts running and drawing it.
	 */
	public void runWithScene(CCScene scene) {
		runningScene = scene;
		log("runWithScene");
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	/**
	 * Only logs; the cocos2d-android director pauses its animation here.
	 */
	public void onPause() {
		log("onPause");
	}

	public void onResume() {
		log("onResume");
	}
}
