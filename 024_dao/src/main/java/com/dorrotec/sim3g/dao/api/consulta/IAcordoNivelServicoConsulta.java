/*
 * Declares a query type built on IConsulta with one void operation that takes a Long id, a
 * TipoChamado and a Parceiro, and may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

public interface IAcordoNivelServicoConsulta extends IConsulta{

	public void acordoNivelServico(Long chamadoId, TipoChamado tipoChamado, Parceiro cliente) throws DAOException;
}
