/*
 * Service type with two create overloads: one takes idToFind plus stringCampoDescricao, the other
 * takes stringCampoDescricao plus diferenciador and no id.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDefaultEnumSearchFacadeFactory extends IService{

	IDefaultEnumSearchFacade create(long idToFind, String stringCampoDescricao) throws Exception;

	IDefaultEnumSearchFacade create(String stringCampoDescricao,String diferenciador) throws Exception;
}
