/*
 * Declares the federative unit facade: filtered and paged unit listings, paged country and city
 * lookups used as zoom sources, and adding, saving, removing or cancelling units. addList takes
 * UnidadeFederativa entities and returns UnidadeFederativaTO objects. Every other method returns
 * void, and the facade also exposes an IUnidadeFederativaListener event delegator.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa;

import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.localizacao.api.listener.unidadefederativa.IUnidadeFederativaListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.UnidadeFederativaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IUnidadeFederativaFacade 
{
	//EVENT DELEGATOR ============
	EventDelegatorFactory.IEventDelegator<IUnidadeFederativaListener> getEventDelegator();
	
	//ZOOM	
	void getCidadeList(String descricao, Long idUF, int firstResult, int maxResults) throws WSException;
	void getPaisList(String nome, int firstResult, int maxResults) throws Exception;
	
	
	/**
	 * Text filters combine with arrays of active flags and of selected country and city ids, and
	 * firstResult and maxResults set the page.
	 */
	void getList(String nome, String nomeZoomUF, String status, Byte[] ativo, Long[] idzoomPais, Long[] idzoomCidade, int firstResult, int maxResults) throws Exception;	
	void getList() throws Exception;	
	
	void save(Long[] ids) throws Exception;	
	void addUnidadeFederativa(UnidadeFederativaTO uf) throws Exception;
	List<UnidadeFederativaTO> addList(List<UnidadeFederativa> list) throws Exception;
	void remove(Long id) throws Exception;
	void cancelar(Long[] ids) throws Exception;
	
}//IUnidadeFederativaFacade
