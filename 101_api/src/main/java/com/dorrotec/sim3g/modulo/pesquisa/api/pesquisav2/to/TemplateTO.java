/*
 * Holds a survey template's display settings and moves them between the form and the PesqTemplate
 * entity. The settings are CSS style strings for the title, description, question, alternative and
 * help text, plus background colour, column count, image layout and selected image. newTemplateTO
 * fills in defaults and asks the PesqTemplateImg DAO for a first image, parseTO copies an entity
 * in, and toEntity builds a fresh entity out. The first two change and return this same instance,
 * so they can be chained on a new TemplateTO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesqTemplateImgDAO;
import com.dorrotec.sim3g.entity.api.model.PesqTemplate;
import com.dorrotec.sim3g.entity.api.model.PesqTemplateImg;

public class TemplateTO {

	private long idTemplate;
	/**
	 * Boxed so it can be null; toEntity links an image only when this is non-null, and a value of
	 * 0 still produces a link with key 0.
	 */
	private Long imgSelecionada;
	private String corDeFundo;
	private String descricao;
	/**
	 * Only parseTO fills this, from the entity's thumbnail data; toEntity does not send it back.
	 */
	private String miniaturaTemplate;
	private Long quantColunas;
	private String organizacaoImagem;
	private String styleTitulo;
	private String styleDescricao;
	private String stylePergunta;
	private String styleAlternativa;
	private String styleImgPosition;
	private String styleTextoAjuda;

	/**
	 * @return the idTemplate
	 */
	public long getIdTemplate() {
		return idTemplate;
	}

	/**
	 * @param idTemplate the idTemplate to set
	 */
	public void setIdTemplate(long idTemplate) {
		this.idTemplate = idTemplate;
	}

	/**
	 * @return the styleTitulo
	 */
	public String getStyleTitulo() {
		return styleTitulo;
	}

	/**
	 * @param styleTitulo the styleTitulo to set
	 */
	public void setStyleTitulo(String styleTitulo) {
		this.styleTitulo = styleTitulo;
	}

	/**
	 * @return the styleDescricao
	 */
	public String getStyleDescricao() {
		return styleDescricao;
	}

	/**
	 * @param styleDescricao the styleDescricao to set
	 */
	public void setStyleDescricao(String styleDescricao) {
		this.styleDescricao = styleDescricao;
	}

	/**
	 * @return the stylePergunta
	 */
	public String getStylePergunta() {
		return stylePergunta;
	}

	/**
	 * @param stylePergunta the stylePergunta to set
	 */
	public void setStylePergunta(String stylePergunta) {
		this.stylePergunta = stylePergunta;
	}

	/**
	 * @return the styleAlternativa
	 */
	public String getStyleAlternativa() {
		return styleAlternativa;
	}

	/**
	 * @param styleAlternativa the styleAlternativa to set
	 */
	public void setStyleAlternativa(String styleAlternativa) {
		this.styleAlternativa = styleAlternativa;
	}

	/**
	 * @return the organizacaoImagem
	 */
	public String getOrganizacaoImagem() {
		return organizacaoImagem;
	}

	/**
	 * @param organizacaoImagem the organizacaoImagem to set
	 */
	public void setOrganizacaoImagem(String organizacaoImagem) {
		this.organizacaoImagem = organizacaoImagem;
	}

	/**
	 * @return the quantColunas
	 */
	public Long getQuantColunas() {
		return quantColunas;
	}

	/**
	 * @param quantColunas the quantColunas to set
	 */
	public void setQuantColunas(Long quantColunas) {
		this.quantColunas = quantColunas;
	}

	/**
	 * @return the styleImgPosition
	 */
	public String getStyleImgPosition() {
		return styleImgPosition;
	}

	/**
	 * @param styleImgPosition the styleImgPosition to set
	 */
	public void setStyleImgPosition(String styleImgPosition) {
		this.styleImgPosition = styleImgPosition;
	}

	/**
	 * @return the imgSelecionada
	 */
	public Long getImgSelecionada() {
		return imgSelecionada;
	}

	/**
	 * @param imgSelecionada the imgSelecionada to set
	 */
	public void setImgSelecionada(Long imgSelecionada) {
		this.imgSelecionada = imgSelecionada;
	}

	/**
	 * @return the corDeFundo
	 */
	public String getCorDeFundo() {
		return corDeFundo;
	}

	/**
	 * @param corDeFundo the corDeFundo to set
	 */
	public void setCorDeFundo(String corDeFundo) {
		this.corDeFundo = corDeFundo;
	}

	/**
	 * @return the miniaturaTemplate
	 */
	public String getMiniaturaTemplate() {
		return miniaturaTemplate;
	}

	/**
	 * @param miniaturaTemplate the miniaturaTemplate to set
	 */
	public void setMiniaturaTemplate(String miniaturaTemplate) {
		this.miniaturaTemplate = miniaturaTemplate;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}


	/**
	 * @return the styleTextoAjuda
	 */
	public String getStyleTextoAjuda() {
		return styleTextoAjuda;
	}

	/**
	 * @param styleTextoAjuda the styleTextoAjuda to set
	 */
	public void setStyleTextoAjuda(String styleTextoAjuda) {
		this.styleTextoAjuda = styleTextoAjuda;
	}

	/**
	 * Overwrites most fields with fixed defaults; styleImgPosition and miniaturaTemplate are not
	 * touched and keep whatever they held before.
	 */
	public TemplateTO newTemplateTO(){
		this.idTemplate = 0;
		this.descricao = "Template";
		this.styleTitulo = "color: #ff0505;font-family: Comic Sans MS;font-size: 20px;";		
		this.styleDescricao = "color: #999999;font-family: Lucida Sans Unicode;font-size: 18px;font-style: italic;";
		this.stylePergunta = "color: #7a7a7a;font-family: Arial;font-size: 15px;font-weight: bold;";
		this.styleAlternativa = "color: #878487;font-family: Arial;font-size: 13px;font-style: italic;";
		this.styleTextoAjuda = "color: #878487; font-family: Arial;font-size: 13px;";
		this.organizacaoImagem = "top";
		this.corDeFundo="#FFFFFF";
		this.quantColunas = 1L;
		
		// Fallback image key used when the DAO finds no image: buscaPrimeiraImg returning null
		// gives imgSelecionada = 0.
		long idImgPadrao = 0;
		try {
			IPesqTemplateImgDAO dao = (IPesqTemplateImgDAO) DAOFactory.getDao(PesqTemplateImg.class);
			PesqTemplateImg pti = dao.buscaPrimeiraImg();
			this.imgSelecionada = (pti!=null)? pti.getIdPesqTemplateImg() : idImgPadrao;			
		} catch (DAOException e) {
			e.printStackTrace();
		}
		
		return this;
	}
	
	public TemplateTO parseTO(PesqTemplate item) {
		// A null item leaves every field untouched and still returns this.
		if(item!=null){
			this.idTemplate = item.getPK();
			this.descricao = item.getDescricao();
			this.styleTitulo = item.getStyleTitulo();		
			this.styleDescricao = item.getStyleDescricao();
			this.stylePergunta = item.getStylePergunta();
			this.styleAlternativa = item.getStyleAlternativa();
			this.styleImgPosition = item.getStyleImgPosition();
			this.styleTextoAjuda = item.getStyleTextoAjuda();
			this.organizacaoImagem = item.getOrganizacaoImagem();
			this.corDeFundo = item.getCorDeFundo();
			this.quantColunas = item.getQuantColunas();
			// A template without an image gets 0 rather than null, so a later toEntity attaches an
			// image reference with key 0.
			this.imgSelecionada = (item.getPesqTemplateImg() != null)? item.getPesqTemplateImg().getIdPesqTemplateImg(): 0L;
			this.miniaturaTemplate = new String(item.getImgMiniaturaTemplate());
		}
		return this;		
	}

	/**
	 * Builds a new entity on each call instead of updating one; the thumbnail is not copied, and
	 * idTemplate is passed through as is, so the 0 set by newTemplateTO reaches the entity
	 * unchanged.
	 */
	public PesqTemplate toEntity(){
		PesqTemplate retorno = new PesqTemplate();
		retorno.setDescricao(this.descricao);
		retorno.setIdPesqTemplate(this.idTemplate);
		retorno.setStyleTitulo(this.styleTitulo);
		retorno.setStyleDescricao(this.styleDescricao);
		retorno.setStylePergunta(this.stylePergunta);
		retorno.setStyleAlternativa(this.styleAlternativa);
		retorno.setStyleTextoAjuda(this.styleTextoAjuda);
		retorno.setStyleImgPosition(this.styleImgPosition);
		retorno.setOrganizacaoImagem(this.organizacaoImagem);
		retorno.setQuantColunas(this.quantColunas);
		retorno.setCorDeFundo(this.corDeFundo);
		// Only the key is set on the image reference: imgSelecionada 7 yields a PesqTemplateImg
		// with PK 7 and no other data.
		if(this.imgSelecionada!=null){
			PesqTemplateImg img = new PesqTemplateImg();
			img.setPK(this.imgSelecionada);
			retorno.setPesqTemplateImg(img);
		}		
		return retorno;

	}
	
}
