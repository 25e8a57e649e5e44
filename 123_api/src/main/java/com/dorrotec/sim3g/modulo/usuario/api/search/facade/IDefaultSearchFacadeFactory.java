/*
 * Service type with three create overloads, all taking defaultSearchCommand; the last two take
 * chave and searchParametro in swapped order, so the argument types decide which one is called.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDefaultSearchFacadeFactory extends IService{

	IDefaultSearchFacade create(long idToFind, String defaultSearchCommand) throws Exception;

	IDefaultSearchFacade create(String defaultSearchCommand, long chave, String searchParametro) throws Exception;

	IDefaultSearchFacade create(String defaultSearchCommand, String searchParametro, long chave) throws Exception;

}
