/*
 * Creates a CondicaoPagamentoTipoPedidoFacade bound to one payment-condition id, typed as the
 * interface; a null id is stopped by Validate.notNull with the edit-id message before the Identity
 * is built.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.util.api.lang.Validate;

public class CondicaoPagamentoTipoPedidoFacadeFactory implements ICondicaoPagamentoTipoPedidoFacadeFactory {
    @Override
    public ICondicaoPagamentoTipoPedidoFacade create(Long id) throws LogicException {
        Validate.notNull(id, "É necessário informar um id para edição");
        // This id later drives both exibeCondicaoPagamento and the relist after remover in the
        // facade.
        return new CondicaoPagamentoTipoPedidoFacade(new Identity<CondicaoPagamentoEntity>(id));
    }
}
