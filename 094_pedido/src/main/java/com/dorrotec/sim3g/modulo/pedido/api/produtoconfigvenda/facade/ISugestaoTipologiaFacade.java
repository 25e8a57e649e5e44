/*
 * Contract for the Tipologia tab of a sales suggestion, with the same pattern as the other tab
 * facades. It has id-array add, remove and gravar, and addTipologia for one SugestaoTipologiaTO.
 * Its paged loaders return void and filter by codigo, key and nomeUF. It also covers listener
 * registration, changed-item tracking, a merge into a ProdutoConfigVenda map and removal from a
 * SugestaoVenda.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoTipologiaFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoTipologiaTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoTipologiaFacade {
	
	public void add(Long[] idsSugestaovenda) throws WSException;

	public void addListener(ISugestaoTipologiaFacadeListener listener);

	public void addTipologia(SugestaoTipologiaTO sugestaoTipologiaTO) throws WSException;

	/**
	 * Returns a map with the same key and value types it receives, and may throw DAOException or
	 * LogicException.
	 */
	public Map<Long, ProdutoConfigVenda> adicionarTipologias(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws DAOException, LogicException;

	public List<SugestaoTipologiaTO> getItens() throws DAOException;

	public List<SugestaoTipologiaTO> getItensModificados();

	public void getListTipologias(Long idSugestaoVenda) throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	public void getTipologiasNaoVincSugVend(String codigo, String key, String nomeUF, int indice,
			int passo) throws DAOException, WSException;

	public void getTipologiasVincSugVend(String codigo, String key, String nomeUF, int indice, int passo)
			throws DAOException, WSException;

	/**
	 * gravar has no throws clause, while add and remove declare WSException.
	 */
	public void gravar(Long[] idsSugestaovenda);

	public void remove(Long[] idsSugestaovenda) throws WSException;

	public void removeListener(ISugestaoTipologiaFacadeListener listener);

	public void removerTipologias(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;

}
