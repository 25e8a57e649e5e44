/*
 * Binds PesquisaUsuarioEmail entities to the PocketDAO base, naming that class as the accessed
 * type and supplying a new PesquisaUsuarioEmailValidacao per call. Its own query methods do no
 * lookup: both list searches return null and both link checks return false, whatever arguments
 * arrive.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaUsuarioEmailDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaUsuarioEmailValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class PesquisaUsuarioEmailDAO extends PocketDAO implements IPesquisaUsuarioEmailDAO {

	public PesquisaUsuarioEmailDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesquisaUsuarioEmail.class;
	}
	
	public EntityValidator getValidador() {
		return new PesquisaUsuarioEmailValidacao();
	}


	/**
	 * Callers must be ready for null here, not an empty list, and the same holds for
	 * buscaPorPesquisaEmail.
	 */
	@Override
	public List buscaNomeeEmail(PesquisaEmail pesquisaEmail)
			throws DAOException {
		return null;
	}
	
	/**
	 * Answers false for every pair, null arguments included, and isEmailVinculadoComPesquisa
	 * behaves the same way.
	 */
	@Override
	public boolean isUsuarioVinculadoComPesquisa(Pesquisa pesquisa, Usuario usuario)
			throws DAOException {
		return false;
	}

	@Override
	public boolean isEmailVinculadoComPesquisa(Pesquisa pesquisa, String email)
			throws DAOException {
		return false;
	}

	@Override
	public List buscaPorPesquisaEmail(PesquisaEmail pesquisaEmail) {
		return null;
	}

}
