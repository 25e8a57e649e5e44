/*
 * Reduces SALDODISPONIVEL by DEBITOATUAL, overwriting the key. For example, 100 minus 30 leaves
 * 70.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaSaldoDisponivelControleFlexEControleFlexMovimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		BigDecimal saldoDisponivel = (BigDecimal) contexto.get("SALDODISPONIVEL");
		BigDecimal debitoAtual = (BigDecimal) contexto.get("DEBITOATUAL");

		// Both values come from earlier chain steps, which default them to zero, so this runs
		// after them.
		saldoDisponivel = DecimalUtils.diminuir(saldoDisponivel, debitoAtual);

		contexto.set("SALDODISPONIVEL", saldoDisponivel);
	}
}
