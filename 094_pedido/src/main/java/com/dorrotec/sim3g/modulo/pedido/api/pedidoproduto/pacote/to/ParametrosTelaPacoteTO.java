/*
 * Bundles what a package screen needs to start, the facade and a product id, which together match
 * the single argument of IPedidoPacoteFacade.getDadosIniciaisPacoteTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade.IPedidoPacoteFacade;

public class ParametrosTelaPacoteTO {
    private IPedidoPacoteFacade facade;
    /**
     * Kept as a String because getDadosIniciaisPacoteTO takes the product id as a String; it may
     * be replaced before the facade is called.
     */
    private String idProduto;

    public ParametrosTelaPacoteTO(IPedidoPacoteFacade facade, String idProduto) {
        this.facade = facade;
        this.idProduto = idProduto;
    }

    public IPedidoPacoteFacade getFacade() {
        return facade;
    }

    public void setFacade(IPedidoPacoteFacade facade) {
        this.facade = facade;
    }

    public String getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(String idProduto) {
        this.idProduto = idProduto;
    }
}
