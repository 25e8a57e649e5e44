/*
 * Offers three getList overloads: an unpaged raw List filtered by a set of categories, a paged
 * SearchReturn filtered by one category and a set of ids, and a paged, ordered SearchReturn by
 * nome and situacao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IGrupoUsuarioDAO extends IDAO {
	public List getList(String nome, String referencia, Byte[] situacao, Set<Long> categoriasParceiros, Class clazz);
	
	public SearchReturn getList(String nome, String referencia, Byte[] situacao, Long categoriasParceiros, int inicio, int tamanho, Set<Long> ids, Class clazz);
	
	public SearchReturn getList(String nome, Byte[] situacao, String ordenacao, int inicio, int tamanho, Class clazz);
	
}
