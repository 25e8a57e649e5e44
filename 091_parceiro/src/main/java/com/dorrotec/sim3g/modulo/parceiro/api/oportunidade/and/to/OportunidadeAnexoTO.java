/*
 * Holds one opportunity attachment: its id, its file name and the file bytes. It is filled either
 * from an OportunidadeAnexo entity through the public constructor or through the nested Builder.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to;

import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;

public class OportunidadeAnexoTO {
	
	private long idOportunidadeAnexo;
	private String nomeArquivo;
	/**
	 * The byte array is stored and returned by reference; it is not copied.
	 */
	private byte[] arquivo;
	
	public OportunidadeAnexoTO(OportunidadeAnexo oa) {
		this.idOportunidadeAnexo = oa.getIdOportunidadeAnexo();
		this.nomeArquivo = oa.getNomeArquivo();
		this.arquivo = oa.getArquivo();
	}

	public long getIdOportunidadeAnexo() {
		return idOportunidadeAnexo;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public byte[] getArquivo() {
		return arquivo;
	}

	private OportunidadeAnexoTO(Builder builder) {
		idOportunidadeAnexo = builder.idOportunidadeAnexo;
		// The builder's descricao value is what becomes nomeArquivo, since the builder has no
		// nomeArquivo setter.
		nomeArquivo = builder.descricao;
		arquivo = builder.arquivo;
	}

	public static class Builder {

		private long idOportunidadeAnexo;
		private String descricao;
		private byte[] arquivo;

		public Builder idOportunidadeAnexo(long idOportunidadeAnexo) {
			this.idOportunidadeAnexo = idOportunidadeAnexo;
			return this;
		}

		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}

		public Builder arquivo(byte[] arquivo) {
			this.arquivo = arquivo;
			return this;
		}

		public OportunidadeAnexoTO build() {
			OportunidadeAnexoTO anexo = new OportunidadeAnexoTO(this);
			return anexo;
		}
	}

}
