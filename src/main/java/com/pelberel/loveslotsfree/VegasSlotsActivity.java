/*
 * Hosts the cocos2d slot game in a full-screen GL view and connects it to ad networks and Google
 * Play in-app billing. onCreate starts billing setup, and when setup succeeds it queries the
 * inventory for the remove-ads SKU and six coin SKUs. The inventory callback either saves ad
 * removal to default preferences or consumes one pending coin purchase. actuallyBuyProduct starts
 * a purchase; its callback consumes the purchase, and the consume callback calls update to credit
 * coins and show a toast. Lifecycle callbacks pass pause, resume, start, stop and destroy on to
 * the director, the sound code and the ad bridges.
 */
package com.pelberel.loveslotsfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.pelberel.loveslotsfree.Layers.CoinsView;
import com.pelberel.loveslotsfree.Layers.MainMenuLayer;
import com.pelberel.loveslotsfree.common.Global;
import com.pelberel.loveslotsfree.common.Macros;
import com.pelberel.loveslotsfree.common.SharedPref;
import com.pelberel.loveslotsfree.common.SoundManager;
import com.pelberel.loveslotsfree.util.IabHelper;
import com.pelberel.loveslotsfree.util.IabResult;
import com.pelberel.loveslotsfree.util.Inventory;
import com.pelberel.loveslotsfree.util.Purchase;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

/**
 * The Class VegasSlotsActivity.
 */
public class VegasSlotsActivity extends Activity {

	/** The m gl surface view. */
	private CCGLSurfaceView mGLSurfaceView;

	/** The Constant TAG. */
	private static String TAG = "NightClub Slots Activity";

	/** The context. */
	Context context;

	/** The m helper. */
	IabHelper mHelper;

	/** The inventory. */
	private Inventory inventory;

	/** The is ads removed. */
	public boolean isAdsRemoved = false;

	/** The app id. */
	String appId = "YOUR_CHARTBOOST_APP_ID";

	/** The app signature. */
	String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

