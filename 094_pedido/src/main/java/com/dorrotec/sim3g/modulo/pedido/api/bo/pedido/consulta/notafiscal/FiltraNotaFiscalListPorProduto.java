/*
 * When a Produto is in the context, keeps only the notes that have at least one product line for
 * that product. The kept notes go into a new list stored under NOTAFISCALLIST, and without a
 * Produto nothing changes.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltraNotaFiscalListPorProduto implements ICommand {

	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		if (produto != null) {
			List notas = (List) contexto.get("NOTAFISCALLIST");
			
			// A fresh list leaves the input list untouched and keeps the kept notes in their
			// original order.
			List resultado = new ArrayList(); 
			
			long idProduto = produto.getPK();
			for (Iterator it = notas.iterator(); it.hasNext();) {
				NotaFiscal notaFiscal = (NotaFiscal) it.next();
				for (Iterator itNotaFiscalProduto = notaFiscal
						.getNotaFiscalProdutoList().iterator(); itNotaFiscalProduto
						.hasNext();) {
					NotaFiscalProduto notaFiscalProduto = (NotaFiscalProduto) itNotaFiscalProduto
							.next();
					// Primary keys are compared as longs, so a different Produto instance with the
					// same key still matches.
					if (idProduto == notaFiscalProduto.getProduto().getPK()) {
						resultado.add(notaFiscal);
						// Stops scanning lines once the note matches, so the note is added only
						// once. For example, lines for products 5, 7 and 5 searched with id 5 add
						// the note a single time.
						break;
					}
				}
			}
			
			contexto.set("NOTAFISCALLIST", resultado);
		}
	}

}
