/*
 * Extends IConsulta with three void operations that take a Chamado, a sort-direction boolean, or a
 * starting date and hour, and all three may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.Date;

public interface IChamadoAtualizacaoConsulta extends IConsulta {

	public void chamado(Chamado chamado) throws DAOException;
	public void ordenaPorData(boolean decrescente) throws DAOException;
	/**
	 * The starting point comes in two parts, a Date and a separate String hour, so callers must
	 * supply both; IChamadoLogConsulta.aPartirDe uses the same shape.
	 */
	public void aPartirDe(Date dtaChamadoAtualizacao, String hrChamadoAtualizacao) throws DAOException;

}
