/*
 * Binds the inherited PocketDAO behaviour to OportunidadeContato: getAcessedClass returns that
 * entity class, and getValidador builds a fresh OportunidadeContatoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeContatoDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeContatoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class OportunidadeContatoDAO extends PocketDAO implements IOportunidadeContatoDAO{


	/**
	 * Each call returns a new validator, so no instance is shared.
	 */
	@Override
	public EntityValidator getValidador() {
		return new OportunidadeContatoValidacao();
	}

	/**
	 * The returned class identifies OportunidadeContato as the entity this DAO works on.
	 */
	@Override
	public Class getAcessedClass() {
		return OportunidadeContato.class;
	}
	
	@Override
	public <T> List<T> getList(final String nome, Long parceiro, Long local, final Set<Long> idsNotIn, final int first, final int rowsPg, Class<T> clazz) {
		return null;
	}

	@Override
	public <T> List<T> getList(long idOportunidade, String nome, final int first, final int rowsPg, Class<T> clazz) {
		return null;
	}

}
