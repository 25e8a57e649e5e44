/*
 * Ties PocketDAO to the UsuarioTelefone entity through its class object and a validator built on
 * demand.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.sim3g.validation.api.entity.UsuarioTelefoneValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class UsuarioTelefoneDAO extends PocketDAO implements IUsuarioTelefoneDAO {

	/**
	 * The empty constructor adds nothing beyond the implicit superclass constructor call, yet its
	 * signature declares DAOException.
	 */
	public UsuarioTelefoneDAO() throws DAOException {
	}



	/**
	 * Returns the UsuarioTelefone class object as the entity type of this DAO.
	 */
	@Override
	public Class getAcessedClass() {
		return UsuarioTelefone.class;
	}

	/**
	 * Each call yields a new UsuarioTelefoneValidacao instance.
	 */
	@Override
	public EntityValidator getValidador() {
		return new UsuarioTelefoneValidacao();
	}

	public UsuarioTelefone buscaTelefonePadrao(Usuario usuario) throws DAOException {
		throw new DAOException("Não implementado");
	}

    @Override
    public SearchReturn getUsuarioTelefonelList(long usuario, String termo, String operadora, String telefone, Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
        return null;
    }

}
