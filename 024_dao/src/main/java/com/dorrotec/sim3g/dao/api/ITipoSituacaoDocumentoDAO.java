/*
 * Extends IDAO with one unfiltered list query that declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoSituacaoDocumentoDAO extends IDAO {

	public List getListOrdenadoPorPrioridade();
}
