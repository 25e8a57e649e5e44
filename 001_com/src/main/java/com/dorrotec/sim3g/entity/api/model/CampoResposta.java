package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers audits this entity. An answer can reference a Produto, Parceiro, Local,
 * ContatoPessoa, Demanda or Lead, and nothing in this class requires exactly one of them or
 * rejects several at once.
 */
@Audited
public class CampoResposta implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private long idCampoResposta;
	private Campo campo;
	/**
	 * campoOpcaoFixo and resposta are set independently, so setting one never clears or fills the
	 * other.
	 */
	private CampoOpcaoFixo campoOpcaoFixo;
	private String resposta;
	private Produto produto;
	private Parceiro parceiro;
	private Local local;
	private ContatoPessoa contatoPessoa;	
	private Demanda demanda;
	private Lead lead;
	/**
	 * This is a boxed Long, unlike the primitive ids, so it stays null until set and 0 remains a
	 * distinct value.
	 */
	private Long idPkOrigem;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @return Returns the idCampoResposta.
	 */	
	public long getIdCampoResposta(){
		return idCampoResposta;
	}
	
	/**
	 * @param idCampoResposta The idCampoResposta to set.
	 */	
	public void setIdCampoResposta(long idCampoResposta){
		this.idCampoResposta = idCampoResposta;
	}
	
	public Campo getCampo() {
		return campo;
	}
	
	public void setCampo(Campo campo) {
		this.campo = campo;
	}
	
	public CampoOpcaoFixo getCampoOpcaoFixo() {
		return campoOpcaoFixo;
	}
	
	public void setCampoOpcaoFixo(CampoOpcaoFixo campoOpcaoFixo) {
		this.campoOpcaoFixo = campoOpcaoFixo;
	}
	
	/**
	 * @return Returns the resposta.
	 */	
	public String getResposta(){
		return resposta;
	}
	
	/**
	 * @param resposta The resposta to set.
	 */	
	public void setResposta(String resposta){
		this.resposta = resposta;
	}
	
	public Produto getProduto() {
		return produto;
	}
	
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	
	/**
	 * @return Returns the parceiro.
	 */	
	public Parceiro getParceiro(){
		return parceiro;
	}
	
	/**
	 * @param parceiro The parceiro to set.
	 */	
	public void setParceiro(Parceiro parceiro){
		this.parceiro = parceiro;
	}
	
	/**
	 * @return Returns the local.
	 */	
	public Local getLocal(){
		return local;
	}
	
	/**
	 * @param local The local to set.
	 */	
	public void setLocal(Local local){
		this.local = local;
	}
	
	/**
	 * @return Returns the contatoPessoa.
	 */	
	public ContatoPessoa getContatoPessoa(){
		return contatoPessoa;
	}
	
	/**
	 * @param contatoPessoa The contatoPessoa to set.
	 */	
	public void setContatoPessoa(ContatoPessoa contatoPessoa){
		this.contatoPessoa = contatoPessoa;
	}
	
	/**
	 * @return Returns the demanda.
	 */	
	public Demanda getDemanda(){
		return demanda;
	}
	
	/**
	 * @param demanda The demanda to set.
	 */	
	public void setDemanda(Demanda demanda){
		this.demanda = demanda;
	}
	
	/**
	 * @return Returns the lead.
	 */	
	public Lead getLead(){
		return lead;
	}
	
	/**
	 * @param lead The lead to set.
	 */	
	public void setLead(Lead lead){
		this.lead = lead;
	}
	
	/**
	 * @return Returns the idPkOrigem.
	 */	
	public Long getIdPkOrigem(){
		return idPkOrigem;
	}

	/**
	 * @param idPkOrigem The idPkOrigem to set.
	 */	
	public void setIdPkOrigem(Long idPkOrigem){
		this.idPkOrigem = idPkOrigem;
	}

	/**
	 * @return Returns the codigoERP.
	 */	
	public String getCodigoERP(){
		return codigoERP;
	}
	
	/**
	 * @param codigoERP The codigoERP to set.
	 */	
	public void setCodigoERP(String codigoERP){
		this.codigoERP = codigoERP;
	}
	
	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * getPK and setPK forward to the idCampoResposta accessors, so both always hold the same
	 * value.
	 */
	public long getPK() {
		return getIdCampoResposta();
	}

	public void setPK(long pkValue) {
		setIdCampoResposta(pkValue);	
	}	
}
