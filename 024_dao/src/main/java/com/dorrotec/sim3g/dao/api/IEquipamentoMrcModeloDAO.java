/*
 * Adds a single query, buscaAtivos, to the generic IDAO operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IEquipamentoMrcModeloDAO extends IDAO {

    public List buscaAtivos() throws DAOException;

}
