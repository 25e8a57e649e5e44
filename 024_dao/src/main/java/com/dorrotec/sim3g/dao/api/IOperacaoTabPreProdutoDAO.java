/*
 * Declares lookups that link an Operacao to a TabelaPrecoProduto, and every method can fail with
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

import java.util.Date;
import java.util.List;

public interface IOperacaoTabPreProdutoDAO extends IDAO{

	public OperacaoTabPreProduto busca(TabelaPrecoProduto tabPreProduto, Operacao operacao) throws DAOException;
	/**
	 * Takes a raw List of operations and returns a raw List, so element types go unchecked at
	 * compile time.
	 */
	public List busca( List operacoes )throws DAOException;
	public List busca(TabelaPrecoProduto tabelaPrecoProduto)throws DAOException;
	
	/**
	 * Filters by two ids, a date range and a text filter, and the caller picks the class of the
	 * returned elements through classeRetorno.
	 */
	List getList(Long idOperacao, Long idTabelaPrecoProduto, Date datainicial, Date dataFinal, String filtro, Class classeRetorno) throws DAOException;
}
