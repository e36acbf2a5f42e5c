package com.pelberel.loveslotsfree.util;

/**
 * A purchase of one SKU.
 */
public class Purchase {

	/** The sku. */
	private final String sku;

	/** Instantiates a new purchase. */
	public Purchase(String sku) {
		this.sku = sku;
	}

	/** Gets the sku. */
	public String getSku() {
		return sku;
	}
}
