/*
 * Ties ChamadoExpectador to PocketDAO by naming that class in getAcessedClass and returning a new
 * ChamadoExpectadorValidacao on each getValidador call. The two lookups by Chamado throw
 * UnsupportedOperationException on every call, and so do the parameterless atendente and
 * solicitante methods, so none of them answers a query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IChamadoExpectadorDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;
import com.dorrotec.sim3g.validation.api.entity.ChamadoExpectadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ChamadoExpectadorDAO extends PocketDAO implements IChamadoExpectadorDAO {

	@Override
	public List buscaPorChamadoETipoUsuario(Chamado chamado, TipoUsuario tipoUsuario) throws DAOException {
		// Although DAOException is declared, the failure is an unchecked
		// UnsupportedOperationException, which a catch of DAOException does not stop.
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public ChamadoExpectador buscaPorChamadoEUsuario(Chamado chamado, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	@Override
	public Class getAcessedClass() {
		return ChamadoExpectador.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ChamadoExpectadorValidacao();
	}

	public void atendente() throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}

	public void solicitante() throws DAOException {
		throw new UnsupportedOperationException("Não implementado");
	}
}
