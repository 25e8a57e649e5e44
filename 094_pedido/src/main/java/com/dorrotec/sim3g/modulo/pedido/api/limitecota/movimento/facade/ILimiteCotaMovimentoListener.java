package com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade;

import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to.LimiteCotaMovimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Modulo pedido/api
 */
public interface ILimiteCotaMovimentoListener extends ISlickGridListener<LimiteCotaMovimentoTO> {}
