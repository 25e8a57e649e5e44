/*
 * Contract for the Parceiro tab of a sales suggestion, following the same pattern as the other tab
 * facades. addCliente adds one SugestaoParceiroTO. The paged loaders return void and filter by
 * codigo, a name or key, UF and city. adicionarParceiros merges partners into a ProdutoConfigVenda
 * map.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoParceiroFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoParceiroTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoParceiroFacade {

	public void add(Long[] idsSugestaoVenda) throws WSException;

	public void addCliente(SugestaoParceiroTO sugestaoParceiroTO) throws WSException;

	public void addListener(ISugestaoParceiroFacadeListener listener);

	/**
	 * This is the only merge method among these facades that also declares WSException, so callers
	 * must handle it as well as LogicException and DAOException.
	 */
	public Map<Long, ProdutoConfigVenda> adicionarParceiros(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws LogicException, DAOException, WSException;

	/**
	 * Takes four String filters, followed by the int pair indice and passo that selects the page.
	 */
	public void getClientesNaoVincSugVend(String codigo, String nome, String nomeUF, String nomeCidade, int indice,
			int passo) throws DAOException, WSException;

	public void getClientesVincSugVend(String codigo, String key, String nomeUF, String nomeCidade, int indice, int passo)
			throws DAOException, WSException;

	public List<SugestaoParceiroTO> getItens() throws DAOException;

	public List<SugestaoParceiroTO> getItensModificados();

	public void getListClientes(Long idSugestaoVenda) throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	public void gravar(Long[] idsSugestaoVenda);

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoParceiroFacadeListener listener);

	public void removerParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;
	
}
