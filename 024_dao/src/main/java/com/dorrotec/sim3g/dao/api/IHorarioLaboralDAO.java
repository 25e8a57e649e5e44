/*
 * Pairs a paged getList with getCount over the same eight filters, and getCount also takes clazz.
 * getProximaOrdem takes no input and returns a long.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IHorarioLaboralDAO extends IDAO {
	public List getList(String nome, String referencia, String iniMeses, String fimMeses, Byte[] filial, Long[] situacao, Long[] grupos, Byte[] tipoBloqueio, int inicio, int tamanho, Class clazz);
	
	public int getCount(String nome, String referencia, String iniMeses, String fimMeses, Byte[] filial, Long[] situacao, Long[] grupos, Byte[] tipoBloqueio, Class clazz);
	
	public long getProximaOrdem();
}
