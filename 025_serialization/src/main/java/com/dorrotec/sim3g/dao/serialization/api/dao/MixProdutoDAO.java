/*
 * Serves the MixProduto entity through the inherited PocketDAO behaviour. It names MixProduto as
 * the accessed class and returns a new MixProdutoValidacao on each getValidador call, adding no
 * queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IMixProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.validation.api.entity.MixProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class MixProdutoDAO extends PocketDAO implements IMixProdutoDAO {

    @Override
    public Class getAcessedClass() {
        return MixProduto.class;

    }

    @Override

    public EntityValidator getValidador() {
        return new MixProdutoValidacao();
    }
}
