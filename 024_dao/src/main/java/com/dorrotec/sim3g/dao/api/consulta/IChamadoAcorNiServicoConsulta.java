package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

/**
 * This is the only entry point; the Chamado is passed as an entity, not by id.
 */
public interface IChamadoAcorNiServicoConsulta extends IConsulta {

	/**
	 * Inicializa a consulta buscando pelo chamado indicado
	 * 
	 * @param chamado
	 * @throws DAOException
	 */
	public void findByChamado(Chamado chamado) throws DAOException;
}
