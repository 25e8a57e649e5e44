package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * Percorre todas as áreas de um projeto agrícola e soma seus tamanhos.
 * <p>
 * Entrada:
 * 1) PROJETOAGRICOLA -> ProjetoAgricola contendo as áreas preenchidas.
 * <p>
 * Saídas:
 * 1) AREATOTAL ->  BigDecimal a área total do projeto agrícola.
 *
 */
public class CalculaProjetoAgricolaAreaTotalBO implements ICommand {

    public CalculaProjetoAgricolaAreaTotalBO() {
        super();
    }

    public void execute(Context contexto) throws Exception {
        ProjetoAgricola pa = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
        // The sum starts at zero, so a null or empty area list gives AREATOTAL 0. PROJETOAGRICOLA
        // must be present.
        BigDecimal area = BigDecimal.valueOf(0L);
        if (pa.getProjetoAgricolaAreaList() != null) {
            Iterator it = pa.getProjetoAgricolaAreaList().iterator();
            while (it.hasNext()) {
                ProjetoAgricolaArea pArea = (ProjetoAgricolaArea) it.next();
                // Every area needs a non-null size, or BigDecimal.add fails. For example, 12.5 +
                // 7.25 gives 19.75.
                area = area.add(pArea.getTamanhoArea());
            }
        }
        contexto.set("AREATOTAL", area);
     }
}
