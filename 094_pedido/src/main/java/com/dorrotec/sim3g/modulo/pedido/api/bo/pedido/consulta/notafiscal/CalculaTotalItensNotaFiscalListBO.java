/*
 * Sums the billed quantity of every product line across the notes in NOTAFISCALLIST. Notes whose
 * cancelled flag equals 1 are skipped, and the sum is stored under TOTALITENS.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaTotalItensNotaFiscalListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		List notaFiscalList = (List) contexto
				.get("NOTAFISCALLIST");
		// Starting at zero means an empty list yields 0. For example, two open notes with lines of
		// 3 and of 2 and 5 give 10.
		BigDecimal totalItens = BigDecimal.valueOf(0);
		NotaFiscal notaFiscal;
		NotaFiscalProduto nfp;
		for (Iterator it = notaFiscalList.iterator(); it.hasNext();) {
			notaFiscal = (NotaFiscal) it.next();
			// notas canceladas nao entram no total
			if (notaFiscal.getIdnCancelada() == 1)
				continue;
			for (Iterator itPP = notaFiscal.getNotaFiscalProdutoList().iterator(); itPP
					.hasNext();) {
				nfp = (NotaFiscalProduto) itPP.next();
				// BigDecimal is immutable, so the running sum must be reassigned on each add.
				totalItens = totalItens.add(nfp.getQuantidadeFaturada());
			}
		}
		contexto.set("TOTALITENS", totalItens);
	}

}
