package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;

import java.util.List;

/**
 * Lookups take an EquipamentoMarca object or no argument at all, and both declare DAOException.
 */
public interface IEquipamentoMarcaModeloDAO extends IDAO {

    /**
     * Busca EquipamentoMarcaModelo pela EquipamentoMarca passada.
     * 
     * @param em
     * @return
     * @throws DAOException
     */
    public List busca(EquipamentoMarca em) throws DAOException;

    /**
     * Busca equipamento marca modelo somente ativos.
     * 
     * @return
     * @throws DAOException
     */
    public List buscaAtivos() throws DAOException;
}
