package com.telralin.crossme.billing;

public class Consts {
	/**
	 * States of a purchase, in the order of the store's codes.
	 */
	public enum PurchaseState {
		PURCHASED,
		CANCELED,
		REFUNDED;

		/**
		 * Maps the store's integer by ordinal, so the constants must stay in the order of the
		 * store's codes.
		 */
		public static PurchaseState valueOf(int index) {
			PurchaseState[] values = values();
			// An unknown state is not taken for a purchase.
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		}
	}

	/**
	 * Answers of the store to a request, in the order of the store's codes.
	 */
	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_SERVICE_UNAVAILABLE,
		RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE,
		RESULT_DEVELOPER_ERROR,
		RESULT_ERROR;

		public static ResponseCode valueOf(int index) {
			ResponseCode[] values = values();
			if (index < 0 || index >= values.length) {
				// An unknown code is treated as a general error.
				return RESULT_ERROR;
			}
			return values[index];
		}
	}

	/**
	 * Item id of each pack, indexed by level (Crossword.LEVEL_FREE to LEVEL_7).
	 */
	public static final String[] ITEM_LEVELS = {
		"level_free",
		"level_1",
		"level_2",
		"level_3",
		"level_4",
		"level_5",
		"level_6",
		"level_7"
	};
}
