/*
 * Declares LicencaUsuarUtilizacao reads: one record for a LicencaUsuario and a user type name,
 * lists per Licenca or per LicencaUsuario, and a login-ordered list filtered by an optional boxed
 * Boolean. All four methods throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuarUtilizacao;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;

import java.util.List;

public interface ILicencaUsuarUtilizacaoDAO extends IDAO {

	public LicencaUsuarUtilizacao busca(LicencaUsuario licencaUsuario, String tipoUsuarioNome) throws DAOException ;
	public List busca(Licenca licenca) throws DAOException ;
	public List busca(LicencaUsuario licencaUsuario) throws DAOException ;
	public List buscaOrderByLogin(Licenca licenca, Boolean idnUtilizacaoAtiva) throws DAOException ;
	
		
}
