/*
 * Declares a count and a paged list sharing name, external code and date-range filters in the same
 * order, plus a list lookup by Usuario that may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IMixDAO
extends IDAO
{
	public int getCountMix(String nomeMix, String codigoExterno, Date dataInicial, Date dataFinal);
	
	public List getList(String nomeMix, String codigoExterno, Date dataInicial, Date dataFinal, int inicio, int quantidade, Class clazz);
	
	public List buscaPorUsuarioDentroVigencia(Usuario usuario)
	throws DAOException;

}
