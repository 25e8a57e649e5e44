/*
 * Flattens a CampoResposta entity into plain ids and descriptions for transfer. The converting
 * constructor reads each related object and keeps only its id, plus the description for the fixed
 * option and the product. The no-argument constructor and the setters build one by hand instead.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.CampoResposta;

public class CampoRespostaTO {
	
	/**
	 * The id fields are primitive longs and cannot be null, so the converting constructor writes 0
	 * wherever the related object is absent.
	 */
	private long idCampoResposta;
	private long idCampo;
	private long idCampoOpcaoFixo;
	private String descricaoCampoOpcaoFixo;
	private String resposta;
	private long idProduto;
	private String descricaoProduto;
	private long idParceiro;
	private long idContatoPessoa;
	private long idLocal;
	
	public long getIdCampoResposta() {
		return idCampoResposta;
	}
	public void setIdCampoResposta(long idCampoResposta) {
		this.idCampoResposta = idCampoResposta;
	}
	public long getIdCampo() {
		return idCampo;
	}
	public void setIdCampo(long idCampo) {
		this.idCampo = idCampo;
	}
	public long getIdCampoOpcaoFixo() {
		return idCampoOpcaoFixo;
	}
	public void setIdCampoOpcaoFixo(long idCampoOpcaoFixo) {
		this.idCampoOpcaoFixo = idCampoOpcaoFixo;
	}
	public String getDescricaoCampoOpcaoFixo() {
		return descricaoCampoOpcaoFixo;
	}
	public void setDescricaoCampoOpcaoFixo(String descricaoCampoOpcaoFixo) {
		this.descricaoCampoOpcaoFixo = descricaoCampoOpcaoFixo;
	}
	public String getResposta() {
		return resposta;
	}
	public void setResposta(String resposta) {
		this.resposta = resposta;
	}
	public long getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	public String getDescricaoProduto() {
		return descricaoProduto;
	}
	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}
	public long getIdParceiro() {
		return idParceiro;
	}
	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	public long getIdContatoPessoa() {
		return idContatoPessoa;
	}
	public void setIdContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}
	public long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	public CampoRespostaTO() {
		
	}
	
	/**
	 * The resposta argument must not be null, since its getters are called directly and a null
	 * would throw NullPointerException.
	 */
	public CampoRespostaTO(CampoResposta resposta) {
		
		this.idCampoResposta = resposta.getIdCampoResposta();
		this.idCampo = (resposta.getCampo() != null) ? resposta.getCampo().getIdCampo() : 0;
		// getCampoOpcaoFixo is called once per field. For example, a resposta with no fixed option
		// but with a produto gets idCampoOpcaoFixo 0 and descricaoCampoOpcaoFixo null, while still
		// getting that produto's id and description.
		this.idCampoOpcaoFixo = ((resposta.getCampoOpcaoFixo() != null) ? resposta.getCampoOpcaoFixo().getIdCampoOpcaoFixo() : 0);
		this.descricaoCampoOpcaoFixo = ((resposta.getCampoOpcaoFixo() != null) ? resposta.getCampoOpcaoFixo().getDescricao() : null);
		// The answer text is copied as is and may be null.
		this.resposta = resposta.getResposta();
		this.idProduto = (resposta.getProduto() != null) ? resposta.getProduto().getIdProduto() : 0;
		this.descricaoProduto = (resposta.getProduto() != null) ? resposta.getProduto().getDescricao() : null;
		// For parceiro, contatoPessoa and local only the ids are kept, with no descriptions.
		this.idParceiro = (resposta.getParceiro() != null) ? resposta.getParceiro().getIdParceiro() : 0;
		this.idContatoPessoa = (resposta.getContatoPessoa() != null) ? resposta.getContatoPessoa().getIdContatoPessoa() : 0;
		this.idLocal = (resposta.getLocal() != null) ? resposta.getLocal().getIdLocal() : 0;
		
	}
	
	

}
