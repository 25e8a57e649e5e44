/*
 * Holds one licensed entry as an audited bean, with an active flag, a serial, a dispositivo
 * String, registration and last-update Dates and an assinatura. Unlike the license entities with a
 * usuario field, it has no field referring to LicencaCliente or Usuario. It only stores what its
 * setters receive and performs no checks.
 */
package com.dorrotec.sim3g.entity.api.model.licenca;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class LicencaClienteUsuario implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idLicencaClienteUsuario;

	private byte idnAtivo;

	private String serial;

	private String dispositivo;

	private Date dataCadastro;

	/**
	 * Not refreshed when the other setters run, so callers must set it themselves.
	 */
	private Date dataUltimaAtualizacao;

	private String assinatura;

	/**
	 * Delegates to getIdLicencaClienteUsuario, so both read the same field.
	 */
	public long getPK() {
		return getIdLicencaClienteUsuario();
	}

	public void setPK(long idLicencaClienteUsuario) {
		this.setIdLicencaClienteUsuario(idLicencaClienteUsuario);
	}

	public long getIdLicencaClienteUsuario() {
		return this.idLicencaClienteUsuario;
	}

	public void setIdLicencaClienteUsuario(long idLicencaClienteUsuario) {
		this.idLicencaClienteUsuario = idLicencaClienteUsuario;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getSerial() {
		return this.serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getDispositivo() {
		return this.dispositivo;
	}

	public void setDispositivo(String dispositivo) {
		this.dispositivo = dispositivo;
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

	public String getAssinatura() {
		return this.assinatura;
	}

	public void setAssinatura(String assinatura) {
		this.assinatura = assinatura;
	}
}
