/*
 * Adds to IDAO one parameterless query, getParentList, that returns a raw List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IGrupoConjuntoDAO extends IDAO {
	public List getParentList();
}
