package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;

import java.util.List;

/**
 * Interface que contem todos os metodos acessores de banco de dados da classe LocalArea
 */
public interface ILocalAreaDAO extends IDAO {

    /**
     * busca returns one LocalArea for a Local, while buscaDuplicados returns a list for the same
     * local id.
     */
    public LocalArea busca(Local local) throws DAOException;

    /**
     * idLocal is a boxed Long, so null can be passed.
     */
    public List<LocalArea> buscaDuplicados(Long idLocal) throws DAOException;

    public List<Local> buscaLocaisComLocalAreaDuplicado() throws DAOException;

}
