/*
 * Data access for ProdutoSaldoRetirar built on PocketDAO. It reports the entity class and provides
 * its validator, and it has an explicit no-argument constructor that only calls the base
 * constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoSaldoRetirarDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.ProdutoSaldoRetirarValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ProdutoSaldoRetirarDAO extends PocketDAO implements IProdutoSaldoRetirarDAO {

	public ProdutoSaldoRetirarDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoSaldoRetirar.class;
	}

	/**
	 * Each call returns a fresh ProdutoSaldoRetirarValidacao, so no validator instance is reused
	 * between calls.
	 */
	@Override
	public EntityValidator getValidador() {
		return new ProdutoSaldoRetirarValidacao();
	}

	@Override
	public List busca(Usuario usuario, Byte idnEnviaClient)
		throws DAOException {
		throw new UnsupportedOperationException("Not implemented. Yet!");
	}
}
