/*
 * Serialization-layer DAO for PlanejamentoModelo that extends PocketDAO and fills in the two hooks
 * naming the entity class and its validator; all other persistence behaviour comes from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoModeloDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModelo;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoModeloValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoModeloDAO extends PocketDAO implements IPlanejamentoModeloDAO {

	/**
	 * The body is empty, so construction only runs PocketDAO's no-argument constructor; the throws
	 * clause declares DAOException for callers.
	 */
	public PlanejamentoModeloDAO() throws DAOException {
	}
	
	/**
	 * Returns the PlanejamentoModelo class literal, the same for every call, to identify which
	 * entity this DAO serves.
	 */
	public Class getAcessedClass() {
		return PlanejamentoModelo.class;
	}

	/**
	 * Builds a new PlanejamentoModeloValidacao on each call, so callers never share validator
	 * state.
	 */
	public EntityValidator getValidador() {
		return new PlanejamentoModeloValidacao();
	}

	@Override
	public void removeBatchPorPlanejamento(long idPlanejamento) throws DAOException {
		throw new RuntimeException("Não implementado!");
	}

	public List getListPorPlanejamento(long idPlanejamento, Integer first, Integer rowsPg, Class classe) {
		throw new RuntimeException("Não implementado!");
	}

	public List getListTabelaFato(long idPlanejamento, Class classe) {
		throw new RuntimeException("Não implementado!");
	}

	public boolean exibeSomenteHierarquia(long idPlanejamento, String termo, Class classe) {
		throw new RuntimeException("Não implementado!");
	}

}
