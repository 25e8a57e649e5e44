/*
 * Survey summary built either from explicit values or by parseEntity copying from a Pesquisa
 * entity into a no-argument instance. Besides the entity data it carries a model code, an
 * interview-finish text and a result id, and the last two are filled only through setters. The
 * natural ordering runs by validity start, then validity end, then title ignoring case.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PesquisaTO implements Comparable<PesquisaTO> {
	/**
	 * No constructor or parseEntity sets this, so it stays null until
	 * setDataHoraFinalizacaoEntrevista is called.
	 */
	private String dataHoraFinalizacaoEntrevista;
	/**
	 * Set only through its setter, so it stays 0 until then.
	 */
	private long 	idPesquisaResultado;

	private String pk;
	private String nomePesquisa;
	private int qtdPerguntas;
	private int qtdResultados;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Date dataUltimaPesquisaRealizada;
	private String horaUltimaPesquisaRealizada;
	private String observacaoPesquisa;
	private boolean permiteVariasResp;
	private String sglModelo;

	public PesquisaTO(String pk, String nomePesquisa, int qtdPerguntas, int qtdResultados, Date dataInicioVigencia, Date dataFimVigencia,
			Date dataUltimaPesquisaRealizada, String horaUltimaPesquisaRealizada) {

		// This short form sets observacaoPesquisa to "", permiteVariasResp to false and sglModelo
		// to null.
		this(pk, nomePesquisa, qtdPerguntas, qtdResultados, dataInicioVigencia, dataFimVigencia, dataUltimaPesquisaRealizada, horaUltimaPesquisaRealizada, "", false, null);
	}

	public PesquisaTO(String pk, String nomePesquisa, int qtdPerguntas, int qtdResultados, Date dataInicioVigencia, Date dataFimVigencia,
			Date dataUltimaPesquisaRealizada, String horaUltimaPesquisaRealizada, String observacaoPesquisa, boolean permiteVariasResp, String sglModelo) {

		this.pk = pk;
		this.nomePesquisa = nomePesquisa;
		this.qtdPerguntas = qtdPerguntas;
		this.qtdResultados = qtdResultados;
		this.dataInicioVigencia = dataInicioVigencia;
		this.dataFimVigencia = dataFimVigencia;
		this.dataUltimaPesquisaRealizada = dataUltimaPesquisaRealizada;
		this.horaUltimaPesquisaRealizada = horaUltimaPesquisaRealizada;
		this.observacaoPesquisa = observacaoPesquisa;
		this.permiteVariasResp = permiteVariasResp;
		this.sglModelo = sglModelo;
	}

	/**
	 * Leaves every field at its default of null, 0 or false until parseEntity or the setters fill
	 * it.
	 */
	public PesquisaTO() {
	}

	/**
	 * Overwrites this instance's fields from the entity and returns this, so new
	 * PesquisaTO().parseEntity(eo) works in one expression. The entity and both of its lists must
	 * be non-null because size() is called on them directly. sglModelo and the two setter-only
	 * fields keep their previous values.
	 */
	public PesquisaTO parseEntity(Pesquisa pesquisaEO) {
		//Pesquisa
		this.pk = "" + pesquisaEO.getPK();
		this.nomePesquisa = pesquisaEO.getTitulo();

		this.qtdPerguntas = pesquisaEO.getPesquisaPerguntaList().size();
		this.qtdResultados = pesquisaEO.getPesquisaResultadoList().size();

		this.dataInicioVigencia = pesquisaEO.getDataInicioVigencia();
		this.dataFimVigencia = pesquisaEO.getDataFimVigencia();

		// The last-survey date and hour are taken from the entity's registration date and hour.
		this.dataUltimaPesquisaRealizada = pesquisaEO.getDataCadastro();
		this.horaUltimaPesquisaRealizada = pesquisaEO.getHoraCadastro();

		this.observacaoPesquisa = pesquisaEO.getObservacao();

		// Only a flag value of exactly 1 gives true; 0, 2 or any other number gives false.
		this.permiteVariasResp = (pesquisaEO.getIdnPermiteVariasResp() == 1) ? true : false;

		return this;
	}

	public String getPk() {
		return this.pk;
	}

	public String getNomePesquisa() {
		return this.nomePesquisa;
	}

	public int getQtdPerguntas() {
		return this.qtdPerguntas;
	}

	public int getQtdResultados() {
		return this.qtdResultados;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public Date getDataUltimaPesquisaRealizada() {
		return this.dataUltimaPesquisaRealizada;
	}

	public String getHoraUltimaPesquisaRealizada() {
		return this.horaUltimaPesquisaRealizada;
	}

	public String getObservacaoPesquisa() {
		return this.observacaoPesquisa;
	}

	public boolean isPermiteVariasResp() {
		return this.permiteVariasResp;
	}

	public String getDataHoraFinalizacaoEntrevista() {
		return dataHoraFinalizacaoEntrevista;
	}

	public void setDataHoraFinalizacaoEntrevista(String dataHoraFinalizacaoEntrevista) {
		this.dataHoraFinalizacaoEntrevista = dataHoraFinalizacaoEntrevista;
	}

	public long getIdPesquisaResultado() {
		return idPesquisaResultado;
	}

	public void setIdPesquisaResultado(long idPesquisaResultado) {
		this.idPesquisaResultado = idPesquisaResultado;
	}

	public int compareTo(PesquisaTO pesquisaTO) {
		int compare = 0;

		// The argument must be non-null. Comparison is ascending by start date with this first,
		// and a null on either side at any step stops the cascade and keeps the result so far.
		if(pesquisaTO.getDataInicioVigencia() != null && this.getDataInicioVigencia() != null) {
			compare = DateUtil.compareTo(this.getDataInicioVigencia(), pesquisaTO.getDataInicioVigencia());

			if(compare == 0 && pesquisaTO.getDataFimVigencia() != null && this.getDataFimVigencia() != null) {
				compare = DateUtil.compareTo(this.getDataFimVigencia(), pesquisaTO.getDataFimVigencia());

				// Names tie when they differ only in case, so "Clima" against "CLIMA" gives 0 and
				// the pair is equal overall.
				if(compare == 0 && pesquisaTO.getNomePesquisa() != null && this.getNomePesquisa() != null) {
					compare = this.getNomePesquisa().compareToIgnoreCase(pesquisaTO.getNomePesquisa());
				}
			}
		}

		return compare;
	}

	public void setQtdResultados(int qtdResultados) {
		this.qtdResultados = qtdResultados;
	}

	public String getSglModelo() {
		return sglModelo;
	}

}
