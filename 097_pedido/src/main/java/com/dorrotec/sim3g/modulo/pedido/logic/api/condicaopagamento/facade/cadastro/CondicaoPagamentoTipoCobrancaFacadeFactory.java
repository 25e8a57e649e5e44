/*
 * Creates a CondicaoPagamentoTipoCobrancaFacade for one payment-condition id and returns it as the
 * interface type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoCobrancaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoCobrancaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.util.api.lang.Validate;

public class CondicaoPagamentoTipoCobrancaFacadeFactory implements ICondicaoPagamentoTipoCobrancaFacadeFactory {
    @Override
    public ICondicaoPagamentoTipoCobrancaFacade create(Long id) throws LogicException {
        // Validate.notNull checks the id first with the edit-id message, so a null id never
        // reaches the Identity constructor.
        Validate.notNull(id, "É necessário informar um id para edição");
        return new CondicaoPagamentoTipoCobrancaFacade(new Identity<CondicaoPagamentoEntity>(id));
    }
}
