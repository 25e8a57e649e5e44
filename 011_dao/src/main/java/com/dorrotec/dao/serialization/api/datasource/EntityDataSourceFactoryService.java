/*
 * Creates EntityDataSource instances that share one EntityManagerFactory, and decides whether an
 * object qualifies for such a source.
 */
package com.dorrotec.dao.serialization.api.datasource;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.services.IDataSourceFactoryService;
import com.dorrotec.osgi.api.services.ITableDataSource;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.management.EntityManagerFactory;

public class EntityDataSourceFactoryService implements IDataSourceFactoryService
{
	EntityManagerFactory entityManagerFactory;

	public EntityDataSourceFactoryService(EntityManagerFactory entityManagerFactory)
	{
		this.entityManagerFactory = entityManagerFactory;
	}

	public ITableDataSource createDataSource()
	{
		return new EntityDataSource(entityManagerFactory);
	}

	@Override
	public boolean verificaEntidade(Object object)
	{
		boolean isILazy = object instanceof ILazy;
		// The object must be ILazy, have a nonzero key and be unmodified. Because of short-circuit
		// evaluation, the IPrimaryKey cast runs only on ILazy objects.
		return isILazy && ((IPrimaryKey) object).getPK() != 0 && ! ((ILazy)object).modificado();
	}
}
