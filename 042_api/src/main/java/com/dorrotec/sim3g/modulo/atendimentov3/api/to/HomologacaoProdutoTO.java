/*
 * Describes a product under homologation for editing: identifiers, partner, place, contact, fleet,
 * model, goal, three state flags and an optional summary. It has only the implicit no-argument
 * constructor, so it is built empty and filled through setters. Until those setters run, the id is
 * 0, every flag is false and every object field, including resumo, is null.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

/**
 * TO do produto da homologação.
 *
 */
public class HomologacaoProdutoTO {
	
	private long idHomologacaoProduto;
	private String numeroHomologacao;
	private String parceiro;
	private String local;
  /**
   * Contact and product identifiers are held as strings, not numbers, and are passed through
   * unchanged.
   */
  private String idContato;
  private String frota;
	private String modelo;
	private String idProduto;
	private String objetivo;
	/**
	 * editavel and produtoEditavel are independent; setting one never changes the other or
	 * finalizado, so callers must keep the three flags consistent themselves.
	 */
	private boolean editavel;
	private boolean produtoEditavel;
	private boolean finalizado;
	/**
	 * Aggregated figures for this product; it stays null until setResumo is called, so readers
	 * must check it before use.
	 */
	private HomologacaoProdutoResumoTO resumo;

	public long getIdHomologacaoProduto() {
		return idHomologacaoProduto;
	}
	public void setIdHomologacaoProduto(long idHomologacaoProduto) {
		this.idHomologacaoProduto = idHomologacaoProduto;
	}
	public String getNumeroHomologacao() {
		return numeroHomologacao;
	}
	public void setNumeroHomologacao(String numeroHomologacao) {
		this.numeroHomologacao = numeroHomologacao;
	}
	public String getParceiro() {
		return parceiro;
	}
	public void setParceiro(String parceiro) {
		this.parceiro = parceiro;
	}
	public String getLocal() {
		return local;
	}
  public void setLocal(String local) {
		this.local = local;
	}
  public String getIdContato() {
    return idContato;
  }
  public void setIdContato(String idContato) {
    this.idContato = idContato;
  }
  public String getFrota() {
    return frota;
  }
  public void setFrota(String frota) {
    this.frota = frota;
  }
  public String getModelo() {
		return modelo;
	}
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	public String getIdProduto() {
		return idProduto;
	}
	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}
	public String getObjetivo() {
		return objetivo;
	}
	public void setObjetivo(String objetivo) {
		this.objetivo = objetivo;
	}
	public boolean isEditavel() {
		return editavel;
	}
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}
	public boolean isProdutoEditavel() {
		return produtoEditavel;
	}
	public void setProdutoEditavel(boolean produtoEditavel) {
		this.produtoEditavel = produtoEditavel;
	}
	public boolean isFinalizado() {
		return finalizado;
	}
	public void setFinalizado(boolean finalizado) {
		this.finalizado = finalizado;
	}
	public HomologacaoProdutoResumoTO getResumo() {
		return resumo;
	}
	public void setResumo(HomologacaoProdutoResumoTO resumo) {
		this.resumo = resumo;
	}
}
