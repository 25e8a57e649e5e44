/*
 * Builds catalog information about one product. getInformacaoProdutoTOList returns it as
 * label/value transfer objects, getInformacoesHTML returns it as an HTML fragment, and
 * getDescricaoDoProduto returns only the description. Each method creates fresh repositories and
 * loads the product aggregate by primary key. The first two also load the product's group, and
 * show "Sem grupo" when there is none. Labels come from AppMessages with ": " appended. Both of
 * those methods list the same five fields in the same order: group, code, complement, average
 * weight and observation.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.produtopositivacao.service;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.InformacaoProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.api.service.IProdutoCatalogoInformacaoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ProdutoCatalogoInformacoesDoProdutoService implements IProdutoCatalogoInformacaoService{

	public List<InformacaoProdutoTO> getInformacaoProdutoTOList(long idProduto)
			throws RepositoryException {
		ProdutoAggregateRepository rep = new ProdutoAggregateRepository();
		ProdutoAggregate produto = rep.getByPk(idProduto);
		GrupoProdutoEntityRepository grupoRep = new GrupoProdutoEntityRepository();
		// The group id stored on the product is looked up separately; a null result is handled
		// below with the "Sem grupo" fallback.
		GrupoProdutoEntity grupoProduto = grupoRep.get(produto.getGrupoProduto());
		List<InformacaoProdutoTO> informacoes = new ArrayList<InformacaoProdutoTO>();
		// Every entry is built with 1 as its first argument. The order of the adds is the order in
		// which the information is listed.
		informacoes.add(new InformacaoProdutoTO(1,AppMessages.get("standard.produto.catalogo.produto.grupo") + ": ",grupoProduto != null?grupoProduto.getDescricao():"Sem grupo"));
		informacoes.add(new InformacaoProdutoTO(1,AppMessages.get("standard.produto.catalogo.produto.codigo") + ": ",produto.getCodigo()));
		informacoes.add(new InformacaoProdutoTO(1,AppMessages.get("standard.produto.catalogo.produto.complemento") + ": ",produto.getComplemento().getComplemento()));
		// The average weight is formatted through DecimalUtils instead of being passed as a raw
		// number.
		informacoes.add(new InformacaoProdutoTO(1,AppMessages.get("standard.produto.catalogo.produto.peso.medio") + ": ", DecimalUtils.formatar(produto.getPesoMedio())));
		informacoes.add(new InformacaoProdutoTO(1,AppMessages.get("standard.produto.catalogo.produto.observacao") + ": ",produto.getComplemento().getObservacao()));
		return informacoes;
	}

	public String getInformacoesHTML(long idProduto) throws RepositoryException {
		ProdutoAggregateRepository rep = new ProdutoAggregateRepository();
		ProdutoAggregate produto = rep.getByPk(idProduto);
		GrupoProdutoEntityRepository grupoRep = new GrupoProdutoEntityRepository();
		GrupoProdutoEntity grupoProduto = grupoRep.get(produto.getGrupoProduto());
		// Labels are wrapped in bold tags and entries are separated by line breaks, with values
		// appended as they are. Nothing is fetched beyond what the list method uses, so the two
		// forms stay in step only while both are edited together.
		return "  <b>" + AppMessages.get("standard.produto.catalogo.produto.grupo") + ": </b> " + (grupoProduto != null?grupoProduto.getDescricao():"Sem grupo")
				+ "<br><b>" + AppMessages.get("standard.produto.catalogo.produto.codigo") + ": </b> " + produto.getCodigo() 
				+ "<br><b>" + AppMessages.get("standard.produto.catalogo.produto.complemento") + ": </b> " + produto.getComplemento().getComplemento()
				+ "<br><b>" + AppMessages.get("standard.produto.catalogo.produto.peso.medio") + ": </b>" + DecimalUtils.formatar(produto.getPesoMedio())
				+ "<br><b>" + AppMessages.get("standard.produto.catalogo.produto.observacao") + ": </b>" + produto.getComplemento().getObservacao();
	}

	/**
	 * Unlike the two methods above, this loads only the product aggregate, with no group lookup.
	 */
	public String getDescricaoDoProduto(long idProduto)
			throws RepositoryException {
		ProdutoAggregateRepository rep = new ProdutoAggregateRepository();
		ProdutoAggregate produto = rep.getByPk(idProduto);
		return produto.getDescricao();
	}


}
