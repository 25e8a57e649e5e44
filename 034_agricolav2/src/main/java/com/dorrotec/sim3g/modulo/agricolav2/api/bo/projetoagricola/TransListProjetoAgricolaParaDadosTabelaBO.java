/*
 * Turns PROJETOAGRICOLALIST into DADOSTABLE, with one TableProjetoAgricolaBean per project in the
 * same order. Every bean is built with the same LOCAL and CALCULARPRODUCAO values.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.bean.TableProjetoAgricolaBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * @input: PROJETOAGRICOLALIST
 * @input: LOCAL
 * @input: CALCULARPRODUCAO
 * @output: DADOSTABLE
 */
public class TransListProjetoAgricolaParaDadosTabelaBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        List projetos = (List) contexto.get("PROJETOAGRICOLALIST");
        Local local = (Local) contexto.get("LOCAL");
        Boolean calcularProducao = (Boolean) contexto.get("CALCULARPRODUCAO");
        List dadosTable = new ArrayList();

        for (Iterator it = projetos.iterator(); it.hasNext();) {
            ProjetoAgricola projeto = (ProjetoAgricola) it.next();
            TableProjetoAgricolaBean bean = 
              new TableProjetoAgricolaBean(projeto, local, calcularProducao);
            // Only a project's first area is attached to its row. With areas [A, B] the bean gets
            // A, and a project with a null or empty area list gets none.
            if ((projeto.getProjetoAgricolaAreaList() != null) && (projeto.getProjetoAgricolaAreaList().size() > 0)) {
                // Achamos o primeiro
                bean.setProjetoAgricolaArea(
                  projeto.getProjetoAgricolaAreaList().get(0));
            }
            dadosTable.add(bean);
        }
        // DADOSTABLE is a new list on each run, so an empty project list yields an empty table.
        contexto.set("DADOSTABLE", dadosTable);
    }
    
}
