/*
 * Pairs each paged list query with a count over the same filters: getList with getCount, and
 * getListNew with getCountFlex, which adds tipoDocumento. inicio and tamanho page the list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Date;
import java.util.List;

public interface IFlexDAO extends IDAO {
	public List getList(String dominio, Date dataInicial, Date dataFinal, int inicio, int tamanho, Class clazz);
	
	public int getCount(String dominio, Date dataInicial, Date dataFinal);
	
	public List getListNew(String dominio, String tipoDocumento, Date dataInicial, Date dataFinal, int inicio, int tamanho, Class clazz);
	
	public int getCountFlex(String dominio, String tipoDocumento, Date dataInicial, Date dataFinal);
}
