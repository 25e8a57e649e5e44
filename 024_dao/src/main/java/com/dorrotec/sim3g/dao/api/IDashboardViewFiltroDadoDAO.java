/*
 * Extends IDAO with four getDadosFiltro overloads, keyed either by dashboard id or by a list of
 * view ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;


public interface IDashboardViewFiltroDadoDAO extends IDAO {

	List getDadosFiltro(Long dashboardId);

	/**
	 * The situation limit is a primitive byte, so it cannot be null.
	 */
	List getDadosFiltro(Long dashboardId, Long filtroId, byte situacaoMaxima);

	List getDadosFiltro(List<Long> dashboardViewIds);

	List getDadosFiltro(List<Long> dashboardViewIds, Set<Long> dimensaoDetalhesId, Long filtroId, boolean desvinculaFiltro);
}
