package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The busca overloads take their entities in opposite orders: Operacao then Produto here, Produto
 * then Operacao below. Adding the Date selects the first.
 */
public interface IOperacaoProdutoDAO extends IDAO {

	/**
	 * Busca uma {@link OperacaoProduto} de acordo com a {@link Operacao}, {@link Produto} e {@link Date}
	 * @param operacao {@link Operacao}
	 * @param produto {@link Produto}
	 * @param data {@link Date}
	 * @return {@link OperacaoProduto}
	 * @throws DAOException
	 */
	OperacaoProduto busca(Operacao operacao, Produto produto, Date data) throws DAOException;
	
	/**
	 * Takes the same gtf, id arrays and status as getList, without x, y and class1. Unlike busca,
	 * it declares no DAOException.
	 */
	public int getCount(final String gtf, final Long[] idsOperacao, final Long[] idsProduto, final Long[] idsApl, final Byte[] status);
	
	/**
	 * Metodo de busca do relacionamento entre produto e operacao.
	 * @param produto - {@link Produto}
	 * @param operacao - {@link Operacao}
	 * @return OperacaoProduto - {@link OperacaoProduto}
	 * @throws DAOException
	 */
	public OperacaoProduto busca(final Produto produto, final Operacao operacao) throws DAOException;
	
	/**
	 * Busca por Produto e Operacao
	 * @param produto - {@link Produto}
	 * @param operacao - {@link Operacao}
	 * @return {@link List} ( {@link OperacaoProduto}
	 * @throws DAOException
	 */
	public List buscaList(final Produto produto, final Operacao operacao) throws DAOException;
	
	/**
	 * The filters must match getCount for the page rows and the total to agree.
	 */
	public List getList(final String gtf, final Long[] idsOperacao, final Long[] idsProduto, final Long[] idsApl, final Byte[] status, final int x, final int y, final Class class1);

	/**
	 * The idUREstoquePedido argument is a primitive long, so it cannot be null; products are given
	 * as a Set, so duplicate ids collapse.
	 */
	public List buscaPorFilialProdutosSgl(final long idUREstoquePedido, final Set<Long> idsProdutos, final String sgl) throws DAOException;

	/**
	 * Returns a primitive long, so there is no null result.
	 */
	public long getIdProduto(OperacaoProduto operacaoProduto);
}
