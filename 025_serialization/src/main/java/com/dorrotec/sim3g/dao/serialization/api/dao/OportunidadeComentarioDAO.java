/*
 * Binds the inherited PocketDAO behaviour to OportunidadeComentario: getAcessedClass returns that
 * entity class, and getValidador creates a new OportunidadeComentarioValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportunidadeComentarioDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeComentarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class OportunidadeComentarioDAO extends PocketDAO implements IOportunidadeComentarioDAO{

	@Override
	public EntityValidator getValidador() {
		return new OportunidadeComentarioValidacao();
	}

	/**
	 * The returned class identifies OportunidadeComentario as the entity this DAO works on.
	 */
	@Override
	public Class getAcessedClass() {
		return OportunidadeComentario.class;
	}

	@Override
	public List getListComentario(long idOportunidade, Class clazz) {
		throw new RuntimeException("Não implementado");
	}

}
