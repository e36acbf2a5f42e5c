package com.pelberel.loveslotsfree.util;

/**
 * The result of an in-app billing operation.
 */
public class IabResult {

	/** The response code: 0 is success. */
	private final int response;

	/** The message. */
	private final String message;

	/** Instantiates a new result. */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/** Whether the operation succeeded. */
	public boolean isSuccess() {
		return response == 0;
	}

	/** Whether the operation failed. */
	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
