/*
 * Declares a linked-entry listing for one report, String keys per Parceiro with an active-only
 * flag, and a report-ID lookup by position key.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;

import java.util.List;

public interface IRelatorioBISistemaDAO extends IDAO {

	List<RelatorioBISistema> getListVinculado(Long idRelatorio);

	public List<String> getKeyList(Long idParceiro, boolean somenteAtivos);

	Long getIdRelatorioByChavePosicao(String chavePosicao);
}
