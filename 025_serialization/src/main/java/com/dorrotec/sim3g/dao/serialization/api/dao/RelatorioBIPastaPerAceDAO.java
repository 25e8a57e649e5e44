/*
 * Binds PocketDAO to the RelatorioBIPastaPerAce entity by naming its class and supplying its
 * validator, with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPastaPerAceDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaPerAce;
import com.dorrotec.sim3g.validation.api.entity.RelatorioBIPastaPerAceValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class RelatorioBIPastaPerAceDAO extends PocketDAO implements IRelatorioBIPastaPerAceDAO {

	/**
	 * A new validator is built on every call.
	 */
	public EntityValidator getValidador() {
		return new RelatorioBIPastaPerAceValidacao();
	}

	public Class getAcessedClass() {
		return RelatorioBIPastaPerAce.class;
	}

}
