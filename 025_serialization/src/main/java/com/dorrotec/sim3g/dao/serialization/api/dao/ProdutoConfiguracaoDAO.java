/*
 * Serves ProdutoConfiguracao through PocketDAO with its validator and entity class, and resolves
 * the product id of a configuration either from a lazy instance or from its Produto.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoConfiguracaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConfiguracaoLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;
import com.dorrotec.sim3g.validation.api.entity.ProdutoConfiguracaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/*
 *! Este DAO possui métodos básicos para ProdutoConfiguracao
 *!
 */

public class ProdutoConfiguracaoDAO extends PocketDAO implements IProdutoConfiguracaoDAO {

    public ProdutoConfiguracaoDAO() throws DAOException {
        super();
    }

    @Override
    public EntityValidator getValidador() {
        return new ProdutoConfiguracaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return ProdutoConfiguracao.class;
    }

    /**
     * A ProdutoConfiguracaoLazy gives its stored id; otherwise pc and its Produto must both be
     * non-null, as neither is checked before being dereferenced.
     */
    public long getIdProduto(ProdutoConfiguracao pc) {
        return pc instanceof ProdutoConfiguracaoLazy ? ((ProdutoConfiguracaoLazy) pc).getIdProduto() : pc.getProduto().getIdProduto();
    }

}
