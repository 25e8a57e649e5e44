/*
 * Holds one DashboardView for XML under the element dashboardView: three longs, one byte and the
 * list of indicator placements in the view. It sits between DashboardXmlTO, which lists these
 * objects, and DashboardViewIndicadorXmlTO, whose instances fill its list. getEEntityXmlTO reports
 * DASHBOARD_VIEW.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.List;

@XStreamAlias("dashboardView")
public class DashboardViewXmlTO extends AEntityXmlTO<DashboardView, DashboardViewXmlTO> {

    /**
     * The long values and the byte below are primitives. They default to 0 and are always written,
     * even when never set.
     */
    private long numeroLinhas;
    private long numeroColunas;
    private long ordem;
    private byte idnExibirFiltros;

    /**
     * Written under dashboardViewIndicadorList, with each item under dashboardViewIndicador. A
     * null list is omitted entirely.
     */
    @XStreamAlias("dashboardViewIndicadorList")
    private List<DashboardViewIndicadorXmlTO> dashboardViewIndicadorXmlTOList;

    public long getNumeroLinhas() {
        return numeroLinhas;
    }

    public void setNumeroLinhas(long numeroLinhas) {
        this.numeroLinhas = numeroLinhas;
    }

    public long getNumeroColunas() {
        return numeroColunas;
    }

    public void setNumeroColunas(long numeroColunas) {
        this.numeroColunas = numeroColunas;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public byte getIdnExibirFiltros() {
        return idnExibirFiltros;
    }

    public void setIdnExibirFiltros(byte idnExibirFiltros) {
        this.idnExibirFiltros = idnExibirFiltros;
    }

    public List<DashboardViewIndicadorXmlTO> getDashboardViewIndicadorXmlTOList() {
        return dashboardViewIndicadorXmlTOList;
    }

    public void setDashboardViewIndicadorXmlTOList(List<DashboardViewIndicadorXmlTO> dashboardViewIndicadorXmlTOList) {
        this.dashboardViewIndicadorXmlTOList = dashboardViewIndicadorXmlTOList;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.DASHBOARD_VIEW;
    }

}
