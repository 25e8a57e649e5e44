/*
 * Picks a default local from "LOCALLIST". Locals are checked in list order, and each one's
 * TipoLocal list is loaded through BuscaTipoLocalListPorLocalBO. The caller's "LOCAL" is set to
 * the first local holding a type whose sigla is "PRI"; if none matches, "LOCAL" is left as it was.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal.BuscaTipoLocalListPorLocalBO;

import java.util.Iterator;
import java.util.List;

public class BuscaLocalPadraoPorLocalListBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        List localList = (List)contexto.get("LOCALLIST");
        // A private context keeps the sub-command's "LOCAL" and "TIPOLOCALLIST" out of the
        // caller's context, so only the chosen local is written back.
        Context ctx = new Context();
		// the first local having the "PRI" tipo local is taken as the default one
		locais:
		for(Iterator i = localList.iterator(); i.hasNext();){
		    Local local = (Local)i.next();
		    
		    ctx.set("LOCAL", local);
		    new BuscaTipoLocalListPorLocalBO().execute(ctx);
		    List tipoLocalList = (List)ctx.remove("TIPOLOCALLIST");
		    
		    for(Iterator j = tipoLocalList.iterator(); j.hasNext();){
		        TipoLocal tp = (TipoLocal)j.next();
		        if(tp.getSglTipoLocal().equals("PRI")){
		            contexto.set("LOCAL", local);
		            // The labelled break exits both loops at the first match, so any later local
		            // with the same sigla is ignored.
		            break locais;
		        }
            }
        }
	}
}
