package com.dorrotec.sim3g.modulo.agricolav2.api.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.listener.INivelTecnologicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.NivelTecnologicoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Query methods return void, so no rows come back from these calls directly; getEventDelegator
 * exposes the listeners for this facade. In the filtered getList, inicio and quantidade bound the
 * page and situacoes is an extra filter.
 */
public interface INivelTecnologicoFacade {
	
	/**
	 * Busca toda lista de Nivel Tecnologico
	 *  
	 */
	public void getList() throws Exception;
	
	/**
	 * 
	 * Busca grid de nivel tecnologico conforme filtros
	 * 
	 */
	public void getList(String campoOrdenacao, String sentidoOrdenacao, Byte[] situacoes, int inicio, int quantidade) throws Exception;
	
	/**
	 * 
	 * Salva uma lista de nivel tecnologico
	 * 
	 */
	public void save(Long[] data) throws Exception;

	/**
	 * 
	 * Adiciona um nivel tecnologico
	 * 
	 */
	public void add(NivelTecnologicoTO data) throws Exception;

	/**
	 * 
	 * Cancela uma lista de nivel tecnologico
	 * 
	 */
	public void cancel(Long[] data) throws Exception;
	
	/**
	 * 
	 * Retorna o delegator de eventos de nivel tecnologico
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public EventDelegatorFactory.IEventDelegator<INivelTecnologicoListener> getEventDelegator();
}
