/*
 * Data access object for TipoEnvio records on the PocketDAO base. Besides naming the entity class
 * and creating a TipoEnvioValidacao per call, it finds a record by sigla by scanning the full list
 * from the inherited getList in memory, with no storage query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoEnvioDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEnvioLazy;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;
import com.dorrotec.sim3g.validation.api.entity.TipoEnvioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoEnvioDAO extends PocketDAO implements ITipoEnvioDAO {

    @Override
    public Class getAcessedClass() {
        return TipoEnvio.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoEnvioValidacao();
    }

    public TipoEnvio busca(String sigla) throws DAOException {
        List itens = getList();
        // Linear scan over every loaded record. Each item is cast to TipoEnvioLazy, so an item of
        // any other type raises ClassCastException.
        for (Object item : itens) {
            TipoEnvioLazy tipoEnvio = (TipoEnvioLazy) item;
            // The first record whose sglTipo equals sigla wins. A null sigla never matches and
            // yields null, while a record with a null sglTipo raises NullPointerException.
            if (tipoEnvio.getSglTipo().equals(sigla))
                return tipoEnvio;
        }
        return null;
    }

}
