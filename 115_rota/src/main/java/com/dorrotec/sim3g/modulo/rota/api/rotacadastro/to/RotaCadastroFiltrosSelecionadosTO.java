/*
 * Carries the route-search filter state as a plain bean: numeric thresholds, a sede-only flag, a
 * distance, an address, and several ComboTO and RotaCadastroFiltroListTO lists. Each field is set
 * and read only through its accessor pair, with no validation and no link between fields. Getters
 * hand back the stored list references, so a caller that changes a returned list changes this
 * object's state.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class RotaCadastroFiltrosSelecionadosTO {
	
	/**
	 * Public default values for the thresholds (10, 10, 10 and 1000). No field of this class is
	 * initialised from them, so a caller must copy them in explicitly.
	 */
	public static final BigDecimal valorInicialAtUltVez = BigDecimal.valueOf(10);
	public static final BigDecimal valorInicialCompUltVez = BigDecimal.valueOf(10);
	public static final BigDecimal valorInicialDistancia = BigDecimal.valueOf(10);
	public static final BigDecimal valorInicialLimCred = BigDecimal.valueOf(1000);
	
	/**
	 * Each idSpn long sits beside a BigDecimal of similar name. The class keeps them independent,
	 * so updating one does not update the other.
	 */
	private long idSpnAtendidosUltimaVez;
	/**
	 * BigDecimal fields start null, unlike the long and boolean fields, which start at 0 and
	 * false.
	 */
	private BigDecimal atendidosUltimaVez;
	private long idSpnCompraramUltimaVez;
	private BigDecimal compraramUltimaVez;
	private long idSpnLimiteCredito;
	private BigDecimal limiteCredito;
	private boolean somentePontoSede;
	private BigDecimal distancia;
	/**
	 * Every list starts null, not empty, and stays so until its setter runs; readers must check
	 * for null before iterating.
	 */
	private List<ComboTO> unidadeFederativaList;
	private List<ComboTO> cidadeList;
	private List<ComboTO> tipologiaList;
	private List<ComboTO> grupoClienteList;
	private List<ComboTO> regiaoList;
	/**
	 * These two lists hold RotaCadastroFiltroListTO rather than ComboTO, so they cannot be swapped
	 * with the other lists.
	 */
	private List<RotaCadastroFiltroListTO> classificacaoList;
	private List<RotaCadastroFiltroListTO> ordenacaoList;
	/**
	 * The selected lists are separate fields from the option lists above; setting one does not
	 * filter or change the other.
	 */
	private List<ComboTO> tipologiaSelecionadosList;
	private List<ComboTO> grupoClienteSelecionadosList;
	private List<ComboTO> regiaoSelecionadosList;

	private List<ComboTO> cidadeSelecionadosList;
	private List<ComboTO> unidadeFederativaSelecionadosList;

	/**
	 * Free text with no format applied here; it is null until set.
	 */
	private String endereco;
	/**
	 * Starts false explicitly; only setDefaultValues changes it.
	 */
	private boolean	isDefaultValues = false;
	
	public long getIdSpnAtendidosUltimaVez() {
		return idSpnAtendidosUltimaVez;
	}
	
	public void setIdSpnAtendidosUltimaVez(long idSpnAtendidosUltimaVez) {
		this.idSpnAtendidosUltimaVez = idSpnAtendidosUltimaVez;
	}
	
	public BigDecimal getAtendidosUltimaVez() {
		return atendidosUltimaVez;
	}
	
	public void setAtendidosUltimaVez(BigDecimal atendidosUltimaVez) {
		this.atendidosUltimaVez = atendidosUltimaVez;
	}
	
	public long getIdSpnCompraramUltimaVez() {
		return idSpnCompraramUltimaVez;
	}
	
	public void setIdSpnCompraramUltimaVez(long idSpnCompraramUltimaVez) {
		this.idSpnCompraramUltimaVez = idSpnCompraramUltimaVez;
	}
	
	public BigDecimal getCompraramUltimaVez() {
		return compraramUltimaVez;
	}
	
	public void setCompraramUltimaVez(BigDecimal compraramUltimaVez) {
		this.compraramUltimaVez = compraramUltimaVez;
	}
	
	public long getIdSpnLimiteCredito() {
		return idSpnLimiteCredito;
	}
	
	public void setIdSpnLimiteCredito(long idSpnLimiteCredito) {
		this.idSpnLimiteCredito = idSpnLimiteCredito;
	}
	
	public BigDecimal getLimiteCredito() {
		return limiteCredito;
	}
	
	public void setLimiteCredito(BigDecimal limiteCredito) {
		this.limiteCredito = limiteCredito;
	}
	
	public boolean isSomentePontoSede() {
		return somentePontoSede;
	}
	
	public void setSomentePontoSede(boolean somentePontoSede) {
		this.somentePontoSede = somentePontoSede;
	}
	
	public BigDecimal getDistancia() {
		return distancia;
	}
	
	public void setDistancia(BigDecimal distancia) {
		this.distancia = distancia;
	}
	
	public List<ComboTO> getUnidadeFederativaList() {
		return unidadeFederativaList;
	}

	public void setUnidadeFederativaList(List<ComboTO> unidadeFederativaList) {
		this.unidadeFederativaList = unidadeFederativaList;
	}

	public List<ComboTO> getCidadeList() {
		return cidadeList;
	}

	public void setCidadeList(List<ComboTO> cidadeList) {
		this.cidadeList = cidadeList;
	}
	
	public List<ComboTO> getTipologiaList() {
		return tipologiaList;
	}

	public void setTipologiaList(List<ComboTO> tipologiaList) {
		this.tipologiaList = tipologiaList;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}
	
	public List<ComboTO> getGrupoClienteList() {
		return grupoClienteList;
	}
	
	public void setGrupoClienteList(List<ComboTO> grupoClienteList) {
		this.grupoClienteList = grupoClienteList;
	}
	
	public List<ComboTO> getRegiaoList() {
		return regiaoList;
	}
	
	public void setRegiaoList(List<ComboTO> regiaoList) {
		this.regiaoList = regiaoList;
	}
	
	public List<RotaCadastroFiltroListTO> getClassificacaoList() {
		return classificacaoList;
	}

	public void setClassificacaoList(List<RotaCadastroFiltroListTO> classificacaoList) {
		this.classificacaoList = classificacaoList;
	}
	
	public List<RotaCadastroFiltroListTO> getOrdenacaoList() {
		return ordenacaoList;
	}

	public void setOrdenacaoList(List<RotaCadastroFiltroListTO> ordenacaoList) {
		this.ordenacaoList = ordenacaoList;
	}

	public boolean isDefaultValues() {
		return isDefaultValues;
	}

	public void setDefaultValues(boolean isDefaultValues) {
		this.isDefaultValues = isDefaultValues;
	}

	public List<ComboTO> getUnidadeFederativaSelecionadosList() {
		return unidadeFederativaSelecionadosList;
	}

	/**
	 * Stores the given reference as is; passing null returns the selection to its initial unset
	 * state.
	 */
	public void setUnidadeFederativaSelecionadosList(
			List<ComboTO> unidadeFederativaSelecionadosList) {
		this.unidadeFederativaSelecionadosList = unidadeFederativaSelecionadosList;
	}

	public List<ComboTO> getCidadeSelecionadosList() {
		return cidadeSelecionadosList;
	}

	public void setCidadeSelecionadosList(List<ComboTO> cidadeSelecionadosList) {
		this.cidadeSelecionadosList = cidadeSelecionadosList;
	}

	public List<ComboTO> getTipologiaSelecionadosList() {
		return tipologiaSelecionadosList;
	}

	public void setTipologiaSelecionadosList(List<ComboTO> tipologiaSelecionadosList) {
		this.tipologiaSelecionadosList = tipologiaSelecionadosList;
	}

	public List<ComboTO> getGrupoClienteSelecionadosList() {
		return grupoClienteSelecionadosList;
	}

	public void setGrupoClienteSelecionadosList(List<ComboTO> grupoClienteSelecionadosList) {
		this.grupoClienteSelecionadosList = grupoClienteSelecionadosList;
	}

	public List<ComboTO> getRegiaoSelecionadosList() {
		return regiaoSelecionadosList;
	}

	public void setRegiaoSelecionadosList(List<ComboTO> regiaoSelecionadosList) {
		this.regiaoSelecionadosList = regiaoSelecionadosList;
	}
	
}
