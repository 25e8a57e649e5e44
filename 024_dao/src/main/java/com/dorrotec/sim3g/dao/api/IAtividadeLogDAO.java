/*
 * Extends IDAO with one typed query returning AtividadeLog entries for a primitive long key, so
 * null cannot be passed.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;

import java.util.List;

public interface IAtividadeLogDAO extends IDAO
{
	public List<AtividadeLog> buscarPorAtividade(long idAtividade);
}
