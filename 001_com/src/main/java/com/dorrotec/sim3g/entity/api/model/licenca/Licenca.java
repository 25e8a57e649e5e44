/*
 * Holds one license record as a plain bean that Hibernate Envers audits. It carries seat counts
 * per category, a validity window, client and partner identifiers, a product, report and sync
 * settings, and a version number. Apart from isVigente, which checks the validity window against
 * the clock, every method reads or writes a single field. getPK and setPK go through the idLicenca
 * accessors, so the generic primary-key interface and the named id always agree. The nested
 * classes hold string codes, and only CodigoProduto has a method.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * The persistent class for the Licenca database table.
 * 
 */
@Audited
public class Licenca implements IPrimaryKey, IIdnAtivo {
	private static final long serialVersionUID = 1L;
	private String codigoERP;

	private Date dataCadastro;

	private Date dataFimVigencia;

	private Date dataInicioVigencia;

	private Date dataUltimaAtualizacao;

	private long diasLicencaTemporaria;

	/**
	 * Kept as a String, while periodoextracao and diassemsincronizar below are longs; nothing in
	 * this class parses it.
	 */
	private String diasenviorelatorio;

	private String diasgeracaorelatorio;

	private long diassemsincronizar;

	private String documentoIdentificacao;

	/**
	 * Primary key, read and written both through getIdLicenca/setIdLicenca and through
	 * getPK/setPK.
	 */
	private long idLicenca;

	private long idParceiro;

	private String identificadorCliente;

	/**
	 * The idn* flags are primitive bytes, so a new Licenca reports 0 for each rather than null.
	 */
	private byte idnAtivo;

	private byte idnEnviadoCliente;

	private byte idnExcederLimite;

	/**
	 * Raw List, so the element type is not checked at compile time; the setter keeps the given
	 * reference, so caller and entity share one list instance.
	 */
	private List licencaUsuarUtilizacaoList;

	/**
	 * The five licencas* counts are primitive longs that default to 0 when never set;
	 * LicencaMovimento has fields with the same five names.
	 */
	private long licencasExtras;

	private long licencasPadrao;

	private long licencasTeste;

	private long licencasTesteExtras;

	private long licencasWeb;

	private String observacao;

	private long periodoextracao;

	/**
	 * Reference to a Produto entity, null until setProduto is called.
	 */
	private Produto produto;

	/**
	 * BigDecimal, so unlike the long counts it stays null until set.
	 */
	private BigDecimal quantidade;

	private String sglProfiles;

	private String sglSituacao;

	private String sglTipoControleLicenca;

	private String sglWsPlataforma;

	private String sglWsProduto;

	private String tipoperiodoextracao;

	private String verificador;

	private long wsVersao;

	public Licenca() {
	}

	public long getIdLicenca() {
		return this.idLicenca;
	}

