/*
 * Copies a database bundled as a raw resource to a fixed path the first time it is needed, then
 * opens that copy read-only and answers equality queries on one integer column. The constructor
 * does the copy and the open, find reads through that open handle, and close releases it.
 */
package com.syvitor.colorvisiontest.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvitor.colorvisiontest.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库操作：首次使用时把自带的数据库复制到 Config.DB_PATH，再从那里打开
 */
public class DBHelper {

	private SQLiteDatabase db;

	public DBHelper(Context context) {
		// The path is joined without a separator, so DB_PATH has to end with one.
		File file = new File(Config.DB_PATH + Config.DB_NAME);
		// Any file already at the path is opened as is, without checking its contents.
		if (!file.exists()) {
			copyDatabase(context, file);
		}
		this.db = SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * 复制自带的数据库
	 */
	private void copyDatabase(Context context, File file) {
		file.getParentFile().mkdirs();
		try (InputStream in = context.getResources().openRawResource(Config.DB);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			// Wrapping the IOException means the constructor fails before any database is opened.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 查询 column 等于 value 的记录
	 */
	public Cursor find(String table, String[] columns, String column, int value) {
		// The value is passed as a bound text argument, but the column name is concatenated as
		// given; for example, find(t, {"content"}, "code", 18) selects "code = ?" with {"18"}. The
		// caller must close the returned Cursor.
		return this.db.query(table, columns, column + " = ?",
				new String[] { String.valueOf(value) }, null, null, null);
	}

	public void close() {
		this.db.close();
	}
}
