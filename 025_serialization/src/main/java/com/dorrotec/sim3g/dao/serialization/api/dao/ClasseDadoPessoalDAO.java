/*
 * Ties ClasseDadoPessoal to PocketDAO. getAcessedClass reports ClasseDadoPessoal, and getValidador
 * hands out a new ClasseDadoPessoalValidacao on each call, so no validator instance is shared
 * between callers.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IClasseDadoPessoalDAO;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.validation.api.entity.ClasseDadoPessoalValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ClasseDadoPessoalDAO extends PocketDAO implements IClasseDadoPessoalDAO {

    @Override
    public Class getAcessedClass() {
        return ClasseDadoPessoal.class;
    }

	@Override
	public EntityValidator getValidador() {
        return new ClasseDadoPessoalValidacao();
	}
}
