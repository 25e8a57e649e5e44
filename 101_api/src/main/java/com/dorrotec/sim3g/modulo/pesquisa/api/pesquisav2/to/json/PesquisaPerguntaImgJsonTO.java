/*
 * Light, serializable form of a question image holding only its id and description. parseTO fills
 * it from a PesquisaPerguntaImg and returns the same instance for chaining.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import java.io.Serializable;

public class PesquisaPerguntaImgJsonTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so an unset id reads as 0.
	 */
	private long id;
	private String descricao;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Copies id and description only; the image itself is fetched by id (getImageSelecionadaBase64).
	 */
	public PesquisaPerguntaImgJsonTO parseTO(PesquisaPerguntaImg item) {
		this.id = item.getPK();
		this.descricao = item.getDescricao();
		return this;
	}

}
