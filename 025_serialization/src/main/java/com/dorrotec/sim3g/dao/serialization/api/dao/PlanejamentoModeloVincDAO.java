/*
 * Ties PocketDAO to the PlanejamentoModeloVinc entity by returning its class and a matching
 * validator; everything else the DAO does is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoModeloVincDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoModeloVinc;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoModeloVincValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoModeloVincDAO extends PocketDAO implements IPlanejamentoModeloVincDAO {

	/**
	 * Empty body: only the implicit PocketDAO no-argument constructor runs.
	 */
	public PlanejamentoModeloVincDAO() throws DAOException {
	}
	
	public Class getAcessedClass() {
		return PlanejamentoModeloVinc.class;
	}

	/**
	 * A fresh PlanejamentoModeloVincValidacao is created on each call rather than cached.
	 */
	public EntityValidator getValidador() {
		return new PlanejamentoModeloVincValidacao();
	}

	@Override
	public List getListPorPlanejamentoModelo(long idPlanejamentoModelo, Integer first, Integer rowsPg, Class classe) {
		throw new RuntimeException("Não implementado!");
	}

}
