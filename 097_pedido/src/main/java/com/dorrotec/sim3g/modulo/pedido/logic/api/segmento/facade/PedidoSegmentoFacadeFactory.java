/*
 * Wraps raw long ids into Identity objects and builds a PedidoSegmentoFacade in one of two modes,
 * one for a pedido still being started and one for a stored pedido.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.segmento.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class PedidoSegmentoFacadeFactory
	implements
		IPedidoSegmentoFacadeFactory
{

	/**
	 * Every id given is wrapped as is, and the pedido identity is built from 0L; the facade's
	 * isNew() check on that identity decides between reading a stored segment and querying the
	 * segment list, so this overload is the one to use when no pedido id is known yet.
	 */
	public IPedidoSegmentoFacade create(long idUsuario, long idFilial, long idCliente, long idLocal, long idSegmento, long idAtendimento) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		Identity<FilialEntity> filial = Identity.createFrom(idFilial);
		Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
		Identity<LocalAggregate> local = Identity.createFrom(idLocal);
		Identity<SegmentoEntity> segmento = Identity.createFrom(idSegmento);
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(idAtendimento);
		Identity<IPedidoAggregate> pedido = Identity.createFrom(0L);
		
		return new PedidoSegmentoFacade(usuario, filial, cliente, local, segmento, atendimento, pedido);
	}

	/**
	 * Only idPedido carries a real value here: every other identity, including the segment, is
	 * built from 0L, so the default segment and its sigla are left for the facade to resolve from
	 * the stored pedido through its isNew() checks.
	 */
	public IPedidoSegmentoFacade create(long idPedido) throws Exception {
		Identity<UsuarioEntity> usuario = Identity.createFrom(0L);
		Identity<FilialEntity> filial = Identity.createFrom(0L);
		Identity<ClienteEntity> cliente = Identity.createFrom(0L);
		Identity<LocalAggregate> local = Identity.createFrom(0L);
		Identity<SegmentoEntity> segmento = Identity.createFrom(0L);
		Identity<AtendimentoEntity> atendimento = Identity.createFrom(0L);
		Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
		
		return new PedidoSegmentoFacade(usuario, filial, cliente, local, segmento, atendimento, pedido);
	}

	
}
