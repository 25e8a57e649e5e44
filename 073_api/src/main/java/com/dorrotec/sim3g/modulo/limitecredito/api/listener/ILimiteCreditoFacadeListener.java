/*
 * Callbacks for listeners of the credit-limit maintenance facade, each delivering one kind of
 * result: refreshed lookup lists, a single limit, a list of limits, its movements or the available
 * balance.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.listener;

import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoMovimentoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface ILimiteCreditoFacadeListener {

	public void atualizarLocais(List<ComboTO>AComboTOLocalList);

	public void atualizarFiliais(List<ComboTO>AComboTOFilialList);

	public void atualizarUsuarios(List<ComboTO>AComboTOUsuarioList);

	public void atualizarSegmentos(List<ComboTO>AComboTOSegmentoList);

	public void atualizarLimiteCredito(LimiteCreditoTO aLimiteCreditoTO);

	public void atualizarListaLimiteCredito(List<LimiteCreditoTO> aLimiteCreditoTOList);

	public void atualizarMovimentos(List<LimiteCreditoMovimentoTO> limiteCreditoMovimentoTOList);

	/**
	 * Receives only the balance amount, not the full transfer object the available-credit listener
	 * gets.
	 */
	public void atualizarSaldoDisponivel(BigDecimal saldoDisponivel);
	
	/**
	 * Supplies the credit-limit type options as ComboTO entries.
	 */
	public void atualizaComboTipoLimiteCredito(List<ComboTO> AComboTOTipoLimiteCreditoList);

}
