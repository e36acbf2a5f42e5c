package com.pelberel.loveslotsfree.common;

/**
 * The global flags of the game.
 */
public class Global {

	/** Whether 1000 coins were bought. */
	public static boolean isPurchasedCOIN_1000;

	/** Whether 3200 coins were bought. */
	public static boolean isPurchasedCOIN_3200;

	/** Whether 8000 coins were bought. */
	public static boolean isPurchasedCOIN_8000;

	/** Whether 20000 coins were bought. */
	public static boolean isPurchasedCOIN_20000;

	/** Whether 80000 coins were bought. */
	public static boolean isPurchasedCOIN_80000;

	/** Whether 200000 coins were bought. */
	public static boolean isPurchasedCOIN_200000;
}
