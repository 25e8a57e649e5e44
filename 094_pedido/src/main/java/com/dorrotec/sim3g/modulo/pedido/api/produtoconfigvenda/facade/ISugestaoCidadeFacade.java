/*
 * Contract for the city tab of a sales suggestion. add, remove and gravar take arrays of
 * suggestion ids, and addCidade takes one SugestaoCidadeTO. The list loaders filter cities and
 * page them with indice and passo. They also return void, so they hand no result back directly;
 * getItens, getItensModificados and listeners added through addListener are the other ways to read
 * state. adicionarCidades merges into a map of ProdutoConfigVenda keyed by Long, and
 * removerCidades works on a SugestaoVenda entity.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoCidadeFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoCidadeTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoCidadeFacade {

	public void add(Long[] idsSugestaoVenda) throws WSException;

	public void addCidade(SugestaoCidadeTO sugestaoCidadeTO) throws WSException;

	public void addListener(ISugestaoCidadeFacadeListener listener);

	/**
	 * Receives and returns a map of the same key and value types. This signature does not say
	 * whether the returned map is the same instance as the one passed in.
	 */
	public Map<Long, ProdutoConfigVenda> adicionarCidades(Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda,
			SugestaoVenda sugestaoVenda) throws DAOException, LogicException;

	public void getCidadesNaoVincSugVend(String codigo, String nome, String nomeUF, int indice, int passo)
			throws DAOException, WSException;

	public void getCidadesVincSugVend(String codigo, String key, String nomeUF, String nomeCidade, int indice, int passo)
			throws DAOException, WSException;

	public List<SugestaoCidadeTO> getItens() throws DAOException;

	/**
	 * Unlike getItens, this method declares no checked exception, so callers need no DAOException
	 * handling here.
	 */
	public List<SugestaoCidadeTO> getItensModificados();

	public void getListCidades(Long idsugestaoVenda) throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	/**
	 * gravar has no throws clause, while add and remove declare WSException.
	 */
	public void gravar(Long[] idsSugestaoVenda);

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoCidadeFacadeListener listener);

	public void removerCidades(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;

}
