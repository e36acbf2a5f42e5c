package com.pelberel.loveslotsfree.Layers;

import com.pelberel.loveslotsfree.SessionManager;
import com.pelberel.loveslotsfree.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCNode;

/**
 * The coin shop: one item per product, and Close.
 */
public class CoinsView extends CCLayer {

	/** The products: the item's text and the SKU. */
	private static final String[][] PRODUCTS = {
			{ "1000 Coins", "com.pelberel.loveslotsfree.coins1000" },
			{ "3200 Coins", "com.pelberel.loveslotsfree.coins3200" },
			{ "8000 Coins", "com.pelberel.loveslotsfree.coins8000" },
			{ "20000 Coins", "com.pelberel.loveslotsfree.coins20k" },
			{ "80000 Coins", "com.pelberel.loveslotsfree.coins80k" },
			{ "200000 Coins", "com.pelberel.loveslotsfree.coins200k" },
			{ "Remove Ads", "com.pelberel.loveslotsfree.removeads" } };

	/**
	 * Builds the shop.
	 */
	public CoinsView() {
		CCMenu menu = CCMenu.menu(MainMenuLayer.item("Close", this, "close", 480, 60));
		for (int i = 0; i < PRODUCTS.length; i++) {
			CCMenuItemLabel item = MainMenuLayer.item(PRODUCTS[i][0], this, "buy", 480, 600 - 70 * i);
			item.setTag(i);
			menu.addChild(item);
		}
		addChild(menu);
	}

	/** Records the chosen product and has the activity buy it on the UI thread. */
	public void buy(Object sender) {
		SoundManager.sharedSoundManager().playButtonEffect();
		SessionManager.setSKUToBePurchased(PRODUCTS[((CCNode) sender).getTag()][1]);
		MainMenuLayer.activity().runOnUiThread(new Runnable() {
			public void run() {
				MainMenuLayer.activity().actuallyBuyProduct(SessionManager.getSKUToBePurchased());
			}
		});
	}

	/** Closes the shop and shows the balance. */
	public void close(Object sender) {
		SoundManager.sharedSoundManager().playButtonEffect();
		MainMenuLayer menu = (MainMenuLayer) getParent();
		removeFromParentAndCleanup(true);
		MainMenuLayer.activity().buyCoinLayer = null;
		menu.updateCoins();
	}
}
