/*
 * Service that supplies ORMLite Dao objects keyed by Long for entity classes implementing
 * IPrimaryKey.
 */
package com.dorrotec.dao.api;

import com.j256.ormlite.dao.Dao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.services.IService;

public interface ISqliteDAOFactoryService extends IService {
	public <T extends IPrimaryKey> Dao<T, Long> getOrmLiteDao(Class<T> clazz);
}
