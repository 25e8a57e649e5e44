/*
 * Holds a parceiro's id, email, phone and two sigla fields. Equality and hashing rest on
 * idParceiro alone, so two instances with the same id are equal whatever their other fields hold.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

public class DadosParceiroVO {
	private String email;
	private String sglSituacaoAprovacao;
	private String sglTipoLocal;
	private String telefone;
	private long idParceiro;

	public DadosParceiroVO() {

	}

	public DadosParceiroVO(long id) {
		this.idParceiro = id;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getSglSituacaoAprovacao() {
		return sglSituacaoAprovacao;
	}

	public void setSglSituacaoAprovacao(String sglSituacaoAprovacao) {
		this.sglSituacaoAprovacao = sglSituacaoAprovacao;
	}

	public String getSglTipoLocal() {
		return sglTipoLocal;
	}

	public void setSglTipoLocal(String sglTipoLocal) {
		this.sglTipoLocal = sglTipoLocal;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DadosParceiroVO)) {
			return false;
		}
		DadosParceiroVO item = (DadosParceiroVO) obj;
		// Other fields are ignored; instances built with the no-arg constructor all keep id 0 and
		// so are equal to each other.
		return this.getIdParceiro() == item.getIdParceiro();
	}

	@Override
	public int hashCode() {
		long id = this.getIdParceiro();
		// Folds the 64-bit id into an int in the same way as Long.hashCode, so id 5 gives 5; this
		// keeps the hash consistent with equals.
		return (int) (id ^ (id >>> 32));
	}
}
