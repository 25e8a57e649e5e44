/*
 * Callbacks for approval views: a full list or one PedidoAprovacaoSlickGridKeyTO row, plus an
 * ObservacaoAprovacaoTO note.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.List;

public interface IPedidoAprovacaoListener
{
    void atualizaItems(List<PedidoAprovacaoSlickGridKeyTO> items);
    
    void atualizaItem(PedidoAprovacaoSlickGridKeyTO item);
    
    void atualizaObservacaoAprovacao(ObservacaoAprovacaoTO item);
}
