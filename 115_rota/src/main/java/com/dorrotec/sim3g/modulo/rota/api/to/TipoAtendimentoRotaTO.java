/*
 * Pairs a route with a service type under one numeric key, holding the entity objects themselves
 * rather than their ids.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

public class TipoAtendimentoRotaTO {

	long pk;
	
	Rota rota;
	TipoAtendimento tipoAtendimento;
	
	/**
	 * Stores the given references directly, so later changes to the passed entities show through
	 * this object.
	 */
	public TipoAtendimentoRotaTO(long pk, Rota rota,
			TipoAtendimento tipoAtendimento) {
		super();
		
		this.pk = pk;
		
		this.rota = rota;
		this.tipoAtendimento = tipoAtendimento;
	}
	
	public TipoAtendimentoRotaTO() {
		super();
		
	}
	
	public long getPk() {
		return pk;
	}
	
	public void setPk(long pk) {
		this.pk = pk;
	}

	public Rota getRota() {
		return rota;
	}

	public void setRota(Rota rota) {
		this.rota = rota;
	}

	public TipoAtendimento getTipoAtendimento() {
		return tipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}
	
}
