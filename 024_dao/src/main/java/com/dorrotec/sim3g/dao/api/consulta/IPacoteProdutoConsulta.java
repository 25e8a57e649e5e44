package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * A single filter by Produto, which may throw DAOException.
 */
public interface IPacoteProdutoConsulta extends IConsulta
{
	/**
	 * Adiciona um filtro de produto
	 * @param produto
	 * @throws DAOException 
	 */
	void produto(Produto produto) throws DAOException;
}
