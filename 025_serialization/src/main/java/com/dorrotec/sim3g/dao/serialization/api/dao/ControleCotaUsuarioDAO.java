/*
 * Maps user quota control lookups onto the PocketDAO base for ControleCotaUsuario. Only the lookup
 * by product returns data, and it reads the quota control list already held by the Produto object.
 * Every other overload throws, either a checked DAOException or an unchecked
 * UnsupportedOperationException, so a caller that handles only DAOException still sees
 * UnsupportedOperationException from some overloads.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IControleCotaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class ControleCotaUsuarioDAO extends PocketDAO 
		implements IControleCotaUsuarioDAO {

    public ControleCotaUsuarioDAO() throws DAOException {
        super();
    }

	/**
	 * No query runs here; the result is the product's own getControleCotaList value, and a null
	 * produto raises NullPointerException.
	 */
	public List busca(Produto produto) throws DAOException {
		return produto.getControleCotaList();
	}

	/**
	 * Throws DAOException for any product and place, before reading either argument.
	 */
	public List busca(Produto produto, Local local) throws DAOException {
		throw new DAOException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}

	
	//POCKET
	public Class getAcessedClass() {
		return ControleCotaUsuario.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ControleCotaUsuarioValidacao();
	}

	
	/**
	 * UnsupportedOperationException is unchecked, so it escapes even though only Exception is
	 * declared; the two Usuario, Date and Byte overloads differ only in argument order.
	 */
	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataVigencia) throws Exception {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	
	public List busca(Produto produto, Date data, boolean flag) {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	
	public List busca(Produto produto, Date data, Usuario supervisor) {
		throw new UnsupportedOperationException("Not implemented. Yet!");

	}

	
	public ControleCotaUsuario busca(Usuario usuario,
			ControleCota controleCota) throws DAOException {
		throw new DAOException("Atenção estrutura de cota modificada necessário rever a lógica!");
	}

	
	public List busca(Usuario usuario, Date dataVigencia, Byte idnEnviaClient) throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}

	/**
	 * The four supervisor and quota control lookups from here down all throw DAOException without
	 * reading their arguments.
	 */
	public List busca(ControleCotaSupervisor ccs) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public ControleCotaUsuario busca(Usuario u, ControleCotaSupervisor ccs) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public List buscaPorSupervisor(Usuario supervisor, ControleCota controleCota) throws DAOException {
		throw new DAOException("Não implementado...");
	}

	public List busca(ControleCota cc) throws DAOException {
		throw new DAOException("Não implementado...");
	}
	
	
}
