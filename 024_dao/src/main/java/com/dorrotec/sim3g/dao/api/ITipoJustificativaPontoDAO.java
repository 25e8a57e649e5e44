/*
 * Extends IDAO with a count and a paged list that share filters, ordered sigla before nome.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoJustificativaPontoDAO extends IDAO {

	public int getCount(String sigla, String nome, Byte[] ativo);

	public List getList(String sigla, String nome, Byte[] ativo, int primeiro, int quantidade, Class classz);

}
