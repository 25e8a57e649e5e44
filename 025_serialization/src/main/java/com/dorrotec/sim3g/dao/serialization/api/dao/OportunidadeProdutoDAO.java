/*
 * Binds the PocketDAO base to OportunidadeProduto entities, supplying the entity class and a
 * matching validator through the two overridden hooks.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IOportunidadeProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.validation.api.entity.OportunidadeProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * DAO para a entidade OportunidadeProduto.
 *
 */
public class OportunidadeProdutoDAO extends PocketDAO implements IOportunidadeProdutoDAO {
    /**
     * Does nothing beyond running the PocketDAO no-argument constructor.
     */
    public OportunidadeProdutoDAO() {
        super();
    }

    /**
     * A new OportunidadeProdutoValidacao is built on every call, so no validator instance is
     * shared between callers.
     */
    @Override
    public EntityValidator getValidador() {
        return new OportunidadeProdutoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return OportunidadeProduto.class;
    }


    public SearchReturn buscaOportunidadeProdutos(Long idOportunidade, int first, int rowsPg, Class clazz) {
        return null;
    }
}
