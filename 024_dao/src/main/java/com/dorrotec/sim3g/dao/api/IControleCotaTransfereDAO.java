/*
 * Declares one cache reset for a ControleCotaTransfere.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;

public interface IControleCotaTransfereDAO extends IDAO {

	/**
	 * Throws DAOException.
	 */
	public void limpaCache( ControleCotaTransfere object ) throws DAOException;
}
