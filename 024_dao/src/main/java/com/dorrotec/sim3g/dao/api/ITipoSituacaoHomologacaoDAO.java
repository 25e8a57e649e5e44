/*
 * Extends IDAO with a count and a paged list that share three text filters and two Byte[] filter
 * sets, filtros1 and filtros2.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoSituacaoHomologacaoDAO extends IDAO {
	
	public int getCount(String nome, String descricao, String observacao, Byte[] filtros1, Byte[] filtros2);

	public List getList(String nome, String descricao, String observacao, Byte[] filtros1, Byte[] filtros2, int inicio, int quantidade, Class classe);
}
