/*
 * Increases SALDOLIBERAR by CREDITOATUAL and writes it back under the same key. For example, 20
 * plus 15.5 gives 35.5.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaSaldoLiberarControleFlexEControleFlexMovimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		BigDecimal saldoLiberar = (BigDecimal) contexto.get("SALDOLIBERAR");
		BigDecimal creditoAtual = (BigDecimal) contexto.get("CREDITOATUAL");

		saldoLiberar = DecimalUtils.somar(saldoLiberar, creditoAtual);

		contexto.set("SALDOLIBERAR", saldoLiberar);
	}
}
