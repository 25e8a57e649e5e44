/*
 * Serves the NivelImportancia entity through the inherited PocketDAO behaviour. It names
 * NivelImportancia as the accessed class and returns a new NivelImportanciaValidacao for every
 * validation request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.INivelImportanciaDAO;
import com.dorrotec.sim3g.entity.api.model.NivelImportancia;
import com.dorrotec.sim3g.validation.api.entity.NivelImportanciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class NivelImportanciaDAO extends PocketDAO implements INivelImportanciaDAO {

	@Override
	public Class getAcessedClass() {
		return NivelImportancia.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new NivelImportanciaValidacao();
	}

}
