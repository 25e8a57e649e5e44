/*
 * Supplies the OpcaoCampoTipo entity class and its validator to the inherited PocketDAO, relying
 * on the implicit default constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOpcaoCampoTipoDAO;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;
import com.dorrotec.sim3g.validation.api.entity.OpcaoCampoTipoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OpcaoCampoTipoDAO extends PocketDAO implements IOpcaoCampoTipoDAO {

	/**
	 * Builds a new OpcaoCampoTipoValidacao on every call, so no validator instance is shared
	 * between calls.
	 */
	public EntityValidator getValidador() {
		return new OpcaoCampoTipoValidacao();
	}
	
	public Class getAcessedClass() {
		return OpcaoCampoTipo.class;
	}

}
