/*
 * Binds PocketDAO to the RelatorioBIPastaGpUsu entity by naming its class and supplying its
 * validator, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaGpUsuDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIPastaGpUsuValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioBIPastaGpUsuDAO extends PocketDAO implements IRelatorioBIPastaGpUsuDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIPastaGpUsuValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIPastaGpUsu.class;
	}

}
