/*
 * Finds the OperacaoCondiPagamento that belongs to a given Operacao, either by scanning the list
 * held by a CondicaoPagamento or by scanning every stored record through the inherited manager.
 * Both searches match on getIdOperacao and return the first hit in iteration order. The
 * two-argument form throws a DAOException when nothing matches, while the one-argument form
 * returns null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IOperacaoCondiPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.validation.api.entity.OperacaoCondiPagamentoValidacao;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;

public class OperacaoCondiPagamentoDAO extends PocketDAO implements IOperacaoCondiPagamentoDAO {

	public OperacaoCondiPagamentoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return OperacaoCondiPagamento.class;
	}

	public EntityValidator getValidador() {
		return new OperacaoCondiPagamentoValidacao();
	}

	/*
	 * (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoCondiPagamentoDAO#busca(com.dorrotec.sim3g.entity.api.model.CondicaoPagamento, com.dorrotec.sim3g.entity.api.model.Operacao)
	 */
	public OperacaoCondiPagamento busca(CondicaoPagamento condicaoPagamento, Operacao operacao) throws DAOException {
		// Matches by numeric id rather than by object identity, so an Operacao loaded separately
		// from the one held in the list still matches; the first entry with the same id wins.
		long idOperacao = operacao.getIdOperacao();
		Iterator i = condicaoPagamento.getOperacaoCondiPagamentoList().iterator();
		OperacaoCondiPagamento opCondiPagamento;
		while(i.hasNext()) {
			opCondiPagamento = (OperacaoCondiPagamento) i.next();
			if(opCondiPagamento.getOperacao().getIdOperacao() == idOperacao) {
				return opCondiPagamento;
			}
		}
		
		// Reached only when no entry matches, an empty list included; the ids and descriptions are
		// logged here because the DAOException carries only the entity message key.
		Log.getLogger(this.getClass()).error("Não foi encontrado registro de OperacaoCondiPagamento para CondicaoPagamento(id: " + condicaoPagamento.getPK() + ", descrição: " + condicaoPagamento.getDescricao() + ") e Operacao(id:" + operacao.getPK() + ", sglOperacao: " + operacao.getSglOperacao() + ")");
		throw new DAOException("exception.dao", new Object[] { "operacaocondipagamento.nomeentidade" });
	}

	/*
	 * (não Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.IOperacaoCondiPagamentoDAO#busca(com.dorrotec.sim3g.entity.api.model.Operacao)
	 */
	public OperacaoCondiPagamento busca(Operacao operacao) throws DAOException {
		// Walks every stored record in turn; a PersistenceException from the manager is wrapped in
		// a DAOException with the same entity message key.
		try {
			long idOperacao = operacao.getIdOperacao();
			OperacaoCondiPagamento opCondiPagamento;
			Iterator i = manager.getAll();
			while(i.hasNext()) {
				opCondiPagamento = (OperacaoCondiPagamento) i.next();
				if(opCondiPagamento.getOperacao().getIdOperacao() == idOperacao) {
					return opCondiPagamento;
				}
			}
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { "operacaocondipagamento.nomeentidade" }, e);
		}
		// No match, or no records at all, gives null here instead of the exception thrown by the
		// two-argument busca.
		return null;
	}

}
