/*
 * Connects PocketDAO to VendaIndicador by returning the entity class and a validator, the only two
 * hooks this subclass fills in.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IVendaIndicadorDAO;
import com.dorrotec.sim3g.entity.api.model.VendaIndicador;
import com.dorrotec.sim3g.validation.api.entity.VendaIndicadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class VendaIndicadorDAO extends PocketDAO implements IVendaIndicadorDAO {
	
	/**
	 * Empty constructor; only the implicit superclass constructor runs, though DAOException is
	 * declared.
	 */
	public VendaIndicadorDAO() throws DAOException {
	}
	
	@Override
	public Class getAcessedClass() {
		return VendaIndicador.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new VendaIndicadorValidacao();
	}

}
