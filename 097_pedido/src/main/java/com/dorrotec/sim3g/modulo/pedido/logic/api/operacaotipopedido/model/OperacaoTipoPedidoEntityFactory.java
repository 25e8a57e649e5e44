/*
 * Maps an OperacaoTipoPedido row into an OperacaoTipoPedidoEntity, returning null for null input.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipopedido.model;

import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;

public class OperacaoTipoPedidoEntityFactory {

    public OperacaoTipoPedidoEntity createFrom(OperacaoTipoPedido operacaoTipoPedido) {
        OperacaoTipoPedidoEntity entity = null;
        if (operacaoTipoPedido != null) {
            String sglOperacao = null;
            // Unlike the charge-type factory, a missing operation is allowed here and simply
            // leaves the code null.
            if (operacaoTipoPedido.getOperacao() != null) {
                sglOperacao = operacaoTipoPedido.getOperacao().getSglOperacao();
            }
            // The validity object is created even when both dates are null.
            VigenciaVO vigencia = new VigenciaVO(operacaoTipoPedido.getDataInicioVigencia(), operacaoTipoPedido.getDataFimVigencia());
            entity = new OperacaoTipoPedidoEntity(operacaoTipoPedido.getPK(), sglOperacao, operacaoTipoPedido.getValor(),
                    operacaoTipoPedido.getValorMinimo(), operacaoTipoPedido.getValorMaximo(), vigencia);
        }
        return entity;
    }

}
