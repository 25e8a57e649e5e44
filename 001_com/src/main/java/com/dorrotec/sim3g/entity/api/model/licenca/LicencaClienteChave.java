/*
 * Records a client-side key setup as an Envers-audited bean. It holds a client private key and a
 * server public key, each a LicencaChave, plus a description, a byte payload, two server-side ids
 * and two timestamps. Every method reads or writes one field. getPK/setPK use the same
 * idLicencaClienteChave field as its named accessors, so either pair sets the primary key.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the LicencaClienteChave database table.
 * 
 */
@Audited
public class LicencaClienteChave implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	/**
	 * Both key fields hold LicencaChave references that are null until set, and the same
	 * LicencaChave object may also be referenced from other records.
	 */
	private LicencaChave chavePrivadaCliente;

	private LicencaChave chavePublicaServidor;

	private Date dataCadastro;

	private Date dataUltimaAtualizacao;

	private String descricao;

	private long idLicencaClienteChave;

	/**
	 * Plain long ids rather than entity references, unlike the two key fields, so they read 0 when
	 * unset.
	 */
	private long idLocalNoServidor;

	private long idParceiroNoServidor;

	/**
	 * Byte array stored and returned by reference without copying; nothing here parses it.
	 */
	private byte[] quantidadeRegistrLicenca;

	private long wsVersao;

	public LicencaClienteChave() {
	}

	public long getPK() {
		return this.idLicencaClienteChave;
	}

	public void setPK(long idLicencaClienteChave) {
		this.idLicencaClienteChave = idLicencaClienteChave;
	}

	public long getIdLicencaClienteChave() {
		return this.idLicencaClienteChave;
	}

	public void setIdLicencaClienteChave(long idLicencaClienteChave) {
		this.idLicencaClienteChave = idLicencaClienteChave;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public LicencaChave getChavePublicaServidor() {
		return chavePublicaServidor;
	}

	public void setChavePublicaServidor(LicencaChave chavePublicaServidor) {
		this.chavePublicaServidor = chavePublicaServidor;
	}

	public LicencaChave getChavePrivadaCliente() {
		return chavePrivadaCliente;
	}

	public void setChavePrivadaCliente(LicencaChave chavePrivadaCliente) {
		this.chavePrivadaCliente = chavePrivadaCliente;
	}

	public byte[] getQuantidadeRegistrLicenca() {
		return this.quantidadeRegistrLicenca;
	}

	public void setQuantidadeRegistrLicenca(byte[] quantidadeRegistrLicenca) {
		this.quantidadeRegistrLicenca = quantidadeRegistrLicenca;
	}

	public Date getDataCadastro() {
		return this.dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataUltimaAtualizacao() {
		return this.dataUltimaAtualizacao;
	}

	public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getIdLocalNoServidor() {
		return idLocalNoServidor;
	}

	public void setIdLocalNoServidor(long idLocalNoServidor) {
		this.idLocalNoServidor = idLocalNoServidor;
	}

	public long getIdParceiroNoServidor() {
		return idParceiroNoServidor;
	}

	public void setIdParceiroNoServidor(long idParceiroNoServidor) {
		this.idParceiroNoServidor = idParceiroNoServidor;
	}

}
