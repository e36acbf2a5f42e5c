/* Stand-in for Google Play's in-app billing service: keeps the owned SKUs; nothing is paid until a test's own pay(). */
package com.android.vending.billing;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class InAppBillingService {
	private static final Set<String> owned = new LinkedHashSet<String>();

	private static void log(String message) {
		Log.d("InAppBillingService", message);
	}

	public static void pay(String sku) {
		owned.add(sku);
	}

	/**
	 * Always 0 here; Google Play's billing service can report billing as unavailable.
	 */
	public static int isBillingSupported(String packageName) {
		log("isBillingSupported " + packageName);
		return 0;
	}

	public static List<String> getPurchases() {
		log("getPurchases " + owned);
		return new ArrayList<String>(owned);
	}

	public static Intent getBuyIntent(String sku) {
		log("getBuyIntent " + sku);
		return new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
	}

	public static Intent answer(Intent buyIntent) {
		String sku = buyIntent.getStringExtra("sku");
		return new Intent().putExtra("sku", sku).putExtra("RESPONSE_CODE", owned.contains(sku) ? 0 : 1);
	}

	public static int consumePurchase(String sku) {
		log("consumePurchase " + sku);
		return owned.remove(sku) ? 0 : 8;
	}
}
