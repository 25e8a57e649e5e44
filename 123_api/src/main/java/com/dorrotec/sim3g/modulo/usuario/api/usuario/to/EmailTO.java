/*
 * Plain transfer object for one e-mail entry: an address, a default flag, notes, a ComboTO type
 * and ERP integration fields. Its constructors fill progressively more fields, and every field
 * also has a getter and setter. Fields no constructor sets keep Java defaults: 0 for numbers,
 * false for booleans, null for references.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.to;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotNull;

public class EmailTO {

	/**
	 * Primitive long, so an object built without a pk reads 0 rather than null.
	 */
	private long pk;
	private String chave;
	@NotNull
	private String email;
	private boolean padrao;
	private String observacao;
	private ComboTO tipoEmail;
	private String codigoERP;
	private String observacaoIntegracao;
	/**
	 * Export flag kept as a byte, where TelefoneTO uses a boolean for the same kind of flag.
	 */
	private byte idnExportadoERP;
	

	public EmailTO() {
	}
	
	/**
	 * Delegates to the five-argument constructor with a null tipoEmail.
	 */
	public EmailTO(String chave, String email, boolean padrao, String observacao) {
		this(chave, email, padrao, observacao, null);
	}

	/**
	 * Leaves pk at 0 and the three ERP fields unset, so it suits an entry that has not been
	 * exported yet.
	 */
	public EmailTO(String chave, String email, boolean padrao, String observacao, ComboTO tipoEmail) {
		this.chave = chave;
		this.email = email;
		this.padrao = padrao;
		this.observacao = observacao;
		this.tipoEmail = tipoEmail;
	}

	public EmailTO(long pk, String chave, String email, boolean padrao, String observacao, ComboTO tipoEmail, String codigoERP,
			String observacaoIntegracao, byte idnExportadoERP) {
		this.pk = pk;
		this.chave = chave;
		this.email = email;
		this.padrao = padrao;
		this.observacao = observacao;
		this.tipoEmail = tipoEmail;
		this.codigoERP = codigoERP;
		this.observacaoIntegracao = observacaoIntegracao;
		this.idnExportadoERP = idnExportadoERP;
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isPadrao() {
		return padrao;
	}

	public void setPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public ComboTO getTipoEmail() {
		return tipoEmail;
	}

	public void setTipoEmail(ComboTO tipoEmail) {
		this.tipoEmail = tipoEmail;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	/**
	 * Returns only the address, so an entry with no address prints as null.
	 */
	@Override
	public String toString() {
		return email;
	}
}
