/*
 * Computes the trip's final balance from three sums that other commands must already have put in
 * the context. CalculaReembolsoDeKmViagem is the one that sets SOMAREEMBOLSOKM.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.math.BigDecimal;

/**
 * Calcula o valor do Saldo Final da Viagem
 **/
public class CalculaSaldoViagem implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		BigDecimal somaAdiantamento			= (BigDecimal)contexto.get("SOMAADIANTAMENTO");
		BigDecimal somaReembolsoKm 			= (BigDecimal)contexto.get("SOMAREEMBOLSOKM");
		BigDecimal somaDespesas				= (BigDecimal)contexto.get("SOMAVALORESREEMBOLSAVEIS");
		// Km reimbursement plus reimbursable expenses minus advances: 100 + 50 - 120 gives 30, and
		// a negative saldo means the advances exceed the other two sums. If any of the three
		// values is null, add or subtract throws NullPointerException.
		BigDecimal saldo 					= somaReembolsoKm.add(somaDespesas).subtract(somaAdiantamento);
		contexto.set("SALDOVIAGEM", saldo);
	}
}
