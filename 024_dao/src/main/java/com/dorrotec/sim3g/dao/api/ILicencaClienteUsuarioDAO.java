/*
 * Declares access to LicencaClienteUsuario rows. It offers lookups by system user and login,
 * optionally within a LicencaCliente, and a list per LicencaCliente. It also declares three row
 * counts, deactivation methods and refresh.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaCliente;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaClienteUsuario;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public interface ILicencaClienteUsuarioDAO extends IDAO {

	public LicencaClienteUsuario busca(Usuario usuarioSistema , String loginParticipaUso) throws DAOException;

	public LicencaClienteUsuario busca(LicencaCliente licencaCliente, Usuario usuarioSistema , String loginParticipaUso) throws DAOException;
	
	public List busca(LicencaCliente licencaCliente) throws DAOException;
	
	/**
	 * Each rowCount overload returns Number, so callers convert it, e.g. with intValue(). One
	 * filters by an idnAtivo string, one by a user list and the soUsuariosSistema flag, and one
	 * takes no filter.
	 */
	public Number rowCount(LicencaCliente licencaCliente, String idnAtivo) throws DAOException;

	public Number rowCount(LicencaCliente licencaCliente, List usuariosParticipaUso, boolean soUsuariosSistema) throws DAOException;
	
	public Number rowCount() throws DAOException;

	/**
	 * The deactivation methods also declare ValidationException, unlike the reads.
	 */
	public void desativa(LicencaClienteUsuario licencaClienteUsuario) throws DAOException, ValidationException;

	public void desativaIdnAtivo(LicencaClienteUsuario licencaClienteUsuario) throws DAOException, ValidationException;

	public void desativaTodos() throws DAOException, ValidationException;
	
	public void refresh(LicencaClienteUsuario licencaClienteUsuario) throws DAOException;
	
}
