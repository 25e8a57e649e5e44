/*
 * Declares a ConfiguracaoMenu lookup by a String context and a save operation. Both throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoMenu;

public interface IConfiguracaoMenuDAO extends IDAO {
	
	ConfiguracaoMenu buscaPorContexto( String contexto ) throws DAOException ;
	
	/**
	 * Takes only an IPrimaryKey, not a ConfiguracaoMenu instance.
	 */
	public void salvarConfiguracao( IPrimaryKey pk ) throws DAOException ;
}
