/*
 * Computes the report balance with DecimalUtils.diminuir from the reimbursable total
 * ("SOMAVALORESREEMBOLSAVEIS") and the advances total ("TOTALADIANTAMENTOS"), then stores the
 * result under "SALDO". Both totals must already be in the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaSaldoRelatorioAnaliticoBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		//Preparo os Dados
		BigDecimal somaValoresReembolsaveis = (BigDecimal) contexto.get("SOMAVALORESREEMBOLSAVEIS");
		BigDecimal somaValorAdiantamentos = (BigDecimal) contexto.get("TOTALADIANTAMENTOS");
		// This starting zero is always replaced by the result of the call below.
		BigDecimal saldo = BigDecimal.ZERO;
		
		//Regra de Negócio
		saldo = DecimalUtils.diminuir(somaValoresReembolsaveis, somaValorAdiantamentos);
		
		//ATUALIZO OS DADOS
		contexto.set("SALDO", saldo);
	}
}
