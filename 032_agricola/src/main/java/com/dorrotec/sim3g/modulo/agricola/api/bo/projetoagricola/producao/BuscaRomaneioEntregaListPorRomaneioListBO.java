/*
 * Gathers the delivery entries of many Romaneios. It runs BuscaRomaneioEntregaListPorRomaneioBO
 * once per element on the same context and concatenates each result into one list.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Romaneio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Parâmetros de entrada:</p><br>
 * ROMANEIOLIST: List de {@link Romaneio}<br>
 * 
 * <p>Parâmetros de retorno:</p><br>
 * ROMANEIOENTREGALIST: List de RomaneioEntrega<br>
 */
public class BuscaRomaneioEntregaListPorRomaneioListBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		// A missing ROMANEIOLIST gives an empty result rather than an error.
		List c = (List) ctx.get("ROMANEIOLIST");
		List l = new ArrayList(0);
		
		if (c != null) {
			BuscaRomaneioEntregaListPorRomaneioBO bo = new BuscaRomaneioEntregaListPorRomaneioBO();
			
			for (Iterator iterator = c.iterator(); iterator.hasNext();) {
				Romaneio romaneio = (Romaneio) iterator.next();
				// ROMANEIO and ROMANEIOENTREGALIST are overwritten on each pass, so after the loop
				// ROMANEIO holds the last element.
				ctx.set("ROMANEIO", romaneio);
				bo.execute(ctx);
				
				Collection t = (Collection) ctx.get("ROMANEIOENTREGALIST");
				l.addAll(t);
			}
		}
		
		// Replaces the single-romaneio list left by the last pass with the combined list.
		ctx.set("ROMANEIOENTREGALIST", l);
	}

}
