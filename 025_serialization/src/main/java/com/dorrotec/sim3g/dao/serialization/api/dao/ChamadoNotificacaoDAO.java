/*
 * Ties ChamadoNotificacao to PocketDAO through getAcessedClass and a new
 * ChamadoNotificacaoValidacao on each getValidador call. Each notification lookup throws
 * UnsupportedOperationException, whether it is by Chamado, by Chamado and Usuario, for unread
 * entries, for users or for e-mail notifications. None of these queries is answered by this class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoNotificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;
import com.dorrotec.sim3g.validation.api.entity.ChamadoNotificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * ChamadoNotificacao DAO Implementation class
 */

public class ChamadoNotificacaoDAO extends PocketDAO implements IChamadoNotificacaoDAO {


	@Override
	public ChamadoNotificacao buscaPorChamadoEUsuario(Chamado chamado, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}


	@Override
	public Class getAcessedClass() {
		return ChamadoNotificacao.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ChamadoNotificacaoValidacao();
	}

	public List buscaUsuariosPorChamado(Chamado chamado) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public	List buscaNaoLidos() throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}
	
	@Override
	public List buscaNotificacoesEmailPorChamado(Chamado chamado) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}


	/**
	 * Unlike the other lookups it declares no DAOException, so callers have no checked exception
	 * to handle, only the unchecked one it raises.
	 */
	@Override
	public List buscaPorChamado(Chamado chamado) {
		throw new UnsupportedOperationException("Não implementado");
	}
}
