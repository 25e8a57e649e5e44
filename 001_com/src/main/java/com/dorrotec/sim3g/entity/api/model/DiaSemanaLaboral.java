/*
 * Attaches one diaSemana value to a HorarioLaboral, with a codigoERP and wsVersao, as an
 * Envers-audited bean. getPK and setPK delegate to the idDiaSemanaLaboral getter and setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class DiaSemanaLaboral implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

    private long idDiaSemanaLaboral;
	/**
	 * Kept as a long, unlike the String diaSemana in DiaSemanaRecorrencia; the setter stores any
	 * value, with no mapping or range check.
	 */
	private long diaSemana;
	private HorarioLaboral horarioLaboral;
    private String codigoERP;
    private long wsVersao;
    
	public long getPK() {
		return this.getIdDiaSemanaLaboral();
	}

	public void setPK(long pkValue) {
		this.setIdDiaSemanaLaboral(pkValue);
	}

	public long getIdDiaSemanaLaboral() 
	{
		return idDiaSemanaLaboral;
	}
	public void setIdDiaSemanaLaboral(long idDiaSemanaLaboral) 
	{
		this.idDiaSemanaLaboral = idDiaSemanaLaboral;
	}
	public long getDiaSemana() 
	{
		return diaSemana;
	}
	public void setDiaSemana(long diaSemana) 
	{
		this.diaSemana = diaSemana;
	}
	public HorarioLaboral getHorarioLaboral() 
	{
		return horarioLaboral;
	}
	public void setHorarioLaboral(HorarioLaboral horarioLaboral) 
	{
		this.horarioLaboral = horarioLaboral;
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
