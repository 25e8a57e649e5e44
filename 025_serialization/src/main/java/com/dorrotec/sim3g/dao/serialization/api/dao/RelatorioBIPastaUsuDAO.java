/*
 * Binds PocketDAO to the RelatorioBIPastaUsu entity by naming its class and supplying its
 * validator, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaUsuDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIPastaUsuValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioBIPastaUsuDAO extends PocketDAO implements IRelatorioBIPastaUsuDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIPastaUsuValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIPastaUsu.class;
	}

}
