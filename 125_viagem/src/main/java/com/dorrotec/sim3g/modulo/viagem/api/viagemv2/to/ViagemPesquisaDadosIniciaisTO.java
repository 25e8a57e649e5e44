/*
 * Bundles what a trip search screen starts with: a professional id and a unit id, the option lists
 * for the professional, unit, motivo and ambiente combos, a date range, and four status filter
 * flags. It is a plain holder with no behaviour beyond its accessors. It is built either empty
 * through the no-arg constructor and then set field by field, or mostly at once through the full
 * constructor.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class ViagemPesquisaDadosIniciaisTO {
	
	/**
	 * Primitive ids default to 0 under the no-arg constructor, and nothing in this class treats 0
	 * specially.
	 */
	private long idProfissional;
	private long idUnidade;
	/**
	 * The full constructor does not take this value, so it stays null until setNumeroViagem is
	 * called.
	 */
	private String numeroViagem;
	private List<ComboTO> profissionalList;
	private List<ComboTO> unidadeList;
	private List<ComboTO> motivoList;
	private List<ComboTO> ambienteList;
	private Date dataSaida;
	private Date dataChegada;
	/**
	 * All four flags default to false under the no-arg constructor.
	 */
	private boolean filtrarPendentes;
	private boolean filtrarAprovadas;
	private boolean filtrarReprovadas;
	private boolean filtrarFinalizadas;
	
	public ViagemPesquisaDadosIniciaisTO() {
		super();
	}

	/**
	 * Arguments pendentes, aprovadas, reprovadas and finalizadas fill the filtrar-prefixed fields
	 * in that order. The lists and dates are stored as references, so later changes to them by the
	 * caller show through.
	 */
	public ViagemPesquisaDadosIniciaisTO(long idProfissional, long idUnidade, List<ComboTO> profissionalList,
			List<ComboTO> unidadeList, List<ComboTO> motivoList, List<ComboTO> ambienteList, Date dataSaida, Date dataChegada, boolean pendentes, boolean aprovadas, boolean reprovadas, boolean finalizadas) {
		super();
		this.idProfissional = idProfissional;
		this.idUnidade = idUnidade;
		this.profissionalList = profissionalList;
		this.unidadeList = unidadeList;
		this.motivoList = motivoList;
		this.ambienteList = ambienteList;
		this.dataSaida = dataSaida;
		this.dataChegada = dataChegada;
		this.filtrarPendentes = pendentes;
		this.filtrarAprovadas = aprovadas;
		this.filtrarReprovadas = reprovadas;
		this.filtrarFinalizadas = finalizadas;
	}

	public long getIdProfissional() {
		return idProfissional;
	}

	public void setIdProfissional(long idProfissional) {
		this.idProfissional = idProfissional;
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public List<ComboTO> getProfissionalList() {
		return profissionalList;
	}

	public void setProfissionalList(List<ComboTO> profissionalList) {
		this.profissionalList = profissionalList;
	}

	public List<ComboTO> getUnidadeList() {
		return unidadeList;
	}

	public void setUnidadeList(List<ComboTO> unidadeList) {
		this.unidadeList = unidadeList;
	}

	public List<ComboTO> getMotivoList() {
		return motivoList;
	}

	public void setMotivoList(List<ComboTO> motivoList) {
		this.motivoList = motivoList;
	}

	public List<ComboTO> getAmbienteList() {
		return ambienteList;
	}

	public void setAmbienteList(List<ComboTO> ambienteList) {
		this.ambienteList = ambienteList;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public void setDataSaida(Date dataSaida) {
		this.dataSaida = dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public void setDataChegada(Date dataChegada) {
		this.dataChegada = dataChegada;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	public boolean isFiltrarPendentes() {
		return filtrarPendentes;
	}

	public void setFiltrarPendentes(boolean filtrarPendentes) {
		this.filtrarPendentes = filtrarPendentes;
	}

	public boolean isFiltrarAprovadas() {
		return filtrarAprovadas;
	}

	public void setFiltrarAprovadas(boolean filtrarAprovadas) {
		this.filtrarAprovadas = filtrarAprovadas;
	}

	public boolean isFiltrarReprovadas() {
		return filtrarReprovadas;
	}

	public void setFiltrarReprovadas(boolean filtrarReprovadas) {
		this.filtrarReprovadas = filtrarReprovadas;
	}

	public boolean isFiltrarFinalizadas() {
		return filtrarFinalizadas;
	}

	public void setFiltrarFinalizadas(boolean filtrarFinalizadas) {
		this.filtrarFinalizadas = filtrarFinalizadas;
	}
	
}
