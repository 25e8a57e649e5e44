/*
 * Serves a screen that links users, partners and partner locals to a price table. Each method
 * reads through a repository or query builder and pushes the result to the listener instead of
 * returning it. listaParceiros and listaLocais feed the partner and local pickers,
 * pesquisaUsuarios finds active users sorted by name, and listaUsuarios lists the links already
 * stored. gravar checks a new link against the stored ones for the same table before saving it.
 * Only exibeTabelaPreco uses the table identity given at construction; the other table-specific
 * methods take the table id from their arguments.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoUsuarioFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoUsuarioListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaPrecoUsuarioFacade implements ITabelaPrecoUsuarioFacade {

	/**
	 * Same delegator pattern as the tipologia facade; getEventDelegator casts this object to
	 * expose registration.
	 */
	private ITabelaPrecoUsuarioListener listener = EventDelegatorFactory
			.createEventDelegator(ITabelaPrecoUsuarioListener.class);

	/**
	 * Read only by exibeTabelaPreco.
	 */
	private Identity<TabelaPrecoEntity> tabelaPreco;

	/**
	 * @param idTabelaPreco Identidade da tabelaPreco que terá os usuários alterados
	 */
	public TabelaPrecoUsuarioFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
		tabelaPreco = idTabelaPreco;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoUsuarioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoUsuarioListener>) listener;
	}

	@Override
	public void listaUsuarios(Long idTabelaPreco) throws Exception {

		TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();

		// Uses the id argument, not the identity held by the facade.
		Identity<TabelaPrecoEntity> idnt = Identity.createFrom(idTabelaPreco);

		List<LocalTabelaPrecoTO> toList = repository.buscaLocaisVinculados(idnt);

		listener.atualizaLocalTabelaPreco(toList);

	}

	/**
	 * Lógica para pesquisar usuários.
	 */
	public void pesquisaUsuarios(String termo, String consulta,
			Long[] perfilAcessoList) throws RepositoryException, IOException {
		// Adiciona os campos de pesquisa
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		// Verifica se o usuário informou algum critério de pesquisa
		if (!termo.equals("")) {
			// Verifica se o usuário solicitou pesquisa por Login
			if (consulta.equals("LOGIN")) {
				// consulta must equal "LOGIN" exactly; any other value, including a different
				// case, searches by name.
				query.login(termo);
			} else {
				query.nome(termo);
			}
		}
		// Verifica se o usuário informou os perfis desejados para a pesquisa
		if (perfilAcessoList != null && !perfilAcessoList.equals("")) {
			// Profile ids go into a set, so repeats count once: [3, 3, 5] becomes {3, 5}.
			Set<Long> perfisAcesso = new HashSet<Long>(0);
			perfisAcesso.addAll(Arrays.asList(perfilAcessoList));
			query.perfisAcesso(perfisAcesso);
		}
		// Applied whatever the other criteria, so inactive users never appear.
		query.somenteAtivos();

		// Atualiza o grid a partir do resultado da consulta ordenada por nome
		listener.atualizaUsuarios(ordenarUsuarioListPorNome(new UsuarioEntityRepository()
				.busca(query)));
	}

	/*
	 * Ordena uma lista de usuários por nome
	 */
	public List<UsuarioResumoTO> ordenarUsuarioListPorNome(
			List<UsuarioResumoTO> userResumoList) {
		// A null or empty list is returned untouched; otherwise the same list is sorted in place
		// and returned.
		if (userResumoList != null && userResumoList.size() > 0) {
			Comparator<UsuarioResumoTO> comparator = new Comparator<UsuarioResumoTO>() {
				public int compare(UsuarioResumoTO o1, UsuarioResumoTO o2) {
					// A null entry or a null name compares equal to anything; named entries use
					// String.compareTo, which is case-sensitive, so "Zé" sorts before "ana".
					if (o1 == null || o1.getNome() == null
							|| o2 == null || o2.getNome() == null) {
						return 0;
					}
					return o1.getNome().compareTo(o2.getNome());
				}
			};
			Collections.sort(userResumoList, comparator);

		}
		return userResumoList;
	}

	public void listaParceiros(String term, Long idUsuario) throws Exception {
		// Active partners whose name matches term, combined with AND.
		ClienteQueryBuilder query = new ClienteQueryBuilder(IRestriction.AND);
		query.somenteAtivos();
		query.nome(term, true);

		ClienteEntityRepository repository = new ClienteEntityRepository();

		List<ClienteEntity> entityList = repository.getEntityList(query);
		List<ClienteTO> toList = new ArrayList<ClienteTO>();

		for (ClienteEntity e : entityList) {
			// Each partner becomes a TO with only its id and name.
			toList.add(new ClienteTO(e.getId().longValue(), e.getNomeParceiro()));
		}

		this.listener.atualizaParceiros(toList);
	}

	public void listaLocais(String term, Long idParceiro) throws Exception {
		Identity<ClienteEntity> idCliente = Identity.createFrom(idParceiro);

		List<ClienteLocalTO> toList = new ArrayList<ClienteLocalTO>(0);

		// Nothing is queried for a null or new identity, and the listener then receives an empty
		// list.
		if (idCliente != null && !idCliente.isNew()) {

			ClienteQueryBuilder query = new ClienteQueryBuilder(IRestriction.AND);
			query.somenteAtivos();
			query.cliente(idCliente);
			query.nome(term, true);


			ClienteEntityRepository repository = new ClienteEntityRepository();
			List<ClienteEntity> clientes = repository.getEntityList(query);

			ClienteLocalTO to;

			// Running number across all partners and locals: a partner with two locals followed by
			// one with a single local gives 0, 1, 2.
			Integer cont = new Integer(0);

			for (ClienteEntity entity : clientes) {
				// One row per partner and local pair, so a partner with no locals adds no row.
				for (LocalAggregate local : entity.getLocais()) {

					ComboTO cliente = new ComboTO(entity.getId().longValue(), entity
							.getNomeParceiro());
					ComboTO localTO = new ComboTO(local.getId().longValue(), local
							.getDescricao());

					to = new ClienteLocalTO(cont, cliente, localTO, local
							.getLocalizacao().getEndereco());
					toList.add(to);
					cont+=1;
				}
			}

		}

		this.listener.atualizaLocalParceiro(toList);

	}

	@Override
	public void gravar(LocalTabelaPrecoTO to) throws Exception {

		TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();

		// The table comes from the TO, and the stored links of that table are what validaGravar
		// compares against.
		Identity<TabelaPrecoEntity> idnt = Identity.createFrom(to
				.getIdTabelaPreco());

		List<LocalTabelaPrecoTO> toList = repository
				.buscaLocaisVinculados(idnt);

		// If validation throws, nothing is saved and the listener is not called.
		this.validaGravar(to, toList);

		LocalTabelaPrecoTO to1 = repository.gravarLocalTabelaPreco(to);

		this.listener.atualizaItemGravado(to1);

	}

	@Override
	public void remover(Long idLocalTabelaPreco) throws Exception {

		TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();

		// Removal sends no listener event.
		repository.removerLocalTabelaPreco(idLocalTabelaPreco);

	}

	/**
	 * Turns the partner, local and user of the new link and of each stored link into string ids,
	 * with "" for a missing one, then applies three duplicate rules that all throw the same
	 * message key.
	 */
	public void validaGravar(LocalTabelaPrecoTO to,
			List<LocalTabelaPrecoTO> toList) throws LogicException {

		String idParceiro;

		if (to.getCliente() == null) {
			idParceiro = "";
		} else {
			idParceiro = to.getCliente().getId();
		}

		String idLocal;

		if (to.getLocal() == null) {
			idLocal = "";
		} else {
			idLocal = to.getLocal().getId();
		}

		String idUsuario;

		if (to.getUsuario() == null) {
			idUsuario = "";
		} else {
			idUsuario = to.getUsuario().getId();
		}

		// Without a partner, any stored link for the same user is rejected: new user 7 with no
		// partner fails if user 7 already has any link.
		if (idParceiro.equals("")) {
			for (LocalTabelaPrecoTO item : toList) {
				ComboTO usuarioComboTO = item.getUsuario();

				if (usuarioComboTO != null) {
					if (usuarioComboTO.getId().equals(idUsuario)) {

						throw new LogicException(
								"cadastro.modulo.venda.profissional.erro");
					}
				}

			}
		}

		// Without a local, a stored link with the same partner and user is rejected, and missing
		// values match as "": partner 4 and user 7 fail against a stored partner 4, user 7, local
		// 9.
		if (idLocal.equals("")) {

			for (LocalTabelaPrecoTO item : toList) {
				String idParceiroItem;

				if (item.getCliente() == null) {
					idParceiroItem = "";
				} else {
					idParceiroItem = item.getCliente().getId();
				}

				String idUsuarioItem;

				if (item.getUsuario() == null) {
					idUsuarioItem = "";
				} else {
					idUsuarioItem = item.getUsuario().getId();
				}

				if (idParceiroItem.equals(idParceiro)
						&& idUsuarioItem.equals(idUsuario)) {
					throw new LogicException(
							"cadastro.modulo.venda.profissional.erro");
				}
			}
		}

		// With partner, local and user all set, only an exact match of all three is rejected.
		if (!idLocal.equals("") && !idParceiro.equals("")
				&& !idUsuario.equals("")) {
			for (LocalTabelaPrecoTO item : toList) {

				String idParceiroItem;

				if (item.getCliente() == null) {
					idParceiroItem = "";
				} else {
					idParceiroItem = item.getCliente().getId();
				}

				String idLocalItem;

				if (item.getLocal() == null) {
					idLocalItem = "";
				} else {
					idLocalItem = item.getLocal().getId();
				}

				String usuarioId = item.getUsuario() == null ? "" :

				item.getUsuario().getId();

				if (idLocalItem.equals(idLocal)
						&& idParceiroItem.equals(idParceiro)
						&& usuarioId.equals(idUsuario)) {
					throw new LogicException(
							"cadastro.modulo.venda.profissional.erro");
				}
			}
		}
	}

	@Override
	public void exibeTabelaPreco() throws Exception {
		
		TabelaPreco tabelaPreco = DAOFactory.getDao(TabelaPreco.class)
				.findByPk(this.tabelaPreco.longValue());
		
		TabelaPrecoTO to = new TabelaPrecoTO();
		
		to.setDescricao(tabelaPreco.getDescricao());
		to.setDataInicioVigencia(tabelaPreco.getDataInicioVigencia());
		to.setDataFimVigencia(tabelaPreco.getDataFimVigencia());
		// The situation is true only when idnAtivo equals 1.
		to.setSituacao(tabelaPreco.getIdnAtivo() == 1);
		
		listener.atualizaTabelaPreco(to);
	}
	
}
