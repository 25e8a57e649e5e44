package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * The busca result is a raw List, so its element type is not checked when compiling.
 */
public interface IMotivoCorteProdutoDAO extends IDAO {
	
	/**
	 * @param codigoTipoMotivoCancelamento
	 * @return {@link List} {@link MotivoCancelamentoProduto}
	 * @throws DAOException
	 */
	public List busca(byte codigoTipoMotivoCancelamento) throws DAOException;
}
