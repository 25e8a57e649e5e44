package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers records a revision for each change to this entity, so every mapped field here
 * also ends up in its audit history.
 */
@Audited
public class CampanhaDescontoRestricao implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so an id that was never set reads as 0, not null.
	 */
	private long idCampanhaDescontoRestricao;
	/**
	 * Each restriction reference below may be null. Nothing in this class requires any of them to
	 * be set, or limits which ones are set together.
	 */
	private TabelaPreco tabelaPreco;
	private Usuario usuario;
	private GrupoUsuario grupoUsuario;
	private Local localFilial;
	private Parceiro parceiro;
	private CampanhaDesconto campanhaDesconto;
	private Segmento segmento;
	private String codigoERP;
	private long wsVersao;

	/**
	 * getPK and setPK only forward to the idCampoDescontoRestricao accessors, so the interface key
	 * and that field always hold the same value.
	 */
	public long getPK() {
		return getIdCampanhaDescontoRestricao();
	}

	public void setPK(long pkValue) {
		setIdCampanhaDescontoRestricao(pkValue);
	}
	
	/**
	 * @return Returns the idCampanhaDescontoRestricao.
	 */	
	public long getIdCampanhaDescontoRestricao(){
		return idCampanhaDescontoRestricao;
	}
	
	/**
	 * @param idCampanhaDescontoRestricao The idCampanhaDescontoRestricao to set.
	 */	
	public void setIdCampanhaDescontoRestricao(long idCampanhaDescontoRestricao){
		this.idCampanhaDescontoRestricao = idCampanhaDescontoRestricao;
	}
	
	/**
	 * @return Returns the localFilial.
	 */	
	public Local getLocalFilial(){
		return localFilial;
	}
	
	/**
	 * @param localFilial The localFilial to set.
	 */	
	public void setLocalFilial(Local localFilial){
		this.localFilial = localFilial;
	}
	
	/**
	 * @return Returns the tabelaPreco.
	 */	
	public TabelaPreco getTabelaPreco(){
		return tabelaPreco;
	}
	
	/**
	 * @param tabelaPreco The tabelaPreco to set.
	 */	
	public void setTabelaPreco(TabelaPreco tabelaPreco){
		this.tabelaPreco = tabelaPreco;
	}
	
	/**
	 * @return Returns the segmento.
	 */	
	public Segmento getSegmento(){
		return segmento;
	}
	
	/**
	 * @param segmento The segmento to set.
	 */	
	public void setSegmento(Segmento segmento){
		this.segmento = segmento;
	}
	
	/**
	 * @return Returns the usuario.
	 */	
	public Usuario getUsuario(){
		return usuario;
	}
	
	/**
	 * @param usuario The usuario to set.
	 */	
	public void setUsuario(Usuario usuario){
		this.usuario = usuario;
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
	 * @return Returns the grupoUsuario.
	 */	
	public GrupoUsuario getGrupoUsuario(){
		return grupoUsuario;
	}
	
	/**
	 * @param grupoUsuario The grupoUsuario to set.
	 */	
	public void setGrupoUsuario(GrupoUsuario grupoUsuario){
		this.grupoUsuario = grupoUsuario;
	}
	
	/**
	 * @return Returns the campanhaDesconto.
	 */	
	public CampanhaDesconto getCampanhaDesconto(){
		return campanhaDesconto;
	}
	
	/**
	 * @param campanhaDesconto The campanhaDesconto to set.
	 */	
	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto){
		this.campanhaDesconto = campanhaDesconto;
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
}
