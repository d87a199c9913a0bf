/*
 * Keeps the remembered SIM numbers in a one-table SQLite database, with one row per user_name, the
 * primary key, and converts rows to and from UserAccount. open must be called before any query or
 * write, because those use mDb directly; close releases the helper and clears mDb so the next open
 * reopens it. Every read goes through query, which fills an array sized from the cursor. Every
 * write builds its columns with UserAccount.values, so reads and writes use the same five columns.
 */
package com.eldabex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SIM numbers the main screen remembers: the number is the user name, the camera model the
 * password, and one row at a time is marked as the last one used.
 */
public class OptionsDBHelper {
	private static final String TABLE = "sim_options";
	private final SQLiteOpenHelper mHelper;
	private SQLiteDatabase mDb = null;

	public OptionsDBHelper(Context context) {
		// Version 1 with an empty onUpgrade, so the table is created on first open and never
		// altered afterwards.
		mHelper = new SQLiteOpenHelper(context, "LtlOptions.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// query reads columns by index 0 to 4 in this order, so adding or moving a column
				// means changing query too. With user_name as primary key, inserting a number that
				// is already stored does not add a second row.
				db.execSQL("create table " + TABLE + "(user_name VARCHAR primary key,pass_word VARCHAR,"
						+ "remb_pwd INTEGER,auto_log INTEGER,last_acc INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		// Also reopens after close, which sets mDb to null.
		if (mDb == null || !mDb.isOpen()) {
			mDb = mHelper.getWritableDatabase();
		}
	}

	public void close() {
		mHelper.close();
		mDb = null;
	}

	public int queryDataCount() {
		// count(*) always returns exactly one row, so moveToFirst and getInt(0) need no empty
		// check.
		Cursor cursor = mDb.rawQuery("select count(*) from " + TABLE, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	public UserAccount[] queryAllData() {
		return query(null, null);
	}

	public boolean isOneExist(String name) {
		return queryOne(name) != null;
	}

	public UserAccount queryOne(String name) {
		UserAccount[] found = query("user_name=?", new String[] { name });
		// user_name is the primary key, so at most one row matches; null means the number is not
		// stored.
		return found.length > 0 ? found[0] : null;
	}

	public UserAccount queryLastAcc() {
		// Takes the first row with last_acc=1, which updateState keeps to at most one; null when
		// no row is marked yet.
		UserAccount[] found = query("last_acc=1", null);
		return found.length > 0 ? found[0] : null;
	}

	public void insert(UserAccount account) {
		// For a new name only; a name already stored is changed with updateOne.
		mDb.insert(TABLE, null, account.values());
	}

	public void updateOne(String name, UserAccount account) {
		mDb.update(TABLE, account.values(), "user_name=?", new String[] { name });
	}

	public void deleteOne(String name) {
		mDb.delete(TABLE, "user_name=?", new String[] { name });
	}

	/** Marks name's row as the last one used, and no other. */
	public void updateState(String name) {
		// In SQLite the comparison user_name=? evaluates to 1 or 0, so one statement sets the flag
		// on the matching row and clears it on all the others. With a name that is not stored,
		// every row ends at 0.
		mDb.execSQL("update " + TABLE + " set last_acc=(user_name=?)", new Object[] { name });
	}

	private UserAccount[] query(String where, String[] args) {
		Cursor cursor = mDb.query(TABLE, null, where, args, null, null, null);
		// The array is sized from the cursor's count, and i advances once per row, so every slot
		// is filled.
		UserAccount[] accounts = new UserAccount[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			UserAccount account = new UserAccount();
			account.setUserName(cursor.getString(0));
			account.setPassWord(cursor.getString(1));
			account.setRembPwd(cursor.getInt(2) != 0);
			account.setAutoLog(cursor.getInt(3) != 0);
			account.setLastAcc(cursor.getInt(4) != 0);
			accounts[i] = account;
		}
		cursor.close();
		return accounts;
	}

	public class UserAccount {
		private String userName;
		private String passWord;
		private boolean rembPwd;
		private boolean autoLog;
		private boolean lastAcc;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setPassWord(String passWord) {
			this.passWord = passWord;
		}

		public boolean getRembPwd() {
			return rembPwd;
		}

		public void setRembPwd(boolean rembPwd) {
			this.rembPwd = rembPwd;
		}

		public void setAutoLog(boolean autoLog) {
			this.autoLog = autoLog;
		}

		public void setLastAcc(boolean lastAcc) {
			this.lastAcc = lastAcc;
		}

		/**
		 * Used by insert and updateOne. The booleans are stored as 1 or 0 because query reads them
		 * back as int != 0.
		 */
		ContentValues values() {
			ContentValues values = new ContentValues();
			values.put("user_name", userName);
			values.put("pass_word", passWord);
			values.put("remb_pwd", rembPwd ? 1 : 0);
			values.put("auto_log", autoLog ? 1 : 0);
			values.put("last_acc", lastAcc ? 1 : 0);
			return values;
		}
	}
}
