/*
 * A service that supplies an ORMLite ConnectionSource, a void getWritableDatabase call, and
 * clearing of the table mapped by an IPrimaryKey entity class.
 */
package com.dorrotec.entity.api;

import com.j256.ormlite.support.ConnectionSource;
import com.dorrotec.osgi.api.services.IService;

public interface ISqliteService extends IService {

    ConnectionSource getConnectionSource();

    void getWritableDatabase();

    <T extends IPrimaryKey> void clearTable(Class<T> table);
}