	public void setIdLicenca(long idLicenca) {
		this.idLicenca = idLicenca;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public BigDecimal getQuantidade() {
		return this.quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public String getSglTipoControleLicenca() {
		return this.sglTipoControleLicenca;
	}

	public void setSglTipoControleLicenca(String sglTipoControleLicenca) {
		this.sglTipoControleLicenca = sglTipoControleLicenca;
	}

	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	/**
	 * Stores the caller's Date instance itself, so changing that Date afterwards moves the
	 * validity window that isVigente checks.
	 */
	public void setDataInicioVigencia(Date inicioVigencia) {
		this.dataInicioVigencia = inicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date fimVigencia) {
		this.dataFimVigencia = fimVigencia;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public String getDocumentoIdentificacao() {
		return this.documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}

	public String getIdentificadorCliente() {
		return this.identificadorCliente;
	}

	public void setIdentificadorCliente(String identificador) {
		this.identificadorCliente = identificador;
	}

	public String getSglWsProduto() {
		return sglWsProduto;
	}

	public void setSglWsProduto(String sglWsProduto) {
		this.sglWsProduto = sglWsProduto;
	}

	public String getSglWsPlataforma() {
		return sglWsPlataforma;
	}

	public void setSglWsPlataforma(String sglWsPlataforma) {
		this.sglWsPlataforma = sglWsPlataforma;
	}

	public long getLicencasPadrao() {
		return this.licencasPadrao;
	}

	public void setLicencasPadrao(long licencaPadrao) {
		this.licencasPadrao = licencaPadrao;
	}

	public long getLicencasExtras() {
		return this.licencasExtras;
	}

	public void setLicencasExtras(long licencaExtra) {
		this.licencasExtras = licencaExtra;
	}

	public String getVerificador() {
		return verificador;
	}

	public void setVerificador(String verificador) {
		this.verificador = verificador;
	}

	public String getSglSituacao() {
		return sglSituacao;
	}

	public void setSglSituacao(String sglSituacao) {
		this.sglSituacao = sglSituacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnExcederLimite() {
		return idnExcederLimite;
	}

	public void setIdnExcederLimite(byte idnExcederLimite) {
		this.idnExcederLimite = idnExcederLimite;
	}

	public Date getDataUltimaAtualizacao() {
		return dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public long getLicencasTeste() {
		return licencasTeste;
	}

	public void setLicencasTeste(long licencasTeste) {
		this.licencasTeste = licencasTeste;
	}

	public long getLicencasTesteExtras() {
		return licencasTesteExtras;
	}

	public void setLicencasTesteExtras(long licencasTesteExtras) {
		this.licencasTesteExtras = licencasTesteExtras;
	}

	public long getLicencasWeb() {
		return licencasWeb;
	}

	public void setLicencasWeb(long licencasWeb) {
		this.licencasWeb = licencasWeb;
	}

	public long getIdParceiro() {
		return this.idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * Returns the same value as getIdLicenca, because both read idLicenca.
	 */
	public long getPK() {
		return this.getIdLicenca();
	}

	public void setPK(long pk) {
		this.setIdLicenca(pk);
	}

	@NotAudited
	public List getLicencaUsuarUtilizacaoList() {
		return licencaUsuarUtilizacaoList;
	}

	public void setLicencaUsuarUtilizacaoList(List licencaUsuarUtilizacaoList) {
		this.licencaUsuarUtilizacaoList = licencaUsuarUtilizacaoList;
	}

	public byte getIdnEnviadoCliente() {
		return idnEnviadoCliente;
	}

	public void setIdnEnviadoCliente(byte idnEnviadoCliente) {
		this.idnEnviadoCliente = idnEnviadoCliente;
	}

	public String getTipoperiodoextracao() {
		return tipoperiodoextracao;
	}

	public void setTipoperiodoextracao(String tipoperiodoextracao) {
		this.tipoperiodoextracao = tipoperiodoextracao;
	}

	public String getDiasgeracaorelatorio() {
		return diasgeracaorelatorio;
	}

	public void setDiasgeracaorelatorio(String diasgeracaorelatorio) {
		this.diasgeracaorelatorio = diasgeracaorelatorio;
	}

	public String getDiasenviorelatorio() {
		return diasenviorelatorio;
	}

	public void setDiasenviorelatorio(String diasenviorelatorio) {
		this.diasenviorelatorio = diasenviorelatorio;
	}

	public long getPeriodoextracao() {
		return periodoextracao;
	}

	public void setPeriodoextracao(long periodoextracao) {
		this.periodoextracao = periodoextracao;
	}

	public long getDiassemsincronizar() {
		return diassemsincronizar;
	}

	public void setDiassemsincronizar(long diassemsincronizar) {
		this.diassemsincronizar = diassemsincronizar;
	}

	public String getSglProfiles() {
		return sglProfiles;
	}

	public void setSglProfiles(String sglProfiles) {
		this.sglProfiles = sglProfiles;
	}

	public long getDiasLicencaTemporaria() {
		return diasLicencaTemporaria;
	}

	public void setDiasLicencaTemporaria(long diasLicencaTemporaria) {
		this.diasLicencaTemporaria = diasLicencaTemporaria;
	}

	/**
	 * Returns true when the current instant lies inside the validity window, with both ends
	 * inclusive at millisecond precision. Both dates must be set, since a null start or end throws
	 * NullPointerException at getTime. Example: with a start of 10:00:00.000 and an end of
	 * 12:00:00.000, at 12:00:00.000 the end compares equal (0), so the result is true; one
	 * millisecond later it is false.
	 */
	public boolean isVigente() {
		Date agora = new Date(System.currentTimeMillis());
		// Rebuilding both bounds as java.util.Date means the comparison uses only the getTime
		// milliseconds, whatever Date subclass was stored.
		Date inicioVigencia = new Date(this.getDataInicioVigencia().getTime());
		Date fimVigencia = new Date(this.getDataFimVigencia().getTime());

		return inicioVigencia.compareTo(agora) <= 0 && fimVigencia.compareTo(agora) >= 0;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * Product codes as String constants.
	 */
	public static class CodigoProduto {
		public static final String CUBO = "CUBO";
		public static final String MANAGER = "MANAGER";
		public static final String MOBILE = "MOBILE";
		public static final String SERVER = "SERVER";

		/**
		 * Builds a new mutable raw ArrayList on each call, in the order CUBO, MANAGER, MOBILE,
		 * SERVER, so a caller can change its copy without affecting later calls.
		 */
		public static List toList() {
			final List l = new ArrayList();
			l.add(CUBO);
			l.add(MANAGER);
			l.add(MOBILE);
			l.add(SERVER);
			return l;
		}
	}

	/**
	 * Although this inner class is not static, its fields are compile-time String constants, so
	 * they are read as Licenca.SglTipoControleLicenca.NOMEADA without any instance.
	 * setSglTipoControleLicenca accepts any String and does not check it against these codes.
	 */
	public class SglTipoControleLicenca {
		public static final String CONCORRENT = "CONCORRENT";
		public static final String NOMEADA = "NOMEADA";
		public static final String SUPORTE = "SUPORTE";

	}

}
