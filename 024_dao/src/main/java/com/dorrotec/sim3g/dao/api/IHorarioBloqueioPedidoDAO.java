/*
 * Pairs a paged getList with getCount over the same descricao, segmentos and situacao filters.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IHorarioBloqueioPedidoDAO extends IDAO{
	public List getList(String descricao, Long[] segmentos, Byte[] situacao, int inicio, int tamanho, Class clazz);
	
	public int getCount(String descricao, Long[] segmentos, Byte[] situacao);
}
