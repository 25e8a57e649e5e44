/*
 * Serves approval requests for orders and quotes directly against the local repository and the
 * order and quote approval facades, with no HTTP layer. Each instance is bound to one logged-in
 * user id, which scopes the queries and creates the delegate facades. A status change arrives as a
 * key-based transfer object. The key finds the PedidoAprovacao record, the current and requested
 * status codes decide which delegate action runs, and the updated order or quote is read back as
 * the result.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.EAprovacaoTipo;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineWebFacade;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosIniciaisFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineDadosTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineFiltroTO;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.to.AprovacaoOnlineTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.AprovacaoOnlineRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public class AprovacaoOnlineWebFacade implements IAprovacaoOnlineWebFacade {

	private final AprovacaoOnlineRepository repository = new AprovacaoOnlineRepository();
	private final long idUsuarioLogado;

	public AprovacaoOnlineWebFacade(long idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
	}

	@Override
	public AprovacaoOnlineDadosIniciaisFiltroTO getAprovacaoOnlineFiltroTO() throws WSException {
		return repository.getAprovacaoOnlineFiltroTO(idUsuarioLogado);
	}
	
	@Override
	public int buscarQuantidadeAprovacoesPendentes(Long idCliente) throws WSException {
		return repository.buscarQuantidadeAprovacoesPendentes(idUsuarioLogado, idCliente);
	}

	/**
	 * Uses the idUsuarioLogado argument, which shadows the field, so the caller chooses the user
	 * here instead of the one fixed at construction.
	 */
	@Override
	public List<AprovacaoOnlineTO> getPedidoAprovacaoList(Long idUsuarioLogado, Long idCliente,
			AprovacaoOnlineFiltroTO filtros) throws Exception {
		return repository.getPedidoAprovacaoList(idUsuarioLogado, idCliente, filtros);
	}

	@Override
	public AprovacaoOnlineTO getPedidoAprovacao(long idPedidoAprovacao) throws Exception {
		return repository.getPedidoAprovacao(idUsuarioLogado, idPedidoAprovacao);
	}

	@Override
	public AprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(AprovacaoOnlineDadosTO to) throws Exception {
		// A missing or empty key is rejected before any lookup, because the key is the only way
		// the record is found.
		if (StringUtil.isEmpty(to.getChaveAprovacao())) {
			throw new WSException("Chave de aprovação nao informada!");
		}

		Usuario usuario = repository.buscarusuario(idUsuarioLogado);

		// The type is matched case-insensitively against the PEDIDO and COTA codes; any other type
		// returns null without touching data.
		if (EAprovacaoTipo.PEDIDO.getSgl().equalsIgnoreCase(to.getSglTipo())) {
			return aprovarPedido(to, usuario);
		} else if (EAprovacaoTipo.COTA.getSgl().equalsIgnoreCase(to.getSglTipo())) {
			return aprovarCota(to, usuario);
		}

		return null;
	}

	/**
	 * Applies a transition only when the current status allows it: a requested AP, RP or SA needs
	 * current PD or CT, and a requested CT needs current RP. A disallowed or unknown request makes
	 * no transition call, yet confirmarAprovacao still runs. For example, current RP with
	 * requested AP makes no call for an order, while aprovarCota would approve it.
	 */
	private AprovacaoOnlineTO aprovarPedido(AprovacaoOnlineDadosTO to, Usuario usuario) throws DAOException, Exception {

		// Buscar PedidoAprovacao correspondente a chave
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) PedidoAprovacaoQueryBuilder.and()
				.chave(to.getChaveAprovacao()).getUniqueResult(true, true, true);

		Pedido pedido = pedidoAprovacao.getPedido();
		long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();

		String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

		IPedidoAprovacaoFacadeFactory factory = ServiceManager.get(IPedidoAprovacaoFacadeFactory.class);
		IPedidoAprovacaoFacade facade = factory.create(idUsuarioLogado);

		
		// A record already at AP is left unchanged, but the method still returns the current order
		// view.
		if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
			// Caso já tenha sido aprovado não faz nada
			System.out.println("Registro ja foi aprovado!");
		} else {

			long idPedido = pedido.getIdPedido();
			// The order's approval data is loaded through the delegate before any transition and
			// before confirmarAprovacao.
			facade.buscaPedidoAprovacao(idPedido);
			
			String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
			String observacao = to.getObservacao();

			if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.aprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.reprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.contestar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("SA".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.subirAlcadaAprovacao(idPedidoAprovacao, usuario, observacao);
				}
			}

			if (pedido != null) {
				// Runs after the transition branch for every record not already at AP, whatever
				// status was requested.
				facade.confirmarAprovacao(idPedido, idPedidoAprovacao);
			}
		}

		// The result is rebuilt from the order entity, so it reflects the state after any change.
		return repository.getPedidoAprovacaoOnlineTO(idUsuarioLogado, pedido);
	}

	/**
	 * Mirrors aprovarPedido for quotes, with one difference: a requested AP is also accepted when
	 * the current status is RP, so a rejected quote can be approved directly.
	 */
	private AprovacaoOnlineTO aprovarCota(AprovacaoOnlineDadosTO to, Usuario usuario) throws DAOException, Exception {

		// Buscar PedidoAprovacao correspondente a chave
		PedidoAprovacao pedidoAprovacao = (PedidoAprovacao) PedidoAprovacaoQueryBuilder.and()
				.chave(to.getChaveAprovacao()).getUniqueResult(true, true, true);

		Cota cota = pedidoAprovacao.getCota();
		long idPedidoAprovacao = pedidoAprovacao.getIdPedidoAprovacao();

		String sglTipoSituacaoAprovacaoAtual = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

		ICotacaoAprovacaoFacadeFactory factory = ServiceManager
				.get(ICotacaoAprovacaoFacadeFactory.class);
		ICotacaoAprovacaoFacade facade = factory.create(idUsuarioLogado);

		if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
			// Caso já tenha sido aprovado não faz nada
			System.out.println("Registro ja foi aprovado!");
		} else {

			long idCota = cota.getIdCota();
			facade.buscaPedidoAprovacao(idCota);
			
			String sglTipoSituacaoAprovacao = to.getSglTipoSituacaoAprovacao();
			String observacao = to.getObservacao();

			if ("AP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				// RP is accepted here, unlike the order path.
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.aprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.reprovar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("CT".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("RP".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.contestar(idPedidoAprovacao, usuario, observacao);
				}
			} else if ("SA".equalsIgnoreCase(sglTipoSituacaoAprovacao)) {
				if ("PD".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)
						|| "CT".equalsIgnoreCase(sglTipoSituacaoAprovacaoAtual)) {
					facade.subirAlcadaAprovacao(idPedidoAprovacao, usuario, observacao);
				}
			}

			if (cota != null) {
				facade.confirmarAprovacao(idCota, idPedidoAprovacao);
			}
		}

		// Returns the quote view read from the repository after the transitions.
		return repository.getCotaAprovacaoOnlineTO(idUsuarioLogado, cota);
	}
	
	@Override
	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws Exception {
		// Reads observations by approval id alone; unlike the other queries here, this one is not
		// limited to the logged-in user.
		return repository.getObservacaoAprovacaoTOList(idPedidoAprovacao);
	}
}
