/*
 * Extends IDAO with a paged list and a count that share nome, sigla and ativo filters, in that
 * order.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoJustificativaItemDAO extends IDAO {

	public List getList(String nome, String sigla, Byte[] ativo, int primeiro, int quantidade, Class classz);

	public int getCountTipoJustItem(String nome, String sigla, Byte[] ativo);

}
