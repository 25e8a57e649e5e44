package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoParcelaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.util.api.lang.Validate;

/**
 * Implementacao da factory da facade de {@link CondicaoPagamentoParcelaFacade} utilizada para disponibilizar a lógica para atualizar as parcelas das condicoes de pagamentos
 */
public class CondicaoPagamentoParcelaFacadeFactory implements ICondicaoPagamentoParcelaFacadeFactory {
	@Override
	public CondicaoPagamentoParcelaFacade create(Long id) throws LogicException {
		// A null id fails here through Validate.notNull with this message, before any facade is
		// built. The id becomes the identity the facade uses to show the condition.
		Validate.notNull(id, "É necessário informar um id para edição");
		return new CondicaoPagamentoParcelaFacade(new Identity<CondicaoPagamentoEntity>(id.longValue()));
	}
}
