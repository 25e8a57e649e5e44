package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.util.Arrays;
import java.util.Date;

/**
 * Immutable catalog view. The image byte array is kept by reference, so changes to it are visible
 * through this instance.
 */
public class CatalogoTO implements Comparable<CatalogoTO> {

	private final Long idCatalogo;
	private final String codigo;
	private final String titulo;
	private final String descricao;
	private final byte[] imagem;
	private final Date publicacao;
	private final Date expiraEm;
	private final String urlMakingOf;
	
	/**
	 * Unboxes idCatalogo to a primitive long, so this throws NullPointerException when no id was
	 * set.
	 */
	public long getIdCatalogo() {
		return idCatalogo;
	}

	public String getCodigo() {
		return codigo;
	}
	
	public String getTitulo() {
		return titulo;
	}

	public String getDescricao() {
		return descricao;
	}

	/**
	 * Returns the stored array itself, so writing into it alters this instance.
	 */
	public byte[] getImagem() {
		return imagem;
	}

	public Date getPublicacao() {
		return publicacao;
	}

	public Date getExpiraEm() {
		return expiraEm;
	}

	public String getUrlMakingOf() {
		return urlMakingOf;
	}

	/**
	 * Orders by publication date, earliest first. A null publicacao on either side, or a null
	 * argument, throws NullPointerException.
	 */
	@Override
	public int compareTo(CatalogoTO to) {
		return publicacao.compareTo(to.getPublicacao());
	}

	//builder
	private CatalogoTO(Builder builder) {
		this.idCatalogo = builder.idCatalogo;
		this.codigo = builder.codigo;
		this.titulo = builder.titulo;
		this.descricao = builder.descricao;
		this.imagem = builder.imagem;
		this.publicacao = builder.publicacao;
		this.expiraEm = builder.expiraEm;
		this.urlMakingOf = builder.urlMakingOf;
	}

	@Override
	public String toString() {
		// Arrays.toString writes out every image byte, so the text grows with the size of the
		// image.
		return "CatalogoTO [idCatalogo=" + idCatalogo + ", codigo=" + codigo + ", titulo=" + titulo + ", descricao="
				+ descricao + ", imagem=" + Arrays.toString(imagem) + ", publicacao=" + publicacao + ", expiraEm="
				+ expiraEm + ", urlMakingOf=" + urlMakingOf + "]";
	}

	/**
	 * Builder de {@link CatalogoTO}.
	 *
	 */
	public static class Builder {
		
		private Long idCatalogo;
		private String codigo;
		private String titulo;
		private String descricao;
		private byte[] imagem;
		private Date publicacao;
		private Date expiraEm;		
		private String urlMakingOf;
		
		/**
		 * Sets idCatalogo.
		 * 
		 * @param idCatalogo id catalogo
		 * @return the builder
		 */
		public Builder idCatalogo(Long idCatalogo) {
			this.idCatalogo = idCatalogo;
			return this;
		}
		
		/**
		 * Sets codigo.
		 * 
		 * @param codigo codigo
		 * @return the builder
		 */
		public Builder codigo(String codigo) {
			this.codigo = codigo;
			return this;
		}
		
		public Builder titulo(String titulo) {
			this.titulo = titulo;
			return this;
		}

		/**
		 * Sets descricao.
		 * 
		 * @param descricao descricao
		 * @return the builder
		 */
		public Builder descricao(String descricao) {
			this.descricao = descricao;
			return this;
		}
		
		/**
		 * Sets imagem.
		 * 
		 * @param imagem imagem
		 * @return the builder
		 */
		public Builder imagem(byte[] imagem) {
			this.imagem = imagem;
			return this;
		}
		
		/**
		 * Sets publicacao.
		 * 
		 * @param publicacao publicacao
		 * @return the builder
		 */
		public Builder publicacao(Date publicacao) {
			this.publicacao = publicacao;
			return this;
		}

		/**
		 * Sets expiraEm.
		 * 
		 * @param expiraEm expiraEm
		 * @return the builder
		 */
		public Builder expiraEm(Date expiraEm) {
			this.expiraEm = expiraEm;
			return this;
		}

		/**
		 * Sets urlMakingOf.
		 * 
		 * @param urlMakingOf urlMakingOf
		 * @return the builder
		 */
		public Builder urlMakingOf(String urlMakingOf) {
			this.urlMakingOf = urlMakingOf;
			return this;
		}
		
		/**
		 * Builds a {@link CatalogoTO} instance.
		 * 
		 * @return a TO instance
		 */
		public CatalogoTO build() {
			CatalogoTO to = new CatalogoTO(this);
			clear();
			return to;
		}
		
		/**
		 * Public, so a caller can also reset the builder without building. build() calls it after
		 * construction.
		 */
		public void clear() {
			idCatalogo = null;
			codigo = null;
			titulo = null;
			descricao = null;
			imagem = null;			
			publicacao = null;
			expiraEm = null;
			urlMakingOf = null;
		}
	}
	
}
