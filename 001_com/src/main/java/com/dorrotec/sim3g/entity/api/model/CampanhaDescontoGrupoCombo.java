package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Tabela que representa o combo de grupo da camapanha de desconto. 
 * Esta tabela indica quais campanhas serão agrupadas para formação do combo.
 * 
 */
@Audited
public class CampanhaDescontoGrupoCombo implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idCampanhaDescontoGrupoCombo;
	/**
	 * campanhaGrupo and campanhaDesconto share the same type, so passing them in the wrong order
	 * compiles. Nothing stops both from pointing at the same CampanhaDesconto.
	 */
	private CampanhaDesconto campanhaGrupo;
	private CampanhaDesconto campanhaDesconto;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */	
	public long getPK() {
		// getPK and setPK go through the id accessors, so both always address
		// idCampanhaDescontoGrupoCombo.
		return this.getIdCampanhaDescontoGrupoCombo() ;
	}

	/**
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long pk)
	 */	
	public void setPK(long pkValue) {
		this.setIdCampanhaDescontoGrupoCombo(pkValue);		
	}

	public long getIdCampanhaDescontoGrupoCombo() {
		return idCampanhaDescontoGrupoCombo;
	}

	public void setIdCampanhaDescontoGrupoCombo(long idCampanhaDescontoGrupoCombo) {
		this.idCampanhaDescontoGrupoCombo = idCampanhaDescontoGrupoCombo;
	}

	/**
	 * Campanha de desconto que será agrupada.
	 * 
	 * @return
	 */
	public CampanhaDesconto getCampanhaGrupo() {
		return campanhaGrupo;
	}

	public void setCampanhaGrupo(CampanhaDesconto campaDesconto) {
		// The argument campaDesconto is stored in campanhaGrupo, the side being grouped.
		this.campanhaGrupo = campaDesconto;
	}
	
	/**
	 *Cmapanha de desconto que agrupará os descontos de produtos da camapnha grupo. 
	 * 
	 * @return
	 */
	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(
			CampanhaDesconto campanhaDescontoCombo) {
		// The argument campanhaDescontoCombo is stored in campanhaDesconto, the side that does the
		// grouping.
		this.campanhaDesconto = campanhaDescontoCombo;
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
