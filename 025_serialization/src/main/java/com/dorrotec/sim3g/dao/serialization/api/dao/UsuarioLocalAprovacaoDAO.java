/*
 * Binds the PocketDAO base to UsuarioLocalAprovacao records, naming that entity class for the
 * inherited persistence logic and supplying a new UsuarioLocalAprovacaoValidacao whenever
 * getValidador is called.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioLocalAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;
import com.dorrotec.sim3g.validation.api.entity.UsuarioLocalAprovacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UsuarioLocalAprovacaoDAO extends PocketDAO  implements IUsuarioLocalAprovacaoDAO {

	public UsuarioLocalAprovacaoDAO() {		
	}

	/**
	 * This class value selects the entity type the inherited PocketDAO operations act on.
	 */
	public Class getAcessedClass() {	
		return UsuarioLocalAprovacao.class;
	}

	/**
	 * Built anew on each call, so no validator instance is shared between callers.
	 */
	public EntityValidator getValidador() {
		return new UsuarioLocalAprovacaoValidacao();
	}
	public UsuarioLocalAprovacao busca(Usuario usuario, Local local) throws DAOException {
		throw new DAOException("nao implementado");
	}
	public List busca(Usuario usuario) throws DAOException {
		throw new DAOException("nao implementado");
	}
	public List buscaAprovados(Usuario usuario) throws DAOException {
		throw new DAOException("nao implementado");
	}
}
