/*
 * A ContentProvider for tests that answers queries from an in-memory SQLite table of phone rows.
 * seed must run first: it creates the database, inserts the rows and then registers the provider
 * under the contacts authority. query hands projection, selection, arguments and order straight to
 * that table and ignores the URI, while the write methods throw UnsupportedOperationException.
 */
package com.talvinor.officeapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's address book for tests: a contacts provider whose phone rows (name, number) live in
 * an in-memory SQLite table, queried with the caller's projection, selection and order.
 */
public class FakeContacts extends ContentProvider {
    /**
     * Static, so seed and the provider instance that Robolectric creates share one table; each
     * seed call replaces it with a new database.
     */
    private static SQLiteDatabase db;

    /** Installs the provider with these rows: name, number, name, number, ... */
    public static void seed(String... nameNumber) {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table phone (" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " text, "
                + ContactsContract.CommonDataKinds.Phone.NUMBER + " text)");
        // Reads the arguments in pairs, so seed("Ann", "1", "Bob", "2") inserts two rows; an odd
        // count makes nameNumber[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameNumber.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, nameNumber[i]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, nameNumber[i + 1]);
            db.insert("phone", null, row);
        }
        // The provider is registered only after the rows are inserted, so the first query already
        // sees them.
        Robolectric.buildContentProvider(FakeContacts.class).create(ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Every URI reads the same phone table, so any contacts URI returns these rows filtered by
        // the caller's selection.
        return db.query("phone", projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
