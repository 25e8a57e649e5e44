/*
 * Extends IDAO with an int count and a paged getList that share the same four filters, with
 * getList adding cont, quantidade and a raw Class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ICampanhaDAO extends IDAO
{
	public int getCount(String nome, String codigo, String tabelaPreco, Byte[] situacao);
	public List getList(String nome, String codigo, String tabelaPreco, Byte[] situacao, int cont, int quantidade, Class classe);
}
