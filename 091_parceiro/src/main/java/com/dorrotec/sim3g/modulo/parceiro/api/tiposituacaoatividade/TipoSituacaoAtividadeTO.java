/*
 * A slick-grid row holding a description, an active flag and an ordem, mapped onto a
 * TipoSituacaoAtividade entity by toEntity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoSituacaoAtividadeTO extends ASlickGridKey
{

	private String descricao;

	private byte idnAtivo;
	
	private long ordem;


	public TipoSituacaoAtividadeTO()
	{
		super();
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

	
	public long getOrdem()
	{
		return ordem;
	}

	public void setOrdem(long ordem)
	{
		this.ordem = ordem;
	}

	@Override
	public IPrimaryKey toEntity()
	{
		return this.toEntity(new TipoSituacaoAtividade());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity)
	{
		TipoSituacaoAtividade tsa = (TipoSituacaoAtividade) entity;

		tsa.setDescricao(descricao);
		tsa.setIdnAtivo(idnAtivo);
		tsa.setOrdem(ordem);
		tsa.setPK(this.getId());

		return tsa;
	}
}
