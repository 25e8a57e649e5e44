/*
 * Declares parameter lookups for an indicator, including a single parameter returned as a String.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IIndicadorParametroDAO extends IDAO {
	
	public List getListByIndicador(final long idIndicador, final String nome, final String tipo, final String descricao, final String direita, final String esquerda, final Class resultClass);
	
	/**
	 * Takes boxed Long ids, unlike the primitive long above, so null arguments compile.
	 */
	public <T> List<T> getListByIndicadorAndSerie(final Long idIndicador, final Long idSerie, final Class<T> clazz);
	
	public String buscaParametro(final long idIndicadorParametro);

}
