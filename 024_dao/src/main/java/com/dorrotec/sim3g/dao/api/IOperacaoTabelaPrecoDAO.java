/*
 * Declares lookups of OperacaoTabelaPreco by TabelaPreco and Operacao, or by a list of operations,
 * all failing with DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

import java.util.List;

public interface IOperacaoTabelaPrecoDAO extends IDAO{

	/**
	 * Has the same parameters and return type as busca(TabelaPreco, Operacao) on the next line,
	 * only under a different name.
	 */
	public OperacaoTabelaPreco buscaOperacaoTabelaPreco(TabelaPreco tabelaPreco, Operacao operacao) throws DAOException;
	public OperacaoTabelaPreco busca( TabelaPreco tabelaPreco, Operacao operacao )throws DAOException;
	public List busca( List operacoes )throws DAOException;
	public List busca(TabelaPreco tabelaPreco)throws DAOException;
}
