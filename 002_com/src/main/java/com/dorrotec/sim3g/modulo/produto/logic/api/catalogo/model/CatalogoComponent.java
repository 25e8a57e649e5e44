package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.model;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.EOpcoesExibicao;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Componentes que irá conter lista catálogos ordenados por categoria.<br/>
 * Método {@link #getProdutosPorCategoria()}
 * 
 */
public class CatalogoComponent {

	/**
	 * Holds pages in creation order. The all-products page comes first when present, and after it
	 * each group appears in the order its first product was seen.
	 */
	private List<ProdutoCatalogoPaginaTO> produtosPorCategoria = new ArrayList<ProdutoCatalogoPaginaTO>();

	private List<ProdutoCatalogoTO> produtosCatalogo;

	private LinkedHashSet<ComboTO> gruposProduto;

	// Quando verdadeiro, nao cria a pagina com todos os produtos
	private boolean apenasGrupo;

	public CatalogoComponent(List<ProdutoCatalogoTO> produtosCatalogo, LinkedHashSet<ComboTO> gruposProduto, boolean apenasGrupo) {
		// A null list becomes an empty list, so the iteration, the size and the lookups below work
		// without null checks.
		if (produtosCatalogo != null) {
			this.produtosCatalogo = produtosCatalogo;
		} else {
			this.produtosCatalogo = new ArrayList<ProdutoCatalogoTO>(0);
		}
		// Stored as given and may be null. It plays no part in building the pages.
		this.gruposProduto = gruposProduto;
		this.apenasGrupo = apenasGrupo;

		separaProdutosPorCategoria();
	}

	private void separaProdutosPorCategoria() {

		// The all-products page is built from produtosCatalogo itself, so it lists every product,
		// including those that fall into no group.
		if (!apenasGrupo) {
			// inserindo a "Tab" com todos os produtos
			produtosPorCategoria.add(new ProdutoCatalogoPaginaTO(new ComboTO(EOpcoesExibicao.MOSTRAR_TODOS.getValor(), EOpcoesExibicao.MOSTRAR_TODOS.getDescricao()), produtosCatalogo));

		}

		ProdutoCatalogoTO to = null;
		Iterator<ProdutoCatalogoTO> itProdutos = produtosCatalogo.iterator();
		while (itProdutos.hasNext()) {
			to = itProdutos.next();

			ComboTO grupoProduto = to.getChaveGrupoProduto();
			// Produtos sem grupo de produto nao entram em nenhuma categoria.
			if (grupoProduto != null && grupoProduto.getId() != null) {
				// Pages are matched to groups with ComboTO.equals. A product whose group has no
				// page yet starts a new one.
				boolean achou = false;
				for (ProdutoCatalogoPaginaTO pagina : produtosPorCategoria) {
					if (pagina.getGrupoProduto().equals(grupoProduto)) {
						pagina.getProdutos().add(to);
						achou = true;
					}
				}
				if (!achou) {
					ArrayList<ProdutoCatalogoTO> list = new ArrayList<ProdutoCatalogoTO>();
					list.add(to);
					produtosPorCategoria.add(new ProdutoCatalogoPaginaTO(grupoProduto, list));
				}
			}
		}
	}

	/**
	 * Obtem um {@link ProdutoCatalogoTO} resumo pelo id
	 * 
	 * @param idProduto
	 * @return {@link ProdutoCatalogoTO}
	 */
	public ProdutoCatalogoTO getProdutoResumo(String idProduto) {
		ProdutoCatalogoTO to;
		for (Iterator<ProdutoCatalogoTO> iterator = produtosCatalogo.iterator(); iterator.hasNext();) {
			to = iterator.next();
			// Returns the first product whose ID equals idProduto, or null when none does. A null
			// idProduto therefore finds nothing.
			if (to.getID().equals(idProduto)) {
				return to;
			}
		}
		return null;
	}

	/**
	 * Retorna a quatidade de produtos.
	 * 
	 * @return
	 */
	public int getNumeroDeProdutos() {
		return produtosCatalogo.size();
	}

	/**
	 * Obtem a lista do grupo Produtos.
	 * 
	 * @return
	 */
	public LinkedHashSet<ComboTO> getChavesGrupoProdutoList() {
		return gruposProduto;
	}

	/**
	 * Retorna a lista de produto catalogado por páginas.
	 * 
	 * @return
	 */
	public List<ProdutoCatalogoPaginaTO> getProdutosPorCategoria() {
		// Returns the internal list, not a copy. Changes made by the caller show up here.
		return produtosPorCategoria;
	}

	/**
	 * Retorna a lista de produtos catalogo.
	 */
	public List<ProdutoCatalogoTO> getProdutos() {
		return produtosCatalogo;
	}
}
