/*
 * Adapts the per-order commission aggregate to the facade interface. It turns aggregate value
 * objects into PedidoComissaoTO transfer objects, getting each user's display name from
 * UsuarioEntityRepository. Write calls go to the aggregate first and only then fire
 * atualizaComissao or removeComissao on the listener delegator, so listeners see the state the
 * aggregate kept. adicionaComissao is a create-then-set-value sequence that removes the new entry
 * if the second step fails. getdadosIniciaisPedidoComissaoTO assembles starting data from the
 * aggregate's identification and the user hierarchy.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to.DadosIniciaisPedidoComissaoPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoComissaoRepresentanteComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomissao.IPedidoComissaoPorPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PedidoComissaoPorPedidoFacade implements IPedidoComissaoPorPedidoFacade {
	private IPedidoComissaoPorPedidoAggregate comissaoAggregate;
	/**
	 * Proxy built by EventDelegatorFactory; the facade calls listener methods on it and hands out
	 * the same object as its IEventDelegator.
	 */
	private IPedidoComissaoPorPedidoFacadeListener listener;

	public PedidoComissaoPorPedidoFacade(IPedidoComissaoPorPedidoAggregate comissaoAggregate){
		this.comissaoAggregate = comissaoAggregate;
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoComissaoPorPedidoFacadeListener.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IPedidoComissaoPorPedidoFacadeListener> getEventDelegatorPedidoComissaoPorPedido() {
		// the delegator proxy also implements the listener interface
		return (EventDelegatorFactory.IEventDelegator<IPedidoComissaoPorPedidoFacadeListener>) listener;
	}

	@Override
	public List<PedidoComissaoTO> getComissoes() throws Exception {
		List<PedidoComissaoTO> comissoes = new ArrayList<>();
		List<PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO> comissaoList = comissaoAggregate.getComissaoList();

		// A null or empty list from the aggregate gives an empty, non-null result.
		if (comissaoList != null && comissaoList.size() > 0) {
			for (PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO comissao : comissaoList) {
				String nomeUsuario = new UsuarioEntityRepository().get(comissao.getUsuario()).toString();
				// Here the TO key is the user id as decimal text, for example user 15 gives "15",
				// not the aggregate's commission key.
				comissoes.add(new PedidoComissaoTO(comissao.getUsuario().longValue() + "", nomeUsuario, comissao.getValor()));
			}
		}
		return comissoes;
	}

	@Override
	public void alteraComissao(String chave, BigDecimal valor) throws Exception {
		comissaoAggregate.alteraComissao(chave, valor);
		// Re-reads the stored commission so listeners get the value as the aggregate kept it.
		notify(chave);
	}

	@Override
	public void adicionaComissao(PedidoComissaoTO comissao) throws Exception {
		// Stays null until the aggregate has created the entry, which tells the catch and finally
		// blocks whether there is anything to undo or announce.
		String chave = null;
		try {
			// The TO holds the user id as text; Long.valueOf throws NumberFormatException on
			// non-numeric input, before anything is created.
			Identity<UsuarioEntity> usuario = new Identity<UsuarioEntity>(Long.valueOf(comissao.getUsuario()).longValue());
			chave = comissaoAggregate.adicionaComissao(usuario);
			comissaoAggregate.alteraComissao(chave, comissao.getValor());
		} catch (Exception e){
			// Removes the half-made entry when setting its value failed, then rethrows the
			// original exception.
			if (chave != null) {
				comissaoAggregate.removeComissao(chave);
			}
			throw e;
		} finally {
            // Runs after success and after a rollback alike; notify fires only if getComissao
            // still finds the key.
            if (chave != null) {
                notify(chave);
            }
        }
	}

	@Override
	public void removeComissao(String chave) throws Exception{
		comissaoAggregate.removeComissao(chave);
		// Listeners get only the key, since the entry is gone from the aggregate.
		listener.removeComissao(chave);
	}

    /**
     * Shared by alteraComissao and adicionaComissao; a key with no commission sends no event.
     */
    public void notify(String chave) throws Exception {
		PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO comissaoVo = comissaoAggregate.getComissao(chave);
		if (comissaoVo != null) {

			String nomeUsuario = new UsuarioEntityRepository().get(comissaoVo.getUsuario()).toString();

			listener.atualizaComissao(new PedidoComissaoTO(chave, nomeUsuario, comissaoVo.getValor()));
		}
	}

	@Override
	public DadosIniciaisPedidoComissaoPorPedidoTO getdadosIniciaisPedidoComissaoTO() throws Exception{

		DadosIniciaisPedidoComissaoPorPedidoTO to = new DadosIniciaisPedidoComissaoPorPedidoTO();
		Identity<UsuarioEntity> idUsuario = comissaoAggregate.getIdentificacao().getUsuario();
		ClienteEntity cliente = new ClienteEntityRepository().get(comissaoAggregate.getIdentificacao().getClienteVO().getCliente());
		String numeroPedido = comissaoAggregate.getIdentificacao().getNumeroPedido();
		String nomeCliente = null;

		// A client not found gives an empty name rather than null.
		if (cliente == null) {
			nomeCliente = "";
		} else{
			nomeCliente = cliente.toString();
		}

		// Combo options are the users in the hierarchy of the order's user, built with an
		// AND-group restriction.
		List<ComboTO> usuarioList = new UsuarioEntityRepository().getList(UsuarioQueryBuilder.and().hierarquia(idUsuario));

		to.setNumeroPedido(numeroPedido);
		to.setNomeCliente(nomeCliente);
		// Uses the Identity's toString; null when the order has no user.
		to.setUsuarioSelecionado(idUsuario == null ? null : idUsuario.toString());
		// Reuses getComissoes, so this initial list carries user ids as keys.
		to.setComissaoList(getComissoes());
		to.setUsuarioList(usuarioList);

		return to;
	}

	@Override
	public PedidoComissaoTO getComissaoRepresentante(String chave) throws Exception {
        // A null key returns null without touching the aggregate.
        if (chave == null) {
            return null;
        }
		PedidoComissaoRepresentanteComponent.ComissaoRepresentanteVO comissaoVO = comissaoAggregate.getComissao(chave);
		if (comissaoVO != null) {
            // Unlike notify, the second field is the user's Identity text, not a name from the
            // repository.
            return new PedidoComissaoTO(chave, comissaoVO.getUsuario()
                .toString(), comissaoVO.getValor());
		}
		return null;
	}
}
