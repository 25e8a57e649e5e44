/*
 * Checks that the flex need fits the available balance. It publishes NOVOSALDODISPONIVEL, then
 * either throws or records the outcome in FLEXSALDOINSUFICIENTE, depending on IGNOREVALIDACAOFLEX.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class ValidaDescontoControleFlexBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		BigDecimal flexNecessario = (BigDecimal)contexto.get("FLEXNECESSARIO");
		
		BigDecimal saldoDisponivel = (BigDecimal)contexto.get("SALDODISPONIVEL");

		Boolean ignoreValidacaoFlex = (Boolean)contexto.getUnsafe("IGNOREVALIDACAOFLEX");
		
		BigDecimal novoSaldoDisponivel = DecimalUtils.diminuir(saldoDisponivel,flexNecessario);
		// Stored before the check, so it is in the context even when the exception is thrown.
		contexto.set("NOVOSALDODISPONIVEL", novoSaldoDisponivel);
		
		// A zero flex need always passes: with flex 0 and a negative new balance,
		// FLEXSALDOINSUFICIENTE is still false. A missing ignore flag counts as false and leads to
		// the exception.
		if( flexNecessario.compareTo(DecimalUtils.zero()) != 0 &&
			novoSaldoDisponivel.compareTo(DecimalUtils.zero()) < 0)
		{
			if(ignoreValidacaoFlex == null || !ignoreValidacaoFlex.booleanValue())
				throw new DAOException("pedidoflex.validacao.saldoinsuficiente", DecimalUtils.formatar(saldoDisponivel));
			else
				contexto.set("FLEXSALDOINSUFICIENTE", new Boolean(true));
		}
		else
		{
			contexto.set("FLEXSALDOINSUFICIENTE", new Boolean(false));
		}

	}
	
}
