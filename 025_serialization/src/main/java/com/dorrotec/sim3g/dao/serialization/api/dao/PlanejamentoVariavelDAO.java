/*
 * Adapts PocketDAO to PlanejamentoVariavel: getAcessedClass names the entity and getValidador
 * supplies its validator, and both override the base hooks.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPlanejamentoVariavelDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoVariavel;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoVariavelValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PlanejamentoVariavelDAO extends PocketDAO implements IPlanejamentoVariavelDAO {

	/**
	 * Empty constructor; only PocketDAO's no-argument constructor does any work here.
	 */
	public PlanejamentoVariavelDAO() throws DAOException {
	}

	@Override
	public EntityValidator getValidador() {
		// Returns a new PlanejamentoVariavelValidacao every time, with no caching.
		return new PlanejamentoVariavelValidacao();
	}

	@Override
	public Class getAcessedClass() {
		// Constant result: the PlanejamentoVariavel class literal.
		return PlanejamentoVariavel.class;
	}

	@Override
	public List findByPlanejamentoItemMetricaId(
			long idPlanejamentoItemMetrica) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

	@Override
	public SearchReturn getListbyPlanejamentoId(Long idPlanejamento,
			Long idPlanejamentoItem, String termo, int first, int rowsPg,
			String[] modulos, Class classe) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
