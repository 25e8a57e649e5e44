/*
 * Declares the DAO for ParceiroAprovacao entities on the PocketDAO serialization base. Beside the
 * entity class and the validator that PocketDAO uses, it exposes criaConsulta, which hands callers
 * a ParceiroAprovacaoConsulta query object for building their own filters.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IParceiroAprovacaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ParceiroAprovacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.ParceiroAprovacao;
import com.dorrotec.sim3g.validation.api.entity.ParceiroAprovacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ParceiroAprovacaoDAO extends PocketDAO implements
		IParceiroAprovacaoDAO {

	public EntityValidator getValidador() {
		return new ParceiroAprovacaoValidacao();
	}

	public Class getAcessedClass() {
		return ParceiroAprovacao.class;
	}

	/**
	 * Each call builds a fresh consulta bound to the entity manager returned by getEntityManager,
	 * so any filters set on one consulta do not carry over to the next.
	 */
	public IConsulta criaConsulta() throws DAOException {
		return new ParceiroAprovacaoConsulta(getEntityManager());
	}

	public ParceiroAprovacao buscarParceiroAprovacaoPorParceiro(Long idParceiro) {
		return null;
	}

}
