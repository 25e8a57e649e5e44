/*
 * Deprecated grid row for an annotation situation type that converts itself into a
 * TipoSituacaoAnotacao entity. toEntity() creates a fresh entity and hands it to
 * toEntity(IPrimaryKey). That method casts the given entity, copies the key, the description and
 * the three byte flags onto it, and returns the same object.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

@Deprecated
public class TipoSituacaoAnotacaoTO extends ASlickGridKey
{
	private long pk;
	private String descricao;
	private byte idnAtivo;
	private Long ordem;
	private byte idnNovo;
	private byte idnFinalizado;
	
	@Override
	public TipoSituacaoAnotacao toEntity()
	{
		return this.toEntity(new TipoSituacaoAnotacao());
	}
	
	@Override
	public TipoSituacaoAnotacao toEntity(IPrimaryKey entity)
	{
		// Passing any other IPrimaryKey type fails here with ClassCastException.
		TipoSituacaoAnotacao tsa = (TipoSituacaoAnotacao) entity;
		
		// The key comes from getId(), which is defined outside this class, not from the pk field.
		tsa.setPK(this.getId());
		tsa.setDescricao(this.descricao);
		tsa.setIdnAtivo(this.getIdnAtivo());
		tsa.setIdnNovo(this.getIdnNovo());
		// ordem is held only by this object; toEntity leaves the entity's order as it was.
		tsa.setIdnFinalizado(this.getIdnFinalizado());
		
		return tsa;
	}
	
	public TipoSituacaoAnotacaoTO()
	{
		
	}
	
	/**
	 * Sets every field as given; no value is checked.
	 */
	public TipoSituacaoAnotacaoTO(long pk, String descricao, byte idnAtivo, Long ordem, byte idnNovo, byte idnFinalizado)
	{
		this.pk = pk;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		this.ordem = ordem;
		this.idnNovo = idnNovo;
		this.idnFinalizado = idnFinalizado;
	}
	
	public long getPk()
	{
		return pk;
	}
	
	public void setPk(long pk)
	{
		this.pk = pk;
	}
	
	public String getDescricao()
	{
		return descricao;
	}
	
	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}
	
	public byte getIdnAtivo()
	{
		return idnAtivo;
	}
	
	/**
	 * isIdnAtivo, isIdnNovo and isIdnFinalizado return the raw byte, the same value as the
	 * matching getters, not a boolean.
	 */
	public byte isIdnAtivo()
	{
		return idnAtivo;
	}
	
	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}
	
	public Long getOrdem()
	{
		return ordem;
	}
	
	public void setOrdem(Long ordem)
	{
		this.ordem = ordem;
	}
	
	public byte getIdnNovo()
	{
		return idnNovo;
	}
	
	public byte isIdnNovo()
	{
		return idnNovo;
	}
	
	public void setIdnNovo(byte idnNovo)
	{
		this.idnNovo = idnNovo;
	}
	
	public byte getIdnFinalizado()
	{
		return idnFinalizado;
	}
	
	public byte isIdnFinalizado()
	{
		return idnFinalizado;
	}
	
	public void setIdnFinalizado(byte idnFinalizado)
	{
		this.idnFinalizado = idnFinalizado;
	}
}
