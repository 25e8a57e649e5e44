/*
 * Extends IDAO with a count and a paged list that take the same four filters, so a caller can
 * count first and then fetch a page.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoRegistroPontoDAO extends IDAO {

	public int getCount(String nome, String sigla, Byte[] ativos, Byte[] tipos);

	/**
	 * inicio and quantidade set the page; classe picks the element type of the raw List.
	 */
	public List getList(String nome, String sigla, Byte[] ativos, Byte[] tipos, int inicio, int quantidade, Class classe);
}
