/*
 * Describes one dashboard view for display: its grid size, order and description, the widgets
 * placed on it as DashboardViewIndicadorTO entries, and whether and which filters summarize the
 * view. It is a plain bean filled through setters, and nothing here checks that widget positions
 * fit inside numeroColunas by numeroLinhas or that the list is sorted.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public class DashboardViewTO {

    private long idDashboardView;
    private long numeroColunas;
    private long numeroLinhas;
    
    private String descricao;
    private long ordem;
    /**
     * Null until set, so callers reading it must handle a view with no list as well as one with an
     * empty list.
     */
    private List<DashboardViewIndicadorTO> dashboardViewIndicadorTOList;
    private boolean exibirFiltros;
    /**
     * A Set, so equal ComboTO entries collapse into one, as decided by ComboTO's own equals and
     * hashCode.
     */
    private Set<ComboTO> resumoFiltrosVisao;

    public long getIdDashboardView() {
        return idDashboardView;
    }

    public void setIdDashboardView(long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public List<DashboardViewIndicadorTO> getDashboardViewIndicadorTOList() {
        return dashboardViewIndicadorTOList;
    }

    public void setDashboardViewIndicadorTOList(List<DashboardViewIndicadorTO> dashboardViewIndicadorTOList) {
        this.dashboardViewIndicadorTOList = dashboardViewIndicadorTOList;
    }

    public boolean isExibirFiltros() {
        return exibirFiltros;
    }

    public void setExibirFiltros(boolean exibirFiltros) {
        this.exibirFiltros = exibirFiltros;
    }

    public Set<ComboTO> getResumoFiltrosVisao() {
        return resumoFiltrosVisao;
    }

    public void setResumoFiltrosVisao(Set<ComboTO> resumoFiltrosVisao) {
        this.resumoFiltrosVisao = resumoFiltrosVisao;
    }
    
}
