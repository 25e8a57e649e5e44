/*
 * Holds a credit limit as final values: a key, the available balance and sglLogicaExceder, with
 * its identity built from the key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecredito;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class LimiteCreditoEntity implements IEntity<LimiteCreditoEntity>
{
	final long pk;
	final BigDecimal saldoDisponivel;
	final String sglLogicaExceder;

	public LimiteCreditoEntity(long pk, BigDecimal saldoDisponivel, String sglLogicaExceder)
	{
		this.pk = pk;
		this.saldoDisponivel = saldoDisponivel;
		this.sglLogicaExceder = sglLogicaExceder;
	}

	@Override
	public Identity<LimiteCreditoEntity> getId()
	{
		return new Identity<LimiteCreditoEntity>(pk);
	}

	@Override
	public String toString()
	{
		// Only the balance is printed, so a null saldoDisponivel makes toString throw
		// NullPointerException.
		return saldoDisponivel.toString();
	}

	public long getPk()
	{
		return pk;
	}

	public BigDecimal getSaldoDisponivel()
	{
		return saldoDisponivel;
	}

	public String getSglLogicaExceder()
	{
		return sglLogicaExceder;
	}
}
