/*
 * Holds the SQLite file name and schema version, and builds the relative paths that backup and
 * restore copy between.
 */
package com.dorrotec.sim3g.android.impl.database;

public class SqliteDatabase {

    /**
     * Raising this value makes the open helper run its upgrade step the next time the database
     * opens.
     */
    private static int databaseVersion = 70;

    private static String databaseName = "sim3gm.sqlite";

    public static int getDatabaseVersion() {
        return SqliteDatabase.databaseVersion;
    }

    public static String getDatabaseName() {
        return databaseName;
    }

    public static String getAppDBPath(String packageName) {
        String DB_PATH = String.format("//data//%s//databases//%s", packageName, SqliteDatabase.databaseName);
        return DB_PATH;
    }

    public static String getBackupDBPath() {
        String DB_PATH = String.format("sim3g/sqliteBackup/%s", SqliteDatabase.databaseName);
        return DB_PATH;
    }
}
