/*
 * Keeps catalogue product VOs in one process-wide static set that catalogoProdutoList fills and
 * clear empties. The lookups by barcode or product id scan that set one item at a time. They
 * return the match's toVO result built with a new CatalogoProdutoVO.Builder, not the stored
 * instance.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository;

import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.CatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatalogoCache {
	
	/**
	 * Items that are equal by their equals and hashCode are kept once, so loading the same list
	 * twice does not add them again.
	 */
	private static Set<ICatalogoProdutoVO> catalogoProdutoList = new HashSet<>();
	
	public static void catalogoProdutoList(List<ICatalogoProdutoVO> catalogoProdutoList) {
		if(catalogoProdutoList != null) {
			CatalogoCache.catalogoProdutoList.addAll(catalogoProdutoList);
		}
	}
	
	/**
	 * The match ignores case, and items with a null barcode are skipped; the first hit in the
	 * set's unordered iteration wins, and null means no match.
	 */
	public static ICatalogoProdutoVO getCatalogoProdutoVO(String codigoDeBarra) {
		for (ICatalogoProdutoVO vo : catalogoProdutoList) {
			if(vo.getCodigoDeBarra() != null && vo.getCodigoDeBarra().equalsIgnoreCase(codigoDeBarra)) {
				return vo.toVO(new CatalogoProdutoVO.Builder());
			}
		}
		return null;
	}
	
	public static ICatalogoProdutoVO getCatalogoProdutoVO(long idProduto) {
		for (ICatalogoProdutoVO vo : catalogoProdutoList) {
			if(vo.getIdProduto().compareTo(idProduto) == 0) {
				return vo.toVO(new CatalogoProdutoVO.Builder());
			}
		}
		return null;
	}
	
	public static List<ICatalogoProdutoVO> getCatalogoProdutoList() {
		// Returns a new list, so callers cannot add to or remove from the cache through it.
		return new ArrayList<>(catalogoProdutoList);
	}

	public static void clear() {
		// Swaps in a new set, so lists returned earlier keep their contents.
		CatalogoCache.catalogoProdutoList = new HashSet<>();
	}
	
}
