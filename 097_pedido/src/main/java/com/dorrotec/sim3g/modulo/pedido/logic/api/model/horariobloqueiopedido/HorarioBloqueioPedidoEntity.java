/*
 * Read-only holder for one blocking schedule: a key, start and end times kept as strings, and an
 * access profile id, with identity built from the key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.model.horariobloqueiopedido;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class HorarioBloqueioPedidoEntity implements IEntity<HorarioBloqueioPedidoEntity>
{
	private long pk;
	private String horaInicio;
	private String horaFim;
	/**
	 * Holds 0 when the source row had no access profile, as set by
	 * HorarioBloqueioPedidoEntityFactory.
	 */
	private long idPerfilAcesso;

	/**
	 * The constructor is package-private, so instances are built inside this package, for example
	 * by the factory.
	 */
	HorarioBloqueioPedidoEntity(long pk, String horaInicio, String horaFim, long idPerfilAcesso)
	{
		this.pk = pk;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public Identity<HorarioBloqueioPedidoEntity> getId()
	{
		return new Identity<HorarioBloqueioPedidoEntity>(pk);
	}

	public long getPk()
	{
		return pk;
	}

	public String getHoraInicio()
	{
		return horaInicio;
	}

	public String getHoraFim()
	{
		return horaFim;
	}

	public long getIdPerfilAcesso()
	{
		return idPerfilAcesso;
	}
}
