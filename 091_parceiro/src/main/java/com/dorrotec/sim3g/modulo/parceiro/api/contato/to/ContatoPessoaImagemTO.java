/*
 * Plain holder for a contact image as raw bytes, with its own id and the contact's id kept as
 * strings.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

public class ContatoPessoaImagemTO {
	private String idContatoPessoaImagem;
	private String idContatoPessoa;
	/**
	 * Raw bytes, whereas ContatoPessoaTO keeps contact images as Base64 text.
	 */
	private byte[] imagem;
	
	public String getIdContatoPessoaImagem() {
		return idContatoPessoaImagem; 
	}
	public void setIdContatoPessoaImagem(String idContatoPessoaImagem) {
		this.idContatoPessoaImagem = idContatoPessoaImagem;
	}
	public String getIdContatoPessoa() {
		return idContatoPessoa;
	}
	public void setIdContatoPessoa(String idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}
	public byte[] getImagem() {
		return imagem;
	}
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}
}
