/*
 * Extends IDAO with one query whose element type the caller picks through classRetorno.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoReferenciaDAO extends IDAO {

	public List getListComboTO(String descricao, Class classRetorno);
}
