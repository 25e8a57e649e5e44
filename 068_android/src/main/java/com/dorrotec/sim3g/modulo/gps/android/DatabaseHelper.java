/*
 * Opens the local SQLite database through ORMLite and keeps its single table, mapped from
 * SQLiteLicencaHistorico, matched to the schema version. The table is built when the database is
 * first created. On any version change it is dropped with all its rows and then built again.
 */
package com.dorrotec.sim3g.modulo.gps.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.gps.android.model.SQLiteLicencaHistorico;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "ws_sim3g";
	/**
	 * Passed to the superclass, so raising this value makes onUpgrade run the next time an
	 * existing database is opened.
	 */
	private static int databaseVersion = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, SQLiteLicencaHistorico.class);
		} catch (SQLException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The true flag makes the drop ignore errors, for example when the table is absent, so
			// the rebuild still runs.
			TableUtils.dropTable(connectionSource, SQLiteLicencaHistorico.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

}
