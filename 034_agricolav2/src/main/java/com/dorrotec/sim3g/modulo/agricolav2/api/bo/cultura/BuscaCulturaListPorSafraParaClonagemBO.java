/*
 * Builds the list of cultures that can still be cloned into the harvest in SAFRA. It first fills
 * CULTURALIST with BuscaCulturaListPorSafraBO on the same context. It then walks
 * PROJETOAGRICOLALIST and, through RemoveDaListaBO and the scratch key CULT, removes each culture
 * used by a project on that same harvest. It also removes each culture of the projects found for
 * that project's local and parceiro. Without a harvest it publishes an empty list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RemoveDaListaBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.BuscaProjetoAgricolaPorLocalEParceiroESafraListBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * [BO] Busca as culturas da safra, retirando as que já têm projeto agrícola.
 **
 ** @entrada
 *  SAFRA
 *  PROJETOAGRICOLALIST
 **
 ** @saida 
 **  CULTURALIST
 *
 ***/
public class BuscaCulturaListPorSafraParaClonagemBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Safra safra = (Safra)contexto.getUnsafe("SAFRA");
        if(safra != null){
            BuscaCulturaListPorSafraBO bo = new BuscaCulturaListPorSafraBO();
            bo.execute(contexto);
            List list = (List) contexto.get("PROJETOAGRICOLALIST");
            for (Iterator i = list.iterator(); i.hasNext();) {
                ProjetoAgricola pa = (ProjetoAgricola) i.next();
                if(pa.getSafra() != null){
                    // Only projects whose harvest key matches remove their own culture here;
                    // projects of other harvests still feed the local-and-parceiro search below.
                    if(pa.getSafra().getPK() == safra.getPK()){
                        Cultura ct = pa.getCultura();
                        contexto.set("CULT",ct);
                        new RemoveDaListaBO("CULT", "CULTURALIST").execute(contexto);
                    }
                }
                contexto.set(pa.getLocal());
                contexto.set(pa.getParceiro());
                BuscaProjetoAgricolaPorLocalEParceiroESafraListBO buscaProjetos = new BuscaProjetoAgricolaPorLocalEParceiroESafraListBO();
                buscaProjetos.execute(contexto);
                // The search writes its result under PROJETOAGRICOLALIST, while the outer loop
                // keeps iterating the list it read before the loop started.
                List projetos = (List) contexto.get("PROJETOAGRICOLALIST");
                for (Iterator j = projetos.iterator(); j.hasNext();) {
                    ProjetoAgricola pa2 = (ProjetoAgricola) j.next();
                    Cultura ct2 = pa2.getCultura();
                    contexto.set("CULT",ct2);
                    new RemoveDaListaBO("CULT", "CULTURALIST").execute(contexto);
                }
            }
            // CULT only carries each culture to RemoveDaListaBO, so it is dropped once all
            // removals are done.
            contexto.removeUnsafe("CULT");
        }
        else{
            contexto.set("CULTURALIST",new ArrayList(0));
        }
    }
}
