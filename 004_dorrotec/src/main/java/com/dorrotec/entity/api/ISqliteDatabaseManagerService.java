/*
 * A service contract for maintaining an SQLite database: backup and restore, deleting a named data
 * file, checks on integrity and sd-card presence, creating and dropping ISqliteIndex entries one
 * at a time or in lists, vacuum, and running SQL from a file into an ISqliteTabelaTO result.
 */
package com.dorrotec.entity.api;

import com.dorrotec.osgi.api.services.IService;

import java.util.List;

public interface ISqliteDatabaseManagerService extends IService {

    void backup();

    void restore();

    void deleteDatabase(String arquivoDados);

    boolean isDatabaseIntegrityOk();

    boolean isSdcardPresent();

    void createIndexes(List<ISqliteIndex> indexes);

    void createIndex(ISqliteIndex index);

    void dropIndex(ISqliteIndex index);

    void dropIndexes(List<ISqliteIndex> indexes);

    void dropAllIndex();

    void vacuum();

    ISqliteTabelaTO execSql(String fileSQL, String delimiterType);
}
