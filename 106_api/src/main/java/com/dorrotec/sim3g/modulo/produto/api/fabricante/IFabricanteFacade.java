/*
 * Declares manufacturer grid operations: paged and unpaged listing, add, cancel, remove and save
 * by row keys. The listing methods return void, so listeners on getEventDelegator are the declared
 * way to receive rows.
 */
package com.dorrotec.sim3g.modulo.produto.api.fabricante;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IFabricanteFacade
{
	public void addFabricante(FabricanteTO fabricanteTO) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IFabricanteListener> getEventDelegator();
	
	public void getList(String descricao, String codigo, Byte[] idnAtivo, int first, int max) throws Exception;
	
	public void getList() throws Exception;
	
	public void cancelar(Long[] rows) throws Exception;

	public void remove(Long id) throws Exception;

	public void save(Long[] keys) throws Exception;
	
}
