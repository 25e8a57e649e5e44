/*
 * Keeps a running total of the areas of the projects added to it, together with the cultura of the
 * first project. The constructor starts the total at zero and adds that project's areas;
 * addProjetoAgricola adds the areas of each further project. getTotalPlanejado turns the total
 * into a planned value using valorMedio.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

public class ResumoProjetoAgricolaNivelTecnologicoBean {
    private NivelTecnologico nivelTecnologico;
    private BigDecimal valorMedio;
    private Cultura cultura;
    private BigDecimal tamanhoArea;

    public ResumoProjetoAgricolaNivelTecnologicoBean(ProjetoAgricola prj) {
        cultura = prj.getCultura();
        tamanhoArea = BigDecimal.valueOf(0);
        incrementaArea(prj);
    }

    /**
     * Adds getTamanhoArea of every ProjetoAgricolaArea of the project; an empty area list leaves
     * the total unchanged. Example: areas 10 and 5 on a total of 0 give 15.
     */
    private void incrementaArea(ProjetoAgricola prj) {
        Iterator it = prj.getProjetoAgricolaAreaList().iterator();
        while (it.hasNext()) {
            ProjetoAgricolaArea area = (ProjetoAgricolaArea) it.next();
            tamanhoArea = tamanhoArea.add(area.getTamanhoArea());
        }
    }

    public void addProjetoAgricola(ProjetoAgricola prj) {
        incrementaArea(prj);
    }

    public NivelTecnologico getNivelTecnologico() {
        return nivelTecnologico;
    }

    public BigDecimal getTamanhoArea() {
        return tamanhoArea;
    }

    public BigDecimal getValorMedio() {
        return valorMedio;
    }

    /**
     * Returns null rather than zero when valorMedio is null; otherwise area × valorMedio, e.g. 15
     * × 2 = 30.
     */
    public BigDecimal getTotalPlanejado() {
        return this.valorMedio == null ? null : this.tamanhoArea.multiply(this.valorMedio);
    }

    public Cultura getCultura() {
        return this.cultura;
    }
}
