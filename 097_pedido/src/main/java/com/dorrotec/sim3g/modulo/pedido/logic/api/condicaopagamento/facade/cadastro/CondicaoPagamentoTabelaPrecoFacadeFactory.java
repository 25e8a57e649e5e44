/*
 * Builds a CondicaoPagamentoTabelaPrecoFacade bound to one payment-condition id, returned as the
 * concrete class rather than the interface type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTabelaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.util.api.lang.Validate;

public class CondicaoPagamentoTabelaPrecoFacadeFactory implements ICondicaoPagamentoTabelaPrecoFacadeFactory {
    @Override
    public CondicaoPagamentoTabelaPrecoFacade create(Long id) throws LogicException {
        // A null id is rejected here with the edit-id message, so no facade or Identity is built
        // for it.
        Validate.notNull(id, "É necessário informar um id para edição");
        return new CondicaoPagamentoTabelaPrecoFacade(new Identity<CondicaoPagamentoEntity>(id));
    }
}
