/*
 * Callback contract for catalog views: one method takes a full CatalogoProdutoTO list, and the
 * others take a single conjunto or produto to update or remove.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.listener;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;

import java.util.List;

public interface ICatalogoFacadeListener {

    public void atualizarProdutoList(List<CatalogoProdutoTO> itemList);

    public void atualizarConjunto(CatalogoConjuntoTO itemCjto);

    public void atualizarProduto(CatalogoProdutoTO itemProduto);

    public void removerProduto(CatalogoProdutoTO itemProduto);

}
