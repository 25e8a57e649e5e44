/*
 * Holds one audited record that links two CampanhaDesconto references, campanhaGrupo and
 * campanhaDesconto, plus an ERP code and a version number. The primary key is idCampDescGrupo.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CampDescGrupo implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idCampDescGrupo;
	/**
	 * Set independently of campanhaDesconto. Nothing stops both fields from referring to the same
	 * CampanhaDesconto object.
	 */
	private CampanhaDesconto campanhaGrupo;
	private CampanhaDesconto campanhaDesconto;
	private String codigoERP;
	private long wsVersao;

	public CampDescGrupo() {

	}

	/**
	 * Goes through getIdCampDescGrupo, and setPK goes through setIdCampDescGrupo, so overriding
	 * those accessors changes the primary key path as well.
	 */
	@Override
	public long getPK() {
		return this.getIdCampDescGrupo();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdCampDescGrupo(pkValue);
	}

	public long getIdCampDescGrupo() {
		return idCampDescGrupo;
	}

	public void setIdCampDescGrupo(long idCampDescGrupo) {
		this.idCampDescGrupo = idCampDescGrupo;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public CampanhaDesconto getCampanhaGrupo() {
		return campanhaGrupo;
	}

	public void setCampanhaGrupo(CampanhaDesconto campanhaGrupo) {
		this.campanhaGrupo = campanhaGrupo;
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
