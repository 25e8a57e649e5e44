/*
 * Turns the CONTROLEFLEX found earlier in the chain into SALDODISPONIVEL, using its available
 * balance.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class BuscaSaldoDisponivelControleFlexBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		ControleFlex controleFlex = (ControleFlex) contexto.get("CONTROLEFLEX");
		// Zero is the default when no active ControleFlex was found, so the later subtraction
		// never receives null from this step.
		BigDecimal saldoDisponivel = DecimalUtils.zero();

		if (controleFlex != null)
		{
			saldoDisponivel = controleFlex.getSaldoDisponivel();
		}
		contexto.set("SALDODISPONIVEL", saldoDisponivel);
	}
}
