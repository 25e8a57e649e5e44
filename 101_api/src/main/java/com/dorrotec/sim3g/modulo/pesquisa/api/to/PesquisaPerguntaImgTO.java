/*
 * Serializable form of a question image that, unlike the JSON variant, also carries the image
 * bytes; parseTO overwrites all three fields from a PesquisaPerguntaImg.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;
import java.io.Serializable;

public class PesquisaPerguntaImgTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so an unset id is null rather than 0.
	 */
	private Long id;
	private String descricao;
	/**
	 * Holds whatever array the entity's getImagem returns; no copy is made here.
	 */
	private byte[] imagem;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	/**
	 * Copies id, description and image bytes from item and returns this object.
	 */
	public PesquisaPerguntaImgTO parseTO(PesquisaPerguntaImg item) {
		this.id = item.getPK();
		this.descricao = item.getDescricao();
		this.imagem = item.getImagem();
		return this;
	}

}
