/*
 * Works out the cost per attendance of a trip from the km reimbursement and expense sums that
 * earlier steps put in the context. It also publishes the trip's attendance count from
 * CalculaTotalAtendimentosNasViagensBO. Division happens only when the flag allows it and the
 * count is not zero.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaGastosPorAtendimentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		int casasDecimais = DecimalUtils.NUM_CASAS_DECIMAIS_MONETARIO;
		int modoArredondamento = DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO;
		
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		BigDecimal reembolsoKm = (BigDecimal) contexto.get("SOMAREEMBOLSOKM");
		BigDecimal despesas = (BigDecimal) contexto.get("SOMADESPESAS");
		// When the flag is absent it defaults to true, so the sum is split by default.
		Boolean idnDividir = (Boolean) contexto.getUnsafe("IDNDIVIDIPORATENDIMENTO");
		if (idnDividir == null) {
			idnDividir = new Boolean(true);
		}
		CalculaTotalAtendimentosNasViagensBO bo = new CalculaTotalAtendimentosNasViagensBO();

		BigDecimal nrAtendimentos = BigDecimal.valueOf(bo.getNrAtendimentosViagem(viagem));
		contexto.set("NUMERODEATENDIMENTOS", nrAtendimentos);

		// For example, 150 of reimbursement and 50 of expenses give 200. With 4 attendances the
		// result is 50, at the monetary scale and rounding mode.
		BigDecimal soma = reembolsoKm.add(despesas);
		if (idnDividir.booleanValue()) {
			// A zero count stores 0 instead of dividing by zero.
			if (!nrAtendimentos.equals(BigDecimal.valueOf(0))) {
				contexto.set("SALDOCUSTOATENDIMENTO", soma.divide(nrAtendimentos, casasDecimais, modoArredondamento));
			} else {
				contexto.set("SALDOCUSTOATENDIMENTO", BigDecimal.valueOf(0));
			}
		} else {
			// With splitting turned off, the whole reimbursement plus expense sum is stored as is.
			contexto.set("SALDOCUSTOATENDIMENTO", soma);
		}
	}

}
