/*
 * Gives callers the ORMLite connection source and table clearing on top of the shared database
 * helper.
 */
package com.dorrotec.sim3g.android.impl.database;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteService;

import java.sql.SQLException;

public class SqliteService implements ISqliteService {

    private final SqliteDatabaseHelper SQLITE_DATABASE_HELPER = SqliteDatabaseHelper.getInstance();

    private ConnectionSource connectionSource;

    @Override
    public ConnectionSource getConnectionSource() {
        // Each call closes the source returned by the previous call before fetching it again, so a
        // caller must not keep using an earlier returned source.
        if (connectionSource != null) {
            try {
                connectionSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        connectionSource = SQLITE_DATABASE_HELPER.getConnectionSource();
        return connectionSource;
    }

    @Override
    public void getWritableDatabase() {
        SQLITE_DATABASE_HELPER.getWritableDatabase();
    }

    @Override
    public <T extends IPrimaryKey> void clearTable(Class<T> tabela) {
        try {
            // Deletes every row but keeps the table; a SQLException is only printed.
            TableUtils.clearTable(getConnectionSource(), tabela);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
