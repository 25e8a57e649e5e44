package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * TO com os dados iniciais da tela de listagem dos indicadores.
 * 
 */
public class DadosIniciaisIndicadorListagemTO {

    /**
     * Id of the selected chart type, kept as text; null until set.
     */
    private String idTipoGrafico;

    /**
     * Options for the chart type combo on the listing screen.
     */
    private List<ComboTO> tipoGraficoList;

    /**
     * Get - tipoGraficoList.
     * 
     * @return List - tipoGraficoList.
     */
    public List<ComboTO> getTipoGraficoList() {

        return tipoGraficoList;
    }

    /**
     * Set - tipoGraficoList.
     * 
     * @param tipoGraficoList
     *            - tipoGraficoList.
     */
    public void setTipoGraficoList(List<ComboTO> tipoGraficoList) {

        // Stores the caller's list reference, so later changes to that list show through here.
        this.tipoGraficoList = tipoGraficoList;
    }

    /**
     * Recuperar idTipoGrafico.
     * 
     * @return idTipoGrafico.
     */
    public String getIdTipoGrafico() {
        return idTipoGrafico;
    }

    /**
     * Setar idTipoGrafico.
     * 
     * @param idTipoGrafico
     *            Id.
     */
    public void setIdTipoGrafico(String idTipoGrafico) {
        this.idTipoGrafico = idTipoGrafico;
    }
}
