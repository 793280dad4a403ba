/*
 * Keeps, in a SQLite table keyed by item id, the quantity owned of each item the store reported.
 * updatePurchase writes a row and isPurchased reads it back. Each instance has its own helper, so
 * a caller closes it when done, as BillingService does right after each update.
 */
package com.telralin.crossme.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The items the store reported, with the quantity owned of each.
 */
public class PurchaseDatabase {
	private static final String DATABASE_NAME = "purchase.db";
	private static final int DATABASE_VERSION = 1;
	private static final String PURCHASED_ITEMS_TABLE_NAME = "purchased";
	private static final String PURCHASED_PRODUCT_ID_COL = "_id";
	private static final String PURCHASED_QUANTITY_COL = "quantity";

	/**
	 * Opens the database on the first getReadableDatabase or getWritableDatabase call, and creates
	 * the table at that point.
	 */
	private DatabaseHelper databaseHelper;

	public PurchaseDatabase(Context context) {
		databaseHelper = new DatabaseHelper(context);
	}

	public void close() {
		databaseHelper.close();
	}

	public boolean isPurchased(String productId) {
		Cursor cursor = databaseHelper.getReadableDatabase().query(PURCHASED_ITEMS_TABLE_NAME,
				new String[] { PURCHASED_QUANTITY_COL }, PURCHASED_PRODUCT_ID_COL + "=?",
				new String[] { productId }, null, null, null);
		try {
			// An item with no row fails moveToFirst, and a row with quantity 0 (cancelled or
			// refunded) fails the comparison, so both count as not purchased.
			return cursor.moveToFirst() && cursor.getInt(0) > 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Records the state the store reported for an item and returns the quantity now owned: one
	 * when purchased, none when cancelled or refunded.
	 */
	int updatePurchase(String productId, Consts.PurchaseState purchaseState) {
		int quantity = (purchaseState == Consts.PurchaseState.PURCHASED) ? 1 : 0;
		ContentValues values = new ContentValues();
		values.put(PURCHASED_PRODUCT_ID_COL, productId);
		values.put(PURCHASED_QUANTITY_COL, quantity);
		// The id is the primary key, so replace overwrites the earlier row. A refund after a
		// purchase therefore takes the quantity from 1 back to 0 and adds no second row.
		databaseHelper.getWritableDatabase().replace(PURCHASED_ITEMS_TABLE_NAME, null, values);
		return quantity;
	}

	private class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + PURCHASED_ITEMS_TABLE_NAME + "(" + PURCHASED_PRODUCT_ID_COL
					+ " TEXT PRIMARY KEY, " + PURCHASED_QUANTITY_COL + " INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
