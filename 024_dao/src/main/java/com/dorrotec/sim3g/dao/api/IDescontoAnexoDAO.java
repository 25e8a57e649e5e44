package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * The only lookup takes a primitive desconto id, so null cannot be passed.
 */
public interface IDescontoAnexoDAO extends IDAO {

    /**
     * Busca os anexos de um desconto.
     * 
     * @param idDesconto
     * @return Lista de desconto anexo.
     * @throws DAOException
     */
    public List buscarDescontoAnexoPorDesconto(long idDesconto) throws DAOException;

}
