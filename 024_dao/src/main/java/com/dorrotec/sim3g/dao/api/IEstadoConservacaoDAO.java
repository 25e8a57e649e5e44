package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

/**
 * The only lookup is buscaAtivos, which declares DAOException.
 */
public interface IEstadoConservacaoDAO extends IDAO {

    /**
     * Busca o estado de conservação somente ativos.
     * 
     * @return
     * @throws DAOException
     */
    public List buscaAtivos() throws DAOException;
}
