/*
 * Ties the inherited PocketDAO behaviour to UsuarioProduto records by returning the entity class
 * and a validator, the two hooks this subclass fills in for its base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.validation.api.entity.UsuarioProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class UsuarioProdutoDAO extends PocketDAO implements IUsuarioProdutoDAO {

	/**
	 * Returns the class object for UsuarioProduto, the entity type this DAO declares it handles.
	 */
	@Override
	public Class getAcessedClass() {
		return UsuarioProduto.class;
	}

	/**
	 * Builds a new UsuarioProdutoValidacao on each call, so no two callers share one validator
	 * instance.
	 */
	@Override
	public EntityValidator getValidador() {
		return new UsuarioProdutoValidacao();
	}

	public List busca(Usuario usuario) throws DAOException {
		throw new DAOException("nao implementado....");
	}

	public UsuarioProduto busca(Usuario usuario, Produto produto) throws DAOException {
		throw new DAOException("nao implementado....");
	}

	public void remove(Usuario usuario, Produto produto) throws DAOException {
		throw new DAOException("nao implementado....");
	}

	public List busca(Produto produto) throws DAOException {
		throw new DAOException("nao implementado....");
	}
	
}
