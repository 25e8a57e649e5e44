/*
 * Totals the titles held in the context list "FINANCEIROTITULOLIST" and stores the result as
 * "SOMATORIOFINANCEIROTITULOVALOR", using the same formula per title as the final-value
 * calculation.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.bo.financeirotitulo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Descrição: Classe responsável pelo cálculo dos valores totais dos títulos.<br>
 */
public class CalculaFinanceiroTituloTotalBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		
		List lista = (List) ctx.getUnsafe("FINANCEIROTITULOLIST");
		// A null list leaves the total key unset, while an empty list yields zero.
		if (null != lista) {
			
			BigDecimal total = BigDecimal.valueOf(0);
			
			FinanceiroTitulo titulo;
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				// Each title adds original plus interest minus discount and partial payment,
				// skipping null fields; for example, 100 - 10 - 20 + 5 contributes 75.
				titulo = (FinanceiroTitulo)it.next();
				
				// valor original
				if (null != titulo.getValorOriginal())
					total = total.add(titulo.getValorOriginal());
			
				// valor desconto
				if (null != titulo.getValorDesconto())
					total = total.subtract(titulo.getValorDesconto());
			
				// valor pago parcial
				if (null != titulo.getValorPagoParcial())
					total = total.subtract(titulo.getValorPagoParcial());
			
				// valor juros
				if (null != titulo.getValorJuros())
					total = total.add(titulo.getValorJuros());
				
			} // while
			
			ctx.set("SOMATORIOFINANCEIROTITULOVALOR", total);
		}
	}

}
