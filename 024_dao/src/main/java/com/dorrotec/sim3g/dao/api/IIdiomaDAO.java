/*
 * Extends IDAO with a typed buscarIdiomas list, plus a paged getList and getCountIdioma over the
 * same filters. getList takes its paging as boxed Integer values, unlike the int paging used
 * elsewhere.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Idioma;

import java.util.List;

public interface IIdiomaDAO extends IDAO {
	public List<Idioma> buscarIdiomas() throws DAOException;

	public List getList(String sigla, String nome, String nomeIngles, String mnemonico, Byte[] situacao, Integer inicio,
			Integer tamanho, Class clazz);

	public int getCountIdioma(String sigla, String nome, String nomeIngles, String mnemonico, Byte[] situacao);
}
