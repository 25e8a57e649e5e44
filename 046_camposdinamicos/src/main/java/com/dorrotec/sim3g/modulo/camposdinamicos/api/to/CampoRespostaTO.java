/*
 * Flattens one stored answer to a dynamic field into plain ids and descriptions: the chosen fixed
 * option, the free-text answer, and the product, partner, contact person, place or demand the
 * answer is linked to. The entity constructor turns each absent relation into id 0 and each absent
 * description into null, so 0 means "not linked". The no-arg constructor and the setters allow
 * building an instance by hand.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.to;

import com.dorrotec.sim3g.entity.api.model.CampoResposta;

public class CampoRespostaTO {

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
	private long idDemanda;
	
	/**
	 * Read from an entity value that may be null; null is stored as 0.
	 */
	private long idPkOrigem;
	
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


	/**
	 * Leaves every id at 0 and every string null, the same state the entity constructor gives an
	 * answer with no relations.
	 */
	public CampoRespostaTO() {}


	/**
	 * The resposta argument must be non-null. Each relation is checked for null before its id is
	 * read; for example, an answer with no product yields idProduto 0 and descricaoProduto null.
	 */
	public CampoRespostaTO(CampoResposta resposta) {
		this.idCampoResposta = resposta.getIdCampoResposta();
		this.idCampo = resposta.getCampo() != null ? resposta.getCampo().getIdCampo() : 0L;
		this.idCampoOpcaoFixo = resposta.getCampoOpcaoFixo() != null ? resposta.getCampoOpcaoFixo().getIdCampoOpcaoFixo() : 0L;
		this.descricaoCampoOpcaoFixo = resposta.getCampoOpcaoFixo() != null ? resposta.getCampoOpcaoFixo().getDescricao() : null;
		this.resposta = resposta.getResposta();
		this.idProduto = resposta.getProduto() != null ? resposta.getProduto().getIdProduto() : 0L;
		this.descricaoProduto = resposta.getProduto() != null ? resposta.getProduto().getDescricao() : null;
		this.idParceiro = resposta.getParceiro() != null ? resposta.getParceiro().getIdParceiro() : 0L;
		this.idContatoPessoa = resposta.getContatoPessoa() != null ? resposta.getContatoPessoa().getIdContatoPessoa() : 0L;
		this.idLocal = resposta.getLocal() != null ? resposta.getLocal().getIdLocal() : 0L;
		this.idDemanda = resposta.getDemanda() != null ? resposta.getDemanda().getIdDemanda() : 0L;
		// The entity value is unboxed via longValue() only when present, which avoids a
		// NullPointerException for answers without an origin key.
		this.idPkOrigem = resposta.getIdPkOrigem() != null ? resposta.getIdPkOrigem().longValue() : 0L;
	}

	public long getIdDemanda() {
		return idDemanda;
	}


	public void setIdDemanda(long idDemanda) {
		this.idDemanda = idDemanda;
	}

	public long getIdPkOrigem() {
		return idPkOrigem;
	}

	public void setIdPkOrigem(long idPkOrigem) {
		this.idPkOrigem = idPkOrigem;
	}
	
}
