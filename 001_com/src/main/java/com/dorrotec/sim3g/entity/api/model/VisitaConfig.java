/*
 * Holds one visit configuration that ties together a visitaTipo, a separate visitaTipoSuperior, a
 * Segmentacao and a Cultura, with an active flag and two child lists. Each accessor reads or
 * writes its own field directly. getPK and setPK forward to the idVisitaConfig accessors, and
 * Envers audits the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class VisitaConfig implements IPrimaryKey, IIdnAtivo {
	
	private static final long serialVersionUID = 1L;
	private long idVisitaConfig;	
	private VisitaTipo visitaTipo;
	/**
	 * This field has the same type as visitaTipo but is a separate reference. Nothing here
	 * requires the two to differ or to be set together.
	 */
	private VisitaTipo visitaTipoSuperior;
	private Segmentacao segmentacao;
	private Cultura cultura;
	/**
	 * idnAtivo starts at 0 in a new instance, and its setter accepts any byte.
	 */
	private byte idnAtivo;
	/**
	 * Raw lists with no declared element type. Their getters return the stored list itself, or
	 * null if no list was set.
	 */
	private List visitaDemandaConfigList;
	private List visitaConfigCampoList;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdVisitaConfig() {
		return this.idVisitaConfig;
	}

	public void setIdVisitaConfig(long idVisitaConfig) {
		this.idVisitaConfig = idVisitaConfig;
	}

	public VisitaTipo getVisitaTipo() {
	    return visitaTipo;
    }

	public void setVisitaTipo(VisitaTipo visitaTipo) {
		this.visitaTipo = visitaTipo;
	}
	
	public Segmentacao getSegmentacao() {
		return this.segmentacao;
	}

	public void setSegmentacao(Segmentacao segmentacao) {
		this.segmentacao = segmentacao;
	}

	public Cultura getCultura() {
		return this.cultura;
	}

	public void setCultura(Cultura cultura) {
		this.cultura = cultura;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public List getVisitaConfigCampoList() {
		return this.visitaConfigCampoList;
	}

	public void setVisitaConfigCampoList(List visitaConfigCampoList) {
		this.visitaConfigCampoList = visitaConfigCampoList;
	}

	public List getVisitaDemandaConfigList() {
		return this.visitaDemandaConfigList;
	}

	public void setVisitaDemandaConfigList(List visitaDemandaConfigList) {
		this.visitaDemandaConfigList = visitaDemandaConfigList;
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
		return this.getIdVisitaConfig();
	}

	public void setPK(long pkValue) {
		this.setIdVisitaConfig(pkValue);
	}

    public VisitaTipo getVisitaTipoSuperior() {
	    return visitaTipoSuperior;
    }

	public void setVisitaTipoSuperior(VisitaTipo visitaTipoSuperior) {
	    this.visitaTipoSuperior = visitaTipoSuperior;
    }
	
}
