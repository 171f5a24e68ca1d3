/*
 * Keeps an SQLite store with two tables: a history log whose entries hold a provider, a current
 * reading, a difference, a cost, a use value and a timestamp, and a cams table of road camera
 * locations filled from fixed rows. The Android open helper creates both tables and seeds cams on
 * first use, and adds four cams rows when moving a file from schema version 1. openDataBase then
 * opens the writable handle into mDataBase and re-creates and seeds cams if that table is missing.
 * Every insert, update, delete and query method works through mDataBase, so openDataBase must run
 * first and close ends the session. The query methods reduce history to single numbers, such as
 * the latest reading or cost per unit of distance, several of them chaining on the newest-entry
 * lookup.
 */
package com.evvoto.RoadSnapshotx;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Subclassing SQLiteOpenHelper lets Android choose between onCreate and onUpgrade, by comparing
 * the version stored in the file with DATABASE_VERSION, at the moment a handle is first requested;
 * this class adds a held handle and typed helpers on top of that.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * File name handed to SQLiteOpenHelper; the database is kept under the app's private database
     * directory with this name, so changing it makes the app start from an empty, newly created
     * file.
     */
    private static final String DB_NAME = "roadsnapshot.db";
    /**
     * Raising this number is what makes onUpgrade run on existing installs: a file stamped 1 and
     * opened by this code gets onUpgrade(db, 1, 2), while a brand-new file goes through onCreate
     * and is stamped 2 without ever reaching onUpgrade.
     */
    private static final int DATABASE_VERSION = 2;
    /**
     * Table name used both in the DDL below and by callers that pass a table to delete or
     * delete_all; the raw queries further down spell "history" literally, so renaming means
     * editing those strings too.
     */
    public static final String HISTORY = "history";
    /**
     * Name of the camera table; like HISTORY it is also written literally inside the SQL of
     * db_query_cam_all and the INSERT statements, so the constant alone does not rename it.
     */
    public static final String CAMS = "cams";

    /**
     * Cursor column positions for history rows, matching the column order of
     * DATABASE_CREATE_HISTORY: _id 0, provider 1, current 2, diff 3, cost 4, use 5, date 6. They
     * hold for db_query_all because SELECT * returns columns in table order. They do not describe
     * cams rows, whose columns run key, en-reg, chi-reg, en-desc, chi-desc, longitude, latitude.
     * Moving a column in the DDL means renumbering these.
     */
    public static final int Col_ID = 0;
    public static final int Col_PROVIDER = 1;
    public static final int Col_CURRENT = 2;
    public static final int Col_DIFF = 3;
    public static final int Col_COST = 4;
    public static final int Col_USE = 5;
    /**
     * The date column is declared datetime, which SQLite maps to NUMERIC affinity; the formatted
     * timestamp strings are not numbers, so they remain stored as text and should be read with
     * getString at this position.
     */
    public static final int Col_DATE = 6;

    // Database creation sql statement
    private static final String DATABASE_CREATE_HISTORY = "create table " + HISTORY + "  ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "provider TEXT, "
            + "current INTEGER," + "diff INTEGER, " + "cost INTEGER, "
            + "use INTEGER, " + "date datetime );";

    /**
     * cams is keyed by the camera key text, so inserting a key that already exists raises
     * SQLiteConstraintException, which is the failure onUpgrade catches. The hyphenated column
     * names must be quoted to be valid identifiers, and coordinates are stored as TEXT, so readers
     * parse them into numbers themselves.
     */
    private static final String DATABASE_CREATE_CAMS = "create table " + CAMS + "  ( "
            + "key TEXT PRIMARY KEY, " + "\'en-reg\' TEXT, "
            + "\'chi-reg\' TEXT," + "\'en-desc\' TEXT, " + "\'chi-desc\' TEXT, " + "longitude TEXT, "
            + "latitude TEXT);";

    /**
     * One formatter shared by all instances and used only by the five-argument insertHistory. The
     * pattern writes zero-padded, fixed-width fields from year down to second, so the text sorts
     * in time order; ORDER BY date, BETWEEN and strftime in the queries all rely on that.
     * Locale.US keeps the digits ASCII whatever the device language, which is the form SQLite's
     * date functions read.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Writable handle set by openDataBase. It stays null until then, and every insert, update,
     * delete and query method dereferences it without a check, so calling any of them first throws
     * NullPointerException. close closes it but leaves the field set.
     */
    private SQLiteDatabase mDataBase;
    private final Context myContext;

    /**
     * Only records the name and version; SQLiteOpenHelper opens nothing here, so the file is
     * created, upgraded or left alone later, during the getWritableDatabase call in openDataBase.
     * The null argument selects the default cursor factory.
     */
    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Package-private check used by openDataBase to decide whether cams must be built. It answers
     * from sqlite_master, SQLite's own catalogue, so it sees tables created by any path, onCreate,
     * the repair in openDataBase or anything else.
     */
    boolean isTableExists(String tableName) {
        // Returns false instead of querying when the name is null or the handle is missing or
        // closed, so on a helper that has been closed every table reads as absent.
        if (tableName == null || mDataBase == null || !mDataBase.isOpen()) {
            return false;
        }
        // Both the type and the name are bound as arguments, so a table name needs no quoting or
        // escaping. COUNT(*) yields one row, 1 when a table of that name exists and 0 otherwise;
        // "cams" on a seeded file gives 1 and so true.
        Cursor cursor = mDataBase.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", tableName}
        );
        // Guard for a cursor with no row; since COUNT(*) produces a row, the count read below is
        // the normal path.
        if (!cursor.moveToFirst()) {
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    /**
     * Opens the writable database and makes sure cams exists and is seeded, which covers a
     * database file without a cams table. Call this before any other method, since they all use
     * mDataBase. Any failure reaches the caller as an SQLException.
     */
    public void openDataBase() throws SQLException {
        // The whole open-and-repair sequence sits in one try so that any failure, checked or
        // runtime, reaches the caller through the single SQLException thrown below.
        try {
            // This call runs onCreate for a new file or onUpgrade for a version 1 file before it
            // returns, so a fresh install already has a seeded cams table when the check below
            // runs and the seed is not repeated. The helper also keeps its own reference to this
            // handle, which is why close calls super.close as well.
            mDataBase = this.getWritableDatabase();
            // Only cams is repaired here; whether history exists is not checked on this path.
            if (!isTableExists(CAMS)) {
                // Uses the same DDL as onCreate and then fills the table through insertRoadData on
                // this handle, so a repaired file holds the same camera rows as a newly created
                // one.
                mDataBase.execSQL(DATABASE_CREATE_CAMS);
                insertRoadData(mDataBase);
            }
        } catch (Exception e) {
            // Keeps the original exception as the cause, so the stack trace still shows which step
            // failed. android.database.SQLException is unchecked; the throws clause on the method
            // only documents it for callers.
            throw new SQLException("Cannot open " + DB_NAME, e);
        }
    }

    /**
     * Synchronized like the inherited close. Closes the handle openDataBase stored, then lets
     * SQLiteOpenHelper close its own reference; since mDataBase is not reset, later work must go
     * through openDataBase again, which obtains a fresh writable handle.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    /**
     * Android calls this inside a transaction when a handle is first requested for a file whose
     * stored version is 0, which here happens from openDataBase's getWritableDatabase. If any of
     * the three steps throws, that transaction rolls back and the version is not stamped, so the
     * next open tries creation again from the start.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE_HISTORY);
        db.execSQL(DATABASE_CREATE_CAMS);
        // insertRoadData opens a transaction of its own on the same handle; SQLiteDatabase allows
        // this nesting, so its rows become permanent only when the outer creation transaction
        // commits.
        insertRoadData(db);
    }

    /**
     * Called with the stored and target versions when the file carries a lower number than
     * DATABASE_VERSION. Only the step from version 1 is handled, and only cams is changed; history
     * rows are left exactly as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("RoadSnapshot", "onUpgrade oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        // The four rows added here repeat the last four rows of insertRoadData, so an upgraded
        // file ends up holding the same keys a file created at version 2 gets from onCreate.
        if (oldVersion == 1) {
            Log.d("RoadSnapshot", "onUpgrading");
            // The statements run one at a time. If a key is already present, that INSERT throws
            // SQLiteConstraintException, the catch below prints the trace, the INSERTs after it in
            // this list are skipped and those before it stay. Because the exception is handled
            // here, onUpgrade returns normally and the file is still stamped 2.
            try {
                // Example row: key K121F, en-reg 'Kowloon', en-desc 'Canton Road near Salisbury
                // Road', longitude '114.169537939', latitude '22.294529638'. The chi-reg and
                // chi-desc values are Java Unicode escapes, turned into characters by the compiler
                // before the SQL text reaches SQLite.
                db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K121F', 'Kowloon', '\u4E5D\u9F8D', 'Canton Road near Salisbury Road', '\u5EE3\u6771\u9053\u8FD1\u68B3\u58EB\u5DF4\u5229\u9053', '114.169537939', '22.294529638');");
                // The comma in 'Tai Po, North & Yuen Long' lies inside a quoted literal, so SQLite
                // reads it as part of the text and not as a separator between values.
                db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TL101F', 'Tai Po, North & Yuen Long', '\u5927\u57D4\uff0C\u5317\u5340\u53CA\u5143\u6717', 'Tsing Long Highway near Ko Po San Tsuen', '\u9752\u6717\u516C\u8DEF\u8FD1\u9AD8\u57D4\u65B0\u6751', '114.057662066', '22.437719257');");
                db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR706F', 'Tuen Mun & Tin Shui Wai', '\u5C6F\u9580\u53CA\u5929\u6C34\u570D', 'Tuen Mun Road near MTR Siu Hong Station', '\u5C6F\u9580\u516C\u8DEF\u8FD1\u6E2F\u9435\u5146\u5EB7\u7AD9', '113.979325558', '22.411381922');");
                db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TS101F', 'Tsuen Wan', '\u8343\u7063', 'Nam Wan Tunnel - Sai Tso Wan Side', '\u5357\u7063\u96a7\u9053\u897f\u8349\u7063\u5165\u53e3', '114.093893556', '22.343427305');");
                // Logged only when all four INSERTs succeeded; a key collision jumps straight to
                // the catch and skips this line.
                Log.d("RoadSnapshot", "onUpgraded");
            } catch (SQLiteConstraintException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the pair of verbs in its name, this always inserts: it forwards to the five-argument
     * insertHistory, which stamps the current time, and it never calls updateHistory. Returns the
     * new row id, or -1 when the insert fails.
     */
    public long insertOrUpdateHistory(String provider, int current, int diff,
                                      int cost, int use) {
        return insertHistory(provider, current, diff, cost, use);
    }

    /**
     * Stores date exactly as given. The date queries compare and parse this text, so it needs the
     * same "yyyy-MM-dd HH:mm:ss" layout the shared formatter writes; a value SQLite cannot read as
     * a date drops out of strftime-based filtering and is placed by plain text comparison in ORDER
     * BY date. Returns the new _id, or -1 on failure.
     */
    public long insertHistory(String provider, int current, int diff,
                              int cost, int use, String date) {
        long result;
        ContentValues args = new ContentValues();
        // ContentValues keys must match the history column names exactly; an unknown key makes the
        // insert fail and this method return -1.
        args.put("provider", provider);
        args.put("current", current);
        args.put("diff", diff);
        args.put("cost", cost);
        args.put("use", use);
        args.put("date", date);
        try {
            // SQLiteDatabase.insert reports most SQL errors by returning -1 rather than throwing;
            // the catch maps a constraint exception that does escape to the same -1, so callers
            // test a single value.
            result = mDataBase.insert(HISTORY, null, args);
        } catch (SQLiteConstraintException e) {
            result = -1L;
            //Nothing to do
        }
        return result;
    }

    /**
     * Same row layout as the dated overload, but the timestamp is the current moment, formatted by
     * the shared dateFormat in the device's default time zone. _id comes from AUTOINCREMENT, so
     * ids only grow and an id freed by delete is not handed out again.
     */
    public long insertHistory(String provider, int current, int diff,
                              int cost, int use) {
        long result;
        // Taken once per call, so every field of the row, including date, describes one insert;
        // two inserts in the same second get equal date text and ORDER BY date DESC then leaves
        // their relative order to SQLite.
        Date date = new Date();
        ContentValues args = new ContentValues();
        args.put("provider", provider);
        args.put("current", current);
        args.put("diff", diff);
        args.put("cost", cost);
        args.put("use", use);
        args.put("date", dateFormat.format(date));
        try {
            result = mDataBase.insert(HISTORY, null, args);
        } catch (SQLiteConstraintException e) {
            result = -1L;
            //Nothing to do
        }
        return result;
    }

    /**
     * Overwrites current, diff, cost and use on the row whose _id equals id and leaves provider
     * and date untouched, so the row keeps its place in date order and in db_query_newest_id.
     * Returns the count of changed rows widened to long: 1 on a hit, 0 when no row has that id.
     */
    public long updateHistory(String id, int current, int diff,
                              int cost, int use) {
        ContentValues args = new ContentValues();
        args.put("current", current);
        args.put("diff", diff);
        args.put("cost", cost);
        args.put("use", use);
        // id is bound as an argument and compared against the integer key, so a numeric string
        // such as "5" matches row 5, while a non-numeric string matches nothing and yields 0.
        return mDataBase.update(HISTORY, args, "_id = ?", new String[]{id});
    }

    /**
     * Removes the row with this _id from the named table and reports whether anything was removed.
     * id is an int concatenated into the clause, so it cannot carry quotes; the table must have an
     * _id column, which of the two tables here only history has. The table name is passed through
     * unchecked.
     */
    public boolean delete(String table, int id) {

        // delete returns the number of rows removed; _id is the primary key, so that number is 1
        // or 0, giving true or false.
        if (mDataBase.delete(table, "_id=" + id, null) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null where clause deletes every row of the table. Returns false when the table was already
     * empty, because 0 rows were removed, not because anything failed. For history, AUTOINCREMENT
     * keeps counting from the old highest id after the wipe.
     */
    public boolean delete_all(String table) {

        if (mDataBase.delete(table, null, null) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns an open cursor over every cams row with no ORDER BY, so row order is left to SQLite;
     * the caller reads columns by position or name, sorts if it needs a fixed order, and must
     * close the cursor.
     */
    public Cursor db_query_cam_all() {
        return mDataBase.rawQuery("SELECT * FROM cams", null);
    }

    /**
     * All history rows, latest date first; callers read them with the Col_ positions above and own
     * the returned cursor. The sort is on the date text, so a back-dated row entered through the
     * dated insertHistory lands in date order, not in insertion order.
     */
    public Cursor db_query_all() {
        return mDataBase.rawQuery("SELECT * FROM history ORDER BY date DESC", null);
    }

    /**
     * Finds the row whose date text sorts highest, which the other queries treat as the newest
     * entry. This is not always the highest _id: a row added later with an earlier date loses to
     * an older row with a later one. Returns 0 for an empty table; AUTOINCREMENT ids start at 1,
     * so 0 matches no row in the queries that use it.
     */
    public int db_query_newest_id() {
        int value = 0;
        Cursor c = mDataBase.rawQuery("SELECT _id FROM history ORDER BY date DESC LIMIT 1", null);
        // The result of moveToFirst is ignored; the getCount test below decides instead, and with
        // LIMIT 1 the count is 0 or 1.
        c.moveToFirst();
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Averages cost over rows whose date falls in the same calendar year and month as SQLite's
     * 'now'; strftime('%Y%m', ...) turns both sides into six-digit year-month text that must match
     * exactly. AVG over no rows gives NULL, which getInt reads as 0, and getInt drops any
     * fraction: costs 10 and 15 average 12.5 and come back as 12.
     */
    public int db_query_average_current_amount() {
        int value = 0;
        Cursor c = mDataBase.rawQuery(
                "SELECT AVG(cost) AS average_cost from history WHERE strftime('%Y%m', date) = strftime('%Y%m', 'now')",
                null);

        c.moveToFirst();
        // An aggregate without GROUP BY returns exactly one row, even over an empty table, so this
        // branch is the one taken and the else only closes the cursor.
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Reads current from the newest row found by db_query_newest_id, taking two queries. With an
     * empty table the id is 0, no row matches, getCount is 0 and the result stays 0.
     */
    public int db_query_last_miles() {
        int value = 0;
        int rec = db_query_newest_id();
        Cursor c = mDataBase.rawQuery("SELECT current FROM history WHERE _id = "
                + rec + " LIMIT 1", null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Cost per unit of diff: the sum of cost over every row except the newest, divided by the sum
     * of diff over all rows including the newest. Example: diff 300 with cost 40, diff 250 with
     * cost 35, and a newest row with diff 200 and cost 30 give 75 / 750 = 0.1. A single-row table
     * sums no cost, read as 0, so 0 is returned.
     */
    public float db_query_average() {
        float value = 0;
        int rec = db_query_newest_id();
        // On an empty table rec is 0, so _id != 0 excludes nothing; SUM over no rows is still NULL
        // and reads back as 0.
        Cursor c = mDataBase.rawQuery(
                "SELECT SUM(cost) AS total_cost FROM history WHERE _id != " + rec, null);
        c.moveToFirst();
        // db_query_km_total runs its own query while c is still open, so two cursors are open at
        // once until c is closed below.
        int net = db_query_km_total();
        // Requiring net > 0 keeps the division below from dividing by zero when the table is empty
        // or every diff sums to 0 or less.
        if (c.getCount() > 0 && net > 0) {
            int total_cost = c.getInt(0);
            c.close();
            // Casting to float before dividing keeps the fraction; integer division would turn 75
            // / 750 into 0.
            value = (float)total_cost / net;
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Adds diff across every history row with no exclusions. An empty table sums to NULL, read
     * back as 0, which lets db_query_average skip its division.
     */
    public int db_query_km_total() {
        int value = 0;
        Cursor c = mDataBase.rawQuery(
                "SELECT SUM(diff) as average FROM history", null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Sum of cost over every history row, 0 when the table is empty; unlike db_query_average it
     * includes the newest row.
     */
    public int db_query_total_cost() {
        int value = 0;
        Cursor c = mDataBase.rawQuery(
                "SELECT sum(cost)FROM history", null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Cost per unit of distance over a recent window: the spread of current readings (max minus
     * min) among rows dated in the window, against the sum of cost over the same rows without the
     * newest entry. Example: readings 10000, 10400 and a newest 10750 with costs 40, 35, 30 give
     * mileage 750 and cost 75, so 0.1. Returns 0 when the window has no positive spread or the
     * remaining cost is not positive.
     */
    public float db_query_average_three_month() {
        float value = 0;
        // Looked up over the whole table, before the window query, so the row left out of the cost
        // sum below is the newest overall, not the newest inside the window.
        int rec = db_query_newest_id();
        // The window compares text. The lower bound, a bare day three months back, sorts before
        // every timestamp on that day, so that whole day is included; the upper bound is the bare
        // day two days after today, and every timestamp on that day sorts after it, so the window
        // runs through the end of tomorrow in terms of SQLite's 'now'.
        Cursor c = mDataBase.rawQuery(
                "SELECT (max(current)-min(current)) as mileage FROM history WHERE date BETWEEN date('now','-3 months') AND date('now', 'start of day', '+2 days') ", null);
        c.moveToFirst();
        // Aggregates return one row even over an empty window, so count is 1 here and the real
        // test is the value check that follows.
        int count = c.getCount();
        if (count > 0) {
            // max(current) - min(current) over an empty window is NULL, read as 0, so an empty
            // window and a window with a single distinct reading both end here with 0.
            if (c.getInt(0) > 0) {
                int mileage = c.getInt(0);
                c.close();
                // Second query over the same window, minus the newest row; when that newest entry
                // is dated outside the window, nothing is excluded.
                c = mDataBase
                        .rawQuery(
                                "SELECT sum(cost) FROM history WHERE date BETWEEN date('now','-3 months') AND date('now', 'start of day', '+2 days') AND _id !="
                                        + rec, null);
                c.moveToFirst();
                if (c.getCount() > 0) {
                    if (c.getInt(0) > 0) {
                        int total_cost = c.getInt(0);
                        c.close();
                        // Float division as in db_query_average; mileage is known to be positive
                        // here, so there is no division by zero.
                        value = (float)total_cost / mileage;
                    } else {
                        c.close();
                    }
                } else {
                    c.close();
                }
            } else {
                c.close();
            }
        } else {
            c.close();
        }
        return value;
    }

    /**
     * count() with no argument is SQLite's row count, the same as count(*); as a one-row aggregate
     * it gives the number of history rows, 0 when the table is empty.
     */
    public int db_query_history_size() {
        int value = 0;
        Cursor c = mDataBase
                .rawQuery("SELECT count()FROM history", null);
        c.moveToFirst();
        if (c.getCount() > 0) {
            value = c.getInt(0);
            c.close();
        } else {
            c.close();
        }
        return value;
    }

    /**
     * Fills cams with the fixed camera list, one INSERT per row, 180 in all, inside one
     * transaction on the handle it is given by onCreate or openDataBase. Only
     * setTransactionSuccessful marks the work for commit, so if any INSERT throws, for example on
     * a key already present, every row is rolled back and the exception travels to the caller.
     * Running it against a table that already holds these keys therefore fails on the first one.
     */
    private void insertRoadData(SQLiteDatabase db){
        try {
            // One transaction makes the batch all-or-nothing and also commits the rows together,
            // instead of SQLite committing after each statement on its own.
            db.beginTransaction();
            // Each row gives the key, the region and description in both language columns, then
            // longitude and latitude as text; this first row is H803F in 'Hong Kong Island' at
            // longitude '114.22097', latitude '22.288315'. The column list uses single-quoted
            // names, which SQLite accepts as identifiers in this position.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H803F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Island Eastern Corridor near Quarry Bay Park', '\u6771\u5340\u8d70\u5eca\u8fd1\u9c02\u9b5a\u6d8c\u516c\u5712', '114.22097', '22.288315');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H802F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Island Eastern Corridor near Hoi Yu St', '\u6771\u5340\u8d70\u5eca\u8fd1\u6d77\u88d5\u8857', '114.211494', '22.291306');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H801F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Island Eastern Corridor near Ka Wah Centre', '\u6771\u5340\u8d70\u5eca\u8fd1\u5609\u83ef\u570b\u969b\u4e2d\u5fc3', '114.205307', '22.294069');");
            // Inside an SQL string literal an apostrophe is written twice, so 'King''s Rd near Tin
            // Chong St' is stored as King's Rd near Tin Chong St; a single apostrophe would end
            // the literal early and make the statement fail.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H307F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'King''s Rd near Tin Chong St', '\u82f1\u7687\u9053\u8fd1\u96fb\u5ee0\u8857', '114.195221', '22.290115');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H305F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Causeway Rd near Hing Fat St', '\u9ad8\u58eb\u5a01\u9053\u8fd1\u8208\u767c\u8857', '114.191147', '22.281782');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H203F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Yee Wo St near Hennessy Rd', '\u6021\u548c\u8857\u8fd1\u8ed2\u5c3c\u8a69\u9053', '114.184746', '22.28009');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H207F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Cross Harbour Tunnel Hong Kong Side', '\u6d77\u5e95\u96a7\u9053\u9999\u6e2f\u5165\u53e3', '114.181801', '22.281244');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H216F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Canal Rd Flyover near Time Square', '\u5805\u62ff\u9053\u5929\u6a4b\u8fd1\u6642\u4ee3\u5ee3\u5834', '114.181229', '22.279478');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H904F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Canal Rd Flyover near Gloucester Rd', '\u5805\u62ff\u9053\u5929\u6a4b\u8fd1\u544a\u58eb\u6253\u9053', '114.18119', '22.279572');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H903F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Morrison Hill Rd near Sports Rd', '\u6469\u5229\u81e3\u5c71\u9053\u8fd1\u9ad4\u80b2\u9053', '114.180771', '22.275951');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H215F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Gloucester Rd near Wan Chai Interchange', '\u544a\u58eb\u6253\u9053\u8fd1\u7063\u4ed4\u4ea4\u532f\u8655', '114.179855', '22.281765');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H204F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Fleming Rd near Harbour Rd', '\u83f2\u6797\u660e\u9053\u8fd1\u6e2f\u7063\u9053', '114.174492', '22.28063');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H210F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Aberdeen Tunnel - Wan Chai Side', '\u9999\u6e2f\u4ed4\u96a7\u9053\u7063\u4ed4\u5165\u53e3', '114.179665', '22.274752');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H209F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Queen''s Rd East near Stubbs Rd', '\u7687\u540e\u5927\u9053\u6771\u8fd1\u53f8\u5f92\u62d4\u9053', '114.17849', '22.274977');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H222F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Gloucester Rd near Sun Hung Kai Center', '\u544a\u58eb\u6253\u9053\u8fd1\u65b0\u9d3b\u57fa\u4e2d\u5fc3', '114.176506', '22.279587');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H421F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Aberdeen Tunnel - Aberdeen Side', '\u9999\u6e2f\u4ed4\u96a7\u9053\u9999\u6e2f\u4ed4\u5165\u53e3', '114.176292', '22.250046');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H401F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Wong Chuk Hang Rd near Aberdeen Tunnel', '\u9ec3\u7af9\u5751\u9053\u8fd1\u9999\u6e2f\u4ed4\u96a7\u9053', '114.170502', '22.25038');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H109F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Queen''s Rd Central near Garden Rd', '\u7687\u540e\u5927\u9053\u4e2d\u8fd1\u82b1\u5712\u9053', '114.161552', '22.279846');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H201F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Hennessy Rd near Arsenal St', '\u8ed2\u5c3c\u8a69\u9053\u8fd1\u8ecd\u5668\u5ee0\u8857', '114.168449', '22.277861');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H214F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Harcourt Rd near Red Cross Headquarter', '\u590f\u6128\u9053\u8fd1\u7d05\u5341\u5b57\u6703\u7e3d\u90e8', '114.167229', '22.279699');");
            // H422F1 and H422F2 are distinct keys, since the primary key compares the whole text,
            // so both rows are kept.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H422F1', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Wong Chuk Hang Rd near Aberdeen Technical School', '\u9ec3\u7af9\u5751\u9053\u8fd1\u9999\u6e2f\u4ed4\u5de5\u696d\u5b78\u6821', '114.161003', '22.248335');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H422F2', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Ap Lei Chau Bridge Rd near Aberdeen Police Station', '\u9d28\u5229\u6d32\u6a4b\u9053\u8fd1\u9999\u6e2f\u4ed4\u8b66\u7f72', '114.16095', '22.248102');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H108F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Queen''s Rd Central near Ice House St', '\u7687\u540e\u5927\u9053\u4e2d\u8fd1\u96ea\u5ee0\u8857', '114.157722', '22.280357');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H107F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Pedder St', '\u7562\u6253\u8857', '114.157326', '22.281738');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H106F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Connaught Rd Central near Exchange Square', '\u5e72\u8afe\u9053\u4e2d\u8fd1\u4ea4\u6613\u5ee3\u5834', '114.15583', '22.285538');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H110F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Connaught Rd Central near Shun Tak Centre', '\u5e72\u8afe\u9053\u4e2d\u8fd1\u4fe1\u5fb7\u4e2d\u5fc3', '114.154419', '22.286777');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H138F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Cotton Tree Drive near Murray Building', '\u7d05\u68c9\u8def\u8fd1\u7f8e\u5229\u5927\u5ec8', '114.159775', '22.27766');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H429F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Aberdeen Praya Rd near Fish Market', '\u9999\u6e2f\u4ed4\u6d77\u508d\u9053\u8fd1\u9b5a\u5e02\u5834', '114.150421', '22.248421');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H130F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Pok Fu Lam Rd near Pokfield Rd', '\u8584\u6276\u6797\u9053\u8fd1\u84b2\u98db\u8def', '114.132195', '22.281698');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H132F2', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Pok Fu Lam Rd near Smithfield Rd', '\u8584\u6276\u6797\u9053\u8fd1\u58eb\u7f8e\u83f2\u8def', '114.130768', '22.277575');");
            // Rows are grouped by region only through their place in this list; from here en-reg
            // is 'Kowloon'. Nothing in the schema orders or indexes by region, so readers filter
            // or group themselves.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K811F', 'Kowloon', '\u4e5d\u9f8d', 'Tseung Kwan O Rd near Tsui Ping South Estate', '\u5c07\u8ecd\u6fb3\u9053\u8fd1\u7fe0\u5c4f\u5357\u90a8', '114.233337', '22.311773');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K627F', 'Kowloon', '\u4e5d\u9f8d', 'Clear Water Bay Rd near Fei Ngo Shan Rd', '\u6e05\u6c34\u7063\u9053\u8fd1\u98db\u9d5d\u5c71\u9053', '114.222527', '22.334108');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K607F', 'Kowloon', '\u4e5d\u9f8d', 'Sau Mau Ping Rd near Hip Wo St', '\u79c0\u8302\u576a\u9053\u8fd1\u5354\u548c\u8857', '114.225922', '22.323853');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K602F', 'Kowloon', '\u4e5d\u9f8d', 'Lei Yue Mun Rd near Cha Kwo Ling Rd', '\u9bc9\u9b5a\u9580\u9053\u8fd1\u8336\u679c\u5dba\u9053', '114.229286', '22.310148');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K812F', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Bypass near Laguna City', '\u89c0\u5858\u7e5e\u9053\u8fd1\u9e97\u6e2f\u57ce', '114.229683', '22.309086');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K621F', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Rd near Kai Yip Estate', '\u89c0\u5858\u9053\u8fd1\u555f\u696d\u90a8', '114.211014', '22.329668');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K810F', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Rd near Ngua Tau Kok MTR Station', '\u89c0\u5858\u9053\u8fd1\u725b\u982d\u89d2\u6e2f\u9435\u7ad9', '114.219818', '22.314743');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K813F', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Bypass near Lai Yip St', '\u89c0\u5858\u7e5e\u9053\u8fd1\u52f5\u696d\u8857', '114.217484', '22.312063');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K809F2', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Rd near Kowloon Bay MTR Station', '\u89c0\u5858\u9053\u8fd1\u4e5d\u9f8d\u7063\u6e2f\u9435\u7ad9', '114.214836', '22.319532');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K614F', 'Kowloon', '\u4e5d\u9f8d', 'Lung Cheung Rd/Clear Water Bay Rd', '\u9f8d\u7fd4\u9053/\u6e05\u6c34\u7063\u9053', '114.208488', '22.333944');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K613F', 'Kowloon', '\u4e5d\u9f8d', 'Kai Cheung Rd near Wang Chiu Rd', '\u555f\u7965\u9053\u8fd1\u5b8f\u7167\u9053', '114.208725', '22.325388');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K814F', 'Kowloon', '\u4e5d\u9f8d', 'Kwun Tong Bypass near Kai Cheung Rd', '\u89c0\u5858\u7e5e\u9053\u8fd1\u555f\u7965\u9053', '114.204361', '22.325979');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K508F', 'Kowloon', '\u4e5d\u9f8d', 'Lung Cheung Rd/Po Kong Village Rd', '\u9f8d\u7fd4\u9053/\u84b2\u5d17\u6751\u9053', '114.198692', '22.341558');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K521F', 'Kowloon', '\u4e5d\u9f8d', 'Prince Edward Rd East near San Po Kong', '\u592a\u5b50\u9053\u6771\u8fd1\u65b0\u84b2\u5d17', '114.196281', '22.33252');");
            // Descriptions are free text and may abbreviate, as with 'W' and 'nr' here; they are
            // stored exactly as written and compared as plain text.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K506F', 'Kowloon', '\u4e5d\u9f8d', 'Prince Edward Rd W Flyover nr Olympic Garden', '\u592a\u5b50\u9053\u897f\u5929\u6a4b\u8fd1\u4e16\u904b\u516c\u5712', '114.190643', '22.327795');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K505F', 'Kowloon', '\u4e5d\u9f8d', 'Lung Cheung Rd/Chuk Yuen Rd', '\u9f8d\u7fd4\u9053/\u7af9\u5712\u9053', '114.184502', '22.342985');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K405F', 'Kowloon', '\u4e5d\u9f8d', 'Ma Tau Wai Rd near Farm Rd', '\u99ac\u982d\u570d\u9053\u8fd1\u8fb2\u5703\u9053', '114.187447', '22.322113');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K404F', 'Kowloon', '\u4e5d\u9f8d', 'Kai Tak Tunnel Kowloon City Side', '\u555f\u5fb7\u96a7\u9053\u4e5d\u9f8d\u57ce\u5165\u53e3', '114.187637', '22.315977');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K107F', 'Kowloon', '\u4e5d\u9f8d', 'Cross Harbour Tunnel Kowloon Side', '\u6d77\u5e95\u96a7\u9053\u4e5d\u9f8d\u5165\u53e3', '114.180565', '22.302666');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K502F', 'Kowloon', '\u4e5d\u9f8d', 'Waterloo Rd/Cornwall St', '\u7aa9\u6253\u8001\u9053/\u6b4c\u548c\u8001\u8857', '114.179153', '22.340052');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K209F', 'Kowloon', '\u4e5d\u9f8d', 'Boundary St near Tai Hang Tung Rd', '\u754c\u9650\u8857\u8fd1\u5927\u5751\u6771\u9053', '114.172081', '22.326696');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K409F', 'Kowloon', '\u4e5d\u9f8d', 'Princess Margaret Rd/Argyle St', '\u516c\u4e3b\u9053/\u4e9e\u7686\u8001\u8857', '114.178078', '22.321463');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K123F', 'Kowloon', '\u4e5d\u9f8d', 'Princess Margaret Rd near King''s Park', '\u516c\u4e3b\u9053\u8fd1\u4eac\u58eb\u67cf', '114.178139', '22.310478');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K112F', 'Kowloon', '\u4e5d\u9f8d', 'Waterloo Rd near Tung Fong St', '\u7aa9\u6253\u8001\u9053\u8fd1\u6771\u65b9\u8857', '114.171562', '22.313103');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K202F', 'Kowloon', '\u4e5d\u9f8d', 'Argyle St near Yim Po Fong St', '\u4e9e\u7686\u8001\u8857\u8fd1\u67d3\u5e03\u623f\u8857', '114.172775', '22.319836');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K408F', 'Kowloon', '\u4e5d\u9f8d', 'Princess Margaret Rd/Pui Ching Rd', '\u516c\u4e3b\u9053/\u57f9\u6b63\u9053', '114.178635', '22.317341');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K109F', 'Kowloon', '\u4e5d\u9f8d', 'Chatham Rd near Princess Margaret Rd', '\u6f06\u54b8\u9053\u8fd1\u516c\u4e3b\u9053', '114.17865', '22.305676');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K106F', 'Kowloon', '\u4e5d\u9f8d', 'Chatham Rd near Austin Rd', '\u6f06\u54b8\u9053\u8fd1\u67ef\u58eb\u7538\u9053', '114.177345', '22.302841');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K102F', 'Kowloon', '\u4e5d\u9f8d', 'Salisbury Rd near Chatham Rd', '\u68b3\u58eb\u5df4\u5229\u9053\u8fd1\u6f06\u54b8\u9053', '114.175415', '22.2955');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K101F', 'Kowloon', '\u4e5d\u9f8d', 'Salisbury Rd near Nathan Rd', '\u68b3\u58eb\u5df4\u5229\u9053\u8fd1\u5f4c\u6566\u9053', '114.172272', '22.294619');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K804F', 'Kowloon', '\u4e5d\u9f8d', 'Lung Cheung Rd near Chak On Estate', '\u9f8d\u7fd4\u9053\u8fd1\u6fa4\u5b89\u90a8', '114.164734', '22.342016');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K205F', 'Kowloon', '\u4e5d\u9f8d', 'Nathan Rd near Lai Chi Kok Rd', '\u5f4c\u6566\u9053\u8fd1\u8354\u679d\u89d2\u9053', '114.168655', '22.322327');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K816F', 'Kowloon', '\u4e5d\u9f8d', 'West Kowloon Corridor near Nam Cheong Estate', '\u897f\u4e5d\u9f8d\u8d70\u5eca\u8fd1\u5357\u660c\u90a8', '114.161713', '22.325123');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K111F', 'Kowloon', '\u4e5d\u9f8d', 'Waterloo Rd / Ferry St', '\u7aa9\u6253\u8001\u9053/\u6e21\u8239\u8857', '114.167007', '22.312153');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K221F', 'Kowloon', '\u4e5d\u9f8d', 'Cherry St near Hoi Wang Rd', '\u6afb\u6843\u8857\u8fd1\u6d77\u6cd3\u9053', '114.16349', '22.318422');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K911F', 'Kowloon', '\u4e5d\u9f8d', 'West Kowloon Hwy - Yau Ma Tei Interchange N', '\u897f\u4e5d\u9f8d\u516c\u8def\u6cb9\u9ebb\u5730\u5317\u4ea4\u532f\u8655', '114.16124', '22.314669');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K104F', 'Kowloon', '\u4e5d\u9f8d', 'Canton Rd near China HK City', '\u5ee3\u6771\u9053\u8fd1\u4e2d\u6e2f\u57ce', '114.168091', '22.301119');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K108F', 'Kowloon', '\u4e5d\u9f8d', 'Jordan Rd near Ferry St', '\u4f50\u6566\u9053\u8fd1\u6e21\u8239\u8857', '114.166672', '22.305887');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K802F', 'Kowloon', '\u4e5d\u9f8d', 'Ching Cheung Rd near Caritas Medical Center', '\u5448\u7965\u9053\u8fd1\u660e\u611b\u91ab\u9662', '114.154869', '22.342903');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K305F', 'Kowloon', '\u4e5d\u9f8d', 'Cheung Sha Wan Rd near Kwong Cheung St', '\u9577\u6c99\u7063\u9053\u8fd1\u5149\u660c\u8857', '114.151848', '22.338585');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K325F', 'Kowloon', '\u4e5d\u9f8d', 'Kwai Chung Rd near Mei Fo Sun Chuen', '\u8475\u6d8c\u9053\u8fd1\u7f8e\u5b5a\u65b0\u90a8', '114.142494', '22.336714');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K914F', 'Kowloon', '\u4e5d\u9f8d', 'West Kowloon Highway near Lai Wan Interchange', '\u897f\u4e5d\u9f8d\u516c\u8def\u8fd1\u8354\u7063\u4ea4\u532f\u8655', '114.143188', '22.3314');");
            // The key prefix does not decide the region: these TK rows are filed under 'Kowloon'
            // alongside the K rows, so code must read en-reg rather than derive the region from
            // the key.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TK105F', 'Kowloon', '\u4e5d\u9f8d', 'Po Shun Rd near Tseung Kwan O Swimming Pool', '\u5bf6\u9806\u8def\u8fd1\u5c07\u8ecd\u6fb3\u6e38\u6cf3\u6c60', '114.260262', '22.316132');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TK101F', 'Kowloon', '\u4e5d\u9f8d', 'Po Lam Rd North near Po Hong Rd', '\u5bf6\u7433\u5317\u8def\u8fd1\u5bf6\u5eb7\u8def', '114.25106', '22.32609');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TK110F', 'Kowloon', '\u4e5d\u9f8d', 'Chui Ling Rd near Po Shun Rd', '\u7fe0\u5dba\u8def\u8fd1\u5bf6\u9806\u8def', '114.254333', '22.305138');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TK904F', 'Kowloon', '\u4e5d\u9f8d', 'Tseung Kwan O Tunnel - Tseung Kwan O Side', '\u5c07\u8ecd\u6fb3\u96a7\u9053\u5c07\u8ecd\u6fb3\u5165\u53e3', '114.239319', '22.314302');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NL121F', 'Lantau', '\u5927\u5dbc\u5c71', 'North Lantau Highway near Sunny Bay', '\u5317\u5927\u5dbc\u5c71\u516c\u8def\u8fd1\u6b23\u6fb3', '114.02034', '22.325012');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NL124F', 'Lantau', '\u5927\u5dbc\u5c71', 'North Lantau Highway near Siu Ho Wan', '\u5317\u5927\u5dbc\u5c71\u516c\u8def\u8fd1\u5c0f\u8814\u7063', '113.990555', '22.31023');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NL126F', 'Lantau', '\u5927\u5dbc\u5c71', 'North Lantau Highway near Pak Mong', '\u5317\u5927\u5dbc\u5c71\u516c\u8def\u8fd1\u767d\u8292', '113.966095', '22.298199');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NL128F', 'Lantau', '\u5927\u5dbc\u5c71', 'North Lantau Highway near Tung Chung', '\u5317\u5927\u5dbc\u5c71\u516c\u8def\u8fd1\u6771\u6d8c', '113.947311', '22.289347');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('PB106F', 'Lantau', '\u5927\u5dbc\u5c71', 'Penny''s Bay Highway', '\u7af9\u7bd9\u7063\u516c\u8def', '114.035851', '22.325256');");
            // Coordinates keep whatever digits were written, six decimals here and nine in the
            // last four rows, so code parsing longitude and latitude must accept text of varying
            // length.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC560F', 'Lantau', '\u5927\u5dbc\u5c71', 'Tsing Ma Bridge', '\u9752\u99ac\u5927\u6a4b', '114.067551', '22.349419');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC551F', 'Lantau', '\u5927\u5dbc\u5c71', 'Kap Shui Mun Bridge', '\u6c72\u6c34\u9580\u6a4b', '114.053879', '22.342951');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC573F', 'Lantau', '\u5927\u5dbc\u5c71', 'Lantau Link near Toll Plaza', '\u9752\u5dbc\u5e79\u7dda\u8fd1\u6536\u8cbb\u5ee3\u5834', '114.039597', '22.33762');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST119F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Sai Sha Rd/Kam Ying Rd', '\u897f\u6c99\u8def/\u9326\u82f1\u8def', '114.240173', '22.427176');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST732F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Ma On Shan Bypass near Yiu On Estate', '\u99ac\u978d\u5c71\u7e5e\u9053\u8fd1\u8000\u5b89\u90a8', '114.233124', '22.417576');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST117F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Sai Sha Rd near Ma On Shan Sports Ground', '\u897f\u6c99\u8def\u8fd1\u99ac\u978d\u5c71\u904b\u52d5\u5834', '114.227112', '22.421547');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST731F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Ma On Shan Bypass near Heng On Estate', '\u99ac\u978d\u5c71\u7e5e\u9053\u8fd1\u6046\u5b89\u90a8', '114.227875', '22.413893');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST701F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tolo Highway near Sha Tin Sewage Treatment Works', '\u5410\u9732\u6e2f\u516c\u8def\u8fd1\u6c99\u7530\u6c61\u6c34\u8655\u7406\u5ee0', '114.211143', '22.407373');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST712F1', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tate''s Cairn Highway near Shatin Hospital', '\u5927\u8001\u5c71\u516c\u8def\u8fd1\u6c99\u7530\u91ab\u9662', '114.212051', '22.398869');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST714F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tate''s Cairn Highway near Tai Shek Kwu', '\u5927\u8001\u5c71\u516c\u8def\u8fd1\u5927\u77f3\u9f13', '114.211113', '22.388041');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST703F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tai Po Rd near MTR Racecourse Station', '\u5927\u57d4\u516c\u8def\u8fd1\u6e2f\u9435\u99ac\u5834\u7ad9', '114.204247', '22.401968');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST109F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tai Chung Kiu Rd near Ravana Garden', '\u5927\u6d8c\u6a4b\u8def\u8fd1\u6ff1\u666f\u82b1\u5712', '114.203125', '22.389246');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST721F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Shatin Rd near Yuen Chau Kok Park', '\u6c99\u7530\u8def\u8fd1\u5713\u5dde\u89d2\u516c\u5712', '114.201439', '22.383665');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST715F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Sha Lek Highway near Prince Wales Hospital', '\u6c99\u701d\u516c\u8def\u8fd1\u5a01\u723e\u65af\u89aa\u738b\u91ab\u9662', '114.200546', '22.377693');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST115F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Fo Tan Rd', '\u706b\u70ad\u8def', '114.197525', '22.389898');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST106F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Sha Tin Wai Rd/Sha Lek Highway Slip Rd', '\u6c99\u7530\u570d\u8def/\u6c99\u701d\u516c\u8def', '114.199577', '22.378117');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST114F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tai Po Rd - Shatin Section', '\u5927\u57d4\u516c\u8def\u6c99\u7530\u6bb5', '114.189629', '22.384186');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST725F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Lion Rock Tunnel Rd near Sun Tin Wai Estate', '\u7345\u5b50\u5c71\u96a7\u9053\u516c\u8def\u8fd1\u65b0\u7530\u570d\u90a8', '114.187737', '22.369602');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SM933F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Shing Mun Tunnel Rd', '\u57ce\u9580\u96a7\u9053\u516c\u8def', '114.17865', '22.378633');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST112F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Mei Tin Rd nr Che Kung Miu Rd Rbt', '\u7f8e\u7530\u8def\u8fd1\u8eca\u516c\u5edf\u8def\u8ff4\u65cb\u8655', '114.179108', '22.371353');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SM934F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Shing Mun Tunnel Shatin Side', '\u57ce\u9580\u96a7\u9053\u6c99\u7530\u5165\u53e3', '114.166382', '22.380739');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TH101F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tolo Highway near Ma Liu Shui Interchange', '\u5410\u9732\u6e2f\u516c\u8def\u8fd1\u99ac\u6599\u6c34\u4ea4\u532f\u8655', '114.212532', '22.411966');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TH110F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tolo Highway near HK Science Park', '\u5410\u9732\u6e2f\u516c\u8def\u8fd1\u9999\u6e2f\u79d1\u5b78\u5712', '114.196571', '22.438246');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TH114F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tolo Highway near Island House Interchange', '\u5410\u9732\u6e2f\u516c\u8def\u8fd1\u5143\u6d32\u4ed4\u4ea4\u532f\u8655', '114.178062', '22.444599');");
            // BC103F, BC102F and BC702F sit close together, and BC102F and BC702F carry nearly the
            // same coordinates; only the key must be unique, never the location.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('BC103F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'San Sham Rd Roundabout', '\u65b0\u6df1\u8def\u8ff4\u65cb\u8655', '114.081635', '22.501875');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('BC102F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'San Tin Highway near Mai Po', '\u65b0\u7530\u516c\u8def\u8fd1\u7c73\u57d4', '114.058571', '22.486382');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('BC702F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Castle Peak Rd near Mai Po', '\u9752\u5c71\u516c\u8def\u8fd1\u7c73\u57d4', '114.058563', '22.486416');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('BC101F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'San Tin Highway near Fairview Park', '\u65b0\u7530\u516c\u8def\u8fd1\u9326\u7e61\u82b1\u5712', '114.055817', '22.473213');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('FH106F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Fanling Highway near Sheung Shui Roundabout', '\u7c89\u5dba\u516c\u8def\u4e0a\u6c34\u8ff4\u65cb\u8655', '114.124001', '22.50032');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('FH107F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Fanling Highway near Pak Wo Rd', '\u7c89\u5dba\u516c\u8def\u8fd1\u767e\u548c\u8def', '114.12709', '22.499207');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('FH104F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Fanling Highway near Kwu Tung', '\u7c89\u5dba\u516c\u8def\u8fd1\u53e4\u6d1e', '114.094963', '22.504019');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NH115F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Sha Tau Kok Rd near Ma Sik Rd', '\u6c99\u982d\u89d2\u516c\u8def\u8fd1\u99ac\u9069\u8def', '114.147003', '22.501225');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NH101F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Jockey Club Rd near Fanling Highway', '\u99ac\u6703\u9053\u8fd1\u7c89\u5dba\u516c\u8def', '114.146408', '22.488104');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NH109F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Jockey Club Rd near Ma Sik Rd', '\u99ac\u6703\u9053\u8fd1\u99ac\u9069\u8def', '114.134216', '22.500343');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('NH113F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'San Wan Rd near Lung Sum Avenue', '\u65b0\u904b\u8def\u8fd1\u9f8d\u741b\u8def', '114.126678', '22.503105');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TP102F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Yuen Shin Rd near Ting Kok Rd', '\u5b8c\u5584\u8def\u8fd1\u6c40\u89d2\u8def', '114.177437', '22.456785');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TP105F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Tai Po Tai Wo Rd near Nam Wan Rd', '\u5927\u57d4\u592a\u548c\u8def\u8fd1\u5357\u904b\u8def', '114.17205', '22.451151');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TP114F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Nam Wan Rd near Kwong Fuk Rd', '\u5357\u904b\u8def\u8fd1\u5ee3\u798f\u9053', '114.171783', '22.44668');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TP112F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Tai Po Tai Wo Rd near Tai Po Rd- Tai Wo', '\u5927\u57d4\u592a\u548c\u8def\u8fd1\u5927\u57d4\u516c\u8def-\u5927\u7aa9', '114.15863', '22.452244');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TP113F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Fanling Highway near Hong Lok Yuen Rd', '\u7c89\u5dba\u516c\u8def\u8fd1\u5eb7\u6a02\u5712\u8def', '114.148735', '22.462521');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SM936F', 'Tsuen Wan', '\u8343\u7063', 'Cheung Pei Shan Rd', '\u8c61\u9f3b\u5c71\u8def', '114.123184', '22.376511');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW112F', 'Tsuen Wan', '\u8343\u7063', 'Wo Yi Hop Rd near Lei Shu Rd', '\u548c\u5b9c\u5408\u9053\u8fd1\u68a8\u6a39\u8def', '114.136238', '22.372334');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW109F', 'Tsuen Wan', '\u8343\u7063', 'Castle Peak Rd near Wo Yi Hop Rd', '\u9752\u5c71\u516c\u8def\u8fd1\u548c\u5b9c\u5408\u9053', '114.135445', '22.364887');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW108F', 'Tsuen Wan', '\u8343\u7063', 'Kwai Chung Rd near Kwai Hing MTR Station', '\u8475\u6d8c\u9053\u8fd1\u8475\u8208\u6e2f\u9435\u7ad9', '114.131454', '22.360758');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC104F', 'Tsuen Wan', '\u8343\u7063', 'Tsing Kwai Highway Near Container Port 4', '\u9752\u8475\u516c\u8def\u8fd1\u56db\u865f\u8ca8\u6ac3\u78bc\u982d', '114.132004', '22.338606');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW102F', 'Tsuen Wan', '\u8343\u7063', 'Kwai Chung Rd near Container Terminal', '\u8475\u6d8c\u9053\u8fd1\u8ca8\u6ac3\u78bc\u982d', '114.132797', '22.338951');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW117F', 'Tsuen Wan', '\u8343\u7063', 'Castle Peak Rd near Texaco Rd North', '\u9752\u5c71\u516c\u8def\u8fd1\u5fb7\u58eb\u53e4\u9053\u5317', '114.123383', '22.370293');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW116F', 'Tsuen Wan', '\u8343\u7063', 'Texaco Rd Flyover near Sha Tsui Rd', '\u5fb7\u58eb\u53e4\u9053\u5929\u6a4b\u8fd1\u6c99\u5480\u9053', '114.121407', '22.367174');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW105F', 'Tsuen Wan', '\u8343\u7063', 'Kwai Tsing Rd near Tsing Yi Bridge', '\u8475\u9752\u8def\u8fd1\u9752\u8863\u5927\u6a4b', '114.122879', '22.355156');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW103F', 'Tsuen Wan', '\u8343\u7063', 'Tsuen Wan Rd near Tsuen Tsing Interchange', '\u8343\u7063\u8def\u8fd1\u8343\u9752\u4ea4\u532f\u8655', '114.117577', '22.363121');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC101F', 'Tsuen Wan', '\u8343\u7063', 'Cheung Tsing Bridge', '\u9577\u9752\u6a4b', '114.111763', '22.348808');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW121F', 'Tsuen Wan', '\u8343\u7063', 'Tsing Kwai Highway/Cheung Tsing Tunnel', '\u9752\u8475\u516c\u8def/\u9577\u9752\u96a7\u9053', '114.111275', '22.347878');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW120F', 'Tsuen Wan', '\u8343\u7063', 'Tsuen Wan Rd near Tai Chung Rd', '\u8343\u7063\u8def\u8fd1\u5927\u6d8c\u9053', '114.108749', '22.370218');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC302F', 'Tsuen Wan', '\u8343\u7063', 'Cheung Tsing Highway near Kam Chuk Kok', '\u9577\u9752\u516c\u8def\u8fd1\u91d1\u7af9\u89d2', '114.093498', '22.344608');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('RT116F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Wong Chu Rd near Lung Mun Rd', '\u7687\u73e0\u8def\u8fd1\u9f8d\u9580\u8def', '113.967316', '22.387983');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('RT115F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Lung Mun Rd near Wu Chui Rd', '\u9f8d\u9580\u8def\u8fd1\u6e56\u7fe0\u8def', '113.960144', '22.376125');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW113F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Yuen Long Highway near Pok Oi Interchange', '\u5143\u6717\u516c\u8def\u8fd1\u535a\u611b\u4ea4\u532f\u8655', '114.039337', '22.44351');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW112F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Yuen Long Highway near Shap Pat Heung', '\u5143\u6717\u516c\u8def\u8fd1\u5341\u516b\u9109', '114.031471', '22.433964');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW111F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Yuen Long Highway near Tong Yan San Tsuen Interchange', '\u5143\u6717\u516c\u8def\u8fd1\u5510\u4eba\u65b0\u6751\u4ea4\u532f\u8655', '114.013458', '22.438108');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW109F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Yuen Long Highway near Hung Tin Rd', '\u5143\u6717\u516c\u8def\u8fd1\u6d2a\u5929\u8def', '114.000977', '22.428143');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR101F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Chai Wan Kok', '\u5c6f\u9580\u516c\u8def-\u67f4\u7063\u89d2', '114.102783', '22.374092');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR103F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Yau Kom Tau Section', '\u5c6f\u9580\u516c\u8def-\u6cb9\u67d1\u982d\u6bb5', '114.090515', '22.370729');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC604F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Ting Kau Bridge', '\u6c40\u4e5d\u6a4b', '114.081696', '22.360197');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TC612F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd to Ting Kau Bridge', '\u5c6f\u9580\u516c\u8def\u81f3\u6c40\u4e5d\u6a4b', '114.073898', '22.370461');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR105F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Ting Kau Section', '\u5c6f\u9580\u516c\u8def-\u6c40\u4e5d\u6bb5', '114.077477', '22.371319');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR107F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Sham Tseng Section', '\u5c6f\u9580\u516c\u8def-\u6df1\u4e95\u6bb5', '114.068962', '22.365719');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR108F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Sham Tseng Interchange', '\u5c6f\u9580\u516c\u8def-\u6df1\u4e95\u4ea4\u532f\u8655', '114.060913', '22.369236');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR111F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - near Tsing Lung Tau', '\u5c6f\u9580\u516c\u8def -\u8fd1\u9752\u9f8d\u982d', '114.048508', '22.365627');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TI101F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Castle Peak Rd near Hung Shui Kiu', '\u9752\u5c71\u516c\u8def\u8fd1\u6d2a\u6c34\u6a4b', '114.016159', '22.44381');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR114F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Tai Lam Kok Section', '\u5c6f\u9580\u516c\u8def-\u5927\u6b16\u89d2\u6bb5', '114.019569', '22.357859');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR116F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Siu Lam Section', '\u5c6f\u9580\u516c\u8def-\u5c0f\u6b16\u6bb5', '114.002251', '22.367493');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR119F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd - Sam Shing Hui', '\u5c6f\u9580\u516c\u8def-\u4e09\u8056\u589f', '113.980385', '22.383547');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TM118F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Pui To Rd near Tuen Mun Park', '\u676f\u6e21\u8def\u8fd1\u5c6f\u9580\u516c\u5712', '113.97464', '22.394274');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR704F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Rd near Tsing Yin St', '\u5c6f\u9580\u516c\u8def\u8fd1\u9752\u8ce2\u8857', '113.976463', '22.398094');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TM103F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Lung Mun Rd near Tuen Mun Recreation and Sports Centre', '\u9f8d\u9580\u8def\u8fd1\u5c6f\u9580\u5eb7\u6a02\u9ad4\u80b2\u4e2d\u5fc3', '113.964363', '22.383364');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TM101F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Wu Chui Rd near Wu King Rd', '\u6e56\u7fe0\u8def\u8fd1\u6e56\u666f\u8def', '113.965416', '22.373327');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('YL111F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Castle Peak Rd near Pok Oi Interchange', '\u9752\u5c71\u516c\u8def\u8fd1\u535a\u611b\u4ea4\u532f\u8655', '114.036011', '22.44446');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('YL106F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Castle Peak Rd nearYuen Long', '\u9752\u5c71\u516c\u8def\u8fd1\u5143\u6717', '114.031998', '22.444401');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('YL101F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Long Tin Rd near Long Ping Rd', '\u6717\u5929\u8def\u8fd1\u6717\u5c4f\u8def', '114.016396', '22.44655');");
            // FH706F, filed under 'Tai Po, North & Yuen Long', follows the Tuen Mun rows; list
            // order is not region order, which matters only to code that relies on the unsorted
            // order of db_query_cam_all.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('FH706F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Fanling Highway near MTR Fanling Station', '\u7c89\u5dba\u516c\u8def\u8fd1\u6e2f\u9435\u7c89\u5dba\u7ad9', '114.138737', '22.491683');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST922F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Lion Rock Tunnel Rd near Hung Mui Kuk Rd', '\u7345\u5b50\u5c71\u96a7\u9053\u516c\u8def\u8fd1\u7d05\u6885\u8c37\u8def', '114.182485', '22.365049');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW103F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Kong Sham Western Highway near Ha Tsuen', '\u6e2f\u6df1\u897f\u90e8\u516c\u8def\u8fd1\u5ec8\u6751', '113.976846', '22.449678');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('SW108F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Yuen Long Highway near Tan Kwai Tsuen', '\u5143\u6717\u516c\u8def\u8fd1\u4e39\u6842\u6751', '113.997134', '22.42445');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TL102F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Tai Lam Tunnel - Yuen Long Side', '\u5927\u6b16\u96a7\u9053\u5143\u6717\u5165\u53e3', '114.060667', '22.410143');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TL103F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tai Lam Tunnel - Ting Kau Side', '\u5927\u6b16\u96a7\u9053\u6c40\u4e5d\u5165\u53e3', '114.066887', '22.375443');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TS102F', 'Tsuen Wan', '\u8343\u7063', 'Nam Wan Tunnel- Stonecutters Bridge side', '\u5357\u7063\u96a7\u9053\u6602\u8239\u6d32\u5927\u6a4b\u5165\u53e3', '114.106386', '22.334763');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TS104F', 'Tsuen Wan', '\u8343\u7063', 'Tsing Sha Highway near Lai Chi Kok', '\u9752\u6c99\u516c\u8def\u8fd1\u8354\u679d\u89d2', '114.143801', '22.342593');");
            // TS105F is filed under 'Shatin & Ma On Shan' while TS101F, TS102F and TS104F are
            // under 'Tsuen Wan', another case where a shared key prefix spans regions.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TS105F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Sha Tin Heights Tunnel - Sha Tin Side', '\u6c99\u7530\u5dba\u96a7\u9053\u6c99\u7530\u5165\u53e3', '114.171451', '22.36755');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TW701F', 'Tsuen Wan', '\u8343\u7063', 'Cheung Pei Shan Rd near Mei Wan St', '\u8c61\u9f3b\u5c71\u8def\u8fd1\u7f8e\u74b0\u8857', '114.114669', '22.376537');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H702F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Western Harbour Crossing Hong Kong Side', '\u897f\u5340\u6d77\u5e95\u96a7\u9053\u9999\u6e2f\u5165\u53e3', '114.14302', '22.290323');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('H703F', 'Hong Kong Island', '\u9999\u6e2f\u5cf6', 'Connaught Rd West', '\u5e72\u8afe\u9053\u897f', '114.142593', '22.288658');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K901F', 'Kowloon', '\u4e5d\u9f8d', 'Western Harbour Crossing Kowloon Side', '\u897f\u5340\u6d77\u5e95\u96a7\u9053\u4e5d\u9f8d\u5165\u53e3', '114.161252', '22.307989');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K931F', 'Kowloon', '\u4e5d\u9f8d', 'Tate''s Cairn Tunnel Kowloon Side', '\u5927\u8001\u5c71\u96a7\u9053\u4e5d\u9f8d\u5165\u53e3', '114.203374', '22.339287');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K952F', 'Kowloon', '\u4e5d\u9f8d', 'Eastern Harbour Crossing Kowloon Side', '\u6771\u5340\u6d77\u5e95\u96a7\u9053\u4e5d\u9f8d\u5165\u53e3', '114.235809', '22.302733');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('ST942F', 'Shatin & Ma On Shan', '\u6c99\u7530\u53ca\u99ac\u978d\u5c71', 'Tate''s Cairn Tunnel Shatin Side', '\u5927\u8001\u5c71\u96a7\u9053\u6c99\u7530\u5165\u53e3', '114.209756', '22.383213');");
            // These last four rows, with nine-decimal coordinates, are the same four that
            // onUpgrade inserts into version 1 files, so new and upgraded databases both hold
            // K121F, TL101F, TR706F and TS101F.
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('K121F', 'Kowloon', '\u4e5d\u9f8d', 'Canton Road near Salisbury Road', '\u5ee3\u6771\u9053\u8fd1\u68b3\u58eb\u5df4\u5229\u9053', '114.169537939', '22.294529638');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TL101F', 'Tai Po, North & Yuen Long', '\u5927\u57d4\uff0c\u5317\u5340\u53ca\u5143\u6717', 'Tsing Long Highway near Ko Po San Tsuen', '\u9752\u6717\u516c\u8def\u8fd1\u9ad8\u57d4\u65b0\u6751', '114.057662066', '22.437719257');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TR706F', 'Tuen Mun & Tin Shui Wai', '\u5c6f\u9580\u53ca\u5929\u6c34\u570d', 'Tuen Mun Road near MTR Siu Hong Station', '\u5c6f\u9580\u516c\u8def\u8fd1\u6e2f\u9435\u5146\u5eb7\u7ad9', '113.979325558', '22.411381922');");
            db.execSQL("INSERT INTO cams('key', 'en-reg', 'chi-reg', 'en-desc', 'chi-desc', 'longitude', 'latitude') VALUES ('TS101F', 'Tsuen Wan', '\u8343\u7063', 'Nam Wan Tunnel - Sai Tso Wan Side', '\u5357\u7063\u96a7\u9053\u897f\u8349\u7063\u5165\u53e3', '114.093893556', '22.343427305');");
            // Reached only when every INSERT above succeeded; without this call endTransaction
            // would discard all the rows even on success.
            db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed, committing when marked successful
            // and rolling back otherwise, whether the method returns or throws; when called from
            // onCreate the outer transaction makes the final commit.
            db.endTransaction();
        }
    }
}
