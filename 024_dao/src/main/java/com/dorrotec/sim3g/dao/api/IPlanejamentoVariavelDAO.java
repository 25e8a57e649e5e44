/*
 * Declares a paged, filtered variable search for a planning that returns SearchReturn, and a list
 * lookup by a long id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface IPlanejamentoVariavelDAO extends IDAO{

	public SearchReturn getListbyPlanejamentoId(Long idPlanejamento, Long idFuncaoGrupo, String condicao, int inicio, int quantidade, String[] aEdicoes, Class modelClass);

	public List findByPlanejamentoItemMetricaId(long idPlanejamento);

}
