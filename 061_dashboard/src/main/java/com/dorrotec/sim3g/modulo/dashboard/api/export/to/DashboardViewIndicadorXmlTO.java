/*
 * Holds one DashboardViewIndicador for XML under the element dashboardViewIndicador: four longs,
 * two bytes, a nested indicator and a list of dashboards. It is one link in a recursive tree. A
 * DashboardViewXmlTO lists these objects, each of which can list DashboardXmlTO objects that hold
 * views again. The accessors only store and return, and getEEntityXmlTO reports
 * DASHBOARD_VIEW_INDICADOR.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.List;

@XStreamAlias("dashboardViewIndicador")
public class DashboardViewIndicadorXmlTO extends AEntityXmlTO<DashboardViewIndicador, DashboardViewIndicadorXmlTO> {

    /**
     * Longs default to 0 and, as primitives, are always written, so an unset position or size
     * appears as 0 in the output.
     */
    private long posicaoX;
    private long posicaoY;
    private long tamanhoX;
    private long tamanhoY;
    private byte idnDrillDown;
    private byte idnDrillDownVisao;
    /**
     * Written as an element named indicador instead of the field name. When null, XStream omits it
     * rather than writing an empty element.
     */
    @XStreamAlias("indicador")
    private IndicadorXmlTO indicadorXmlTO;
    /**
     * This uses the same alias, dashboardList, as the child list in DashboardXmlTO, so both
     * produce the same element name. Each item is written under the element name XStream resolves
     * for DashboardXmlTO, which is dashboard when its annotation is processed.
     */
    @XStreamAlias("dashboardList")
    private List<DashboardXmlTO> dashboardXmlTOList;

    public long getPosicaoX() {
        return posicaoX;
    }

    public void setPosicaoX(long posicaoX) {
        this.posicaoX = posicaoX;
    }

    public long getPosicaoY() {
        return posicaoY;
    }

    public void setPosicaoY(long posicaoY) {
        this.posicaoY = posicaoY;
    }

    public long getTamanhoX() {
        return tamanhoX;
    }

    public void setTamanhoX(long tamanhoX) {
        this.tamanhoX = tamanhoX;
    }

    public long getTamanhoY() {
        return tamanhoY;
    }

    public void setTamanhoY(long tamanhoY) {
        this.tamanhoY = tamanhoY;
    }

    public byte getIdnDrillDown() {
        return idnDrillDown;
    }

    public void setIdnDrillDown(byte idnDrillDown) {
        this.idnDrillDown = idnDrillDown;
    }

    public byte getIdnDrillDownVisao() {
        return idnDrillDownVisao;
    }

    public void setIdnDrillDownVisao(byte idnDrillDownVisao) {
        this.idnDrillDownVisao = idnDrillDownVisao;
    }

    public IndicadorXmlTO getIndicadorXmlTO() {
        return indicadorXmlTO;
    }

    public void setIndicadorXmlTO(IndicadorXmlTO indicadorXmlTO) {
        this.indicadorXmlTO = indicadorXmlTO;
    }

    public List<DashboardXmlTO> getDashboardXmlTOList() {
        return dashboardXmlTOList;
    }

    public void setDashboardXmlTOList(List<DashboardXmlTO> dashboardXmlTOList) {
        this.dashboardXmlTOList = dashboardXmlTOList;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.DASHBOARD_VIEW_INDICADOR;
    }

}
