/*
 * Holds one record of system version data as a plain bean. It keeps the environment code, the
 * overall, core and client version strings, and the core and client hashes. It also keeps the
 * source and system paths, when the version was generated and registered, a signature and a
 * numeric wsVersao. Every member is a bare getter or setter with no checks, so nulls pass straight
 * through. getPK and setPK forward to the idVersao accessors, so code that works through
 * IPrimaryKey can read and assign the identifier. The @Audited mark asks Hibernate Envers to keep
 * a revision history of changes to these records.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Tabela com a informação da versão do sistema
 */

@Audited
public class Versao implements IPrimaryKey {

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so an instance whose key was never assigned reports 0 rather than null
	 * through getIdVersao and getPK.
	 */
	private long idVersao;
	private String sglAmbiente;
	private String versao;
	private String versaoCore;
	private String versaoCliente;
	private long revision;
	private String hashCore;
	private String hashCliente;
	private String pathFontes;
	private String pathFontesCliente;
	private Date dataGeracaoVersao;
	private String pathSistema;
	/**
	 * The registration moment is held in two parts, this Date and the horaRegistro text below.
	 * They are set independently, so nothing here keeps them consistent with each other.
	 */
	private Date dataRegistro;
	private String horaRegistro;
	/**
	 * The setter keeps the caller's array itself, not a copy, so later writes to that array show
	 * up in this record.
	 */
	private byte[] assinatura;
	private long wsVersao;

	// Constructors

	public Versao() {

	}

	public long getIdVersao() {
		return idVersao;
	}

	public void setIdVersao(long idVersao) {
		this.idVersao = idVersao;
	}

	/**
	 * Reads through getIdVersao rather than the field, and setPK writes through setIdVersao, so
	 * the key and idVersao are always the same value.
	 */
	public long getPK() {
		return this.getIdVersao();
	}

	public void setPK(long pkValue) {
		this.setIdVersao(pkValue);
	}

	public String getSglAmbiente() {
		return sglAmbiente;
	}

	public void setSglAmbiente(String sglAmbiente) {
		this.sglAmbiente = sglAmbiente;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getVersaoCore() {
		return versaoCore;
	}

	public void setVersaoCore(String versaoCore) {
		this.versaoCore = versaoCore;
	}

	public String getVersaoCliente() {
		return versaoCliente;
	}

	public void setVersaoCliente(String versaoCliente) {
		this.versaoCliente = versaoCliente;
	}

	public long getRevision() {
		return revision;
	}

	public void setRevision(long revision) {
		this.revision = revision;
	}

	public String getHashCore() {
		return hashCore;
	}

	public void setHashCore(String hashCore) {
		this.hashCore = hashCore;
	}

	public String getHashCliente() {
		return hashCliente;
	}

	public void setHashCliente(String hashCliente) {
		this.hashCliente = hashCliente;
	}

	public String getPathFontes() {
		return pathFontes;
	}

	public void setPathFontes(String pathFontes) {
		this.pathFontes = pathFontes;
	}

	public String getPathFontesCliente() {
		return pathFontesCliente;
	}

	public void setPathFontesCliente(String pathFontesCliente) {
		this.pathFontesCliente = pathFontesCliente;
	}

	public Date getDataGeracaoVersao() {
		return dataGeracaoVersao;
	}

	public void setDataGeracaoVersao(Date dataGeracaoVersao) {
		this.dataGeracaoVersao = dataGeracaoVersao;
	}

	public String getPathSistema() {
		return pathSistema;
	}

	public void setPathSistema(String pathSistema) {
		this.pathSistema = pathSistema;
	}

	public Date getDataRegistro() {
		return dataRegistro;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public String getHoraRegistro() {
		return horaRegistro;
	}

	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}

	public byte[] getAssinatura() {
		return assinatura;
	}

	public void setAssinatura(byte[] assinatura) {
		this.assinatura = assinatura;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
