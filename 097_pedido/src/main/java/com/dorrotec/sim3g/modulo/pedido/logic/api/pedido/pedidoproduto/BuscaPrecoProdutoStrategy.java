/*
 * Looks up a product's price-table entry. It builds a TabelaPrecoProdutoQueryBuilder from the
 * product, the price table and, optionally, a package, then hands it to one repository that is
 * created in the constructor and reused for every call. The overloads that take an entity or an
 * aggregate only pull out ids and delegate to the identity version, so every path ends in
 * precoRepository.getPreco.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class BuscaPrecoProdutoStrategy implements IBuscaPrecoProdutoStrategy {

    /**
     * Shared by all calls on this instance. Creating it can throw RepositoryException, which is
     * why this class's constructor declares it.
     */
    private TabelaPrecoProdutoAggregateRepository precoRepository;

    public BuscaPrecoProdutoStrategy() throws RepositoryException {
        this.precoRepository = new TabelaPrecoProdutoAggregateRepository();
    }

    @Override
    public TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity,
                                                               TabelaPrecoEntity tabelaPrecoEntity) throws RepositoryException {
        return getTabelaPrecoProdutoVO(produtoIdentity, tabelaPrecoEntity.getId());
    }

    @Override
    public TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity,
                                                               Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException {
        // Each builder call returns a builder, so the chain yields one query filtered by both
        // product and table.
        TabelaPrecoProdutoQueryBuilder qb = new TabelaPrecoProdutoQueryBuilder().
                produto(produtoIdentity).
                tabelaPreco(tabelaPrecoIdentity);
        return precoRepository.getPreco(qb);
    }

    /**
     * This overload is not declared in IBuscaPrecoProdutoStrategy, so callers reach it only
     * through this concrete type.
     */
    public TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(ProdutoAggregate produtoAggregate,
                                                               TabelaPrecoEntity tabelaPrecoEntity) throws DAOException, LogicException, RepositoryException {
        return getTabelaPrecoProdutoVO(produtoAggregate.getId(), tabelaPrecoEntity.getId());
    }

    @Override
    public TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity,
                                                               Identity<TabelaPrecoEntity> tabelaPrecoIdentity,
                                                               Identity<PacoteEntity> pacote) throws RepositoryException {
        TabelaPrecoProdutoQueryBuilder qb = new TabelaPrecoProdutoQueryBuilder().
                produto(produtoIdentity).
                tabelaPreco(tabelaPrecoIdentity);

        // The package filter is added only for a package identity that is present and not new. A
        // null or new identity gives the same query as the two-argument overload.
        if (!(pacote == null || pacote.isNew())) {
            qb = qb.pacote(pacote);
        }

        return precoRepository.getPreco(qb);
    }
}
