/*
 * Builds the initial package data for one product, chosen by its id string.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.DadosIniciaisPacoteTO;

public interface IPedidoPacoteFacade {
    DadosIniciaisPacoteTO getDadosIniciaisPacoteTO(String idProduto) throws Exception;
}
