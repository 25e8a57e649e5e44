/*
 * Serves PedidoOperacao over PocketDAO, but its busca overloads run no search. Each one reads the
 * PedidoOperacao list already held by the Pedido or Operacao passed in.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.validation.api.entity.PedidoOperacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PedidoOperacaoDAO extends PocketDAO implements IPedidoOperacaoDAO {

	public PedidoOperacaoDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PedidoOperacao.class;
	}

	public EntityValidator getValidador() {
		return new PedidoOperacaoValidacao();
	}

	/**
	 * A null list on the order becomes a new empty ArrayList. The Operacao overload instead
	 * returns whatever list the operation holds, including null.
	 */
	public List busca(Pedido p) throws DAOException {
		return p.getPedidoOperacaoList() != null ? (List<PedidoOperacao>) p.getPedidoOperacaoList() : new ArrayList();
	}

	public List busca(Operacao operacao) throws DAOException {
		return operacao.getPedidoOperacaoList();
	}

	/**
	 * Returns the first entry whose operation has an equal getSglOperacao, or null when the
	 * order's list is null or nothing matches.
	 */
	public PedidoOperacao busca(Pedido p, Operacao operacao) throws DAOException {
		List<PedidoOperacao> operacoes = p.getPedidoOperacaoList();
		if (operacoes != null) {
			for (PedidoOperacao po : operacoes) {
				if (operacao.getSglOperacao().equals(po.getOperacao().getSglOperacao())) {
					return po;
				}
			}
		}
		return null;
	}
}
