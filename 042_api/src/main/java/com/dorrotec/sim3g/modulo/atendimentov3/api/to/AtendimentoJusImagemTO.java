package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

/**
 * Retorna uma foto  do complemento
 *
 */
public class AtendimentoJusImagemTO {

	String chave;
	
	String chaveImg;

	String descricao;
	
	byte[] imagem;
	
	/**
	 * All four values are stored as given, including the imagem array reference. Only descricao
	 * can be changed afterwards.
	 */
	public AtendimentoJusImagemTO(String chave, String chaveImg, String descricao, byte[] imagem) {
		this.chave =chave;
		this.chaveImg =chaveImg;
		this.descricao =descricao;
		this.imagem =imagem;
	}

	/**
	 * @return the chave
	 */
	public String getChave() {
		return this.chave;
	}

	/**
	 * @return the chaveImg
	 */
	public String getChaveImg() {
		return this.chaveImg;
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return this.descricao;
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the imagem
	 */
	public byte[] getImagem() {
		return this.imagem;
	}
}
