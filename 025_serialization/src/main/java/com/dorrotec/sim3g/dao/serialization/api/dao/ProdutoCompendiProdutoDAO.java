/*
 * Data access object for ProdutoCompendiProduto records on PocketDAO. It names the entity class
 * and creates a ProdutoCompendiProdutoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendiProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto;
import com.dorrotec.sim3g.validation.api.entity.ProdutoCompendiProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoCompendiProdutoDAO extends PocketDAO implements IProdutoCompendiProdutoDAO{

    public ProdutoCompendiProdutoDAO() {
   
    }

    public Class getAcessedClass() {
        return ProdutoCompendiProduto.class;
    }

    public EntityValidator getValidador() {
        // A new validator per call, so no instance is shared between callers.
        return new ProdutoCompendiProdutoValidacao();
    }
}
