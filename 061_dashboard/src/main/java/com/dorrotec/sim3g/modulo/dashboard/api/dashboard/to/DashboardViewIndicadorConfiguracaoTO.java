/*
 * Builds a flat snapshot of one widget placed on a dashboard view from its DashboardViewIndicador
 * entity. It reads the view id, grid position and size, drill-down flags and several values of the
 * linked Indicador. Besides plain copies, the constructor derives three values: the parent
 * indicator id, whether advanced help text exists, and the set of global filter ids taken from the
 * indicator's filter list. The indicador ComboTO is not filled by the constructor and stays null
 * until setIndicador is called. The idFiltrosGlobais set has only a getter and is written solely
 * through the private helper the constructor runs.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DashboardViewIndicadorConfiguracaoTO {

    private long idDashboardViewIndicador;
    private long idDashboardView;
    private long posicaoX;
    private long posicaoY;
    private long tamanhoX;
    private long tamanhoY;
    private long idIndicador;
    private long idnDrillDown;
    private long idnDrillDownVisao;
    private ComboTO indicador;
    private ESglTipoGrafico grafico;
    /**
     * Stays null when the indicator has no superior, so callers must check it before unboxing.
     */
    private Long idIndicadorSuperior;
    private boolean possuiFiltros;
    private String textoAjuda;
    private boolean possuiTextoAjudaAvancada;
    private Set<Long> idFiltrosGlobais;

    /**
     * The entity, its view, its indicator and the indicator's chart type are all dereferenced, so
     * each must be non-null. The filter flag is passed in rather than read from the entity.
     */
    public DashboardViewIndicadorConfiguracaoTO(DashboardViewIndicador dashboardViewIndicador, boolean possuiFiltros) {

        this.idDashboardView = dashboardViewIndicador.getDashboardView().getIdDashboardView();
        this.idDashboardViewIndicador = dashboardViewIndicador.getIdDashboardViewIndicador();
        this.idIndicador = dashboardViewIndicador.getIndicador().getIdIndicador();
        // The chart type's abbreviation is resolved to the enum through
        // ESglTipoGrafico.getInstance.
        this.grafico = ESglTipoGrafico.getInstance(dashboardViewIndicador.getIndicador().getTipoGrafico().getSglTipoGrafico());
        this.posicaoX = dashboardViewIndicador.getPosicaoX();
        this.posicaoY = dashboardViewIndicador.getPosicaoY();
        this.tamanhoX = dashboardViewIndicador.getTamanhoX();
        this.tamanhoY = dashboardViewIndicador.getTamanhoY();
        this.setIdnDrillDown(dashboardViewIndicador.getIdnDrillDown());
        this.setIdnDrillDownVisao(dashboardViewIndicador.getIdnDrillDownVisao());
        if(dashboardViewIndicador.getIndicador().getIndicadorSuperior() != null) {
            this.idIndicadorSuperior = dashboardViewIndicador.getIndicador().getIndicadorSuperior().getIdIndicador();
        }
        this.possuiFiltros = possuiFiltros;
        this.textoAjuda = dashboardViewIndicador.getIndicador().getTextoAjuda();
        byte[] textoAjudaAvancada = dashboardViewIndicador.getIndicador().getTextoAjudaAvancada();
        // The bytes are decoded with the platform default charset and tested with isNotBlank, so
        // null, an empty array or only whitespace give false, and any non-blank content gives
        // true.
        this.possuiTextoAjudaAvancada = StringUtils.isNotBlank(textoAjudaAvancada == null?null:new String(textoAjudaAvancada));
        this.setIdFiltrosGlobais(dashboardViewIndicador.getIndicador().getFiltroPesquisaList());
    }

    public long getIdDashboardViewIndicador() {
        return idDashboardViewIndicador;
    }

    public long getIdDashboardView() {
        return idDashboardView;
    }

    public long getPosicaoX() {
        return posicaoX;
    }

    public long getPosicaoY() {
        return posicaoY;
    }

    public long getTamanhoX() {
        return tamanhoX;
    }

    public long getTamanhoY() {
        return tamanhoY;
    }

    public Long getIdIndicador() {
        return idIndicador;
    }

    public ComboTO getIndicador() {
        return indicador;
    }

    public ESglTipoGrafico getGrafico() {
        return grafico;
    }

    public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }

    public void setIdDashboardView(long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }

    public void setPosicaoX(long posicaoX) {
        this.posicaoX = posicaoX;
    }

    public void setPosicaoY(long posicaoY) {
        this.posicaoY = posicaoY;
    }

    public void setTamanhoX(long tamanhoX) {
        this.tamanhoX = tamanhoX;
    }

    public void setTamanhoY(long tamanhoY) {
        this.tamanhoY = tamanhoY;
    }

    public void setIdIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public void setIndicador(ComboTO indicador) {
        this.indicador = indicador;
    }

    public void setGrafico(ESglTipoGrafico grafico) {
        this.grafico = grafico;
    }

    public long getIdnDrillDown() {
        return idnDrillDown;
    }

    public void setIdnDrillDown(long idnDrillDown) {
        this.idnDrillDown = idnDrillDown;
    }

    public long getIdnDrillDownVisao() {
        return idnDrillDownVisao;
    }

    public void setIdnDrillDownVisao(long idnDrillDownVisao) {
        this.idnDrillDownVisao = idnDrillDownVisao;
    }

    public Long getIdIndicadorSuperior() {
        return idIndicadorSuperior;
    }

    public void setIdIndicadorSuperior(Long idIndicadorSuperior) {
        this.idIndicadorSuperior = idIndicadorSuperior;
    }

    public boolean isPossuiFiltros() {
		return possuiFiltros;
	}

	public void setPossuiFiltros(boolean possuiFiltros) {
		this.possuiFiltros = possuiFiltros;
	}

	public String getTextoAjuda() {
		return textoAjuda;
	}

	public void setTextoAjuda(String textoAjuda) {
		this.textoAjuda = textoAjuda;
	}

	public Set<Long> getIdFiltrosGlobais() {
		return idFiltrosGlobais;
	}

	/**
	 * Always replaces the set with a fresh one, so after construction the getter does not return
	 * null; a null or empty list yields an empty set.
	 */
	private void setIdFiltrosGlobais(List<FiltroPesquisa> filtroPesquisaList) {
		this.idFiltrosGlobais = new HashSet<Long>(0);
		if(filtroPesquisaList != null && !filtroPesquisaList.isEmpty()) {
			for (FiltroPesquisa filtroPesquisa : filtroPesquisaList) {
				// Filters without a global counterpart are skipped, and two filters pointing to
				// the same global filter add its id once because the target is a set. For example,
				// three filters whose global ids are 7, 7 and none yield {7}.
				if(filtroPesquisa.getFiltroPesquisaGlobal() != null) {
					this.idFiltrosGlobais.add(filtroPesquisa.getFiltroPesquisaGlobal().getIdFiltroPesquisa());
				}
			}
		}
	}
	
	public boolean isPossuiTextoAjudaAvancada() {
		return possuiTextoAjudaAvancada;
	}

	public void setPossuiTextoAjudaAvancada(boolean possuiTextoAjudaAvancada) {
		this.possuiTextoAjudaAvancada = possuiTextoAjudaAvancada;
	}
	
}
