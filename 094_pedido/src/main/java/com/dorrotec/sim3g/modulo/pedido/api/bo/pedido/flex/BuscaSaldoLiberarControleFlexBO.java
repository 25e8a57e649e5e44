/*
 * Publishes SALDOLIBERAR from the CONTROLEFLEX placed in the context by the previous lookup step.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class BuscaSaldoLiberarControleFlexBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		ControleFlex controleFlex = (ControleFlex) contexto.get("CONTROLEFLEX");
		// Defaults to zero when the lookup found nothing, which keeps the later sum from receiving
		// a null.
		BigDecimal saldoLiberar = DecimalUtils.zero();

		if (controleFlex != null)
		{
			saldoLiberar = controleFlex.getSaldoLiberar();
		}
		contexto.set("SALDOLIBERAR", saldoLiberar);
	}
}
