/*
 * Looks up the price-table rows for one product within one mix. The two raw ids are wrapped in
 * typed Identity values and applied to a TabelaPrecoProdutoQueryBuilder together with
 * somenteProdutosAtivos. The builder then goes to a fresh TabelaPrecoProdutoAggregateRepository,
 * and its result list is returned unchanged.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaTabelaPrecoProdutoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.util.List;

public class BuscaTabelaPrecoProduto implements IBuscaTabelaPrecoProdutoService {
  
  public List<TabelaPrecoProdutoMixTO> buscaPrecoProduto( final long idMix, final long idProduto ) throws RepositoryException {
    Identity<MixAggregate> mixIdentity = new Identity<MixAggregate>(idMix);
    Identity<ProdutoAggregate> produtoIdentity = new Identity<ProdutoAggregate>(idProduto);
    TabelaPrecoProdutoQueryBuilder query = new TabelaPrecoProdutoQueryBuilder();
    query.somenteProdutosAtivos();
    query.mix(mixIdentity);
    query.produto(produtoIdentity);
    // A new repository is created on every call, so nothing is kept between lookups, and a
    // RepositoryException from it propagates to the caller.
    TabelaPrecoProdutoAggregateRepository repository = new TabelaPrecoProdutoAggregateRepository();
    List<TabelaPrecoProdutoMixTO> toList = repository.buscaTabelaPrecoProduto(query);
    return toList;
  }

}
