package com.pelberel.loveslotsfree.Layers;

import com.pelberel.loveslotsfree.VegasSlotsActivity;
import com.pelberel.loveslotsfree.common.Macros;
import com.pelberel.loveslotsfree.common.SharedPref;
import com.pelberel.loveslotsfree.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;

/**
 * The main menu: the coin balance, the coin shop and more games.
 */
public class MainMenuLayer extends CCLayer {

	/** The coin balance label. */
	private final CCLabel coinsLabel = label("", 480, 560);

	/**
	 * Builds the menu and starts the music.
	 */
	public MainMenuLayer() {
		addChild(coinsLabel);
		updateCoins();
		addChild(CCMenu.menu(item("Buy Coins", this, "buyCoins", 480, 360),
				item("More Games", this, "moreGames", 480, 260)));
		SoundManager.sharedSoundManager().playBackgroundMusic();
	}

	/** Makes a label placed on the 960x640 design. */
	static CCLabel label(String text, float x, float y) {
		CCLabel label = CCLabel.makeLabel(text, "DroidSans", 40 * Macros.scaleY);
		label.setPosition(x * Macros.scaleX, y * Macros.scaleY);
		return label;
	}

	/** Makes a menu item placed on the 960x640 design. */
	static CCMenuItemLabel item(String text, Object target, String selector, float x, float y) {
		return CCMenuItemLabel.item(label(text, x, y), target, selector);
	}

	/** Gets the activity. */
	static VegasSlotsActivity activity() {
		return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
	}

	/** Shows the current coin balance. */
	public void updateCoins() {
		coinsLabel.setString("Coins: " + SharedPref.getIntValue("coins", 0));
	}

	/** Opens the coin shop. */
	public void buyCoins(Object sender) {
		SoundManager.sharedSoundManager().playButtonEffect();
		activity().buyCoinLayer = new CoinsView();
		addChild(activity().buyCoinLayer);
	}

	/** Shows more games. */
	public void moreGames(Object sender) {
		SoundManager.sharedSoundManager().playButtonEffect();
		activity().moreGames();
	}
}
