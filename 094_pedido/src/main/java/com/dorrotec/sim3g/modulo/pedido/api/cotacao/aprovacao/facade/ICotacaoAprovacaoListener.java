/*
 * Callbacks that an approval facade's delegator can fire. They refresh approval grid rows one at a
 * time or as a batch, and they show an approval observation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade;

import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.List;

public interface ICotacaoAprovacaoListener {

	void atualizaItem(PedidoAprovacaoSlickGridKeyTO pedidoAprovacaoSlickGridKeyTO);

	void atualizaItems(List<PedidoAprovacaoSlickGridKeyTO> pedidoAprovacaoSlickGridKeyTOList);

	void atualizaObservacaoAprovacao(ObservacaoAprovacaoTO observacaoAprovacaoTO);
}
