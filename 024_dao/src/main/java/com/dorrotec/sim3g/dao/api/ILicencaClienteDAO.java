/*
 * Declares LicencaCliente access: single lookups by product code with a vigencia control string or
 * by central-server id, and lists by product code or by a String argument. It also declares
 * refresh and removeTodos, and every method throws DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaCliente;

import java.util.List;

public interface ILicencaClienteDAO extends IDAO {

	public LicencaCliente buscaPorCodigoProdutoPorTipoControleVigencia(String codigoProduto, String licencaVigencia_controlePor) throws DAOException;
	
	public LicencaCliente buscaPorIdLicencaNoServidor(Long idLicencaServidorCentral) throws DAOException;

	public List buscaPorCodigoProduto(String codigoProduto) throws DAOException;
	
	public List busca(String clienteSessaoInstanciacao) throws DAOException;
	
	public void refresh(LicencaCliente licencaCliente) throws DAOException;
	
	public void removeTodos() throws DAOException;
	
}
