/*
 * Declares a count and a paged list that take the same description, external id and situation
 * filters in the same order.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IMarcadorCategoriaDAO
extends IDAO
{
	
	public int getCount(String filtroDescricao, String filtroExternalId, Byte[] filtroSituacao);
	public List getList(String filtroDescricao, String filtroExternalId, Byte[] filtroSituacao,	int inicio, int quantidade, Class clazz);

}
