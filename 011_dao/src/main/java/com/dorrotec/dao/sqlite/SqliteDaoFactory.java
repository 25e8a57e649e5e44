/*
 * Creates an ORMLite Dao for the requested entity class on each call, looking up ISqliteService
 * through ServiceManager every time and using its connection source. An SQLException from
 * DaoManager.createDao is printed and rethrown as a RuntimeException.
 */
package com.dorrotec.dao.sqlite;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.dorrotec.dao.api.ISqliteDAOFactoryService;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteService;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.sql.SQLException;

public class SqliteDaoFactory implements ISqliteDAOFactoryService {
	
	
	public <T extends IPrimaryKey> Dao<T, Long> getOrmLiteDao(Class<T> acessedClass) {
		ISqliteService wsSqliteService = ServiceManager.get(ISqliteService.class );
		try {
			return DaoManager.<Dao<T, Long>, T>createDao(wsSqliteService.getConnectionSource(), acessedClass);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
