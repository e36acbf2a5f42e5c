/* Stand-in for the Amazon ad bridge: logs its release; shows no ads. */
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {
	public static void destroy() {
		Log.d("AmazonAd", "destroy");
	}
}
