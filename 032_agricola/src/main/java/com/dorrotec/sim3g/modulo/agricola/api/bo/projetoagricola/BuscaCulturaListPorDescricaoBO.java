/*
 * Searches crops by the text under DESCRICAO, applying the ATIVOS flag and an optional INICIACOM
 * flag, and stores the matches under CULTURALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

public class BuscaCulturaListPorDescricaoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		
		// Recupera o nome da cultura
		String descricao = (String) contexto.get("DESCRICAO");
		// INICIACOM is optional: it is read with getUnsafe and treated as false when absent.
		// ATIVOS is read with get and unboxed directly, so a null there would fail at unboxing.
		Boolean iniciaCom = (Boolean) contexto.getUnsafe("INICIACOM");
		
		if ( iniciaCom == null )
		    iniciaCom = new Boolean(false);

		// Recupera o DAO de Cultura
		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);
		
		// Recupera a lista de culturas
		List culturas = dao.busca(
		        descricao, 
		        ((Boolean) contexto.get("ATIVOS")).booleanValue(),
		        iniciaCom.booleanValue());
		
		contexto.set("CULTURALIST", culturas);
	}
}
