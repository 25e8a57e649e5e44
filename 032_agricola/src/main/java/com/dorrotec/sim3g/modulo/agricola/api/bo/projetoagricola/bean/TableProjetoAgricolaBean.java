/*
 * Builds one table row for an agricultural project by running calculation commands over a single
 * shared Context and copying their result keys into fields. The constructor fills the Context in
 * stages: project and area first for the area-total command, then LOCAL, CULTURA and SAFRA, which
 * CalculaProducaoEntregueBO reads, before the optional production commands. The getters only
 * return what the constructor stored.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.bean;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.CalculaProjetoAgricolaAreaTotalBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao.CalculaProducaoEntregueBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao.CalculaProducaoPrevistaEObtidaBO;

import java.math.BigDecimal;

public class TableProjetoAgricolaBean {

    private ProjetoAgricolaArea projetoAgricolaArea;
    private ProjetoAgricola projetoAgricola;
    private BigDecimal area;
    private BigDecimal producaoPrevista;
    private BigDecimal producaoObtida;
    private BigDecimal producaoEntregue;
    
    /**
     * All calculation happens once, here; with calcularProducao false the production commands
     * never run and the three production getters return null.
     */
    public TableProjetoAgricolaBean(ProjetoAgricola projetoAgricola, Local local, boolean calcularProducao) throws Exception {
        this.projetoAgricola = projetoAgricola;
        
        Context ctx = new Context().set("PROJETOAGRICOLA", projetoAgricola);
        ctx.set("PROJETOAGRICOLAAREA", projetoAgricolaArea);
        
        CalculaProjetoAgricolaAreaTotalBO boAreaTotal = new CalculaProjetoAgricolaAreaTotalBO();
        boAreaTotal.execute(ctx);
        // The area command hands back its result only through the context, so AREATOTAL is read by
        // key after execute returns.
        area = (BigDecimal) ctx.get("AREATOTAL");
        
        // These keys are added after the area calculation and before the production commands,
        // which share the same ctx.
        ctx.set("LOCAL", local);
        ctx.set("CULTURA", projetoAgricola.getCultura());
        ctx.set("SAFRA", projetoAgricola.getSafra());
        
        if (calcularProducao) {
            CalculaProducaoPrevistaEObtidaBO calculaProducaoPrevistaEObtidaBO = new CalculaProducaoPrevistaEObtidaBO();
            calculaProducaoPrevistaEObtidaBO.execute(ctx);
            CalculaProducaoEntregueBO calculaProducaoEntregueBO = new CalculaProducaoEntregueBO();
            calculaProducaoEntregueBO.execute(ctx);
            
            // Both production commands write into the shared ctx, so the three values are read
            // only after both have run.
            producaoPrevista = (BigDecimal) ctx.get("PRODUCAOPREVISTA");
            producaoObtida = (BigDecimal) ctx.get("PRODUCAOOBTIDA");
            producaoEntregue = (BigDecimal) ctx.get("PRODUCAOENTREGUE");
        }
    }
    
    public Cultura getCultura() {
        return projetoAgricola.getCultura();
    }

    public BigDecimal getArea() {
        return area;
    }

    public ProjetoAgricola getProjetoAgricola() {
        return projetoAgricola;
    }

    public ProjetoAgricolaArea getProjetoAgricolaArea() {
        return projetoAgricolaArea;
    }

    /**
     * Setting the area after construction does not recompute area or production, which the
     * constructor already fixed.
     */
    public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) {
        this.projetoAgricolaArea = projetoAgricolaArea;
    }

    public BigDecimal getProducaoPrevista() {
        return producaoPrevista;
    }

    public BigDecimal getProducaoObtida() {
        return producaoObtida;
    }

    public BigDecimal getProducaoEntregue() {
        return producaoEntregue;
    }
}
