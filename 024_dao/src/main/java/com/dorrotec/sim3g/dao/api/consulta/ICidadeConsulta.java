/*
 * Extends IConsulta with two void operations, area and unidadeFederativa, and both may throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

import java.math.BigDecimal;

public interface ICidadeConsulta extends IConsulta {

	/**
	 * Bounds come as four BigDecimal values in the fixed order minimum latitude, minimum
	 * longitude, maximum latitude, maximum longitude; swapping them still compiles, since all four
	 * share one type.
	 */
	public void area(BigDecimal latitudeMinima, BigDecimal longitudeMinima, BigDecimal latitudeMaxima, BigDecimal longitudeMaxima) throws DAOException;
	public void unidadeFederativa(UnidadeFederativa unidadeFederativa) throws DAOException;
}
