package com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoautorizacao.PedidoAutorizacaoQueryBuilder;

import java.util.List;

/**
 * Classe que dado um pedido, converte os dados de autorizações e aprovações para o estilo dos componentes de bloqueio.
 */
public class PedidoBloqueioFactory
{
	
	/**
	 * Returns the given entity unchanged; no authorization or approval data is added here.
	 */
	public IBloqueioEntity create(IBloqueioEntity entity)
	throws LogicException, RepositoryException
	{
		return entity;
	}
	
	/**
	 * Gera dados de autorizações e aprovações baseado no componente de bloqueio para uso futuro
	 * @param entity o objeto que será preenchido
	 * @param pedido o pedido utilizado como referencia
	 * @return o objeto com os dados preenchidos
	 * @throws LogicException caso ocorra algum problema
	 */
	public IBloqueioEntity create(IBloqueioEntity entity, Pedido pedido)
	throws LogicException
	{
		// Caso receba um pedido nulo, retorna nulo
		if(null == pedido){
			// A null order makes the result null, whatever entity was passed in.
			entity = null;
		} 
		else
		{
			try
			{
				/*
				 * primeiro preencho as autorizações
				 */
				PedidoAutorizacaoQueryBuilder pautoQuery = new PedidoAutorizacaoQueryBuilder();
				Identity<IPedidoAggregate> identityPedido = Identity.createFrom(pedido);
				pautoQuery.pedido(identityPedido);
				
				List<?> paList = DAOFactory.getDao(PedidoAutorizacao.class).execute(pautoQuery.getQueryObject());
				List<PedidoAutorizacao> pedidoAutorizacaoList = (List<PedidoAutorizacao>) paList;
				// If several authorizations share a phase, the last one read wins.
				for (PedidoAutorizacao pedidoAutorizacao : pedidoAutorizacaoList)
				{
					String chave = pedidoAutorizacao.getChave();
					String contraChave = pedidoAutorizacao.getContraChave();
					String sglFase = pedidoAutorizacao.getEtapaAutorizacao();
					if(sglFase != null) {
						// Authorization phases must match exactly. Approval phases below are
						// matched with contains, so "INICIO,FIM" sets both.
						boolean inicio = sglFase.equals("INICIO");
						boolean fim = sglFase.equals("FIM");
						Usuario usuarioAutorizador = pedidoAutorizacao.getUsuarioAutorizador();
						String idUsuarioAutorizador = null;
						if(usuarioAutorizador != null)
							idUsuarioAutorizador = String.valueOf(usuarioAutorizador.getPK());
						if(inicio) {
							entity.setChaveInicio(chave);
							entity.setContraChaveInicio(contraChave);
							entity.getBloqueioComponent().setUsuarioAutorizadorInicio(idUsuarioAutorizador);
						} else if(fim) {
							entity.setChaveFim(chave);
							entity.setContraChaveFim(contraChave);
							entity.getBloqueioComponent().setUsuarioAutorizadorFim(idUsuarioAutorizador);
						}
					}
				}
				/*
				 * agora as aprovações
				 */
				// monto a query que será utilizada para fazer a busca
				PedidoAprovacaoQueryBuilder paprovaQuery = new PedidoAprovacaoQueryBuilder();
				Identity<IPedidoAggregate> iPedido = Identity.createFrom(pedido);
				paprovaQuery.pedido(iPedido);
				// busco as aprovações do pedido
				List<?> pautoList = DAOFactory.getDao(PedidoAprovacao.class).execute(paprovaQuery.getQueryObject());
				List<PedidoAprovacao> pedidoAprovacaoList = (List<PedidoAprovacao>) pautoList;
				for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList)
				{
					String sglFase = pedidoAprovacao.getEtapaAprovacao();
					/*
					 * caso exista aprovação
					 */
					if(sglFase != null) {
						
						boolean inicio = sglFase.contains("INICIO");
						boolean fim = sglFase.contains("FIM");
						
						if(inicio) {
							entity.setNecessitaAprovacaoInicio(true);
							entity.setAceitaAprovacaoInicio(true);
						}
						
						if(fim) {
							entity.setNecessitaAprovacaoFim(true);
							entity.setAceitaAprovacaoFim(true);
						}
						// The origin comes from the last approval with a non-null phase.
						entity.setSglOrigemBloqueio(pedidoAprovacao.getSglOrigemAprovacao());
					}
				}
			}
			catch (Exception e)
			{
				// Any failure, including a null entity when the order is not null, reaches the
				// caller as a LogicException.
				throw new LogicException(e);
			}
		}
		return entity;
	}
}
