package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela que representa o parceiro na camapnha de desconto. 
 * Parceiros não cadastrados ficam fora da campanha.
 */
@Audited
public class CampanhaDescontoParceiro implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idCampanhaDescontoParceiro;
	/**
	 * Both references start null. Nothing here prevents the same parceiro from appearing twice for
	 * one campanhaDesconto.
	 */
	private Parceiro parceiro;
	/**
	 * Only this side of the link is held. CampanhaDesconto keeps no list of parceiros that this
	 * class would update.
	 */
	private CampanhaDesconto campanhaDesconto;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK go through the id accessors, so both always address
		// idCampanhaDescontoParceiro.
		return this.getIdCampanhaDescontoParceiro();
	}

	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		this.setIdCampanhaDescontoParceiro(pkValue);		
	}

	public long getIdCampanhaDescontoParceiro() {
		return idCampanhaDescontoParceiro;
	}

	public void setIdCampanhaDescontoParceiro(long idCampanhaDescontoParceiro) {
		this.idCampanhaDescontoParceiro = idCampanhaDescontoParceiro;
	}

	/**
	 * Campanha de desconto a qual este parceiro pertence. 
	 * 
	 * @return
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	/**
	 * Parceiro para que a camapanha de desconto possa ser aplicada. 
	 * 
	 * @return
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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
