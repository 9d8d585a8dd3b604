/*
 * get() returns one helper bound to the current App, and its getters build small DAO objects over
 * three tables. On save, a Dao turns the entity into column values through its Gson JSON fields.
 * On query, it rebuilds a JSON object from each row's columns and parses it back with Gson, so
 * field names must match column names. Each subclass fixes the table and entity class; callers
 * give only a where clause and its arguments.
 */
package com.fongmi.android.tv.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fongmi.android.tv.App;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.HistoryEntry;
import app.media.HistoryItem;
import app.media.KeepEntry;

// The app's SQLite store: watched history, kept items and configs. Rows map to entity fields by name.
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase db;
    private final App app;

    private AppDatabase(App app) {
        super(app, "app.db", null, 1);
        this.app = app;
    }

    // One store per running App (a new App, as under test, gets its own).
    public static synchronized AppDatabase get() {
        // The cached helper is compared to App.instance by identity, so a replaced App gets a
        // fresh helper. The method is synchronized so that concurrent first calls build only one
        // helper.
        if (db == null || db.app != App.instance) db = new AppDatabase(App.instance);
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        // history and keep share one column list. UNIQUE(cid, key, id) together with
        // CONFLICT_REPLACE in save means that saving the same config, site key and item id again
        // replaces the old row, for example with a newer time.
        String item = "(cid INTEGER, key TEXT, id TEXT, name TEXT, image TEXT, time INTEGER, UNIQUE(cid, key, id))";
        d.execSQL("CREATE TABLE history" + item);
        d.execSQL("CREATE TABLE keep" + item);
        // Config ids come from AUTOINCREMENT, which is why save can drop the id for a new config.
        d.execSQL("CREATE TABLE config(id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, name TEXT, type INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int from, int to) {
    }

    /**
     * Each getter builds a new, stateless DAO; all of them share this helper's database.
     */
    public HistoryDao getHistoryDao() {
        return new HistoryDao();
    }

    public KeepDao getKeepDao() {
        return new KeepDao();
    }

    public HistoryItemDao getHistoryItemDao() {
        return new HistoryItemDao();
    }

    /**
     * An inner class, so every DAO reaches the helper's database and the app's Gson.
     */
    public class Dao<T> {

        private final String table;
        private final Class<T> type;

        Dao(String table, Class<T> type) {
            this.table = table;
            this.type = type;
        }

        /**
         * Arguments are bound as strings: String.valueOf turns the int 5 into "5" and a null into
         * "null".
         */
        private String[] args(Object... args) {
            String[] out = new String[args.length];
            for (int i = 0; i < args.length; i++) out[i] = String.valueOf(args[i]);
            return out;
        }

        // Inserts or replaces the entity's row; without its id when the id is new. Gives the row id.
        public long save(T entity, boolean newId) {
            ContentValues values = new ContentValues();
            // Every top-level JSON field becomes a column of the same name, written as a string.
            // SQLite's INTEGER affinity turns numeric strings such as "12" back into integers.
            // Gson leaves out null fields, so those columns are not written. Fields must be JSON
            // primitives, because getAsString fails on a JSON object.
            for (Map.Entry<String, JsonElement> e : app.gson.toJsonTree(entity).getAsJsonObject().entrySet()) values.put(e.getKey(), e.getValue().getAsString());
            // With the id column left out, the config table's AUTOINCREMENT assigns a new id,
            // which the insert returns.
            if (newId) values.remove("id");
            // Returns the new row id, or -1 if the insert fails.
            return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        /**
         * A null where clause deletes every row of the table.
         */
        public void remove(String where, Object... args) {
            getWritableDatabase().delete(table, where, args(args));
        }

        // The matching rows, newest first.
        public List<T> query(String where, Object... args) {
            List<T> list = new ArrayList<>();
            // Sorting on time needs a time column, which all three tables have. Try-with-resources
            // closes the cursor even when parsing throws.
            try (Cursor c = getReadableDatabase().query(table, null, where, args(args), null, null, "time DESC")) {
                while (c.moveToNext()) {
                    JsonObject row = new JsonObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Integer columns become JSON numbers and any other non-null type becomes
                        // text. NULL columns are skipped, so the parsed entity keeps Gson's
                        // default for that field.
                        int t = c.getType(i);
                        if (t == Cursor.FIELD_TYPE_INTEGER) row.addProperty(c.getColumnName(i), c.getLong(i));
                        else if (t != Cursor.FIELD_TYPE_NULL) row.addProperty(c.getColumnName(i), c.getString(i));
                    }
                    list.add(app.gson.fromJson(row, type));
                }
            }
            return list;
        }

        /**
         * query sorts newest first, so this is the newest match, or null when nothing matches.
         */
        T first(String where, Object... args) {
            List<T> list = query(where, args);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    public class HistoryDao extends Dao<HistoryEntry> {

        HistoryDao() {
            super("history", HistoryEntry.class);
        }

        /**
         * Rows of one config, matched on cid.
         */
        public List<HistoryEntry> find(int cid) {
            return query("cid=?", cid);
        }
    }

    public class KeepDao extends Dao<KeepEntry> {

        KeepDao() {
            super("keep", KeepEntry.class);
        }

        /**
         * No where clause, so rows of every config come back.
         */
        public List<KeepEntry> findAll() {
            return query(null);
        }

        public void deleteAll() {
            remove(null);
        }
    }

    public class HistoryItemDao extends Dao<HistoryItem> {

        HistoryItemDao() {
            super("config", HistoryItem.class);
        }

        /**
         * The config whose row id is this one, or null.
         */
        public HistoryItem findById(int id) {
            return first("id=?", id);
        }

        /**
         * If a url and type pair is stored twice, the newest row wins.
         */
        public HistoryItem find(String url, int type) {
            return first("url=? AND type=?", url, type);
        }

        public List<HistoryItem> findByType(int type) {
            return query("type=?", type);
        }

        public void delete(String url, int type) {
            remove("url=? AND type=?", url, type);
        }

        public void deleteByType(int type) {
            remove("type=?", type);
        }
    }
}
