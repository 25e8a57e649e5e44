/*
 * Service that returns an ISugestaoGrupoParceiroFacade for a primitive long suggestion id and may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ISugestaoGrupoParceiroFacadeFactory extends IService  {
	
	public ISugestaoGrupoParceiroFacade create(long idSugestaoVenda) throws Exception;

}
