/*
 * Declares the one operation that returns the products found by the configured product search.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto;

import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public interface IPedidoConfigBuscaProdutoLogic {

    List<Produto> buscarProdutoList();

}
