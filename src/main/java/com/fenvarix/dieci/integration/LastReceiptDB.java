/*
 * Keeps the client's account rows in a local SQLite table and reads them back as ReceiptObj
 * values. The framework calls onCreate to build the three-column text table the first time the
 * database file is opened. getMyAccountData then reads every row in a single query.
 */
package com.fenvarix.dieci.integration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's account data as last received: gift-card balance, loyalty points, last tender.
 */
public class LastReceiptDB extends SQLiteOpenHelper {

    public static final String TABLE = "my_account";

    public LastReceiptDB(Context context) {
        super(context, "last_receipt.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (gcbal TEXT, loyalty_pts TEXT, tender TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ReceiptObj> getMyAccountData() {
        List<ReceiptObj> rows = new ArrayList<ReceiptObj>();
        Cursor c = getReadableDatabase().rawQuery("SELECT gcbal, loyalty_pts, tender FROM " + TABLE, null);
        while (c.moveToNext()) {
            // Column indexes follow the SELECT list order, so 0 is gcbal, 1 is loyalty_pts and 2
            // is tender. An empty table gives an empty list, not null.
            rows.add(new ReceiptObj(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return rows;
    }
}
