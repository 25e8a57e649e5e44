/*
 * Binds SerializationConsulta to the given EntityManager and keeps the EntityManagerFactory passed
 * alongside it. Its one filter, sglTipoFilial, throws the unchecked WSRuntimeException on every
 * call, so callers get no DAOException to catch.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.sim3g.dao.api.consulta.ILocalFilialConsulta;
import com.dorrotec.util.api.exception.WSRuntimeException;

public class LocalFilialConsulta extends SerializationConsulta implements ILocalFilialConsulta {

	private final EntityManagerFactory factory;

	public LocalFilialConsulta(EntityManager em, EntityManagerFactory factory) throws DAOException {
		super(em);
		this.factory = factory;
	}

	@Override
	public void sglTipoFilial(String sglTipoFilial) {
		throw new WSRuntimeException("Não implementado no android...");
	}
}
