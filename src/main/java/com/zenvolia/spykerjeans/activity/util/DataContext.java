/*
 * Keeps a local SQLite copy of user records in the single table tbl_users of the db_spykar
 * database. addUser and addUsers insert UserModel fields as rows, getAllUsers reads every row back
 * into UserModel objects by column position, and deleteUsers empties the table. Each write method
 * opens the writable database and closes it when it is done. The schema is at version 1, and when
 * that number rises onUpgrade drops and recreates the table, which discards the stored rows.
 */
package com.zenvolia.spykerjeans.activity.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvolia.spykerjeans.activity.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class DataContext extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table together
     * with its rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "db_spykar";
    private static final String TABLE_CONTACTS = "tbl_users";

    private static final String COMPANY_ID = "company_id";
    private static final String COMPANY_FIRST_NAME = "first_name";
    private static final String COMPANY_LAST_NAME = "last_name";
    private static final String COMPANY_EMAIL = "email";
    private static final String PARTY_CODE = "party_code";
    private static final String ROLE_ID = "role_id";
    private static final String COMPANY_ORDER = "company_order";
    private static final String COMPANY_PHONE = "phone";

    public DataContext(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indexes 0 to 7 that getAllUsers reads, so adding or
        // moving a column means changing those indexes too. company_id is INTEGER PRIMARY KEY, so
        // it acts as the row id and must be unique.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + COMPANY_ID + " INTEGER PRIMARY KEY,"
                + COMPANY_FIRST_NAME + " TEXT,"
                + COMPANY_LAST_NAME + " TEXT, "
                + COMPANY_EMAIL + " TEXT, "
                + PARTY_CODE + " TEXT, "
                + ROLE_ID + " TEXT, "
                + COMPANY_ORDER + " TEXT, "
                + COMPANY_PHONE + " TEXT"
                + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }

    public void addUser(UserModel userModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // USERID is stored as text, and SQLite turns numeric text into the integer key. Inserting
        // a USERID that already exists breaks the key, and insert returns -1 instead of throwing,
        // so that row is simply not stored.
        values.put(COMPANY_ID, "" + userModel.USERID);
        values.put(COMPANY_FIRST_NAME, userModel.FirstName);
        values.put(COMPANY_LAST_NAME, userModel.LastName);
        values.put(COMPANY_EMAIL, userModel.Email);
        values.put(PARTY_CODE, userModel.PatyCode);
        values.put(ROLE_ID, userModel.RoleID + "");
        // company_order is not set here, unlike in addUsers, so rows added this way hold NULL in
        // that column.
        values.put(COMPANY_PHONE, userModel.Phone); // Contact Phone
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    public void addUsers(ArrayList<UserModel> userModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Each row is its own insert with no enclosing transaction, so a duplicate USERID drops
        // only that row and the others are still written. An empty list opens and closes the
        // database without inserting anything.
        for (int i = 0; i < userModel.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(COMPANY_ID, "" + userModel.get(i).USERID);
            values.put(COMPANY_FIRST_NAME, userModel.get(i).FirstName);
            values.put(COMPANY_LAST_NAME, userModel.get(i).LastName);
            values.put(COMPANY_EMAIL, userModel.get(i).Email);
            values.put(PARTY_CODE, userModel.get(i).PatyCode);
            values.put(ROLE_ID, userModel.get(i).RoleID + "");
            // PendingOrderCount is stored as text in a TEXT column and read back later with
            // getInt(6).
            values.put(COMPANY_ORDER, userModel.get(i).PendingOrderCount + "");
            values.put(COMPANY_PHONE, userModel.get(i).Phone); // Contact Phone
            db.insert(TABLE_CONTACTS, null, values);
        }
        db.close(); // Closing database connection
    }

    // Getting all users
    public List<UserModel> getAllUsers() {
        List<UserModel> contactList = new ArrayList<UserModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        // Reads via the writable handle; the cursor is closed once read, the database is left open.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                UserModel contact = new UserModel();
                // Column 0 comes back as a string and is parsed to an int. Because the key column
                // is never NULL, there is always a value to parse.
                contact.USERID = Integer.parseInt(cursor.getString(0));
                contact.FirstName = cursor.getString(1);
                contact.LastName = cursor.getString(2);
                contact.Email = cursor.getString(3);
                contact.PatyCode = cursor.getString(4);
                // role_id and company_order are TEXT columns holding numeric text, and getInt
                // converts that text to a number when reading.
                contact.RoleID = cursor.getInt(5);
                contact.PendingOrderCount = cursor.getInt(6);
                contact.Phone = cursor.getString(7);
                // Adding user to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return user list
        return contactList;
    }

    public void deleteUsers() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table and its schema, so later inserts need no onCreate.
        db.execSQL("DELETE FROM " + TABLE_CONTACTS);
        db.close();
    }
}
