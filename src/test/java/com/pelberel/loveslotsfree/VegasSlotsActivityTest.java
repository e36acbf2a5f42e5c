/*
 * Drives the slot activity under Robolectric and checks its effects through the logs, toasts,
 * saved preferences and the director's running scene. Menu items are found by their label text and
 * fired through activate(), so each test goes through the same selectors as a tap. A purchase
 * succeeds only after InAppBillingService.pay marks its SKU owned and the activity's buy intent is
 * then answered.
 */
package com.pelberel.loveslotsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.pelberel.loveslotsfree.Layers.MainMenuLayer;
import com.pelberel.loveslotsfree.common.SharedPref;

import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	private static final String COINS_1000 = "com.pelberel.loveslotsfree.coins1000";

	/**
	 * Runs after each test to empty the static owned set, so a SKU paid in one test is not
	 * restored or credited in the next.
	 */
	@After
	public void consumeOwned() {
		for (String sku : InAppBillingService.getPurchases())
			InAppBillingService.consumePurchase(sku);
	}

	private static VegasSlotsActivity launch() {
		return Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
	}

	/**
	 * True when any log line under the tag has exactly this message; partial matches do not count.
	 */
	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(msg))
				return true;
		return false;
	}

	private static CCNode scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	/**
	 * Depth-first search from node for the first label whose text equals text exactly; null when
	 * none matches.
	 */
	private static CCLabel find(CCNode node, String text) {
		if (node instanceof CCLabel && text.equals(((CCLabel) node).getString()))
			return (CCLabel) node;
		for (CCNode child : node.getChildren()) {
			CCLabel label = find(child, text);
			if (label != null)
				return label;
		}
		return null;
	}

	/**
	 * The label's parent is the menu item built around it, so this calls that item's selector with
	 * the item as sender; an absent text fails with NullPointerException.
	 */
	private static void activate(String text) {
		((CCMenuItemLabel) find(scene(), text).getParent()).activate();
	}

	/**
	 * Answers the next buy intent with RESULT_OK, whose RESPONSE_CODE is 0 only if the SKU was
	 * paid and 1 otherwise, then idles the main looper so work posted there, such as consumeAsync,
	 * runs.
	 */
	private static Intent deliverStoreAnswer(VegasSlotsActivity activity) {
		Intent buy = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(buy, Activity.RESULT_OK, InAppBillingService.answer(buy));
		shadowOf(Looper.getMainLooper()).idle();
		return buy;
	}

	@Test
	public void launchRunsTheMainMenuWithMusicAdsAndBilling() {
		launch();
		assertTrue(scene().getChildren().get(0) instanceof MainMenuLayer);
		assertNotNull(find(scene(), "Coins: 0"));
		assertTrue(logged("SoundEngine", "preloadSound background_music"));
		assertTrue(logged("SoundEngine", "playSound background_music"));
		assertTrue(logged("AppLovinInterstitialAd", "show"));
		assertTrue(logged("InAppBillingService", "getPurchases []"));
		assertTrue(logged("ChartboostXBridge", "install"));
	}

	@Test
	public void lifecycleHandsOnToSoundDirectorAndAds() {
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		ShadowLog.clear();
		controller.pause();
		assertTrue(logged("SoundEngine", "pauseSound") && logged("CCDirector", "onPause"));
		controller.resume();
		assertTrue(logged("SoundEngine", "resumeSound") && logged("CCDirector", "onResume"));
		controller.get().onBackPressed();
		assertTrue(logged("Chartboost", "onBackPressed") && controller.get().isFinishing());
		controller.pause().stop().destroy();
		assertTrue(logged("ChartboostXBridge", "onStop") && logged("SoundEngine", "stopSound"));
		assertTrue(logged("ChartboostXBridge", "onDestroy") && logged("AmazonAd", "destroy"));
	}

	@Test
	public void shopBuysPaidCoinsAndMenuShowsBalance() {
		VegasSlotsActivity activity = launch();
		activate("Buy Coins");
		assertSame(scene().getChildren().get(0), activity.buyCoinLayer.getParent());
		// The first product carries tag 0, so its SKU becomes the one to buy.
		activate("1000 Coins");
		assertEquals(COINS_1000, SessionManager.getSKUToBePurchased());
		InAppBillingService.pay(COINS_1000);
		assertEquals(COINS_1000, deliverStoreAnswer(activity).getStringExtra("sku"));
		assertEquals("1000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		activate("Close");
		assertNull(activity.buyCoinLayer);
		assertNotNull(find(scene(), "Coins: 1000"));
	}

	@Test
	public void unpaidPurchaseFailsAndSecondBuyWaits() {
		VegasSlotsActivity activity = launch();
		// The second call comes while the first buy intent is still unanswered, so
		// launchPurchaseFlow throws and a retry toast is expected.
		activity.actuallyBuyProduct(COINS_1000);
		activity.actuallyBuyProduct(COINS_1000);
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
		// Nothing was paid, so the answer carries RESPONSE_CODE 1, the purchase fails and no coins
		// are added.
		deliverStoreAnswer(activity);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
		// handleActivityResult cleared the waiting listener, so a new purchase flow can start.
		activity.actuallyBuyProduct(COINS_1000);
		assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void ownedRemoveAdsIsRestoredAndNextStartShowsNoInterstitial() {
		InAppBillingService.pay("com.pelberel.loveslotsfree.removeads");
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		// Clears the first start's logs so only the restart and the second activity are checked.
		ShadowLog.clear();
		controller.pause().stop().restart().start();
		Robolectric.buildActivity(VegasSlotsActivity.class).create().start();
		assertFalse(logged("AppLovinInterstitialAd", "show"));
	}

	@Test
	public void ownedCoinPackIsConsumedAndCreditedOnce() {
		InAppBillingService.pay("com.pelberel.loveslotsfree.coins3200");
		launch();
		assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		// The first start consumed the SKU, so this start finds nothing owned and the balance
		// stays 3200 rather than 6400.
		launch();
		assertEquals(3200, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void moreGamesShowsMoreApps() {
		launch();
		activate("More Games");
		assertTrue(logged("ChartboostXBridge", "showMoreApps"));
		assertTrue(logged("SoundEngine", "playEffect button_effect"));
	}
}
