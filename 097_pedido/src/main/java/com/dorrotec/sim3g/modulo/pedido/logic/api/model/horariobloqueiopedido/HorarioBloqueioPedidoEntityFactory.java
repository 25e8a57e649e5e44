/*
 * Maps a persisted HorarioBloqueioPedido to a HorarioBloqueioPedidoEntity and returns null for
 * null input.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.model.horariobloqueiopedido;

import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;

public class HorarioBloqueioPedidoEntityFactory
{
	public HorarioBloqueioPedidoEntity create(HorarioBloqueioPedido horarioBloqueioPedido)
	{
		HorarioBloqueioPedidoEntity entity;
	
		if (horarioBloqueioPedido == null)
		{
			entity = null;
		}
		else
		{
			// The entity stores a primitive long, so a missing access profile is stored as 0
			// instead of null.
			long idPerfilAcesso = 0L;
			
			if (horarioBloqueioPedido.getPerfilAcesso() != null)
			{
				idPerfilAcesso = horarioBloqueioPedido.getPerfilAcesso().getPK();
			}
			
			entity = new HorarioBloqueioPedidoEntity(horarioBloqueioPedido.getPK(), horarioBloqueioPedido.getHoraInicio(), horarioBloqueioPedido.getHoraFim(), idPerfilAcesso);
		}
		
		return entity;
	}
}
