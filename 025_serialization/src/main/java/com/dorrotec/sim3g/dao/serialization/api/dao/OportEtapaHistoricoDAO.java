/*
 * Binds the inherited PocketDAO behaviour to OportEtapaHistorico: getAcessedClass returns that
 * entity class, and getValidador creates a new OportEtapaHistoricoValidacao on every call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOportEtapaHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;
import com.dorrotec.sim3g.validation.api.entity.OportEtapaHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OportEtapaHistoricoDAO extends PocketDAO implements IOportEtapaHistoricoDAO{

	@Override
	public EntityValidator getValidador() {
		return new OportEtapaHistoricoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return OportEtapaHistorico.class;
	}

}
