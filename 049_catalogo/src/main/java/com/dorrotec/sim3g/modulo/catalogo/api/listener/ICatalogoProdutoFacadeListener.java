/*
 * Narrow callback contract with a single method that takes one updated CatalogoProdutoTO.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.listener;

import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;

public interface ICatalogoProdutoFacadeListener {

    public void atualizarProduto(CatalogoProdutoTO itemProduto);

}
