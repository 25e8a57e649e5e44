/*
 * Connects PocketDAO to the LocalTipologia entity by returning its class and a
 * LocalTipologiaValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipologiaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalTipologiaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LocalTipologiaDAO extends PocketDAO implements ILocalTipologiaDAO {

    /**
     * Creates a new LocalTipologiaValidacao on each call, so no validator state carries over
     * between calls.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalTipologiaValidacao();
    }

    /**
     * Gives the inherited PocketDAO operations LocalTipologia as the entity type.
     */
    @Override
    public Class getAcessedClass() {
        return LocalTipologia.class;
    }

    @Override
    public LocalTipologia busca(Tipologia tipologia, Local local) throws DAOException {
        throw new DAOException("Não implementado");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new DAOException("Não implementado");
    }
}
