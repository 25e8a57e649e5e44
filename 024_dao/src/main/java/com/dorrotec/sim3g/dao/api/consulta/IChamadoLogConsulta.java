/*
 * Extends IConsulta with five void operations that take a chamado id, a sort-direction boolean, a
 * Date with a String hour, a situation type id or a usuario id, and each may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IChamadoLogConsulta extends IConsulta {

	/**
	 * Ids in this interface are primitive longs, so a caller holding a null id must handle it
	 * before calling.
	 */
	public void chamado(long chamadoId) throws DAOException;
	public void ordenaPorData(boolean decrescente) throws DAOException;
	public void aPartirDe(Date dtaChamadoLog, String hrChamadoLog) throws DAOException;
	public void tipoSituacaoChamado(long tipoSituacaoChamadoId) throws DAOException;
	public void usuario(long usuarioId) throws DAOException;

}
