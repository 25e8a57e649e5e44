/*
 * Declares history queries for an opportunity id, most of them taking the class to build results
 * as. None of them declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IOportunidadeHistoricoDAO extends IDAO{

	public List getList( long idOportunidade, long idEtapa,Class c );
	public List getListHistorico( long idOportunidade, Class c);
	/**
	 * Returns plain Object, so callers must cast the result.
	 */
	public Object getHistoricoPorTipoOportunidadeEtapaEOportunide(long idTipoOportunidade, long idOportunidade);
	<T> List<T> getHoraDataOportunidadePerdida(long idOportunidade, String dtFormatado, Class c);
	<T> List<T> getUltimoEventoRegistrado(long idOportunidade, Class clazz);
	<T> List<T> getEvents(long idOportunidade, Class<T> clazz);

}
