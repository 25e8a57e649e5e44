/*
 * Holds a Rota paired with a TipoAtendimento under a numeric key; RotaTipoAtendimentoEntityFactory
 * builds it from a TipoAtendimentoRotaTO. The fields are package-private, so classes in this
 * package can read them directly as well as through the getters.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class RotaTipoAtendimentoEntity implements IEntity<RotaTipoAtendimentoEntity>
{

	long pk;
	Rota rota;
	TipoAtendimento tipoAtendimento;
	
	public RotaTipoAtendimentoEntity(long pk, Rota rota, TipoAtendimento tipoAtendimento)
	{
		this.pk = pk;
		this.rota = rota;
		this.tipoAtendimento = tipoAtendimento;
	}

	public long getPk()
	{
		return pk;
	}

	public void setPk(long pk)
	{
		this.pk = pk;
	}

	public Rota getRota()
	{
		return rota;
	}

	public void setRota(Rota rota)
	{
		this.rota = rota;
	}

	public TipoAtendimento getTipoAtendimento()
	{
		return tipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento)
	{
		this.tipoAtendimento = tipoAtendimento;
	}

	/**
	 * Always returns null; callers that need the key must use getPk.
	 */
	@Override
	public Identity<RotaTipoAtendimentoEntity> getId()
	{
		return null;
	}
	
}
