/*
 * Declares one paged list of records linked to a planning model id, where inicio and quantidade
 * may be null Integers.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPlanejamentoModeloVincDAO extends IDAO {

	List getListPorPlanejamentoModelo(long idPlanejamentoModelo, Integer inicio, Integer quantidade, Class modelClass);
	
}
