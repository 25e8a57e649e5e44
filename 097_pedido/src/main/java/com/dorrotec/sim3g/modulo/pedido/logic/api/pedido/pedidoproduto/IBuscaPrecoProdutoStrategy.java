/*
 * Finds the price-table entry for a product. The table can be named in two ways, and a package
 * filter is optional. Every variant reports failures as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public interface IBuscaPrecoProdutoStrategy {
    TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity, Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException;

    /**
     * The package narrows the search. In BuscaPrecoProdutoStrategy, a null or new package leaves
     * the search to product and table alone.
     */
    TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity, Identity<TabelaPrecoEntity> tabelaPrecoIdentity, Identity<PacoteEntity> pacoteEntity) throws RepositoryException;

    TabelaPrecoProdutoAggregate getTabelaPrecoProdutoVO(Identity<ProdutoAggregate> produtoIdentity, TabelaPrecoEntity tabelaPrecoEntity) throws RepositoryException;
}
