/*
 * Adds to IDAO only buscaAtivos, which takes no arguments and declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ISituacaoDAO extends IDAO {
    public List buscaAtivos() throws DAOException; 
}