	/** The app key. */
	String appKey = "YOUR_APP_KEY";

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs first, as Activity requires; every setting below builds on the restored activity
		// state.
		super.onCreate(savedInstanceState);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);

		// ---------------------Applovin Integration
		isAdsRemoved = settings.getBoolean("isAdRemoved", false);
		// The AppLovin SDK is initialized before the interstitial call below, which depends on it.
		AppLovinSdk.initializeSdk(this);
		// The flag comes from the "isAdRemoved" preference, which the inventory callback and
		// update write. A user who removed ads in an earlier run therefore sees no interstitial at
		// launch.
		if (isAdsRemoved == false) {
			AppLovinInterstitialAd.show(this);
		}
		// ---------------------Applovin Integration

		context = this;

		// Key string handed to IabHelper together with this activity when the helper is built.
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		// Setup is asynchronous and the listener runs later. Because of that, the inventory query
		// starts only after setup reports success, never straight from onCreate.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				} else {
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					// Extra SKUs whose details are queried along with owned purchases. They must
					// match the IDs tested in the inventory and consume callbacks and in update.
					List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add("com.pelberel.loveslotsfree.removeads");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins1000");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins3200");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins8000");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins20k");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins80k");
					additionalSkuList
							.add("com.pelberel.loveslotsfree.coins200k");
					// If the helper throws here, the failure is only logged. The inventory field
					// then stays null, and no pending purchase is handled in this run.
					try {
						mHelper.queryInventoryAsync(true, additionalSkuList,
								mGotInventoryListener);
					} catch (IllegalStateException ex) {
						Log.d(TAG,
								"illeagal state exception on query inventory");
					}

				}
			}
		});

		mHelper.enableDebugLogging(true);

		// Must be called before setContentView below, because Android rejects a window feature
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake while the game runs.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Init GLSurfaceView
		mGLSurfaceView = new CCGLSurfaceView(this);

		// Attach to Director
		CCDirector director = CCDirector.sharedDirector();
		// The director is attached to the view before the view becomes the content, so rendering
		// has a surface to draw on.
		director.attachInView(mGLSurfaceView);

		// Set screen orientation
		director.setDeviceOrientation(1);

		// Set ContentView
		setContentView(mGLSurfaceView);

		// Logs the window size the director reports before the fixed screen size below is set.
		CGSize s = CCDirector.sharedDirector().winSize();
		Log.i("size =", String.format("width = %f, height = %f", s.width,
				s.height));

		// Sets the game's logical screen size to 960 by 640 before Macros.INIT_SIZE_SCALE is
		// called.
		director.setScreenSize(960, 640);
		// An interval of 1/60 second per frame, so the director aims for 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(
				(float) (1.0 / 60.0f));
		CCDirector.sharedDirector().setDisplayFPS(false);

		Macros.INIT_SIZE_SCALE();

		// Init sharedPreference
		SharedPref.initialize();

		// Init SoundManager (preload sound effects and music)
		SoundManager.sharedSoundManager().initialize();

		// Also creates handlerIAP, so that field is null until this point in onCreate.
		initSocial();

		// Run HomeScene

		CCScene scene = CCScene.node();

		// MainMenuLayer becomes the first scene's only child, and runWithScene starts the director
		// on that scene.
		CCLayer layer = new MainMenuLayer();

		scene.addChild(layer);

		CCDirector.sharedDirector().runWithScene(scene);

	}

	// Call back function on purchase finished
	/** The m purchase finished listener. */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		// A failed result shows a toast. Any successful purchase, remove-ads included, is consumed
		// at once, and the coins are credited only in the consume callback.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			try {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: "
						+ purchase);
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(),
							"Error purchasing" + result, Toast.LENGTH_LONG)
							.show();
				} else {
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			} catch (Exception e) {
				// Any exception thrown in this callback is shown as a stack trace in an alert
				// dialog built on the activity context.
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}
		}
	};

	// Call back function on when querying in app purchases
	/** The m got inventory listener. */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			// A failed query is ignored without any message or retry.
			if (!result.isFailure()) {

				// Stored in the activity field, because the parameter of the same name shadows it.
				VegasSlotsActivity.this.inventory = inventory;
				// The else-if chain handles at most one SKU for each query. For example, a user
				// who owns remove-ads and also has a pending coins1000 purchase gets ad removal
				// saved, but coins1000 is not consumed in this run.
				if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.removeads")) {
					// This branch is reached only when hasPurchase is true, so isAdsRemoved
					// becomes true.
					isAdsRemoved = inventory
							.hasPurchase("com.pelberel.loveslotsfree.removeads");

					SharedPreferences settings = PreferenceManager
							.getDefaultSharedPreferences(context);
					Editor editor = settings.edit();
					editor.putBoolean("isAdRemoved", isAdsRemoved);
					// commit writes synchronously, so the flag is stored before the callback
					// returns.
					editor.commit();
				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins1000")) {
					// Consumes a coin purchase that is still owned, for example one made in a run
					// that ended before it was consumed. mConsumeFinishedListener then credits it.
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins1000"),
							mConsumeFinishedListener);

				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins3200")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins3200"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins8000")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins8000"),
							mConsumeFinishedListener);
				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins20k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins20k"),
							mConsumeFinishedListener);

				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins80k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins80k"),
							mConsumeFinishedListener);

				} else if (inventory
						.hasPurchase("com.pelberel.loveslotsfree.coins200k")) {
					mHelper.consumeAsync(
							inventory
									.getPurchase("com.pelberel.loveslotsfree.coins200k"),
							mConsumeFinishedListener);
				}

			}
		}
	};

	/** The m consume finished listener. */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			// If the helper is gone by the time this callback runs, it returns without crediting
			// anything.
			if (mHelper == null)
				return;

			if (result.isSuccess()) {
				// successfully consumed, so credit the purchased item

				if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins1000")) {
					// update adds 1000 to the stored coin total. The branches below do the same
					// for their own SKUs.
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"1000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins3200")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"3200 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins8000")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"8000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins20k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"20000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins80k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"80000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.coins200k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"200000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();
				} else if (purchase.getSku().equals(
						"com.pelberel.loveslotsfree.removeads")) {
					Toast.makeText(getApplicationContext(),
							"Congratulations! Ads have been removed",
							Toast.LENGTH_LONG).show();
					// Set in memory so that onStart skips the interstitial without reading the
					// preference again.
					isAdsRemoved = true;
					update(context,
							"com.pelberel.loveslotsfree.removeads");
				}

				// Logged for every successful consume, including a SKU that matches none of the
				// branches and so is not credited.
				Log.d(TAG, "Consumption successful. Provisioning.");

			} else {
				Log.d(TAG, "Error while consuming: " + result);
			}

			Log.d(TAG, "End consumption flow.");

		}
	};

	/**
	 * Inits the social.
	 */
	public void initSocial() {
		// The bridge gets this activity before the app ID and signature are set and install is
		// called.
		ChartboostXBridge.initChartboostXBridge(this);
		ChartboostXBridge.setAppId(appId);
		ChartboostXBridge.setAppSignature(appSignature);
		ChartboostXBridge.install();

		// Handler's no-argument constructor binds to the calling thread's looper, and onCreate
		// runs on the main thread.
		handlerIAP = new VegaSlotHandlerIAP();

	}

	/** The handler iap. */
	public VegaSlotHandlerIAP handlerIAP;

	/**
	 * The Class VegaSlotHandlerIAP.
	 */
	public static class VegaSlotHandlerIAP extends Handler {

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.Handler#handleMessage(android.os.Message)
		 */
		@Override
		public void handleMessage(Message msg) {
			// Passes every message to the base Handler, which does nothing with it.
			super.handleMessage(msg);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Pass on the activity result to the helper for handling
		if (mHelper == null)
			return;
		// The helper returns true when the result belongs to its purchase flow, which is the
		// request code 10001 from actuallyBuyProduct. Any other result goes to the base Activity.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Actually buy product.
	 * 
	 * @param SKU
	 *            the sku
	 */
	public void actuallyBuyProduct(String SKU) {
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		if (mHelper != null) {
			try {
				// Request code 10001 comes back in onActivityResult, and the empty string is
				// passed as the payload.
				mHelper.launchPurchaseFlow(this, SKU, 10001,
						mPurchaseFinishedListener, "");
			} catch (IllegalStateException ex) {
				// When the helper throws IllegalStateException, nothing is bought and the user is
				// asked to try again.
				Toast.makeText(this, "Please retry in a few seconds.",
						Toast.LENGTH_SHORT).show();

			}

		}
	}

	/**
	 * Update.
	 * 
	 * @param context
	 *            the context
	 * @param SKU
	 *            the sku
	 */
	public static void update(Context context, String SKU) {
		// Static and given a context, so it can be called without a reference to the activity.
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(context);
		// nCoin stays 0 for remove-ads or an unknown SKU, so the coin total is written back
		// unchanged.
		int nCoin = 0;
		// The constant is the receiver, so a null SKU compares false instead of throwing. Letter
		// case is ignored.
		if ("com.pelberel.loveslotsfree.coins1000".equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_1000 = true;
			nCoin = 1000;
			settings.edit().putBoolean("com.pelberel.loveslotsfree.coins1000",
					false);
		} else if ("com.pelberel.loveslotsfree.coins3200"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_3200 = true;
			nCoin = 3200;
			settings.edit().putBoolean("com.pelberel.loveslotsfree.coins3200",
					false);
		} else if ("com.pelberel.loveslotsfree.coins8000"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_8000 = true;
			nCoin = 8000;
			settings.edit().putBoolean("com.pelberel.loveslotsfree.coins8000",
					false);
		} else if ("com.pelberel.loveslotsfree.coins20k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_20000 = true;
			nCoin = 20000;
			settings.edit().putBoolean("com.pelberel.loveslotsfree.coins20k",
					false);
		} else if ("com.pelberel.loveslotsfree.coins80k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_80000 = true;
			nCoin = 80000;
			settings.edit().putBoolean("com.pelberel.loveslotsfree.coins80k",
					false);
		} else if ("com.pelberel.loveslotsfree.coins200k"
				.equalsIgnoreCase(SKU)) {
			Global.isPurchasedCOIN_200000 = true;
			nCoin = 200000;
			settings.edit().putBoolean(
					"com.pelberel.loveslotsfree.coins200k", false);
		} else if ("com.pelberel.loveslotsfree.removeads"
				.equalsIgnoreCase(SKU)) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			Editor editor = prefs.edit();
			editor.putBoolean("isAdRemoved", true);
			editor.commit();
		}

		// For example, a stored total of 5000 plus a coins3200 purchase gives 8200, saved under
		// "coins" through SharedPref.
		int currentCoin = SharedPref.getIntValue("coins", 0);
		currentCoin += nCoin;
		SharedPref.putValue("coins", currentCoin);
	}

	/**
	 * More games.
	 */
	public void moreGames() {
		// Shows the more-apps screen that onStart asks the bridge to cache.
		ChartboostXBridge.showMoreApps();

	}

	/**
	 * Request facebook login.
	 */
	public static void requestFacebookLogin() {

	}

	/**
	 * A public field that this class never assigns.
	 */
	public CoinsView buyCoinLayer;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
		// An interstitial is shown on every start unless ads are removed. onCreate also calls
		// show, so a fresh launch makes the call twice.
		if (isAdsRemoved == false) {
			AppLovinInterstitialAd.show(this);
		}
		// Asks the bridge to cache more-apps and interstitial content after it is notified of the
		// start.
		ChartboostXBridge.onStart();
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Pauses the music and the director's rendering while the activity is not in the
		// foreground.
		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
		ChartboostXBridge.onStop();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Sound resumes through SoundEngine instead of SoundManager, and the Chartboost bridge is
		// initialized again with this activity on every resume.
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		ChartboostXBridge.initChartboostXBridge(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the music and releases the Chartboost and Amazon ad resources when the activity is
		// destroyed.
		SoundManager.sharedSoundManager().stopMusic();
		ChartboostXBridge.onDestroy();
		AmazonAd.destroy();
	}
	
	@Override
	public void onBackPressed() {
	    // Chartboost returns true when it has handled the back press itself. Only when it returns
	    // false does the normal back handling run.
	    if (!Chartboost.onBackPressed())
	        super.onBackPressed();
	}

}
