/*
 * Declares reading the single LicencaClienteVersao and refreshing a given instance, both throwing
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteVersao;

public interface ILicencaClienteVersaoDAO extends IDAO {
	
	public LicencaClienteVersao buscaUnique() throws DAOException;

	public void refresh(LicencaClienteVersao licencaClienteVersao) throws DAOException;
	
}
