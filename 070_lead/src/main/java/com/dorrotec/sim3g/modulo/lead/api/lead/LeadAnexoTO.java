/*
 * Attachment carrier holding an id, a file name and the file bytes. It is filled either from a
 * LeadAnexo entity or through the nested Builder, and it has no setters, so its fields stay fixed
 * after construction.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead;

import com.dorrotec.sim3g.entity.api.model.LeadAnexo;

public class LeadAnexoTO {

	private long idLeadAnexo;
	private String nomeArquivo;
	private byte[] arquivo;

	/**
	 * leadAnexo must not be null, because its getters are called straight away.
	 */
	public LeadAnexoTO(final LeadAnexo leadAnexo) {
		idLeadAnexo = leadAnexo.getIdLeadAnexo();
		nomeArquivo = leadAnexo.getNome();
		arquivo = leadAnexo.getAnexo();
	}

	public long getIdLeadAnexo() {
		return idLeadAnexo;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	/**
	 * Returns the field's own array, so a caller that writes into it changes this object's
	 * contents.
	 */
	public byte[] getArquivo() {
		return arquivo;
	}

	private LeadAnexoTO(final Builder builder) {
		this.idLeadAnexo = builder.idLeadAnexo;
		// The Builder's descricao becomes nomeArquivo; fields never set on the Builder stay 0 or
		// null.
		this.nomeArquivo = builder.descricao;
		this.arquivo = builder.arquivo;
	}

	public static class Builder {

		private long idLeadAnexo;
		private String descricao;
		private byte[] arquivo;

		public Builder idLeadAnexo(final long idLeadAnexo) {
			this.idLeadAnexo = idLeadAnexo;
			return this;
		}

		public Builder descricao(final String descricao) {
			this.descricao = descricao;
			return this;
		}

		public Builder arquivo(final byte[] arquivo) {
			this.arquivo = arquivo;
			return this;
		}

		public LeadAnexoTO build() {
			return new LeadAnexoTO(this);
		}
	}
}
