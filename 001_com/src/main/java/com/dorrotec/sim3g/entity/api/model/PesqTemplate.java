/*
 * Holds the visual template of a pesquisa: column count, background colour, style strings for the
 * title, description, question, alternative and help text, image layout and position, a linked
 * PesqTemplateImg, a thumbnail image, a descricao, an ERP code and a wsVersao. Hibernate Envers
 * audits it. All members are plain accessors with no validation, so any string values are stored
 * exactly as given.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesqTemplate implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private long idPesqTemplate;
	/**
	 * Boxed Long, unlike the other numeric fields, so it can be null to mean not set; callers that
	 * unbox it need a null check first.
	 */
	private Long quantColunas;
	private String corDeFundo;
	private String styleTitulo;
	private String styleDescricao;
	private String stylePergunta;
	private String styleAlternativa;
	private String organizacaoImagem;
	private PesqTemplateImg pesqTemplateImg;
	private String styleImgPosition;
	/**
	 * Thumbnail bytes, stored and returned by reference with no copy, so changes a caller makes to
	 * the array affect this object.
	 */
	private byte[] imgMiniaturaTemplate;
	private String descricao;
	private String styleTextoAjuda;
	
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Reads the field directly while setPK goes through setIdPesqTemplate, so an override of
	 * setIdPesqTemplate affects setPK but an override of getIdPesqTemplate does not affect getPK.
	 */
	@Override
	public long getPK() {
		return this.idPesqTemplate;
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdPesqTemplate(pkValue);
	}
	
	public long getIdPesqTemplate() {
		return this.idPesqTemplate;
	}
	
	public void setIdPesqTemplate(long idPesqTemplate) {
		this.idPesqTemplate = idPesqTemplate;
	}

	
	public String getStyleTitulo() {
		return this.styleTitulo;
	}
	
	public void setStyleTitulo(String styleTitulo) {
		this.styleTitulo = styleTitulo;
	}

	
	public String getStyleDescricao() {
		return this.styleDescricao;
	}
	
	public void setStyleDescricao(String styleDescricao) {
		this.styleDescricao = styleDescricao;
	}

	
	public String getStylePergunta() {
		return this.stylePergunta;
	}
	
	public void setStylePergunta(String stylePergunta) {
		this.stylePergunta = stylePergunta;
	}

	
	public String getStyleAlternativa() {
		return this.styleAlternativa;
	}
	
	public void setStyleAlternativa(String styleAlternativa) {
		this.styleAlternativa = styleAlternativa;
	}

	
	public String getCodigoERP() {
		return this.codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	
	public long getWsVersao() {
		return this.wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	public String getOrganizacaoImagem() {
		return this.organizacaoImagem;
	}
	
	public void setOrganizacaoImagem(String organizacaoImagem) {
		this.organizacaoImagem = organizacaoImagem;
	}

	
	/**
	 * May return null. Auto-unboxing this value into a long when nothing has been set throws a
	 * NullPointerException.
	 */
	public Long getQuantColunas() {
		return this.quantColunas;
	}
	
	public void setQuantColunas(Long quantColunas) {
		this.quantColunas = quantColunas;
	}

	
	public String getCorDeFundo() {
		return this.corDeFundo;
	}
	
	public void setCorDeFundo(String corDeFundo) {
		this.corDeFundo = corDeFundo;
	}

	/**
	 * Holds an object reference, so a template can be saved with no PesqTemplateImg, in which case
	 * this returns null.
	 */
	public PesqTemplateImg getPesqTemplateImg() {
		return this.pesqTemplateImg;
	}

	public void setPesqTemplateImg(PesqTemplateImg pesqTemplateImg) {
		this.pesqTemplateImg = pesqTemplateImg;
	}

	public String getStyleImgPosition() {
		return this.styleImgPosition;
	}

	public void setStyleImgPosition(String styleImgPosition) {
		this.styleImgPosition = styleImgPosition;
	}

	/**
	 * Returns the same array instance held in the field, not a copy.
	 */
	public byte[] getImgMiniaturaTemplate() {
		return this.imgMiniaturaTemplate;
	}

	public void setImgMiniaturaTemplate(byte[] imgMiniaturaTemplate) {
		this.imgMiniaturaTemplate = imgMiniaturaTemplate;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getStyleTextoAjuda() {
		return this.styleTextoAjuda;
	}

	public void setStyleTextoAjuda(String styleTextoAjuda) {
		this.styleTextoAjuda = styleTextoAjuda;
	}


}
