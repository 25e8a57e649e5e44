/*
 * Each call builds a new LimiteCotaMovimentoFacade bound to the given user and quota control id,
 * so every facade has its own grid and listener and no state is shared between them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.movimento.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade.ILimiteCotaMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade.ILimiteCotaMovimentoFacadeFactory;

public class LimiteCotaMovimentoFacadeFactory implements ILimiteCotaMovimentoFacadeFactory
{
	@Override
	public ILimiteCotaMovimentoFacade create(Usuario usuarioLogado, Long idControleCota)
	{
		return new LimiteCotaMovimentoFacade(usuarioLogado, idControleCota);
	}
}
