/*
 * Pairs a paged getList with getCountGrupoCor over the same nome, referencia and situacao filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IGrupoCorDAO extends IDAO {
	public int getCountGrupoCor(String nome, String referencia, Byte[] situacao);
	
	public List getList(String nome, String referencia, Byte[] situacao, int inicio, int tamanho, Class clazz);
}
