/*
 * Declares one extra query, ativos, returning a raw List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoBaseConhecimentoDAO extends IDAO {
	public List ativos();
}
