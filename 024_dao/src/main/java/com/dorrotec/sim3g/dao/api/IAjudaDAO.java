/*
 * Paged text search contract: getListCount takes the same filters as pesquisar, which adds
 * ordenacao, inicio, quantidade and a Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IAjudaDAO extends IDAO {
	
	int getListCount(String texto, Long[] categorias, Long[] subCategorias, Long[] questoes, Long[] trilhas, Long[] usuarios);

	List pesquisar(String texto, Long[] categorias, Long[] subCategorias, Long[] questoes, Long[] trilhas, Long[] usuarios, String ordenacao, int inicio, int quantidade, Class clazz);
}
