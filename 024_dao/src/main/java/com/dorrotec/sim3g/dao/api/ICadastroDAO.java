/*
 * Extends IDAO with one busca taking its idsCadastros filter as a single String.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ICadastroDAO extends IDAO
{
	public List busca(String idsCadastros);
}
