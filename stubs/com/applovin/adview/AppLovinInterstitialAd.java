/* Stand-in for AppLovin's interstitial ad: logs each show; shows nothing. */
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.d("AppLovinInterstitialAd", "show");
	}
}
