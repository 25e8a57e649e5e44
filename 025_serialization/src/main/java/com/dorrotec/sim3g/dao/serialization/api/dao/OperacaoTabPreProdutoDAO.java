/*
 * Binds the PocketDAO base to OperacaoTabPreProduto and answers lookups from the list that
 * TabelaPrecoProduto already holds, without querying. busca(tpp) hands back that list directly,
 * and busca(tpp, operacao) scans it for an operation key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTabPreProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.validation.api.entity.OperacaoTabPreProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OperacaoTabPreProdutoDAO extends PocketDAO implements IOperacaoTabPreProdutoDAO {

	public Class getAcessedClass(){
		return OperacaoTabPreProduto.class;
	}

	public EntityValidator getValidador(){
		return new OperacaoTabPreProdutoValidacao();
	}

	public List busca(TabelaPrecoProduto tpp) throws DAOException{
		// Returns whatever list the price-table entity holds, with no filtering or null
		// replacement.
		return tpp.getOperacaoTabPreProdutoList();
	}

	public List busca(List tabelaPrecoProdutoList) throws DAOException {
		throw new DAOException("Não implementado.");
	}

	/**
	 * Returns the first entry in list order whose operation key equals the given operation's, or
	 * null when either argument is null or nothing matches.
	 */
	public OperacaoTabPreProduto busca(TabelaPrecoProduto tpp, Operacao operacao){
		if(tpp != null && operacao != null){
			List<OperacaoTabPreProduto> operacoes = tpp.getOperacaoTabPreProdutoList();
			long idOperacao = operacao.getPK();
			Iterator<OperacaoTabPreProduto> i = operacoes.iterator();
			while(i.hasNext()){
				OperacaoTabPreProduto item = i.next();
				if(item.getOperacao().getPK() == idOperacao)
					return item;
			}
		}
		return null;
	}

	public List getList(Long idTabPreProduto, Long idOperacao, Date dtInicio, Date dtFim, String termo, Class retorno)
	throws DAOException {
		throw new DAOException("Não implementado.");
	}


}
