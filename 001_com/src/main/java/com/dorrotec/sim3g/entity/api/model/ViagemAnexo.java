/*
 * Holds one file attached to a trip: its name, note, raw content bytes, extension code, owning
 * Viagem, ERP export flag and code, and wsVersao. Every accessor is a bare read or write, with
 * getPK and setPK forwarding to the idViagemAnexo accessors. Envers audits the entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ViagemAnexo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idViagemAnexo;
	private String nomeArquivo;
	private String observacao;
	private Viagem viagem;
	/**
	 * Stored by reference: setAnexo keeps the caller's array, so later writes to that array change
	 * this attachment's content.
	 */
	private byte[] anexo;
	private String sglExtensaoAnexo;
	/**
	 * Export flag, 0 until set; it is independent of codigoErp below.
	 */
	private byte idnExportadoErp = 0;
	/**
	 * Spelled codigoErp here, so the accessors are getCodigoErp and setCodigoErp, unlike
	 * getCodigoERP on Viagem and ViagemAdiantamento.
	 */
	private String codigoErp;
	private long wsVersao;

	// Constructors

	/** default constructor */
	public ViagemAnexo() {
	}

	public long getPK() {
		return this.getIdViagemAnexo();
	}

	public void setPK(long pkValue) {
		this.setIdViagemAnexo(pkValue);
	}

	// Property accessors

	public long getIdViagemAnexo() {
		return idViagemAnexo;
	}

	public void setIdViagemAnexo(long idViagemAnexo) {
		this.idViagemAnexo = idViagemAnexo;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte[] getAnexo() {
		return anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public String getSglExtensaoAnexo() {
		return sglExtensaoAnexo;
	}

	public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
		this.sglExtensaoAnexo = sglExtensaoAnexo;
	}

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
