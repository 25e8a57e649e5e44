package com.dorrotec.sim3g.modulo.parceiro.api.etapa;

import com.dorrotec.util.api.helper.EventDelegatorFactory;

/**
 * Operations return void, and outcomes are exposed through the IEtapaListener delegator.
 */
public interface IEtapaFacade {

	
	/**
	 * Gives the delegator that dispatches to IEtapaListener instances.
	 */
	EventDelegatorFactory.IEventDelegator<IEtapaListener> getEventDelegator();

	/**
	 * Recuperar lista de etapas
	 * @throws Exception
	 */
	void getList() throws Exception;
	
	/**
	 * Recuperar lista de etapas com parametros de pesquisa
	 * @param campoPesquisar String
	 * @param campoOrdenacao String
	 * @param status Byte[]
	 * @param inicio int
	 * @param limite int
	 * @throws Exception
	 */
	void getList(String campoPesquisar, String campoOrdenacao, Byte[] status, int inicio, int limite) throws Exception;
	
	/**
	 * Cancelar edição da etapa existente.
	 * @param ids 
	 * @throws Exception
	 */
	void cancelar(Long[] ids) throws Exception;
	
	/**
	 * Ordenar etapas
	 * @param objects
	 * @throws Exception
	 */
	 void ordenarEtapa(Long[] objects) throws Exception;
	/**
	 * Salvar edição da etapa existente
	 * @param ids
	 * @throws Exception
	 */
	void save(Long[] ids) throws Exception;

	/**
	 * Adicionar nova etapa
	 * @param etapaTO
	 * @throws Exception
	 */
	void addEtapa(EtapaTO etapaTO) throws Exception;
}
