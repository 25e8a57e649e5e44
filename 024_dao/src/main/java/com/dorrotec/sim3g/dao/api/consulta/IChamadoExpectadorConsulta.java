/*
 * Extends IConsulta with two void operations: chamado takes a Chamado and may throw DAOException,
 * and perfilAcesso takes a PerfilAcesso with a boolean incluir.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

public interface IChamadoExpectadorConsulta extends IConsulta {
	
	public void chamado(Chamado chamado) throws DAOException;

	public void perfilAcesso(PerfilAcesso perfilAcesso, boolean incluir);
}
