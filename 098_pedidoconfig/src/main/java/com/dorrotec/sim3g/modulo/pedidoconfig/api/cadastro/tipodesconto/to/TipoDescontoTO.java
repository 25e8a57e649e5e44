/*
 * Grid row model for a discount type that copies a code, a description, three byte flags and a
 * BigDecimal percentual to and from the TipoDesconto entity. The entity constructor reads every
 * field, and toEntity writes every field back, nulls included, so it fully overwrites the target's
 * values.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.math.BigDecimal;

public class TipoDescontoTO extends ASlickGridKey
{
	private String codigo;
	private String descricao;
	private byte idnAtivo;
	private byte idnEditavel;
	private byte idnAplicaMaximo;
	private BigDecimal percentual;

	public TipoDescontoTO()
	{

	}
	
	/**
	 * The entity must be non-null; percentual is shared by reference, which is harmless because
	 * BigDecimal is immutable.
	 */
	public TipoDescontoTO(TipoDesconto entity)
	{
		setId(entity.getPK());
		this.codigo = entity.getCodigo();
		this.descricao = entity.getDescricao();
		this.idnAtivo = entity.getIdnAtivo();
		this.idnEditavel = entity.getIdnEditavel();
		this.idnAplicaMaximo = entity.getIdnAplicaMaximo();
		this.percentual = entity.getPercentual();
	}

	public String getCodigo()
	{
		return codigo;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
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

	public void setIdnAtivo(byte idnAtivo)
	{
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnEditavel()
	{
		return idnEditavel;
	}

	public void setIdnEditavel(byte idnEditavel)
	{
		this.idnEditavel = idnEditavel;
	}

	public byte getIdnAplicaMaximo()
	{
		return idnAplicaMaximo;
	}

	public void setIdnAplicaMaximo(byte idnAplicaMaximo)
	{
		this.idnAplicaMaximo = idnAplicaMaximo;
	}

	public BigDecimal getPercentual()
	{
		return percentual;
	}

	public void setPercentual(BigDecimal percentual)
	{
		this.percentual = percentual;
	}

	/**
	 * Creates a blank TipoDesconto and fills it through toEntity(IPrimaryKey), so both paths share
	 * one mapping.
	 */
	@Override
	public IPrimaryKey toEntity()
	{
		final TipoDesconto entity = new TipoDesconto();
		return toEntity(entity);
	}

	/**
	 * Casts obj, so a non-TipoDesconto IPrimaryKey throws ClassCastException; unlike
	 * LocalTipoDescontoTO there are no null guards, so a null codigo or descricao is written
	 * through.
	 */
	@Override
	public TipoDesconto toEntity(IPrimaryKey obj)
	{
		final TipoDesconto entity = (TipoDesconto) obj;
		entity.setPK(getId());
		entity.setCodigo(getCodigo());
		entity.setDescricao(getDescricao());
		entity.setIdnAtivo(getIdnAtivo());
		entity.setIdnEditavel(getIdnEditavel());
		entity.setIdnAplicaMaximo(getIdnAplicaMaximo());
		entity.setPercentual(getPercentual());
		return entity;
	}

}
