/*
 * Declares reads of a single LicencaClienteChave, with or without an ativo flag, and a refresh of
 * a given instance. Each of these methods throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteChave;

public interface ILicencaClienteChaveDAO extends IDAO {
	
	public LicencaClienteChave buscaUnique(boolean ativo) throws DAOException;
	
	public LicencaClienteChave buscaUnique() throws DAOException;

	public void refresh(LicencaClienteChave licencaClienteChave) throws DAOException;
	
}
