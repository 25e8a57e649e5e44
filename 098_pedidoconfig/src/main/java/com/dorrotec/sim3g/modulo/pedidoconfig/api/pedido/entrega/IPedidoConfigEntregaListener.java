/*
 * Callbacks through which the delivery facade pushes refreshed data back to the screen: single
 * delivery and product rows, the full delivery list, combo lists for the location, partner and
 * freight-type selectors, and the removal of a delivery by id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IPedidoConfigEntregaListener {
    void atualizarEntrega(PedidoConfigEntregaTO entrega);

    void atualizarEntregaList(List<PedidoConfigEntregaTO> list);

    void atualizarLocalEntregaList(List<ComboTO> list);

    void atualizarParceiroEntregaList(List<ComboTO> list);

    void atualizarParceiroOperadorLogisticoList(List<ComboTO> list);

    void atualizarParceiroRedespachoList(List<ComboTO> list);

    void atualizarParceiroTransportadorList(List<ComboTO> list);

    void atualizarPedidoProduto(PedidoConfigEntregaProdutoTO produtoTO);

    void atualizarTipoFreteList(List<ComboTO> list);

    /**
     * Takes a primitive long, so a null id cannot be passed, unlike the facade's Long ids.
     */
    void removerPedidoEntrega(long idEntrega);
}
