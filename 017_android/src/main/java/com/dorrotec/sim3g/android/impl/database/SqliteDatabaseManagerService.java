/*
 * Carries out maintenance and ad hoc query work on the app database through the shared helper.
 * This covers the integrity check, index creation and removal, vacuum, deletion, backup and
 * restore to external storage, and running arbitrary SQL with paging. Each database method fetches
 * the writable database from the helper on every call. Backup and restore first check that
 * external storage is mounted, then hand the work to the copying classes, which run in their
 * constructors.
 */
package com.dorrotec.sim3g.android.impl.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.dorrotec.entity.api.ISqliteDatabaseManagerService;
import com.dorrotec.entity.api.ISqliteIndex;
import com.dorrotec.entity.api.ISqliteRegistroTO;
import com.dorrotec.entity.api.ISqliteTabelaTO;
import com.dorrotec.entity.api.ISqliteValueTO;
import com.dorrotec.sim3g.android.impl.database.to.SqliteRegistroTO;
import com.dorrotec.sim3g.android.impl.database.to.SqliteTabelaTO;
import com.dorrotec.sim3g.android.impl.database.to.SqliteValueTO;
import com.dorrotec.vm.dalvik.api.ApplicationContextSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqliteDatabaseManagerService implements ISqliteDatabaseManagerService {

    /**
     * This is the same single helper instance the other database classes use, so all of them work
     * on one database.
     */
    private final SqliteDatabaseHelper SQLITE_DATABASE_HELPER = SqliteDatabaseHelper.getInstance();
    private Context context = ApplicationContextSingleton.getApplicationContext();

    @Override
    public boolean isDatabaseIntegrityOk() {
        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        // A failure shows a toast, but the method still only reports the result and repairs
        // nothing.
        boolean databaseIntegrityOk = database.isDatabaseIntegrityOk();

        if (!databaseIntegrityOk) {
            Toast.makeText(context, "Database integrety problems", Toast.LENGTH_SHORT).show();
        }

        return databaseIntegrityOk;
    }

    @Override
    public boolean isSdcardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void deleteDatabase(String databaseName) {
        try {
            // deleteDatabase returns false when there was nothing to delete, and then nothing is
            // logged.
            if (context.deleteDatabase(databaseName)) {
                System.out.println("DbConfiguration:  database deleted");
            }
        } catch (Exception e) {
            System.out.println("DbConfiguration:  Error deleting " + databaseName + ". Detailed Error: " + e.getMessage());
        }
    }

    @Override
    public void createIndexes(List<ISqliteIndex> indexList) {
        if (indexList != null && !indexList.isEmpty()) {
            for (ISqliteIndex sqliteIndex : indexList) {
                createIndex(sqliteIndex);
            }
        }
    }

    @Override
    public void createIndex(ISqliteIndex sqliteIndex) {
        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        String sqlIndex = sqliteIndex.getCreateIndexSql();
        System.out.println("DatToSqlite - Criando o indice ->" + sqlIndex);
        database.execSQL(sqlIndex);
    }

    @Override
    public void dropAllIndex() {
        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        // Rows with null sql are the indexes SQLite makes for PRIMARY KEY and UNIQUE constraints,
        // which cannot be dropped. Filtering them out lists only explicitly created indexes.
        Cursor cursor = database.rawQuery("select name FROM sqlite_master WHERE type='index' AND sql IS NOT NULL", null);
        while (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndexOrThrow("name");
            String indexName = cursor.getString(columnIndex);
            database.execSQL("DROP INDEX IF EXISTS " + indexName + ";");
        }
    }

    @Override
    public void dropIndexes(List<ISqliteIndex> indexList) {
        if (indexList != null && !indexList.isEmpty()) {
            for (ISqliteIndex sqliteIndex : indexList) {
                dropIndex(sqliteIndex);
            }
        }
    }

    @Override
    public void dropIndex(ISqliteIndex index) {
        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        String indexName = index.getIndexName();
        System.out.println("DatToSqlite - Removido o index->" + indexName);
        database.execSQL("DROP INDEX IF EXISTS " + indexName + ";");
    }

    @Override
    public void vacuum() {
        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        // VACUUM rebuilds the whole file to reclaim free pages and cannot run inside a
        // transaction.
        database.execSQL("VACUUM;");
    }

    @Override
    public void backup() {

        // Copying needs mounted external storage; without it, only a toast is shown.
        if (!isSdcardPresent()) {
            Toast.makeText(context, "O aparelho não possui SD card", Toast.LENGTH_LONG).show();
            return;
        }

        new SqliteDatabaseBackup(context);
    }

    @Override
    public void restore() {
        if (!isSdcardPresent()) {
            Toast.makeText(context, "O aparelho não possui SD card", Toast.LENGTH_LONG).show();
            return;
        }

        new SqliteDatabaseRestore(context);
    }

    @Override
    public ISqliteTabelaTO execSql(String sql, String limitOffset) {

        SQLiteDatabase database = SQLITE_DATABASE_HELPER.getWritableDatabase();
        // The query runs twice: first without paging, only to count all matching rows, then with
        // limitOffset appended to fetch the page. limitOffset is concatenated as is, so it needs
        // its own leading space. For example, sql 'select * from Produto' with ' LIMIT 10 OFFSET
        // 20' returns the full count, say 95, and at most 10 rows starting at row 21.
        Cursor countOf = database.rawQuery(sql, null);
        int qtdeTotalRegistros = countOf.getCount();

        Cursor cursor = database.rawQuery(sql + limitOffset, null);

        String[] columnNames = cursor.getColumnNames();

        List<ISqliteRegistroTO> registros = new ArrayList<ISqliteRegistroTO>();
        while (cursor.moveToNext()) {

            List<ISqliteValueTO> colunas = new ArrayList<ISqliteValueTO>();
            for (String columnName : columnNames) {

                // Each value is read by column name and typed by the cursor's storage class for
                // that row, not by the declared column type.
                int columnIndex = cursor.getColumnIndex(columnName);
                Object valor = getValue(cursor, columnName, columnIndex);

                // The value's runtime class is stored with it, or null for SQL NULL.
                colunas.add(new SqliteValueTO(columnName, valor == null ? null : valor.getClass(), valor));
            }

            registros.add(new SqliteRegistroTO(colunas));
        }

        return new SqliteTabelaTO(qtdeTotalRegistros, Arrays.asList(columnNames), registros);
    }

    private Object getValue(Cursor cursor, String columnName, int columnIndex) {
        Object value = null;
        // INTEGER becomes Long, REAL is read as Float, TEXT becomes String and NULL stays null.
        // BLOB content is replaced by the text blob_field.
        int type = cursor.getType(columnIndex);
        switch (type) {

            case Cursor.FIELD_TYPE_INTEGER:
                value = cursor.getLong(columnIndex);
                break;
            case Cursor.FIELD_TYPE_NULL:
                value = null;
                break;
            case Cursor.FIELD_TYPE_FLOAT:
                value = cursor.getFloat(columnIndex);
                break;
            case Cursor.FIELD_TYPE_STRING:
                value = cursor.getString(columnIndex);
                break;
            case Cursor.FIELD_TYPE_BLOB:
                value = "blob_field";
                break;
        }
        return value;
    }
}
