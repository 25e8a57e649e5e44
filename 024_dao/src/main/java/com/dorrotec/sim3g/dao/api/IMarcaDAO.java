/*
 * Declares a count and a paged list that take the same text filters and situation and module byte
 * arrays in the same order.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMarcaDAO
extends IDAO
{
	
	public int getCountMarca(String descricao, String codigo, String marketShare, Byte[] situacoesArr, Byte[] modulosArr);
	public List getMarcaList(String descricao, String codigo, String marketShare, Byte[] situacoesArr, Byte[] modulosArr,	int inicio, int quantidade, Class clazz);

}
