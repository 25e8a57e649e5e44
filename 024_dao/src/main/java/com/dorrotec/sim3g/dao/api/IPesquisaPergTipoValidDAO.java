/*
 * Extends IDAO with two validation lists, one by Pesquisa id and one by PesquisaPergunta id, both
 * taken as primitive longs.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPesquisaPergTipoValidDAO extends IDAO {

	public abstract List buscarValidacoesPorPesquisa(long idPesquisa);
	public abstract List buscarValidacoesPorPesquisaPergunta(long idPesquisaPergunta);
	
}
