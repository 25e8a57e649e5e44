/*
 * Holder for drill-down data: dashboard and view ids kept as Long wrappers that stay null until
 * set, plus a description, a title and a view order. Only getTitulo has logic: it falls back to
 * the description when no title was given.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

public class IndicadorDrillDownTO {
    
    private Long idIndicador;
    private Long idDashboardViewIndicador;
    /**
     * Null until set, with no check that it differs from idDashboardViewIndicador.
     */
    private Long idDashboardViewIndicadorSuperior;
    private String descricao;
    private Long idDashboardView;
    private Long idDashboard;
    private Long viewOrdem;
    private String titulo;
    
    public Long getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(Long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getIdDashboardViewIndicador() {
        return idDashboardViewIndicador;
    }

    public void setIdDashboardViewIndicador(Long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }

    public Long getIdDashboardView() {
        return idDashboardView;
    }

    public void setIdDashboardView(Long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }

    public Long getIdDashboard() {
        return idDashboard;
    }

    public void setIdDashboard(Long idDashboard) {
        this.idDashboard = idDashboard;
    }

    public Long getIdDashboardViewIndicadorSuperior() {
        return idDashboardViewIndicadorSuperior;
    }

    public void setIdDashboardViewIndicadorSuperior(Long idDashboardViewIndicadorSuperior) {
        this.idDashboardViewIndicadorSuperior = idDashboardViewIndicadorSuperior;
    }

    public Long getViewOrdem() {
        return viewOrdem;
    }
    
    public void setViewOrdem(Long viewOrdem) {
        this.viewOrdem = viewOrdem;
    }

    public String getTitulo() {
        // A null or empty titulo yields descricao instead. For titulo "" and descricao "Vendas"
        // the result is "Vendas", while a title made only of spaces is returned as is.
        return(titulo != null && !titulo.equals("")) ? titulo : descricao;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
