/*
 * Declares ContatoPessoaImagem lookups by contact, partner or local id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;

import java.util.List;

public interface IContatoPessoaImagemDAO extends IDAO {

    /**
     * Returns a single image and declares the broad Exception type, whereas the two finders
     * declare DAOException.
     */
    public abstract ContatoPessoaImagem getImagemContato( Long idContato ) throws Exception;

    /**
     * Ids are boxed Long, so null compiles.
     */
    public abstract List findByParceiro( Long idParceiro ) throws DAOException;

    public abstract List findByLocal( Long idLocal ) throws DAOException;

}
