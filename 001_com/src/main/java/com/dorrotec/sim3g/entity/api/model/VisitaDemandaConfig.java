/*
 * Links a VisitaConfig to a DemandaConfig with a mandatory flag, an order number and a dias
 * amount, plus codigoERP and wsVersao. It is an Envers-audited bean whose getters and setters
 * touch only their own field. getPK and setPK forward to the idVisitaDemandaConfig accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class VisitaDemandaConfig implements IPrimaryKey {

	private static final long serialVersionUID = 1L;	
	private long idVisitaDemandaConfig;	
	private VisitaConfig visitaConfig;
	private DemandaConfig demandaConfig;
	/**
	 * The flag is kept as a byte rather than a boolean, and its setter stores any value unchecked.
	 */
	private byte idnObrigatorio;
	private String codigoERP;
	private long wsVersao;
	private long ordem;
	/**
	 * dias is a BigDecimal, so it can hold fractions and can be null. The primitive ordem and
	 * idnObrigatorio cannot be null and start at 0.
	 */
	private BigDecimal dias;
	
	public long getPK() {
		return getIdVisitaDemandaConfig();
	}

	public void setPK(long pkValue) {
		setIdVisitaDemandaConfig(pkValue);
	}
	
	public long getIdVisitaDemandaConfig() {
		return this.idVisitaDemandaConfig;
	}

	public void setIdVisitaDemandaConfig(long idVisitaDemandaConfig) {
		this.idVisitaDemandaConfig = idVisitaDemandaConfig;
	}

	public DemandaConfig getDemandaConfig() {
		return this.demandaConfig;
	}

	public void setDemandaConfig(DemandaConfig demandaConfig) {
		this.demandaConfig = demandaConfig;
	}

	public VisitaConfig getVisitaConfig() {
		return this.visitaConfig;
	}

	public void setVisitaConfig(VisitaConfig visitaConfig) {
		this.visitaConfig = visitaConfig;
	}

	public byte getIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public void setIdnObrigatorio(byte idnObrigatorio) {
		this.idnObrigatorio = idnObrigatorio;
	}

    public BigDecimal getDias() {
	    return dias;
    }

	public void setDias(BigDecimal dias) {
	    this.dias = dias;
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

}
