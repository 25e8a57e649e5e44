/*
 * Callback contract through which a dashboard facade pushes layout, indicator, drill-down path and
 * view-count changes back to whoever registered for them.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;

import java.util.List;

/**
 * Listener utilizado pelo IDashboardFacade para enviar eventos
 *
 *
 */
public interface IDashboardFacadeListener {
    public void atualizaLinhas(long numeroLinhas);

    public void atualizaColunas(long numeroColunas);

    public void atualizaIndicador(DashboardViewIndicadorTO dvi);

    public void atualizaIndicadores(List<DashboardViewIndicadorTO> indicadores);

    public void atualizaPathGraficoIndicador(String path);

    public void atualizaIndicadorDashboard(List<Long> idsIndicadoresSelecionados, boolean add);

    /**
     * Receives a boxed Long, unlike the primitive longs used for rows and columns, so null can
     * arrive.
     */
    public void atualizaQtdVisoes(Long qtdVisoes);
}
