/*
 * PocketDAO subclass for WAgrLocal entities that gives the base class the entity class and a new
 * WAgrLocalValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrLocalDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;
import com.dorrotec.sim3g.validation.api.entity.WAgrLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WAgrLocalDAO extends PocketDAO implements IWAgrLocalDAO{

    public WAgrLocalDAO() throws DAOException {
        super();
    }

    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException{
        throw new DAOException("Não implementado...");
    }


    @Override
    public Class getAcessedClass() {
        return WAgrLocal.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns a separate validator instance, so no validator state carries over from
        // one call to the next.
        return new WAgrLocalValidacao();
    }

}
