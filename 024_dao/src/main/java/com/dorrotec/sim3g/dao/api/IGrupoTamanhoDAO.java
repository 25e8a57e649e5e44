/*
 * Pairs a paged getList with getCountGrupoTamanho over the same nome, referencia and situacao
 * filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IGrupoTamanhoDAO extends IDAO {
	public int getCountGrupoTamanho(String nome, String referencia, Byte[] situacao);
	
	public List getList(String nome, String referencia, Byte[] situacao, int inicio, int tamanho, Class clazz);
}
