package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.TipoFrequenciaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Both getList forms return void, so their results must come through listeners registered on
 * getEventDelegator. getTipoFrequenciaList returns its combos directly. The filtered getList pages
 * with first and pageSize.
 */
public interface ITipoFrequenciaFacade {
	/**
	 * Método responsável por encontrar os tipos de frequência.
	 * @throws Exception
	 */
	public void getList() throws Exception;

	/**
	 * Método responsável por encontrar os tipos de frequência.
	 * @throws Exception
	 */
	public void getList(String descricao, String nome, String abreviatura, String codigo, long pesquisarRotaTO,
			String[] tipoFrequencia, Byte[] status, int first, int pageSize) throws Exception;

	/**
	 * Salva os tipos de frequência.
	 * @throws Exception
	 */
	public void save(Long[] versao) throws Exception;
	
	/**
	 * Cancela os tipos de frequência.
	 * @param versao 
	 * @throws Exception
	 */
	public void cancelar(Long[] versao) throws Exception ;
	
	/**
	 * Adiciona um tipo de frequência.
	 */
	public void addTipoFrequencia(TipoFrequenciaTO tipoFrequencia) throws Exception;
	
	/**
	 * Busca todos os tipos de frequência.
	 
	 * @return
	 * @throws Exception
	 */
	public List<ComboTO> getTipoFrequenciaList() throws Exception;
	
	/**
	 * Retorna o delegator de listeners.
	
	 * @return
	 */
	public EventDelegatorFactory.IEventDelegator<ITipoFrequenciaListener> getEventDelegator();

}
