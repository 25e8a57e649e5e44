/*
 * Ties a VisitaConfig to one Campo, with its own visitaTipo, a mandatory flag byte, an order
 * number, codigoERP and wsVersao. The accessors are direct field reads and writes. getPK and setPK
 * forward to the idVisitaConfigCampo accessors, and the class is audited by Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class VisitaConfigCampo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idVisitaConfigCampo;	
	private VisitaConfig visitaConfig;
	private Campo campo;
	/**
	 * Stored apart from the visitaConfig's own visitaTipo, and nothing here keeps the two equal.
	 */
	private VisitaTipo visitaTipo;
	private byte idnObrigatorio;
	private String codigoERP;
	private long wsVersao;
	/**
	 * ordem is a primitive long that starts at 0. Nothing here enforces uniqueness or a sequence,
	 * so two entries can share an order value.
	 */
	private long ordem;
	
	public long getIdVisitaConfigCampo() {
		return this.idVisitaConfigCampo;
	}

	public void setIdVisitaConfigCampo(long idVisitaConfigCampo) {
		this.idVisitaConfigCampo = idVisitaConfigCampo;
	}

	public VisitaConfig getVisitaConfig() {
		return this.visitaConfig;
	}

	public void setVisitaConfig(VisitaConfig visitaConfig) {
		this.visitaConfig = visitaConfig;
	}

	public Campo getCampo() {
		return this.campo;
	}

	public void setCampo(Campo campo) {
		this.campo = campo;
	}

	public VisitaTipo getVisitaTipo() {
	    return visitaTipo;
    }

	public void setVisitaTipo(VisitaTipo visitaTipo) {
		this.visitaTipo = visitaTipo;
	}
	
	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

    public long getOrdem() {
	    return ordem;
    }

	public void setOrdem(long ordem) {
	    this.ordem = ordem;
    }
	
	public String getCodigoERP() {
		return this.codigoERP;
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

	public long getPK() {
		return this.getIdVisitaConfigCampo();
	}

	public void setPK(long pkValue) {
		this.setIdVisitaConfigCampo(pkValue);		
	}

	
}
