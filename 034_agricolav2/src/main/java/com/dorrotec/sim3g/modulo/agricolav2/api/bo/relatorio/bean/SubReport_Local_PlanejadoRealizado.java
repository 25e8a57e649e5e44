/*
 * Holds one project's row of the planned-versus-billed section: its cultura and the sum of its
 * area sizes, both fixed in the constructor. getTotalPlanejado multiplies valorMedio by that area,
 * falling back to zero when valorMedio is null so the caller can add the result directly.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio.bean;

import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.Iterator;

public class SubReport_Local_PlanejadoRealizado {
    private NivelTecnologico nivel;
    private BigDecimal valorMedio;
    private Cultura cultura;
    private BigDecimal area;

    public SubReport_Local_PlanejadoRealizado(ProjetoAgricola prj) {
        cultura = prj.getCultura();
        // Area starts at zero, so a project with no areas yields 0; otherwise e.g. 7.5 + 5 = 12.5.
        area = BigDecimal.valueOf(0);
        Iterator it = prj.getProjetoAgricolaAreaList().iterator();
        while (it.hasNext()) {
            area = area.add(((ProjetoAgricolaArea) it.next()).getTamanhoArea());
        }
    }

    public Cultura getCultura() {
        return this.cultura;
    }

    public NivelTecnologico getNivel() {
        return this.nivel;
    }

    public BigDecimal getArea() {
        return this.area;
    }

    public BigDecimal getValorMedio() {
        return this.valorMedio;
    }

    public BigDecimal getTotalPlanejado() {
        // Zero instead of null keeps SubReport_Local's running sum from failing; with valorMedio 4
        // and area 12.5 the result is 50.
        if (this.valorMedio == null) {
            return BigDecimal.valueOf(0);
        }
        return this.valorMedio.multiply(this.area);
    }
}
