/*
 * DAO for PesquisaPrecoProduto. Besides naming its entity class and validator, it resolves a
 * record's product id the same way as the competitor price DAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PesquisaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.PesquisaPrecoProduto;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPrecoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PesquisaPrecoProdutoDAO extends PocketDAO implements IPesquisaPrecoProdutoDAO {

    public PesquisaPrecoProdutoDAO() throws DAOException {
        super();
    }

    public EntityValidator getValidador() {
        return new PesquisaPrecoProdutoValidacao();
    }

    public Class getAcessedClass() {
        return PesquisaPrecoProduto.class;
    }

    /**
     * Worked cases: null gives 0. A PesquisaPrecoProdutoLazy gives its stored getIdProduto without
     * getProduto being called. Any other record gives its Produto's getPK, or 0 when no Produto is
     * set.
     */
    public long getIdProduto(PesquisaPrecoProduto ppp) {
        long idProduto = 0;
        if (ppp == null) {
            return idProduto;
        }

        if (ppp instanceof PesquisaPrecoProdutoLazy) {
            PesquisaPrecoProdutoLazy lazy = (PesquisaPrecoProdutoLazy) ppp;
            return lazy.getIdProduto();
        } else if (ppp.getProduto() != null) {
            idProduto = ppp.getProduto().getPK();
        }

        return idProduto;
    }
}
