/*
 * Binds the generic PocketDAO behaviour to DesempenhoVenda. It reports that entity class and
 * returns a new DesempenhoVendaValidacao on each getValidador call, and it has no queries of its
 * own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDesempenhoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.validation.api.entity.DesempenhoVendaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DesempenhoVendaDAO extends PocketDAO implements IDesempenhoVendaDAO {

	public EntityValidator getValidador() {
		return new DesempenhoVendaValidacao();
	}

	public Class getAcessedClass() {
		return DesempenhoVenda.class;
	}
}
