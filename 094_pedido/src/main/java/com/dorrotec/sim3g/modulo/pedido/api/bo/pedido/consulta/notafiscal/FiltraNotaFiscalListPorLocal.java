/*
 * When a Local is present in the context, narrows NOTAFISCALLIST to the notes tied to that local
 * and writes the result back. With no Local the list is left untouched.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.notafiscal;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnNotaFiscalLocal;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.List;

public class FiltraNotaFiscalListPorLocal implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		if (local != null) {
			List notas = (List) contexto.get("NOTAFISCALLIST");
			// Each note is compared by the long primary key of its Local, reached through the
			// nested field readers, against local.getPK().
			notas = BuscaLong.filtraPorCampo(notas.iterator(), local.getPK(),
					new ComparaLongComEntidade(new ReturnLongIPrimaryKey(
							new ReturnNotaFiscalLocal())));
			contexto.set("NOTAFISCALLIST", notas);
		}
	}

}
