package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexMovimentacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexMovimentacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;

/**
 * Factory da Facade de Movimentacao de Flex.
 * @see IFlexMovimentacaoFacadeFactory
 *
 */
public class FlexMovimentacaoFacadeFactory implements IFlexMovimentacaoFacadeFactory {

	/**
	 * Passes idFlex into the constructor parameter for the control id. That constructor creates
	 * the listener but no grid.
	 */
	@Override
	public IFlexMovimentacaoFacade create(Long idFlex, Long idUsuario) {
		return new FlexMovimentacaoFacade(idFlex, idUsuario);
	}

	/**
	 * Uses the package-private constructor, which sets up the listener and grid.
	 */
	@Override
	public IFlexMovimentacaoFacade create(Long idControleFlex) throws Exception {
		return new FlexMovimentacaoFacade(new Identity<ControleFlexAggregate>(idControleFlex));
	}

}
