/*
 * Removes duplicate branches from the context's "USUARIOFILIALLIST". It keeps the first
 * UsuarioFilial seen for each distinct Local filial and preserves the input order. The stored list
 * holds UsuarioFilial entries, not Local objects.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *         Busca FilialList por UsuarioFilialList. Remove as filiais duplicadas
 */
public class BuscaFilialListPorUsuarioFilialListBO implements ICommand {

	private String chaveRetorno = null;

	public BuscaFilialListPorUsuarioFilialListBO(String chaveRetorno){
	    this.chaveRetorno = chaveRetorno;
	}

	public void execute(Context ctx) throws Exception {
		List usuarioFilialList = (List) ctx.get("USUARIOFILIALLIST");
		List filiais = new ArrayList();
		List retorno = new ArrayList();
		for (Iterator iterator = usuarioFilialList.iterator(); iterator
				.hasNext();) {
			UsuarioFilial usuarioFilial = (UsuarioFilial) iterator.next();

			// Duplicate detection relies on Local.equals and a linear scan of filiais. For entries
			// with branches A, B, A, retorno keeps the first two entries only.
			if (!filiais.contains(usuarioFilial.getLocalFilial())) {
				filiais.add(usuarioFilial.getLocalFilial());
				retorno.add(usuarioFilial);
			}
		}

		// A null key falls back to "FILIALLIST", so the result is always stored somewhere.
		if (this.chaveRetorno!=null) {
            ctx.set(chaveRetorno, retorno);
        } else {
            ctx.set( "FILIALLIST", retorno);
        }
	}
}
