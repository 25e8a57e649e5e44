/*
 * Binds the inherited PocketDAO behaviour to OportunidadeEtapa: getAcessedClass returns that
 * entity class, and getValidador creates a fresh OportunidadeEtapaValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeEtapa;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeEtapaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class OportunidadeEtapaDAO extends PocketDAO implements IOportunidadeEtapaDAO {

	@Override
	public EntityValidator getValidador() {
		return new OportunidadeEtapaValidacao();
	}

	/**
	 * The returned class identifies OportunidadeEtapa as the entity this DAO works on.
	 */
	@Override
	public Class getAcessedClass() {
		return OportunidadeEtapa.class;
	}

	@Override
	public List getListEtapas(long idOportunidade, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
