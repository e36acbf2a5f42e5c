/* Stand-in for the Chartboost bridge: logs what it is asked; shows no ads. */
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

/**
 * Each method only writes its name, plus any string argument, to the debug log and does nothing
 * else.
 */
public class ChartboostXBridge {
	private static void log(String message) {
		Log.d("ChartboostXBridge", message);
	}

	public static void initChartboostXBridge(Activity activity) {
		log("initChartboostXBridge");
	}

	public static void setAppId(String appId) {
		log("setAppId " + appId);
	}

	public static void setAppSignature(String appSignature) {
		log("setAppSignature " + appSignature);
	}

	public static void install() {
		log("install");
	}

	public static void showMoreApps() {
		log("showMoreApps");
	}

	public static void cacheMoreApps() {
		log("cacheMoreApps");
	}

	public static void cacheInterstitial() {
		log("cacheInterstitial");
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onDestroy() {
		log("onDestroy");
	}
}
