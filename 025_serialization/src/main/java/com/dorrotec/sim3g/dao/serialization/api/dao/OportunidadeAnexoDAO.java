/*
 * Binds the inherited PocketDAO behaviour to OportunidadeAnexo: getAcessedClass returns that
 * entity class, and getValidador builds a fresh OportunidadeAnexoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class OportunidadeAnexoDAO extends PocketDAO implements IOportunidadeAnexoDAO{
	
	@Override
	public EntityValidator getValidador() {
		return new OportunidadeAnexoValidacao();
	}

	/**
	 * The returned class identifies OportunidadeAnexo as the entity this DAO works on.
	 */
	@Override
	public Class getAcessedClass() {
		return OportunidadeAnexo.class;
	}

	@Override
	public List getListAnexo(long idOportunidade, Class clazz) {
		throw new UnsupportedClassVersionError("Not implemented, yet!");
	}

}
