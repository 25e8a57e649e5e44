/*
 * Grid-facing form of a Dashboard entity. The dashboard id lives in the inherited row id.
 * createFrom copies an entity's columns into a new TO marked as persisted, and toEntity writes the
 * TO's fields back onto a Dashboard. Most flags are kept as bytes, as in the entity. The one
 * exception is manual slide switching, which a getter exposes as a boolean.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

public class DashboardTO extends ASlickGridKey {

	private DashboardViewIndicadorTO dashboardImagem;

	private DashboardViewIndicadorTO dashboardViewIndicador;

	private Date dataUltimaModificacao;

	private String descricao;

	/**
	 * Independent of icone: no method here sets hasIcone based on whether icone is null.
	 */
	private boolean hasIcone;

	private byte[] icone;

	private long idDashboardImagemr;

	/**
	 * Separate from dashboardViewIndicador; neither createFrom nor toEntity reads or fills either
	 * of them.
	 */
	private long idDashboardViewIndicador;

	private byte idnAtivo;

	private byte idnBloqueado;

	private byte idnInconsistente;

	private byte idnPadrao;

	private byte idnTelaInicial;

	private long quantidadeVisoes;

	private String sglModulo;

	private long tempoParaAtualizacao;

	private long tempoTrocaSlide;

	/**
	 * Raw byte flag read by getIdnTrocaManual and copied as-is by both toEntity and createFrom.
	 */
	private byte trocaManual;

	/**
	 * Starts as true and no method here writes it, so the getter's outcome depends only on
	 * trocaManual.
	 */
	private boolean idnTrocaManual = true;

	public long getIdDashboard() {
		// The dashboard id has no field of its own and is read from and written to the inherited
		// row id.
		return getId();
	}

	public void setIdDashboard(final long idDashboard) {
		setId(idDashboard);
	}

	public String getSglModulo() {
		return sglModulo;
	}

	public void setSglModulo(final String sglModulo) {
		this.sglModulo = sglModulo;
	}

	public long getTempoParaAtualizacao() {
		return tempoParaAtualizacao;
	}

	public void setTempoParaAtualizacao(final long tempoParaAtualizacao) {
		this.tempoParaAtualizacao = tempoParaAtualizacao;
	}

	public long getTempoTrocaSlide() {
		return tempoTrocaSlide;
	}

	public void setTempoTrocaSlide(final long tempoTrocaSlide) {
		this.tempoTrocaSlide = tempoTrocaSlide;
	}

	public long getQuantidadeVisoes() {
		return quantidadeVisoes;
	}

	public void setQuantidadeVisoes(final long quantidadeVisoes) {
		this.quantidadeVisoes = quantidadeVisoes;
	}

	public Date getDataUltimaModificacao() {
		return dataUltimaModificacao;
	}

	public void setDataUltimaModificacao(final Date dataUltimaModificacao) {
		this.dataUltimaModificacao = dataUltimaModificacao;
	}

	public boolean getIdnTrocaManual() {
		// Returns true only when trocaManual is exactly 1; for example 1 gives true, while 0 or 2
		// give false.
		return trocaManual == 1 ? idnTrocaManual : false;
	}

	/**
	 * Despite its name, this takes the byte and sets trocaManual, the value that getIdnTrocaManual
	 * reads.
	 */
	public void setIdnTrocaManual(final byte trocaManual) {
		this.trocaManual = trocaManual;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnTelaInicial() {
		return idnTelaInicial;
	}

	public void setIdnTelaInicial(final byte idnTelaInicial) {
		this.idnTelaInicial = idnTelaInicial;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public long getIdDashboardViewIndicador() {
		return idDashboardViewIndicador;
	}

	public void setIdDashboardViewIndicador(final long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	public DashboardViewIndicadorTO getDashboardViewIndicador() {
		return dashboardViewIndicador;
	}

	public void setDashboardViewIndicador(final DashboardViewIndicadorTO dashboardViewIndicadorTO) {
		dashboardViewIndicador = dashboardViewIndicadorTO;
	}

	public long getIdDashboardImagemr() {
		return idDashboardImagemr;
	}

	public void setIdDashboardImagemr(final long idDashboardImagemr) {
		this.idDashboardImagemr = idDashboardImagemr;
	}

	public DashboardViewIndicadorTO getDashboardImagem() {
		return dashboardImagem;
	}

	public void setDashboardImagem(final DashboardViewIndicadorTO dashboardImagem) {
		this.dashboardImagem = dashboardImagem;
	}

	public byte getIdnBloqueado() {
		return idnBloqueado;
	}

	public void setIdnBloqueado(final byte idnBloqueado) {
		this.idnBloqueado = idnBloqueado;
	}

	public byte getIdnInconsistente() {
		return idnInconsistente;
	}

	public void setIdnInconsistente(final byte idnInconsistente) {
		this.idnInconsistente = idnInconsistente;
	}

	@Override
	public Dashboard toEntity() {
		// A new Dashboard is passed in, so the result has only the fields this TO sets.
		return toEntity(new Dashboard());
	}

	@Override
	public Dashboard toEntity(final IPrimaryKey entity) {
		// Throws ClassCastException if the IPrimaryKey is not a Dashboard; the given object is
		// changed in place and returned.
		final Dashboard dashboard = (Dashboard) entity;
		dashboard.setIdDashboard(getIdDashboard());
		// A null module code is saved as "N/A", while an empty String is kept as it is.
		dashboard.setSglModulo(getSglModulo() != null ? getSglModulo() : "N/A");
		dashboard.setTempoParaAtualizacao(getTempoParaAtualizacao());
		dashboard.setTempoTrocaSlide(getTempoTrocaSlide());
		dashboard.setQuantidadeVisoes(getQuantidadeVisoes());
		// The last-modified date comes from DateUtil.newDate() rather than from this TO's
		// dataUltimaModificacao, so the value read in createFrom is not written back.
		dashboard.setDataUltimaModificacao(DateUtil.newDate());
		dashboard.setIdnTrocaManual(trocaManual);
		dashboard.setDescricao(getDescricao());
		dashboard.setIdnTelaInicial(getIdnTelaInicial());
		dashboard.setIdnAtivo(getIdnAtivo());
		dashboard.setIdnPadrao(getIdnPadrao());
		// idnBloqueado is read in createFrom but is not written onto the entity here.
		dashboard.setIdnInconsistente(this.getIdnInconsistente());
		// The byte array is handed to the entity setter as it is; this class makes no copy.
		dashboard.setIcone(this.getIcone());
		return dashboard;
	}

	/**
	 * Expects a non-null entity. The view indicator, the image and hasIcone are not filled and
	 * stay at their defaults.
	 */
	public static DashboardTO createFrom(final Dashboard dashboard) {
		final DashboardTO dashboardTO = new DashboardTO();
		// Sets the inherited row id, the same value getIdDashboard returns.
		dashboardTO.setId(dashboard.getIdDashboard());
		// Flags the TO as persisted through the inherited setter; toEntity does not read this
		// flag.
		dashboardTO.setIdnPersistido(true);
		dashboardTO.setSglModulo(dashboard.getSglModulo());
		dashboardTO.setTempoParaAtualizacao(dashboard.getTempoParaAtualizacao());
		dashboardTO.setTempoTrocaSlide(dashboard.getTempoTrocaSlide());
		dashboardTO.setQuantidadeVisoes(dashboard.getQuantidadeVisoes());
		dashboardTO.setDataUltimaModificacao(dashboard.getDataUltimaModificacao());
		// Copies the raw byte, so getIdnTrocaManual is true afterwards only if the entity held 1.
		dashboardTO.setIdnTrocaManual(dashboard.getIdnTrocaManual());
		dashboardTO.setDescricao(dashboard.getDescricao());
		dashboardTO.setIdnTelaInicial(dashboard.getIdnTelaInicial());
		dashboardTO.setIdnAtivo(dashboard.getIdnAtivo());
		dashboardTO.setIdnPadrao(dashboard.getIdnPadrao());
		dashboardTO.setIdnBloqueado(dashboard.getIdnBloqueado());
		dashboardTO.setIdnInconsistente(dashboard.getIdnInconsistente());
		dashboardTO.setIcone(dashboard.getIcone());
		return dashboardTO;
	}

	public byte[] getIcone() {
		return icone;
	}

	public void setIcone(final byte[] icone) {
		this.icone = icone;
	}

	public boolean isHasIcone() {
		return hasIcone;
	}

	public void setHasIcone(final boolean hasIcone) {
		this.hasIcone = hasIcone;
	}
}
