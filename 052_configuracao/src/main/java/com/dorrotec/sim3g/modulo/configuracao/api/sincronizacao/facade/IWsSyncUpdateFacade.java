package com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener.IWsSyncUpdateListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSyncUpdateTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Facade for synchronization exceptions, shaped like IWsSincronizacaoFacade. Unlike that facade,
 * remove takes a boxed Long, so null is a possible argument.
 */
public interface IWsSyncUpdateFacade {

	/**
	 * Unfiltered listing, with results delivered to listeners on getEventDelegator().
	 */
	public void getList() throws Exception;
	
	/**
	 * Retornando uma lista de excessoes de sincronizacao
	 * 
	 * @param codigo
	 * @param nome
	 * @param descricao
	 * @param tipoSincroni
	 * @param claseSincroni
	 * @param inicio
	 * @param quantidade
	 * @throws Exception
	 */
	public void getList(String codigo, String nome, String descricao, String tipoSincroni, String claseSincroni, int inicio, int quantidade) throws Exception;
	
	public void add(WsSyncUpdateTO sincronizacao) throws Exception;
	
	public void remove(Long id) throws Exception;
	
	public void cancel(Long[] ids) throws Exception;
	

	public void save(Long[] ids) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<IWsSyncUpdateListener> getEventDelegator();

}
