package com.pelberel.loveslotsfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.util.List;

/**
 * The in-app billing helper: set-up, owned purchases, the purchase flow and consumption.
 */
public class IabHelper {

	/** The context. */
	private final Context mContext;

	/** The main looper's handler. */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/** Whether debug logging is on. */
	private boolean mDebugLog;

	/** The request code of the purchase flow that waits for the store. */
	private int mRequestCode;

	/** The listener of the purchase flow that waits for the store, or null. */
	private OnIabPurchaseFinishedListener mPurchaseListener;

	/** Instantiates a new helper; the public key is not checked. */
	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
	}

	/** Turns debug logging on or off. */
	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/** Sets up billing and tells the listener. */
	public void startSetup(OnIabSetupFinishedListener listener) {
		int response = InAppBillingService.isBillingSupported(mContext.getPackageName());
		listener.onIabSetupFinished(new IabResult(response, "Setup"));
	}

	/** Queries the owned purchases and hands them to the listener later on the main looper. */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		for (String sku : InAppBillingService.getPurchases())
			inventory.addPurchase(new Purchase(sku));
		mHandler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory"), inventory);
			}
		});
	}

	/** Starts the store's buy intent; throws IllegalStateException while another purchase flow waits for the store. */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		if (mPurchaseListener != null)
			throw new IllegalStateException("A purchase flow is in progress.");
		if (mDebugLog)
			Log.d("IabHelper", "Launching purchase flow for " + sku);
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		act.startActivityForResult(InAppBillingService.getBuyIntent(sku), requestCode);
	}

	/** Hands the store's answer to the purchase listener; false when the request is not the purchase flow's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode)
			return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 6);
		if (resultCode == Activity.RESULT_OK && response == 0)
			listener.onIabPurchaseFinished(new IabResult(0, "Purchase"), new Purchase(data.getStringExtra("sku")));
		else
			listener.onIabPurchaseFinished(new IabResult(response, "Purchase"), null);
		return true;
	}

	/** Consumes the purchase and tells the listener later on the main looper. */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		mHandler.post(new Runnable() {
			public void run() {
				int response = InAppBillingService.consumePurchase(purchase.getSku());
				listener.onConsumeFinished(purchase, new IabResult(response, "Consume"));
			}
		});
	}

	/** The listener of the set-up. */
	public interface OnIabSetupFinishedListener {

		/** Called when the set-up is finished. */
		void onIabSetupFinished(IabResult result);
	}

	/** The listener of the inventory query. */
	public interface QueryInventoryFinishedListener {

		/** Called when the query is finished. */
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	/** The listener of the purchase flow. */
	public interface OnIabPurchaseFinishedListener {

		/** Called when the purchase flow is finished. */
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	/** The listener of consumption. */
	public interface OnConsumeFinishedListener {

		/** Called when consumption is finished. */
		void onConsumeFinished(Purchase purchase, IabResult result);
	}
}
