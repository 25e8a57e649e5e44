/*
 * Supplies the PocketDAO base with the ControleCotaTransfere entity class and a new
 * ControleCotaTransfereValidacao on each getValidador call; cache clearing is accepted and does
 * nothing.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaTransfereDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaTransfereValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ControleCotaTransfereDAO extends PocketDAO 
		implements IControleCotaTransfereDAO {

	//POCKET
	public Class getAcessedClass() {
		return ControleCotaTransfere.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ControleCotaTransfereValidacao();
	}


    /**
     * Returns without touching the given transfer, whether or not it is null.
     */
    public void limpaCache(ControleCotaTransfere cct) throws DAOException {
    }

}
