/*
 * When a TipoNotaFiscal is in the context, keeps only the notes whose type has the same primary
 * key, in their original order. The new list is stored under NOTAFISCALLIST, and without a type
 * the list stays as it is.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FiltraNotaFiscalListPorTipoNotaFiscalBO implements ICommand {

	@Override
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		TipoNotaFiscal tipoNotaFiscal = (TipoNotaFiscal) contexto
				.get("TIPONOTAFISCAL");
		if (tipoNotaFiscal != null) {
			List notas = (List) contexto.get("NOTAFISCALLIST");

			List resultado = new ArrayList();

			long idTipoNotaFiscal = tipoNotaFiscal.getPK();
			for (Iterator it = notas.iterator(); it.hasNext();) {
				NotaFiscal notaFiscal = (NotaFiscal) it.next();
				TipoNotaFiscal tnf = notaFiscal.getTipoNotaFiscal();
				// Notes with no type are dropped instead of failing on a null, since they can
				// never match the requested type.
				if (tnf != null) {
					if (idTipoNotaFiscal == tnf.getPK()) {
						resultado.add(notaFiscal);
					}
				}
			}

			contexto.set("NOTAFISCALLIST", resultado);
		}
	}

}
