/*
 * Pairs a paged, sortable search with getListCount over the same filters, so a page and its total
 * share the same arguments. getCodigoById maps an id to a code.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IFuncionalidadeDAO extends IDAO {
	public List pesquisar(String idFuncionalidade, Byte[] situacao, Long[] menus, Long[] grupos, Class clazz,
			String campoOrdenacao, int inicio, int tamanho);
	
	public int getListCount(String idFuncionalidade, Byte[] situacao, Long[] menus, Long[] grupos);
	
	public String getCodigoById(String id);
}
