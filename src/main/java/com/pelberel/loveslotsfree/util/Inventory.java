package com.pelberel.loveslotsfree.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases that the store says are owned.
 */
public class Inventory {

	/** The purchases by sku. */
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** Adds an owned purchase. */
	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	/** Whether the sku is owned. */
	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	/** Gets the owned purchase of the sku. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
