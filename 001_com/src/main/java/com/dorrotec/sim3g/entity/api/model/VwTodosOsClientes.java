/*
 * Audited flat record that holds plain long ids for a parceiro and a responsible usuario instead
 * of object references, plus a documentoIdentificacao string and an idnAtivo byte flag. getPK and
 * setPK forward to the idVwTodosOsClientes accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VwTodosOsClientes implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idVwTodosOsClientes;
	/**
	 * Primitive longs cannot be null, so an unset link reads as 0 rather than null.
	 */
	private long idParceiro;
	private long idUsuarioResponsavel;
	private String documentoIdentificacao;
	/**
	 * Byte flag; 0 for a new instance until setIdnAtivo runs.
	 */
	private byte idnAtivo;
	
	
	@Override
	public long getPK() {
		return getIdVwTodosOsClientes();
	}

	@Override
	public void setPK(long id) {
		setIdVwTodosOsClientes(id);
	}

	
	public long getIdVwTodosOsClientes() {
		return idVwTodosOsClientes;
	}
	public void setIdVwTodosOsClientes(long idVwTodosOsClientes) {
		this.idVwTodosOsClientes = idVwTodosOsClientes;
	}
	public long getIdParceiro() {
		return idParceiro;
	}
	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	public long getIdUsuarioResponsavel() {
		return idUsuarioResponsavel;
	}
	public void setIdUsuarioResponsavel(long idUsuarioResponsavel) {
		this.idUsuarioResponsavel = idUsuarioResponsavel;
	}
	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}
	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	
}
