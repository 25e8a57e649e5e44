/*
 * Pairs a count with a paged list, both filtered by description, external id and an array of
 * marcador categoria ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMarcadorIconeDAO
extends IDAO
{
	
	public int getCount(String filtroDescricao, String filtroExternalId, Long[] filtroMarcadorCategoriaId);
	public List getList(String filtroDescricao, String filtroExternalId, Long[] filtroMarcadorCategoriaId,	int inicio, int quantidade, Class clazz);

}
