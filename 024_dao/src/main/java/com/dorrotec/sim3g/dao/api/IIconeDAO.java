/*
 * Pairs getCount with a paged getList over the same filters; getList takes quantidade before
 * inicio.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IIconeDAO extends IDAO {
	
	public int getCount(String codigo, String nome, String tipoImagem, Byte[] situacoes);
	
	public List getList(String codigo, String nome, String tipoImagem, Byte[] situacoes, int quantidade, int inicio, Class clazz);
}
