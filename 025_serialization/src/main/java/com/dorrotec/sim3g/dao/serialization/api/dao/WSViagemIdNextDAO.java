/*
 * Binds the WSViagemIdNext entity to a PocketDAO with no extra queries. getAcessedClass reports
 * the entity type, and getValidador returns a new WSViagemIdNextValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemIdNextDAO;
import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;
import com.dorrotec.sim3g.validation.api.entity.WSViagemIdNextValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WSViagemIdNextDAO extends PocketDAO implements IWSViagemIdNextDAO {

	@Override
	public EntityValidator getValidador() {
		return new WSViagemIdNextValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WSViagemIdNext.class;
	}
}
