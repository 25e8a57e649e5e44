/*
 * Carries one dashboard view's grid layout (columns, rows, order) together with its widget
 * configurations, held in a HashMap keyed by Long. The DashboardView constructor copies the four
 * scalar values and starts an empty map that callers fill through getMapDashboardViewIndicadores.
 * The no-argument constructor leaves the map null until setMapDashboardViewIndicadores is called.
 * Instances sort in descending order of ordem.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.sim3g.entity.api.model.DashboardView;

import java.util.HashMap;

public class DashboardViewConfiguracaoTO implements Comparable<DashboardViewConfiguracaoTO> {

    private long idDashboardView;
    private long numeroColunas;
    private long numeroLinhas;
    private long ordem;

    private HashMap<Long,DashboardViewIndicadorConfiguracaoTO> mapDashboardViewIndicadores;

    public DashboardViewConfiguracaoTO() {

    }
    public DashboardViewConfiguracaoTO(DashboardView dashboardView) {
        this.idDashboardView = dashboardView.getIdDashboardView();
        this.numeroColunas = dashboardView.getNumeroColunas();
        this.numeroLinhas = dashboardView.getNumeroLinhas();
        this.ordem = dashboardView.getOrdem();

        // Each view built from an entity starts with its own empty map, so callers can put entries
        // through the getter without a null check.
        this.mapDashboardViewIndicadores = new HashMap<Long, DashboardViewIndicadorConfiguracaoTO>();
    }

    public Long getIdDashboardView() {
        return idDashboardView;
    }

    public long getNumeroLinhas() {
        return numeroLinhas;
    }

    public long getNumeroColunas() {
        return numeroColunas;
    }

    public long getOrdem() {
        return ordem;
    }

    public HashMap<Long, DashboardViewIndicadorConfiguracaoTO> getMapDashboardViewIndicadores() {
        return mapDashboardViewIndicadores;
    }

    public void setIdDashboardView(long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }

    public void setNumeroLinhas(long numeroLinhas) {
        this.numeroLinhas = numeroLinhas;
    }

    public void setNumeroColunas(long numeroColunas) {
        this.numeroColunas = numeroColunas;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public void setMapDashboardViewIndicadores(HashMap<Long, DashboardViewIndicadorConfiguracaoTO> mapDashboardViewIndicadores) {
        this.mapDashboardViewIndicadores = mapDashboardViewIndicadores;
    }

    /**
     * Sorts by ordem from highest to lowest. With this.ordem 3 and o.ordem 1 the result is -1, so
     * 3 comes first; equal orders give 0.
     */
    public int compareTo(DashboardViewConfiguracaoTO o) {
        long thisVal = this.ordem;
        long anotherVal = o.ordem;
        return (thisVal > anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
    }
}
