/*
 * Single callback that receives the limit, used and available amounts for listeners of the
 * available-credit facade.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.listener;

import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;

public interface ILimiteCreditoDisponivelFacadeListener {

	public void atualizarLimiteCredito (LimiteCreditoDisponivelTO limiteCreditoDisponivel);
}
