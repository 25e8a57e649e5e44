/*
 * Holds the display state of one widget on a dashboard view as a plain bean with no constructor
 * logic: ids, grid position and size, drill-down flags, the linked indicator as
 * IndicadorDashboardTO, chart type, a parent id, filter flags and a filter summary. Every value
 * comes from setters, so until they run the primitives read 0 or false and the references read
 * null. Unlike DashboardViewIndicadorConfiguracaoTO, the drill-down flags are stored as byte and
 * the parent is a Long named idDashboardViewIndSuperior.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DashboardViewIndicadorTO {

    private long idDashboardViewIndicador;
    private long idDashboardView;
    private long posicaoX;
    private long posicaoY;
    private long tamanhoX;
    private long tamanhoY;
    private long idIndicador;
    /**
     * Held as byte here, while the configuration TO keeps the same flags as long, so values copied
     * between them must fit in -128..127.
     */
    private byte idnDrillDown;
    private byte idnDrillDownVisao;
    private boolean idnAtivo;
    private IndicadorDashboardTO indicador;
    private ESglTipoGrafico grafico;
    /**
     * Null means no parent has been set; the wrapper type lets the value be absent.
     */
    private Long idDashboardViewIndSuperior;
    /**
     * possuiFiltro and filtroAlterado are independent flags, and nothing here keeps them
     * consistent with resumoFiltros.
     */
    private boolean possuiFiltro;
    private boolean filtroAlterado;
    /**
     * A List, so it keeps order and may hold duplicates, unlike the Set used for
     * resumoFiltrosVisao in DashboardViewTO.
     */
    private List<ComboTO> resumoFiltros;
    private String textoAjuda;
    /**
     * Only a flag travels here, not the advanced help text itself;
     * DashboardViewIndicadorConfiguracaoTO derives the same flag from the indicator's byte
     * content.
     */
    private boolean possuiTextoAjudaAvancada;

    public long getIdDashboardViewIndicador() {
        return idDashboardViewIndicador;
    }

    public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }

    public long getIdDashboardView() {
        return idDashboardView;
    }

    public void setIdDashboardView(long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }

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

    public long getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public IndicadorDashboardTO getIndicador() {
        return indicador;
    }

    public void setIndicador(IndicadorDashboardTO indicador) {
        this.indicador = indicador;
    }

    public ESglTipoGrafico getGrafico() {
        return grafico;
    }

    public void setGrafico(ESglTipoGrafico grafico) {
        this.grafico = grafico;
    }

    public Long getIdDashboardViewIndSuperior() {
        return idDashboardViewIndSuperior;
    }

    public void setIdDashboardViewIndSuperior(Long idDashboardViewIndSuperior) {
        this.idDashboardViewIndSuperior = idDashboardViewIndSuperior;
    }

    public byte getIdnDrillDown() {
        return idnDrillDown;
    }

    public void setIdnDrillDown(byte idnDrillDown) {
        this.idnDrillDown = idnDrillDown;
    }

    public boolean getIdnAtivo() {
        return idnAtivo;
    }
    
    public void setIdnAtivo(boolean idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnDrillDownVisao() {
        return idnDrillDownVisao;
    }

    public void setIdnDrillDownVisao(byte idnDrillDownVisao) {
        this.idnDrillDownVisao = idnDrillDownVisao;
    }

    public boolean isPossuiFiltro() {
        return possuiFiltro;
    }

    public void setPossuiFiltro(boolean possuiFiltro) {
        this.possuiFiltro = possuiFiltro;
    }

    public List<ComboTO> getResumoFiltros() {
        return resumoFiltros;
    }

    public void setResumoFiltros(List<ComboTO> resumoFiltros) {
        this.resumoFiltros = resumoFiltros;
    }

    public boolean isFiltroAlterado() {
        return filtroAlterado;
    }

    public void setFiltroAlterado(boolean filtroAlterado) {
        this.filtroAlterado = filtroAlterado;
    }

	public String getTextoAjuda() {
		return textoAjuda;
	}

	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}
	
	public boolean isPossuiTextoAjudaAvancada() {
		return possuiTextoAjudaAvancada;
	}

	public void setPossuiTextoAjudaAvancada(boolean possuiTextoAjudaAvancada) {
		this.possuiTextoAjudaAvancada = possuiTextoAjudaAvancada;
	}

}
