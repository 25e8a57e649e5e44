/*
 * Describes an access profile: it has a key, a descricao, an active flag, administrator,
 * mandatory-ponto and promotor flags, a profile code, a client-selection action code, a default
 * TipoAtendimento and an AtendimentoConfig. It also holds collections of related users, rules,
 * cube dimensions and measures, indicator and dashboard permissions, and BI report links.
 * Hibernate Envers audits the class as a whole, but the user, rule, cube, indicator and dashboard
 * collections are excluded from history through @NotAudited on their getters. The Byte overloads
 * of the flag setters ignore null, so a missing value keeps the field's current value.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PerfilAcesso implements IPrimaryKey, IDescricao, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	/**
	 * Constants for sglPerfilAcesso. As compile-time constants they can be read as
	 * PerfilAcesso.SglPerfilAcesso.ADMINISTRADOR without any instance, even though this is an
	 * inner class.
	 */
	public class SglPerfilAcesso {
		public static final String ADMINISTRADOR = "PA";
		public static final String ATENDENTE = "PT";
		public static final String SOLICITANTE = "PS";
		public static final String VENDEDOR = "PV";
		public static final String GERENTE = "PE";
		public static final String SUPERVISOR = "PG";
		public static final String CLIENTE = "PSOL";
		public static final String CLIENTESLA = "PSOLL";
	}

	private long idPerfilAcesso;
	/**
	 * Defaults for a new profile: not administrator (0), active (idnAtivo 1), no mandatory ponto
	 * (0) and not promotor (0).
	 */
	private byte idnAdministrador = 0;
	private byte idnAtivo = 1;
	private byte idnPontoObrigatorio = 0;
	private long tipoPonto;
	private String sglPerfilAcesso;
	private String sglAcaoSelecaoCliente;
	private String descricao;
	private byte idnPromotor = 0;

	/**
	 * Raw Lists, so the compiler does not check element types going into or out of these
	 * collections.
	 */
	private List usuarioList;
	private List regraList;
	private List cuboDimensaoList;
	private List cuboMedidaList;
	private List IndicadorPerfilPermissaoList;
	private List dashboardViewPermissaoList;
	private String codigoERP;

	private List relatorioBIPerfilAcessoList;
	private List relatorioBIPastaPerAceList;

	private long wsVersao;
	private TipoAtendimento tipoAtendimentoPadrao;
	private AtendimentoConfig atendimentoConfig;

	@Override
	public long getPK() {
		return this.getIdPerfilAcesso();
	}

	@Override
	public void setPK(final long pkValue) {
		this.setIdPerfilAcesso(pkValue);

	}

	public long getIdPerfilAcesso() {
		return this.idPerfilAcesso;
	}

	public void setIdPerfilAcesso(final long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	public byte getIdnAdministrador() {
		return this.idnAdministrador;
	}

	public void setIdnAdministrador(final byte idnAdministrador) {
		this.idnAdministrador = idnAdministrador;
	}

	/**
	 * Accepts a nullable Byte and unboxes it only when it is present. For example,
	 * setIdnAdministrador((Byte) null) leaves the field at its default 0 instead of throwing a
	 * NullPointerException.
	 */
	public void setIdnAdministrador(final Byte idnAdministrador) {
		if (idnAdministrador != null)
			this.idnAdministrador = idnAdministrador;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	/**
	 * Nullable overload: a null argument keeps idnAtivo at its current value (1 on a new
	 * instance). A primitive byte argument picks the overload below instead.
	 */
	public void setIdnAtivo(final Byte idnAtivo) {
		if (idnAtivo != null)
			this.idnAtivo = idnAtivo;

	}

	public void setIdnAtivo(final byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSglPerfilAcesso() {
		return this.sglPerfilAcesso;
	}

	public void setSglPerfilAcesso(final String sglPerfilAcesso) {
		this.sglPerfilAcesso = sglPerfilAcesso;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getUsuarioList() {
		return this.usuarioList;
	}

	public void setUsuarioList(final List usuarioList) {
		this.usuarioList = usuarioList;
	}

	@NotAudited
	public List getRegraList() {
		return this.regraList;
	}

	public void setRegraList(final List regraList) {
		this.regraList = regraList;
	}

	@NotAudited
	public List getCuboDimensaoList() {
		return this.cuboDimensaoList;
	}

	public void setCuboDimensaoList(final List cuboDimensaoList) {
		this.cuboDimensaoList = cuboDimensaoList;
	}

	@NotAudited
	public List getCuboMedidaList() {
		return this.cuboMedidaList;
	}

	public void setCuboMedidaList(final List cuboMedidaList) {
		this.cuboMedidaList = cuboMedidaList;
	}

	@NotAudited
	public List getIndicadorPerfilPermissaoList() {
		return this.IndicadorPerfilPermissaoList;
	}

	public void setIndicadorPerfilPermissaoList(
			final List IndicadorPerfilPermissaoList) {
		this.IndicadorPerfilPermissaoList = IndicadorPerfilPermissaoList;
	}

	/**
	 * Returns the raw field through a typed List<DashboardViewPermissao> signature. Because the
	 * setter takes a raw List, element types are only checked when elements are used as
	 * DashboardViewPermissao.
	 */
	@NotAudited
	public List<DashboardViewPermissao> getDashboardViewPermissaoList() {
		return this.dashboardViewPermissaoList;
	}

	public void setDashboardViewPermissaoList(
			final List dashboardViewPermissaoList) {
		this.dashboardViewPermissaoList = dashboardViewPermissaoList;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public List getRelatorioBIPerfilAcessoList() {
		return this.relatorioBIPerfilAcessoList;
	}

	public void setRelatorioBIPerfilAcessoList(
			final List relatorioBIPerfilAcessoList) {
		this.relatorioBIPerfilAcessoList = relatorioBIPerfilAcessoList;
	}

	public List getRelatorioBIPastaPerAceList() {
		return this.relatorioBIPastaPerAceList;
	}

	public void setRelatorioBIPastaPerAceList(
			final List relatorioBIPastaPerAceList) {
		this.relatorioBIPastaPerAceList = relatorioBIPastaPerAceList;
	}

	public byte getIdnPontoObrigatorio() {
		return this.idnPontoObrigatorio;
	}

	public void setIdnPontoObrigatorio(final byte idnPontoObrigatorio) {
		this.idnPontoObrigatorio = idnPontoObrigatorio;
	}

	/**
	 * A plain long with no initializer, so it is 0 until set.
	 */
	public long getTipoPonto() {
		return this.tipoPonto;
	}

	public void setTipoPonto(final long tipoPonto) {
		this.tipoPonto = tipoPonto;
	}

	public AtendimentoConfig getAtendimentoConfig() {
		return this.atendimentoConfig;
	}

	public void setAtendimentoConfig(
			final AtendimentoConfig atendimentoConfig) {
		this.atendimentoConfig = atendimentoConfig;
	}

	public TipoAtendimento getTipoAtendimentoPadrao() {
		return this.tipoAtendimentoPadrao;
	}

	public String getSglAcaoSelecaoCliente() {
		return this.sglAcaoSelecaoCliente;
	}

	public void setSglAcaoSelecaoCliente(final String sglAcaoSelecaoCliente) {
		this.sglAcaoSelecaoCliente = sglAcaoSelecaoCliente;
	}

	public void setTipoAtendimentoPadrao(
			final TipoAtendimento tipoAtendimentoPadrao) {
		this.tipoAtendimentoPadrao = tipoAtendimentoPadrao;
	}

	public byte getIdnPromotor() {
		return this.idnPromotor;
	}

	public void setIdnPromotor(final byte idnPromotor) {
		this.idnPromotor = idnPromotor;
	}

}
