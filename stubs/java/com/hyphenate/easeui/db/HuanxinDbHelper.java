// Stand-in for the project's EaseUI module (per-user chat database).
package com.hyphenate.easeui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class HuanxinDbHelper {
    private static HuanxinDbHelper instance;
    private final Context context;
    private SQLiteDatabase db;

    private HuanxinDbHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HuanxinDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HuanxinDbHelper(context);
        }
        return instance;
    }

    /** Opens (creating if needed) the database of this user, closing the previous one. */
    public synchronized void initDb(String userName) {
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase(userName + "_easeui.db", Context.MODE_PRIVATE, null);
    }
}
