/*
 * Declares the country facade: filtered and paged country listings, a paged city lookup by country
 * id, and adding, saving, removing or cancelling countries. Only addList returns data: it takes
 * Pais entities and returns PaisTO objects. The other methods return void, and the facade also
 * exposes an IPaisListener event delegator.
 */
package com.dorrotec.sim3g.modulo.localizacao.api.facade.pais;

import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.modulo.localizacao.api.listener.pais.IPaisListener;
import com.dorrotec.sim3g.modulo.localizacao.api.to.PaisTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IPaisFacade 
{
	//event delegator
	EventDelegatorFactory.IEventDelegator<IPaisListener> getEventDelegator();	
	void getCidadeList(String descricao, Long idPais, int firstResult, int maxResults) throws WSException;
	
	/**
	 * firstResult and maxResults set the page window.
	 */
	void getList(String descricao, String sigla, String nacionalidade, String distanciaSul, Long[] idRegiao, Byte[] tipoIsoladaRegional, Byte[] status, 
			int firstResult, int maxResults) throws Exception;
	void getList() throws Exception;
	
	void addPais(PaisTO pais) throws Exception;
	List<PaisTO> addList(List<Pais> paises) throws Exception;
	void save(Long[] ids) throws Exception;
	void remove(Long id) throws Exception;
	void cancelar(Long[] ids) throws Exception;
	
	
}//IPaisFacade
