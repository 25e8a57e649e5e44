/*
 * Grid row carrying one entity's audit setting: its name, an audit flag byte and how many days of
 * history to keep. It is filled from an AuditoriaTabela or written into one, and instances sort by
 * entity name.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class AuditoriaTO extends ASlickGridKey implements Comparable<AuditoriaTO>
{
	protected String entity;
	
	/**
	 * Raw flag copied to and from the entity; isAudited treats only 1 as true, so 0 or 2 read as
	 * false.
	 */
	protected byte audited;
	
	protected BigDecimal diasHistorico;
	
	public AuditoriaTO()
	{
		super();
	}
	
	public AuditoriaTO(long id, String entity, byte audited, BigDecimal diasHistorico)
	{
		Validate.notNull(entity); 
		
		this.setId(id);
		this.entity = entity;
		this.audited = audited;
		this.diasHistorico = diasHistorico;
	}

	/**
	 * Rejects a null row or a null entity name, since compareTo needs the name; diasHistorico may
	 * stay null.
	 */
	public AuditoriaTO(AuditoriaTabela aud)
	{
		Validate.notNull(aud);
		Validate.notNull(aud.getEntidade());
		
		this.setId(aud.getPK());
		this.entity = aud.getEntidade();
		this.audited = aud.getIdnAuditar();
		diasHistorico = aud.getManterHistorico();
	}
	
	public void setEntity(String entity)
	{
		this.entity = entity;
	}
	
	public String getEntity()
	{
		return this.entity;
	}
	
	public boolean isAudited()
	{
		return this.audited == 1;
	}
	
	public void setAudited(byte audited)
	{
		this.audited = audited;
	}
	
	public void setDiasHistorico(BigDecimal diasHistorico) 
	{
		this.diasHistorico = diasHistorico;
	}
	
	public BigDecimal getDiasHistorico() 
	{
		return diasHistorico;
	}
	
	
	public IPrimaryKey toEntity()
	{
		return this.toEntity(new AuditoriaTabela());
	}

	public IPrimaryKey toEntity(IPrimaryKey anEntity)
	{
		AuditoriaTabela aud = (AuditoriaTabela) anEntity;
		
		aud.setPK(this.getId());
		aud.setEntidade(this.entity);
		aud.setIdnAuditar(audited); 
		aud.setManterHistorico(this.diasHistorico);
		
		return aud;
	}

	/**
	 * Ignores case, so "Cliente" and "cliente" compare as 0; entity must be non-null on both
	 * objects.
	 */
	@Override
	public int compareTo(AuditoriaTO auditoria)
	{
		return this.entity.compareToIgnoreCase(auditoria.entity);
	}
	
}
