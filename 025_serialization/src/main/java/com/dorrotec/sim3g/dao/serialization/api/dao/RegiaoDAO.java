/*
 * Binds the inherited PocketDAO behaviour to Regiao, reporting it as the accessed entity class and
 * building a fresh RegiaoValidacao whenever a validator is requested.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRegiaoDAO;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.validation.api.entity.RegiaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RegiaoDAO extends PocketDAO implements IRegiaoDAO{

	public Class getAcessedClass() {
		return Regiao.class;
	}

	public EntityValidator getValidador() {
		return new RegiaoValidacao();
	}

}
