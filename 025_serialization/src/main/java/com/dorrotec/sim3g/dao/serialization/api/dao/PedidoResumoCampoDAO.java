/*
 * Binds the PocketDAO data access to PedidoResumoCampo: getValidador returns a new
 * PedidoResumoCampoValidacao and getAcessedClass names the entity class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoResumoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.validation.api.entity.PedidoResumoCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoResumoCampoDAO extends PocketDAO implements IPedidoResumoCampoDAO {

	public EntityValidator getValidador() {
		return new PedidoResumoCampoValidacao();
	}

	public Class getAcessedClass() {
		return PedidoResumoCampo.class;
	}

}
