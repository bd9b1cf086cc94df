/*
 * Manages one SQLite file for a world clock app. On first use, a prebuilt database shipped in the
 * app's assets is copied into the app's databases directory, and the same file is then read
 * through SQLiteOpenHelper. Reference data (countries, states, cities, time zones by country code,
 * flags) is read into model lists or returned as raw cursors. Two user tables, add_clock and
 * favrioute, are inserted into, listed, updated and deleted from by city. Callers run
 * createDatabase before any query so the reference tables exist, and most list and write methods
 * close the helper's connection when done, so the next call reopens it.
 */
package com.valdazo.worldclock.t.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.valdazo.worldclock.t.Model.Add_clock_Model;
import com.valdazo.worldclock.t.Model.City_Model;
import com.valdazo.worldclock.t.Model.Country_Flag_Model;
import com.valdazo.worldclock.t.Model.Country_Model;
import com.valdazo.worldclock.t.Model.Fav_Model;
import com.valdazo.worldclock.t.Model.State_Model;
import com.valdazo.worldclock.t.Model.Timezone_Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Version 1 is passed to the helper, so onUpgrade runs only if a higher number is passed here
 * later.
 */
public class TimeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * DB_NAME is both the asset file name and the database file name; the helper, checkDataBase,
     * copyDataBase and openDatabase all address the same file through it, so the asset and this
     * constant must stay in step.
     */
    private static String DB_NAME = "new_clock_new.db";
    /**
     * Set only by openDatabase; the query methods use getReadableDatabase or getWritableDatabase
     * instead, and close() releases this connection alongside the helper's own.
     */
    private SQLiteDatabase myDatabase;
    /**
     * Directory path ending in a slash, set once in the constructor; DB_NAME is appended to it
     * directly, so the trailing slash is required.
     */
    private String DB_PATH = null;
    private final Context context;


    public TimeDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        // From API 15 on, dataDir comes from ApplicationInfo; older releases build the path by
        // hand, and since Environment.getDataDirectory is "/data" this gives e.g.
        // "/data/data/com.example/databases/". Both match the directory SQLiteOpenHelper uses by
        // default, so the copied file and getReadableDatabase meet at one path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/";
        }
        Log.i("DB_PATH", "" + DB_PATH);
    }

    /**
     * Copies the bundled database into place only when no file exists at DB_PATH + DB_NAME; an
     * existing file is kept as is, so rows added to the user tables survive later calls. The first
     * check only logs, the second decides.
     */
    public void createDatabase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.v("DB Exists", "db exists");

        }
        boolean dbExist1 = checkDataBase();
        if (!dbExist1) {
            // Makes the helper create an empty database first, which also creates the databases
            // directory; without it the FileOutputStream in copyDataBase could not open its path.
            this.getReadableDatabase();
            try {
                // Releases the helper's connection to that empty file before copyDataBase
                // overwrites it.
                this.close();
                copyDataBase();
            } catch (IOException e) {
                Log.v("DB Exists", "Error copying database");
                // The IOException becomes an unchecked Error, so a caller catching IOException
                // from this method does not see copy failures.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Tests only whether the file exists; it neither opens nor validates it, so an empty or partly
     * written file counts as present.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {

            String myPath = DB_PATH + DB_NAME;
            File file = new File(myPath);
            boolean booleanValur = file.exists();
            Log.v("booleanValur", " " + booleanValur);
            checkDB = new File(DB_PATH + DB_NAME).exists();
        } catch (SQLiteException e) {
            //database doesn't exist yet.
        }
        return checkDB;
    }

    /**
     * Streams the asset over any file at the database path, 1024 bytes at a time; read returns -1
     * at end of stream, ending the loop. For example, a 2500-byte asset is written as 1024, 1024
     * and 452 bytes. An IOException from opening, reading or writing propagates to createDatabase.
     */
    private void copyDataBase() throws IOException {
        OutputStream myOutput = new FileOutputStream(DB_PATH
                + DB_NAME);
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
        Log.v("DB Exists", "db exists");

    }

    /**
     * Opens the copied file read-write without the create flag, separately from the helper's
     * connection; SQLiteDatabase.openDatabase then throws an SQLException subclass if the file is
     * not there yet, e.g. before createDatabase has run.
     */
    public void openDatabase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        myDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Synchronized like the base method; the openDatabase connection is closed first, then the
     * helper's. createDatabase calls this before copying, so both connections are released at that
     * point.
     */
    @Override
    public synchronized void close() {
        if (myDatabase != null)
            myDatabase.close();
        super.close();
    }

    /**
     * Runs only when the helper itself creates a new, empty file, as inside createDatabase; it
     * makes just the two user tables, all columns TEXT, and in that flow the copied asset then
     * overwrites the file. The countries, states, cities, zone and flag tables queried below come
     * only from the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE add_clock(id TEXT,city TEXT,country TEXT,xyposition TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE favrioute(id TEXT,country_code TEXT," +
                "city_name TEXT,Latitude TEXT,Longtitude TEXT,timezone TEXT,country_name TEXT,country_ID TEXT)");
        Log.d("database", "oncreate");
    }

    /**
     * No tables are changed; a higher version only produces a log entry.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion)
            Log.v("Database Upgrade", "Database version higher than old.");
    }

    /**
     * Returns an open cursor over the timezone column of zone rows for one country code; the
     * caller moves and closes it, and the connection is left open for it. String.valueOf turns a
     * null argument into the text "null", so null matches only rows holding that string instead of
     * failing on a null bind argument; the same holds for every String.valueOf below.
     */
    public Cursor getData(String countrycode) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + KEY_TIMEZONE + " FROM zone WHERE " + KEY_ZONE_COUNTRY_CODE + "=?";
        return db.rawQuery(query, new String[]{String.valueOf(countrycode)});
    }

    /**
     * Returns a cursor of city values for add_clock rows with this id; id has no unique constraint
     * in onCreate's table, so several rows can come back.
     */
    public Cursor getadd_clock(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + ADD_CLOCK_CITY + " FROM " + TABLE_NAME + " WHERE " + KEY_ID + "=?";
        return db.rawQuery(query, new String[]{String.valueOf(id)});
    }

    /**
     * KEY_ID ("id") is shared by the add_clock, countries, states and cities queries. The values
     * must match the shipped file's spelling, e.g. "c_flage" and "emojiU", because getColumnIndex
     * returns -1 for an absent column and reading column -1 throws.
     */
    private static final String TABLE_NAME = "add_clock";
    private static final String KEY_ID = "id";
    private static final String ADD_CLOCK_CITY = "city";
    private static final String ADD_CLOCK_COUNTRY = "country";
    private static final String XY_Position = "xyposition";

    private static final String KEY_T_ID = "tId";
    private static final String KEY_COUNTRY_ID = "country_id";
    private static final String KEY_STATE_ID = "state_id";
    private static final String KEY_STATE_NAME = "state_name";
    private static final String KEY_ZONE_COUNTRY_CODE = "zone_country_code";
    private static final String KEY_TIMEZONE = "timezone";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_c_flag = "c_flage";
    private static final String KEY_c_code = "c_code";
    private static final String KEY_emogi  = "emogi";
    private static final String KEY_NAME = "name";
    private static final String KEY_ISO3 = "iso3";
    private static final String KEY_ISO2 = "iso2";
    private static final String KEY_NUMERIC_CODE = "numeric_code";
    private static final String KEY_PHONE_CODE = "phone_code";
    private static final String KEY_CAPITAL = "capital";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_CURRENCY_SYMBOL = "currency_symbol";
    private static final String KEY_STATE_CODE = "state_code";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGTITUDE = "longitude";
    private static final String KEY_REGION = "region";
    private static final String KEY_SUBREGION = "subregion";
    private static final String KEY_NATIVE = "native";
    private static final String KEY_EMOGI_U = "emojiU";

    //favriute table
    private static final String FAV_TABLE_NAME = "favrioute";
    /**
     * These match the favrioute schema in onCreate, including "Latitude" and "Longtitude"; SQLite
     * column names are case-insensitive, so spelling matters here, not case.
     */
    private static final String FAV_CITY_NAME = "city_name";
    private static final String FAV_COUNTRY_CODE = "country_code";
    private static final String FAV_LATITUDE = "Latitude";
    private static final String FAV_LONGTITUDE = "Longtitude";
    private static final String FAV_TIMEZONE = "timezone";
    private static final String FAV_COUNTRY_NAME = "country_name";
    private static final String FAV_COUNTRY_ID = "country_ID";

    //getall country
    public ArrayList<Country_Model> getAllCountry() {
        ArrayList<Country_Model> rows = new ArrayList<Country_Model>();
        String selectQuery = "select * from countries";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The do-while reads the first row before testing moveToNext; on an empty table
        // moveToFirst is false and an empty list, not null, is returned. Only id, name, iso2 and
        // emojiU are copied into each Country_Model.
        if (cursor.moveToFirst()) {
            do {
                Country_Model row = new Country_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                    row.iso2 = cursor.getString(cursor.getColumnIndex(KEY_ISO2));
                    row.emojiU = cursor.getString(cursor.getColumnIndex(KEY_EMOGI_U));

                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Closing here ends the helper's connection; the next method call reopens it through
        // getReadableDatabase or getWritableDatabase.
        db.close();
        return rows;
    }

    //getall State
    public ArrayList<State_Model> getAllState(String Id) {
        ArrayList<State_Model> rows = new ArrayList<State_Model>();
        String selectQuery = "SELECT  * FROM states WHERE country_id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns every states row for one country_id, e.g. Id "101" gives all states of country
        // 101 in table order; each row must also have a country_code column, since it is read
        // below.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        if (cursor.moveToFirst()) {
            do {
                State_Model row = new State_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.state_name = cursor.getString(cursor.getColumnIndex(KEY_STATE_NAME));
                    row.country_id = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY_ID));
                    row.country_code = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY_CODE));
                }
                // Adding row to lists
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    //getall fav
    public ArrayList<Fav_Model> getAllfav() {
        ArrayList<Fav_Model> rows = new ArrayList<Fav_Model>();
        String selectQuery = "SELECT  * FROM favrioute ";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Fav_Model row = new Fav_Model();
                {
                    // The id column of favrioute is neither read here nor written by
                    // insertFav_Clock.
                    row.city_name = cursor.getString(cursor.getColumnIndex(FAV_CITY_NAME));
                    row.country_id = cursor.getString(cursor.getColumnIndex(FAV_COUNTRY_ID));
                    row.country_code = cursor.getString(cursor.getColumnIndex(FAV_COUNTRY_CODE));
                    row.latitude = cursor.getString(cursor.getColumnIndex(FAV_LATITUDE));
                    row.longitude = cursor.getString(cursor.getColumnIndex(FAV_LONGTITUDE));
                    row.country_name = cursor.getString(cursor.getColumnIndex(FAV_COUNTRY_NAME));
                    row.timezone = cursor.getString(cursor.getColumnIndex(FAV_TIMEZONE));
                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    //getall city
    public ArrayList<City_Model> getAllCity(String Id) {
        ArrayList<City_Model> rows = new ArrayList<City_Model>();
        String selectQuery = "SELECT  * FROM cities WHERE state_id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // Filters cities by state_id and copies seven fields per row, so the cities table must
        // have every column read below.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
        if (cursor.moveToFirst()) {
            do {
                City_Model row = new City_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.country_id = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY_ID));
                    row.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                    row.state_id = cursor.getString(cursor.getColumnIndex(KEY_STATE_ID));
                    row.country_code = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY_CODE));
                    row.latitude = cursor.getString(cursor.getColumnIndex(KEY_LATITUDE));
                    row.longitude = cursor.getString(cursor.getColumnIndex(KEY_LONGTITUDE));
                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }


    //get data city country code
    public ArrayList<City_Model> getcityc_code(String id) {
        ArrayList<City_Model> rows = new ArrayList<City_Model>();
        // Only four columns are selected, so each model's country_id, latitude and longitude stay
        // at their defaults, and any column read below must appear in this list.
        String selectQuery = "SELECT  id, name, state_id, country_code FROM cities WHERE id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                City_Model row = new City_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                    row.state_id = cursor.getString(cursor.getColumnIndex(KEY_STATE_ID));
                    row.country_code = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY_CODE));

                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }
    //getall timezone
    public ArrayList<Timezone_Model> getTimezone(String countrycode) {
        ArrayList<Timezone_Model> rows = new ArrayList<Timezone_Model>();
        String selectQuery = "SELECT " + KEY_ZONE_COUNTRY_CODE + ", " + KEY_TIMEZONE + " FROM zone WHERE " + KEY_ZONE_COUNTRY_CODE + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // Both columns are selected so each Timezone_Model carries its country code; a country
        // with two zone rows yields a two-element list, one per zone.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(countrycode)});
        if (cursor.moveToFirst()) {
            do {
                Timezone_Model row = new Timezone_Model();
                {
                    row.zone_country_code = cursor.getString(cursor.getColumnIndex(KEY_ZONE_COUNTRY_CODE));
                    row.timezone = cursor.getString(cursor.getColumnIndex(KEY_TIMEZONE));
                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }

    public Cursor getCountryID(String ID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + "countries" + " WHERE " + KEY_ID + "=?";
        // Returns a cursor over all columns of the countries row with this id; the caller moves
        // and closes it.
        return db.rawQuery(query, new String[]{String.valueOf(ID)});
    }

    //getall Flag
    public ArrayList<Country_Flag_Model> getFlag() {
        ArrayList<Country_Flag_Model> rows = new ArrayList<Country_Flag_Model>();
        String selectQuery = "SELECT  * FROM flag ";
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads the whole flag table; only c_flage and c_code are mapped into each model.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Country_Flag_Model row = new Country_Flag_Model();
                {
                    row.c_flage = cursor.getString(cursor.getColumnIndex(KEY_c_flag));
                    row.c_code = cursor.getString(cursor.getColumnIndex(KEY_c_code));
                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    public ArrayList<City_Model> getAllCity2() {
        ArrayList<City_Model> rows = new ArrayList<City_Model>();
        String selectQuery = "SELECT  * FROM cities";
        SQLiteDatabase db = this.getWritableDatabase();
        // Loads the entire cities table with no filter into one list, setting only id, name and
        // state_id.
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                City_Model row = new City_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.name = cursor.getString(cursor.getColumnIndex(KEY_NAME));
                    row.state_id=cursor.getString(cursor.getColumnIndex(KEY_STATE_ID));



                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }





    //add_clock function
    public void insertadd_clock(Add_clock_Model add_clock_model) {

        // Writes id, city and country; xyposition is not put, so it is stored as NULL. Nothing
        // here checks for an existing row with the same city, checkIfRecordExist being the
        // separate test, and db.insert returns -1 instead of throwing on failure, a value not
        // examined here.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, add_clock_model.id);
        values.put(ADD_CLOCK_CITY, add_clock_model.city);
        values.put(ADD_CLOCK_COUNTRY, add_clock_model.country);
        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    //fav_clock funcation
    public void insertFav_Clock(Fav_Model fav_model) {

        // Writes every favrioute column except id, with no duplicate check; checkIfRecordFavExist
        // tests city_name separately.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(FAV_CITY_NAME, fav_model.city_name);
        values.put(FAV_COUNTRY_CODE, fav_model.country_code);
        values.put(FAV_COUNTRY_ID, fav_model.country_id);
        values.put(FAV_LATITUDE, fav_model.latitude);
        values.put(FAV_LONGTITUDE, fav_model.longitude);
        values.put(FAV_COUNTRY_NAME, fav_model.country_name);
        values.put(FAV_TIMEZONE, fav_model.timezone);

        db.insert(FAV_TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }


    //getall add clock
    public ArrayList<Add_clock_Model> getAlladd_clock() {
        ArrayList<Add_clock_Model> rows = new ArrayList<Add_clock_Model>();
        String selectQuery = "select * from add_clock";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Reads id, city and country per row; xyposition is not mapped.
        if (cursor.moveToFirst()) {
            do {
                Add_clock_Model row = new Add_clock_Model();
                {
                    row.id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                    row.city = cursor.getString(cursor.getColumnIndex(ADD_CLOCK_CITY));
                    row.country = cursor.getString(cursor.getColumnIndex(ADD_CLOCK_COUNTRY));


                }
                // Adding row to list
                rows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return rows;
    }


    /**
     * Sets id and city on every add_clock row whose id equals the id argument, leaving country as
     * stored; e.g. a model with id "7" and city "Oslo" plus id "3" turns rows with id "3" into id
     * "7", city "Oslo". The changed-row count is not examined, so true is returned even when no
     * row matched, and the connection stays open.
     */
    public  boolean updateData(Add_clock_Model add_clock_model,String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_ID, add_clock_model.id);
        contentValues.put(ADD_CLOCK_CITY, add_clock_model.city);

        db.update(TABLE_NAME,contentValues, "id = ? ",new String[] { id } );
        return true;
    }

    //check add clock record
    public boolean checkIfRecordExist(String name) {
        // Matches name against the city column of add_clock; any match, one row or several, gives
        // true. Any exception, such as a missing table, is logged and reported as false, the same
        // result as no match.
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Log.d("sql", "");
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ADD_CLOCK_CITY + "=?", new String[]{String.valueOf(name)});
            boolean exist = false;
            if (cursor.moveToFirst()) {
                exist = true;
                // The cursor and connection are closed on this early return as well as after the
                // else branch.
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + "collection_shortcut" + " ColumnName:" + KEY_NAME);
                return exist;
            } else {
                Log.d("New Record  ", "Table is:" + "collection_shortcut" + " ColumnName:" + KEY_NAME + " Column Value:" + name);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }
    public void delete_item_add_clock(String city){

        SQLiteDatabase db = this.getWritableDatabase();


         // Deletes every add_clock row with this city, so duplicate entries for one city all go at
         // once; the value is passed as a bind argument rather than placed in the SQL text.
         db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE "+ ADD_CLOCK_CITY+"=?", new Object[]{String.valueOf(city)});


        db.close();

    }
    //delete fav clock function
public void delete_item_fav_clock(String city){

    SQLiteDatabase db = this.getWritableDatabase();


    // Deletes every favrioute row whose city_name equals the argument, duplicates included.
    db.execSQL("DELETE FROM " + FAV_TABLE_NAME + " WHERE "+ FAV_CITY_NAME+"=?", new Object[]{String.valueOf(city)});


    db.close();

}

    public boolean checkIfRecordFavExist(String name) {
        try {
            // Same test as checkIfRecordExist, against favrioute's city_name; an exception is
            // likewise reported as false.
            SQLiteDatabase database = this.getReadableDatabase();
            Log.d("sql", "");
            Cursor cursor = database.rawQuery("SELECT * FROM " + FAV_TABLE_NAME + " WHERE " + FAV_CITY_NAME + "=?", new String[]{String.valueOf(name)});
            boolean exist = false;
            if (cursor.moveToFirst()) {
                exist = true;
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + "collection_shortcut" + " ColumnName:" + FAV_CITY_NAME);
                return exist;
            } else {
                Log.d("New Record  ", "Table is:" + "collection_shortcut" + " ColumnName:" + FAV_CITY_NAME + " Column Value:" + name);
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }

}
