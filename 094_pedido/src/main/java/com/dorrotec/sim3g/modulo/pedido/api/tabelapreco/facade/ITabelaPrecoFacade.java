/*
 * Contract for the price table list itself: paged filtered search, adding, saving, cloning and
 * cancelling tables, plus indexer and discount/interest-type combos. Results flow through an
 * ITabelaPrecoListener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface ITabelaPrecoFacade {

	EventDelegatorFactory.IEventDelegator<ITabelaPrecoListener> getEventDelegator();
	void getList() throws Exception;
	/**
	 * posicao and limite page the result; situacao may hold several status codes to match.
	 */
	void getList(String nomeTabelaPreco, String filial, Date dataInicio, Date dataFim, Date dataReferencia, Byte[] situacao, int posicao, int limite) throws Exception;
	void addTabelaPreco(TabelaPrecoTO tabelaPrecoTO) throws Exception;
	/**
	 * Takes the table id explicitly, unlike the per-table facades, because the factory's create()
	 * binds no id.
	 */
	TabelaPrecoTO exibeDescricaoTabelaPreco(long id) throws Exception;
	void getIndexadorList(String codigo) throws DAOException;
	void getTipoDescJuroList(String codigo) throws DAOException;
	void save(Long[] idsTabelaPreco) throws Exception;
	/**
	 * The clone takes its key, validity range, descriptions and status as separate arguments
	 * rather than a TO.
	 */
	void clonar(String chaveClonada, Date dataInicioClonada, Date dataFimClonada, String[] descricao, Long situacao)throws Exception;
	void cancelar(Long[] idsTabelaPreco) throws Exception;
	
	
	
}
