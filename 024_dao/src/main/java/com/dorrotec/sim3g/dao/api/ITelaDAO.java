/*
 * Declares Tela lookups: a search by funcionalidade id with description and code filters, and a
 * code lookup by id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITelaDAO extends IDAO {

	List pesquisarTelaPorFuncionalidade(Long idFuncionalidade, String descricao, String codigo);

	/**
	 * The id is passed as a String, not as a numeric type.
	 */
	public String getCodigoById(final String idTela);

}
