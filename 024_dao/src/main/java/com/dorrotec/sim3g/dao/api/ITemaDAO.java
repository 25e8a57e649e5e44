/*
 * Declares Tema access: fetching the padrao Tema and a paged search that returns a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Tema;

public interface ITemaDAO extends IDAO {

	public Tema getPadrao();

	/**
	 * Takes situacoes and tipos as String arrays, not the Byte[] flags that other DAOs here use.
	 */
	SearchReturn getListByDescricao(String descricao, String codigo, final String[] situacoes, String[] tipos, int inicio, int quantidade, Class classe);

}
