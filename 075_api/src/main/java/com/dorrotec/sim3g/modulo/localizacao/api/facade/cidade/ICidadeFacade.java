/*
 * Declares the city facade: filtered and paged city listings, a federative-unit lookup by
 * description, and adding, saving, removing or cancelling cities. Every method returns void, and
 * the facade also exposes an event delegator typed to ICidadeListener.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.cidade;

import com.dorrotec.sim3g.modulo.localizacao.api.listener.cidade.ICidadeListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.CidadeTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICidadeFacade 
{
	//EVENT DELEGATOR	
	EventDelegatorFactory.IEventDelegator<ICidadeListener> getEventDelegator();
	//SELECT
	void getList(String descricao, String ufDescricao, String codigo, String status, Byte[] ativo, Long[] idsUF, int firstResult, int maxResults) throws Exception;
	void getList() throws Exception;
	void getUfList(String descricao) throws WSException;
	
	//UPDATE - INSERT	
	void save(Long[] ids) throws Exception;
	void addCidade(CidadeTO to) throws Exception;
	void remove(Long id) throws Exception; 
	void cancelar(Long[] ids) throws Exception;
	
}//ICidadeFacade
