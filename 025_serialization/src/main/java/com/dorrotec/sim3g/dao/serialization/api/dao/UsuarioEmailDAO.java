/*
 * Binds the PocketDAO base to UsuarioEmail records: getAcessedClass names the entity type the base
 * works with, and getValidador hands it a fresh UsuarioEmailValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IUsuarioEmailDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.validation.api.entity.UsuarioEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UsuarioEmailDAO extends PocketDAO  implements IUsuarioEmailDAO {

	public UsuarioEmailDAO() throws DAOException {		
	}
	

	/**
	 * Tells the inherited PocketDAO logic which entity class this DAO reads and writes, so it must
	 * stay in step with the entity the interface methods deal in.
	 */
	public Class getAcessedClass() {	
		return UsuarioEmail.class;
	}

	/**
	 * A new validator is built on every call, so no validator state carries over between callers.
	 */
	public EntityValidator getValidador() {
		return new UsuarioEmailValidacao();
	}

	public UsuarioEmail buscaEmailPadrao(Usuario usuario) throws DAOException {
		throw new DAOException("Não implementado");
	}

	public List<UsuarioEmail> buscaPorUsuario(Usuario usuario)
			throws DAOException {
		return null;
	}

	public void limparCahe(UsuarioEmail uemail) throws DAOException {
	}

    public SearchReturn getUsuarioEmailList(long usuario, String termo, String email, String observacao, Byte[] idnPadrao, int first, int rowsPg, Class clazz) throws DAOException {
        return null;
    }
}
