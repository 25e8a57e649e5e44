/*
 * Ties PlanejamentoAgrupItem entities to the PocketDAO base with no queries of its own. It names
 * that class as the accessed type and returns a fresh PlanejamentoAgrupItemValidacao on each
 * getValidador call, leaving all storage work to inherited members.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPlanejamentoAgrupItemDAO;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupItem;
import com.dorrotec.sim3g.validation.api.entity.PlanejamentoAgrupItemValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PlanejamentoAgrupItemDAO extends PocketDAO implements IPlanejamentoAgrupItemDAO {

	public PlanejamentoAgrupItemDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PlanejamentoAgrupItem.class;
	}

	public EntityValidator getValidador() {
		return new PlanejamentoAgrupItemValidacao();
	}
}
