/*
 * Maps ImpostoProdutoUF to PocketDAO and derives a product id, either from a lazy mapping object
 * or from the loaded Produto.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IImpostoProdutoUFDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ImpostoProdutoUFLazy;
import com.dorrotec.sim3g.entity.api.model.ImpostoProdutoUF;
import com.dorrotec.sim3g.validation.api.entity.ImpostoProdutoUFValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ImpostoProdutoUFDAO extends PocketDAO implements IImpostoProdutoUFDAO {

    @Override
    public Class getAcessedClass() {
        return ImpostoProdutoUF.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ImpostoProdutoUFValidacao();
    }

    @Override
    public long getIdProduto(ImpostoProdutoUF impostoProdutoUF) {
        // An ImpostoProdutoUFLazy instance carries the product id itself, so the id is read
        // directly without calling getProduto.
        if (impostoProdutoUF instanceof ImpostoProdutoUFLazy) {
            return ((ImpostoProdutoUFLazy) impostoProdutoUF).getIdProduto();
        } else {
            // Other instances go through getProduto().getPK(), and a null Produto here throws a
            // NullPointerException.
            return impostoProdutoUF.getProduto().getPK();
        }
    }

}
