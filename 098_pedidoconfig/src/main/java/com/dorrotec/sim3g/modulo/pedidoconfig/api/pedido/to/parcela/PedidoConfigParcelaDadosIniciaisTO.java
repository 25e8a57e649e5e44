/*
 * Bundles two ConfigPedidoGeralTO.ConfigPedidoGeralItemTO references used as starting data for
 * parcelas. The getters and setters only store and return the references, with no copying, checks
 * or defaults. Unlike the other TOs, it does not override toString.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;

public class PedidoConfigParcelaDadosIniciaisTO
{
    /**
     * Starts null, and both getters return null until the matching setter runs.
     */
    private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento;
    private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela;

    public ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getPluginParcela()
    {
        return this.pluginParcela;
    }

    public void setPluginParcela(ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela)
    {
        this.pluginParcela = pluginParcela;
    }

    public ConfigPedidoGeralTO.ConfigPedidoGeralItemTO getParcelaPorCondicaoPagamento()
    {
        return this.parcelaPorCondicaoPagamento;
    }

    public void setParcelaPorCondicaoPagamento(ConfigPedidoGeralTO.ConfigPedidoGeralItemTO parcelaPorCondicaoPagamento)
    {
        this.parcelaPorCondicaoPagamento = parcelaPorCondicaoPagamento;
    }
}
