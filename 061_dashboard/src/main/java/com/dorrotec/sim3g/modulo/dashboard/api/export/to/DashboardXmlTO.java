/*
 * Represents an exported dashboard: scalar settings plus two nested lists, one of views and one of
 * further dashboards of this same type. DashboardXmlTO can contain DashboardXmlTO directly, and
 * also through views and their indicator placements. An export can therefore nest as deep as the
 * data does, and XStream walks the whole graph reachable from the object it is given. The
 * accessors hold no logic, and getEEntityXmlTO reports DASHBOARD.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export.to;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.modulo.dashboard.api.export.AEntityXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.EEntityXmlTO;

import java.util.List;

@XStreamAlias("dashboard")
public class DashboardXmlTO extends AEntityXmlTO<Dashboard, DashboardXmlTO> {

    /**
     * This record keeps an explicit id among its fields, which none of the other records here do.
     * It is written to the XML like any other long, with 0 if never set.
     */
    private long idDashboard;
    private String sglModulo;
    private long tempoParaAtualizacao;
    private long tempoTrocaSlide;
    private long quantidadeVisoes;
    private byte idnTrocaManual;
    /**
     * Backs getDescricao, which overrides a method declared higher in the AEntityXmlTO hierarchy.
     */
    private String descricao;
    private byte idnTelaInicial;
    private byte idnPadrao;
    private byte idnAtivo;
    private byte idnBloqueado;
    private long nivel;

    /**
     * Written as dashboardViewList, with each DashboardViewXmlTO under its own dashboardView
     * alias. A null list is left out.
     */
    @XStreamAlias("dashboardViewList")
    private List<DashboardViewXmlTO> dashboardViewXmlTOList;

    /**
     * This is a self-typed list: each entry is another DashboardXmlTO with its own lists, so
     * serialization recurses into it. If an instance is reachable from itself, XStream in its
     * default mode writes a reference to the earlier element instead of repeating it.
     */
    @XStreamAlias("dashboardList")
    private List<DashboardXmlTO> dashboardXmlTOList;

    public long getIdDashboard() {
        return idDashboard;
    }

    public void setIdDashboard(long idDashboard) {
        this.idDashboard = idDashboard;
    }

    public String getSglModulo() {
        return sglModulo;
    }

    public void setSglModulo(String sglModulo) {
        this.sglModulo = sglModulo;
    }

    public long getTempoParaAtualizacao() {
        return tempoParaAtualizacao;
    }

    public void setTempoParaAtualizacao(long tempoParaAtualizacao) {
        this.tempoParaAtualizacao = tempoParaAtualizacao;
    }

    public long getTempoTrocaSlide() {
        return tempoTrocaSlide;
    }

    public void setTempoTrocaSlide(long tempoTrocaSlide) {
        this.tempoTrocaSlide = tempoTrocaSlide;
    }

    public long getQuantidadeVisoes() {
        return quantidadeVisoes;
    }

    public void setQuantidadeVisoes(long quantidadeVisoes) {
        this.quantidadeVisoes = quantidadeVisoes;
    }

    public byte getIdnTrocaManual() {
        return idnTrocaManual;
    }

    public void setIdnTrocaManual(byte idnTrocaManual) {
        this.idnTrocaManual = idnTrocaManual;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnTelaInicial() {
        return idnTelaInicial;
    }

    public void setIdnTelaInicial(byte idnTelaInicial) {
        this.idnTelaInicial = idnTelaInicial;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnBloqueado() {
        return idnBloqueado;
    }

    public void setIdnBloqueado(byte idnBloqueado) {
        this.idnBloqueado = idnBloqueado;
    }

    public long getNivel() {
        return nivel;
    }

    public void setNivel(long nivel) {
        this.nivel = nivel;
    }

    public List<DashboardViewXmlTO> getDashboardViewXmlTOList() {
        return dashboardViewXmlTOList;
    }

    public void setDashboardViewXmlTOList(List<DashboardViewXmlTO> dashboardViewXmlTOList) {
        this.dashboardViewXmlTOList = dashboardViewXmlTOList;
    }

    public List<DashboardXmlTO> getDashboardXmlTOList() {
        return dashboardXmlTOList;
    }

    public void setDashboardXmlTOList(List<DashboardXmlTO> dashboardXmlTOList) {
        this.dashboardXmlTOList = dashboardXmlTOList;
    }

    @Override
    public EEntityXmlTO getEEntityXmlTO() {
        return EEntityXmlTO.DASHBOARD;
    }

}
