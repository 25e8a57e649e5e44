/*
 * Builds the per-local section of the report by comparing planned and billed values. Each added
 * project becomes a SubReport_Local_PlanejadoRealizado whose planned total is added to
 * totalPlanejado. On the first add only, the notas fiscais for the local and date range are
 * fetched through INotaFiscalDAO and their billed amounts summed into totalFaturado.
 * getPercentFaturado relates the two totals; produtoPlanejadoList starts empty.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio.bean;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.INotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SubReport_Local {
    private List notaFiscalList;
    /**
     * Both totals start at zero so each add can accumulate without null checks.
     */
    private BigDecimal totalPlanejado = BigDecimal.valueOf(0);
    private BigDecimal totalFaturado = BigDecimal.valueOf(0);

    private Local local;

    private List planejadoRealizado;
    private List produtoPlanejadoList;

    /**
     * Date range kept from the constructor and used for the single nota fiscal query.
     */
    private Date datainicio;
    private Date datafim;

    public SubReport_Local(ProjetoAgricola prj, Date datainicio, Date datafim) throws DAOException {
        // The local comes from the first project; the notas are queried with it only once.
        this.local = prj.getLocal();
        this.planejadoRealizado = new ArrayList();
        this.produtoPlanejadoList = new ArrayList();
        this.datainicio = datainicio;
        this.datafim = datafim;
        addProjetoAgricola(prj);
    }

    public void addProjetoAgricola(ProjetoAgricola prj) throws DAOException {
        SubReport_Local_PlanejadoRealizado subreport = new SubReport_Local_PlanejadoRealizado(prj);
        this.planejadoRealizado.add(subreport);
        // Safe to add without a null check because SubReport_Local_PlanejadoRealizado returns
        // zero, not null, when it has no valorMedio.
        this.totalPlanejado = this.totalPlanejado.add(subreport.getTotalPlanejado());

        // The notas depend only on the local and the dates, so they are queried and summed once.
        if (this.notaFiscalList != null) return;
        INotaFiscalDAO dao = (INotaFiscalDAO) DAOFactory.getDao(NotaFiscal.class);
        // The query uses the local of the project passed on the first call, which is the
        // constructor's project; later projects' locals are not consulted.
        this.notaFiscalList = dao.busca(this.datainicio, this.datafim, prj.getLocal());

        Iterator it = this.notaFiscalList.iterator();
        while (it.hasNext()) {
            NotaFiscal nf = (NotaFiscal) it.next();
            // Billed amount per nota is quantity × value, e.g. 10 × 3.5 adds 35 to the total.
            this.totalFaturado = this.totalFaturado.add(nf.getQuantidadeFaturada().multiply(nf.getValorFaturado()));
        }
    }

    public Local getLocal() {
        return this.local;
    }

    public BigDecimal getTotalPlanejado() {
        return this.totalPlanejado;
    }

    public BigDecimal getTotalFaturado() {
        return this.totalFaturado;
    }

    public BigDecimal getPercentFaturado() {
        // The quotient keeps totalFaturado's scale, rounded with
        // DecimalUtils.MODO_ARREDONDAMENTO_GERAL, then is scaled to percent: 50.00 / 200 = 0.25, ×
        // 100 = 25.00. A zero totalPlanejado makes divide throw ArithmeticException.
        return this.totalFaturado.divide(this.totalPlanejado, DecimalUtils.MODO_ARREDONDAMENTO_GERAL).multiply(new BigDecimal(100));
    }

    public List getProdutoPlanejadoList() {
        return this.produtoPlanejadoList;
    }

    public List getPlanejadoRealizadoList() {
        return this.planejadoRealizado;
    }

    public List getNotaFiscalList() {
        return this.notaFiscalList;
    }

}
