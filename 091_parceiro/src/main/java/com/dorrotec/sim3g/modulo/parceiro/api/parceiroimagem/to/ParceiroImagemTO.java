package com.dorrotec.sim3g.modulo.parceiro.api.parceiroimagem.to;

/**
 * A picture of a client: its id and the client's id as text, its description and the image bytes.
 */
public class ParceiroImagemTO {

	private String idParceiroImagem;
	private String descricao;
	private String idParceiro;
	private byte[] imagem;

	public String getIdParceiroImagem() {
		return idParceiroImagem;
	}

	public void setIdParceiroImagem(String idParceiroImagem) {
		this.idParceiroImagem = idParceiroImagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(String idParceiro) {
		this.idParceiro = idParceiro;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
}
