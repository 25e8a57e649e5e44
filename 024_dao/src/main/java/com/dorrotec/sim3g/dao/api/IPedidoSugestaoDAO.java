/*
 * Extends IDAO with a raw List lookup by Atendimento and a summary list for a product offer id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public interface IPedidoSugestaoDAO extends IDAO {

	/**
	 * @param atendimento
	 * @return
	 * @throws DAOException
	 */
	@SuppressWarnings("unchecked")
	List buscaPorAtendimento(Atendimento atendimento) throws DAOException;
	
    /**
     * Declares no checked exception, unlike buscaPorAtendimento, and takes a Class<?> alongside
     * the offer id.
     */
    public List getListResumo(Long idProdutoOferta,Class<?> clazz);
}
