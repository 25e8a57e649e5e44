/*
 * Binds PocketDAO to LinhaGrupoProduto entities by supplying the entity class and a new validator
 * on each request.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILinhaGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.LinhaGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.LinhaGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class LinhaGrupoProdutoDAO extends PocketDAO implements ILinhaGrupoProdutoDAO {

    public Class getAcessedClass() {
        return LinhaGrupoProduto.class;
    }

    /**
     * A new LinhaGrupoProdutoValidacao is built each time it is asked for.
     */
    public EntityValidator getValidador() {
        return new LinhaGrupoProdutoValidacao();
    }
}
