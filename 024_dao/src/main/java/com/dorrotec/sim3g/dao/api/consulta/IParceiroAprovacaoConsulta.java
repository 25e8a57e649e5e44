package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * A single filter by Parceiro, which may throw DAOException.
 */
public interface IParceiroAprovacaoConsulta extends IConsulta {
	
	/**
	 * Adiciona um filtro por parceiro
	 * @param parceiro
	 * @throws DAOException 
	 */
	void parceiro(Parceiro parceiro) throws DAOException;
}
