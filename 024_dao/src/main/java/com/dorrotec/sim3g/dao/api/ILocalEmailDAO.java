package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalEmail
 */
public interface ILocalEmailDAO extends IDAO {

    /**
     * Returns a SearchReturn rather than a List, and idLocal is a primitive long.
     */
    public SearchReturn getLocalEmailList(long idLocal, Class retorno) throws DAOException;
}
