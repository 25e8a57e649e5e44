package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela que representa as restrições da campanha desconto
 */
@Audited
public class CampDescRestricao implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idCampDescRestricao;
	/**
	 * Every restriction target below starts null, and the class enforces no combination of them.
	 * Any subset can be set, including none at all.
	 */
	private Local  localFilial; //Local principal 
	private TabelaPreco tabelaPreco; 
	
	private Segmento segmento; 
	/**
	 * usuario and usuarioSuperior have the same type, so swapping them at a call site still
	 * compiles.
	 */
	private Usuario usuario; 
	private Usuario usuarioSuperior; 
	private Parceiro parceiro;  
	private GrupoUsuario grupoUsuario; 
	private CondicaoPagamento condicaoPagamento; 
	/**
	 * Only this side of the link is held. Setting it does not register the restriction anywhere on
	 * the CampanhaDesconto.
	 */
	private CampanhaDesconto campanhaDesconto;	
	private String codigoERP;
	/**
	 * wsVersao is a primitive long, so an unset value reads as 0, never null. codigoERP, by
	 * contrast, stays null until set.
	 */
	private long wsVersao;
	
	/**
	 *@see com.dorrotec.entity.api.IPrimaryKey.getPK()
	 */	
	public long getPK() {		
		// getPK and setPK go through the id accessors, so the PK and idCampDescRestricao are
		// always the same field.
		return this.getIdCampDescRestricao();
	}

	/**
	 *@see com.dorrotec.entity.api.IPrimaryKey.setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		setIdCampDescRestricao(pkValue);		
	}

	public long getIdCampDescRestricao() {
		return idCampDescRestricao;
	}

	public void setIdCampDescRestricao(long idCampDescRestricao) {
		this.idCampDescRestricao = idCampDescRestricao;
	}

	/**
	 * Representa o local da restrição.
	 * 
	 * @return
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * Representa a tabela de preço da restrição.
	 * 
	 * @return
	 */
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	/**
	 * Representa o segmento da restrição.
	 * 
	 * @return
	 */
	public Segmento getSegmento() {
		return segmento;
	}

	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}

	
	
	/**
	 * @return the Usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * Representa o usuário ao qual a restrição está atribuída.
	 * 
	 * @param colaborador the Usuario to set
	 */
	public void setUsuario(Usuario colaborador) {
		// The argument named colaborador is what ends up in usuario.
		this.usuario = colaborador;
	}
	

	public Usuario getUsuarioSuperior() {
		return usuarioSuperior;
	}

	/**
	 * Representa o usuário superior ao usuário (na hierarquia) ao qual a restrição está atribuída.
	 * 
	 * @param usuarioSuperior the Usuario to set
	 */
	public void setUsuarioSuperior(Usuario usuarioSuperior) {
		this.usuarioSuperior = usuarioSuperior;
	}

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * Representa o parceiro da restrição.
	 * 
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * Representa o grupo da restrição.
	 * 
	 * @return
	 */
	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}
	

	/**
	 * Representa a condição de pagamento da restrição.
	 * 
	 * @return
	 */
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	

	

	/**
	 * Representa a campanha desconto na qual esta restrição está atribuída.
	 * 
	 * @return
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}


	
}
