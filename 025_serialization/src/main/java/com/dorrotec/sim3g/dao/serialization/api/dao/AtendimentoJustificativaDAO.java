/*
 * Registers AtendimentoJustificativa with PocketDAO through its entity class and validator, and
 * inherits the generic operations. The explicit constructor only lets a DAOException from
 * PocketDAO's constructor reach the caller.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAtendimentoJustificativaDAO;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoJustificativaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class AtendimentoJustificativaDAO extends PocketDAO implements	IAtendimentoJustificativaDAO {

	/**
	 * Construction fails with DAOException if PocketDAO's setup does.
	 */
	public AtendimentoJustificativaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return AtendimentoJustificativa.class;
	}

	/**
	 * A new AtendimentoJustificativaValidacao is returned on every call.
	 */
	public EntityValidator getValidador() {
		return new AtendimentoJustificativaValidacao();
	}

	public List busca(Usuario usuario, Byte idnEnviaClient,Date dataInicialAtendimento) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

}
