/*
 * Query for cidade entities on the serialization EntityManager. Both of its filters, by
 * UnidadeFederativa and by a latitude/longitude box, throw DAOException before reading their
 * arguments.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.ICidadeConsulta;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;

public class CidadeConsulta extends SerializationConsulta implements ICidadeConsulta {

	public CidadeConsulta(EntityManager em) throws DAOException {
		super(em);
	}

	@Override
	public void unidadeFederativa(UnidadeFederativa uf) throws DAOException {
		throw new DAOException("nao implementado...");		
	}

	/**
	 * The BigDecimal minimum and maximum coordinates are never range-checked or ordered, because
	 * the call throws immediately.
	 */
	@Override
	public void area(BigDecimal minlat, BigDecimal minlng, BigDecimal maxlat, BigDecimal maxlng) throws DAOException {
		throw new DAOException("nao implementado...");
	}

}
