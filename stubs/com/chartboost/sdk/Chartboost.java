/* Stand-in for the Chartboost SDK: no ad is ever open, so back is never taken by it. */
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
	public static boolean onBackPressed() {
		Log.d("Chartboost", "onBackPressed");
		return false;
	}
}
