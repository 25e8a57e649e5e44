/*
 * A service that creates ITableDataSource instances and checks a value through verificaEntidade.
 */
package com.dorrotec.osgi.api.services;

public interface IDataSourceFactoryService extends IService {

    ITableDataSource createDataSource();

    boolean verificaEntidade(Object value);
}
