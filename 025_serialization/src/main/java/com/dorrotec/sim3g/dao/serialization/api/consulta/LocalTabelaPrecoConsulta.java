/*
 * Narrows the inherited result list by equality on the local or usuario field of this query's own
 * entity. Each filter passes the manager's search result to setaLista and wraps any
 * PersistenceException in DAOException, and the EntityManagerFactory given to the constructor is
 * kept in a field.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.ILocalTabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class LocalTabelaPrecoConsulta extends SerializationConsulta implements ILocalTabelaPrecoConsulta {

	private EntityManagerFactory factory;

	public LocalTabelaPrecoConsulta(EntityManager em, EntityManagerFactory factory) {
		super(em);
		this.factory = factory;
	}

	/**
	 * Compares the local field by entity rather than by getPK. How it combines with earlier
	 * filters is decided by the inherited setaLista.
	 */
	@Override
	public void local(Local local) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("local", local)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void tabelaPrecoDataFimVigenciaGE(Date data, boolean aceitaNull) {
	}

	@Override
	public void tabelaPrecoDataInicioVigenciaLE(Date data, boolean aceitaNull) {
	}

	/**
	 * Same pattern as local, matching the usuario field of each row.
	 */
	@Override
	public void usuario(Usuario usuario) throws DAOException {
		try {
			setaLista(manager.search(CriterionUtil.eq("usuario", usuario)));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	@Override
	public void tabelaPrecoVigente(Date data) {
	}

	@Override
	public void tabelaPrecoAtiva() {
	}

	@Override
	public void localNull() {
	}

	@Override
	public void filialNull() {
	}

}
