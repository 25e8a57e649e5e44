package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela.PedidoConfigParcelaTO;

import java.util.List;

/**
 * Interface de comunicação entre a camada de negócio de parcelamento do pedido com o controller.
 *
 */
public interface IPedidoConfigParcelaFacadeListener {

    void atualizarParcela(PedidoConfigParcelaTO formularioTO);

    /**
     * Receives the whole list, while atualizarParcela carries a single parcela TO.
     */
    void atualizarParcelaList(List<PedidoConfigParcelaTO> parcelaList);

    void habilitarEdicaoParcelasPorCondicaoPagamento(boolean simularPermissao);
}
