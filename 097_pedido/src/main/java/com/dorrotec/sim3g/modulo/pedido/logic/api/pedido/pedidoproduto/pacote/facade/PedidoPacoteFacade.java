/*
 * Gathers the initial data for a package screen from one key, used both as a package id and as a
 * product id. It loads the product, the packages that contain it and the products inside a package
 * with that key, then fills a DadosIniciaisPacoteTO. When the key is null the descriptions stay
 * empty strings and the lists stay empty.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade.IPedidoPacoteFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.DadosIniciaisPacoteTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;

import java.util.ArrayList;
import java.util.List;

public class PedidoPacoteFacade implements IPedidoPacoteFacade {

	
	@Override
	public DadosIniciaisPacoteTO getDadosIniciaisPacoteTO(String chaveProduto) throws Exception {
		Identity<PacoteEntity> idPacote = Identity.createFrom(chaveProduto);
		// Both identities come from the same key, so the product lookup and the package-content
		// lookup each read it against their own table.
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(chaveProduto);
		
		String descricaoPacote = "";
		List<PacoteTO> pacoteList = new ArrayList<PacoteTO>();
		String descricaoProduto = "";
		List<PacoteProdutoTO> produtoList = new ArrayList<PacoteProdutoTO>();
		
		DadosIniciaisPacoteTO to = new DadosIniciaisPacoteTO();
		if (chaveProduto != null) {
			ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();	
			ProdutoAggregate produto = produtoRepository.get(idProduto);
			PacoteEntityRepository pacoteRepository = new PacoteEntityRepository();
			pacoteList = pacoteRepository.buscaPacoteListPorProduto(idProduto);
			if (pacoteList != null && pacoteList.size() > 0) {
				// The package description is the product's own description, set only when the
				// product belongs to at least one package.
				descricaoPacote = produto.getDescricao();
			}
			produtoList = pacoteRepository.buscaPacoteProdutoListPorPacote(idPacote);
			if (produtoList != null && produtoList.size() > 0) {
				// The product description is filled only when the key also names a package that
				// has member products.
				descricaoProduto = produto.getDescricao();
			}
		}
		to.setDescricaoPacote(descricaoPacote);
		to.setDescricaoProduto(descricaoProduto);
		to.setPacoteList(pacoteList);
		to.setPacoteProdutoList(produtoList);
		return to;
	}
	
}
