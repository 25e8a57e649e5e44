/*
 * Holds the approvals being edited for one order in a map keyed by chave, and writes them back
 * onto the Pedido entity. createFrom loads the map from an order's PedidoAprovacao list, and
 * alterar and remover edit it. toPedido first checks every key against active TipoAprovacao
 * records. It then updates the entities whose pk matches a held VO, creates entities for the rest,
 * and returns the ones that no VO matched. Each approval records the user set by
 * alterarUsuarioProfissional, or else the user found at construction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglPedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;

/**
 * Mantem as aprovacoes de um pedido, indexadas pela chave.
 * Valida as siglas das aprovacoes antes de aplica-las ao pedido.
 */
@SuppressWarnings("unchecked")
public class PedidoAprovacaoComponent {

	/**
	 * Optional user that replaces usuarioLogado as the approving user in toPedido; it stays null
	 * until alterarUsuarioProfissional sets it.
	 */
	private Identity<UsuarioEntity> usuarioProfissional;
	/**
	 * Keyed by chave; the constructor stores the given map reference, so the caller and this
	 * component share one map.
	 */
	private Map<String, PedidoAprovacaoVO> pedidoAprovacaoMap = null;
	/**
	 * Event delegator built in the constructor; addListener casts it to its delegator type to
	 * register listeners behind it.
	 */
	private IPedidoAprovacaoComponentListener listener = null;
	private Identity<UsuarioEntity> usuarioLogado;

	public PedidoAprovacaoComponent(Map<String, PedidoAprovacaoVO> pedidoAprovacaoMap) {
		this.pedidoAprovacaoMap = pedidoAprovacaoMap;
		listener = EventDelegatorFactory.createEventDelegator(IPedidoAprovacaoComponentListener.class);
		Usuario usuario = null;
		// If reading the thread-local user throws, the user comes from the login service instead,
		// and a non-null result is stored back in the thread local for later readers.
		try {
			usuario = Sim3gThreadLocal.getUsuario();
		} catch (Exception e) {
			ILoginController loginController = ServiceManager.get(ILoginController.class);
			usuario = loginController.getUsuario();
			if (usuario != null) {
				Sim3gThreadLocal.setUsuario(usuario);
			}
		}
		// Captured once here, so a later change of the logged user does not affect this component.
		this.usuarioLogado = Identity.createFrom(usuario);
	}

	public void addListener(IPedidoAprovacaoComponentListener listener) {
		((EventDelegatorFactory.IEventDelegator<IPedidoAprovacaoComponentListener>) this.listener).addListener(listener);
	}

	public boolean existeAprovacao(String chave) {
		return pedidoAprovacaoMap.containsKey(chave);
	}

	/**
	 * Returns null when no approval is held under chave.
	 */
	public PedidoAprovacaoVO getPedidoAprovaVO(String chave) {
		return pedidoAprovacaoMap.get(chave);
	}

	public List<PedidoAprovacaoVO> getPedidoAprovacaoVOList() {
		// A new list of the values, so adding to or removing from it leaves the map unchanged,
		// while the VOs themselves are the same objects.
		return new ArrayList<PedidoAprovacaoVO>(pedidoAprovacaoMap.values());
	}

	public void alterarUsuarioProfissional(Identity<UsuarioEntity> usuarioProfissional) {
		this.usuarioProfissional = usuarioProfissional;
	}

	public void alterar(PedidoAprovacaoVO pedidoAprovacaoVO) throws LogicException {
		Validate.notNull(pedidoAprovacaoVO);
		// A pk of 0 marks a VO without an id; it gets a generated id before it is stored, so
		// toPedido can match it by pk. The put replaces any VO already held under the same chave.
		if (pedidoAprovacaoVO.getPk() == 0) {
			pedidoAprovacaoVO.alterarPk(ModelUtil.generateId(PedidoAprovacao.class));
		}
		pedidoAprovacaoMap.put(pedidoAprovacaoVO.getChave(), pedidoAprovacaoVO);
	}

	public void remover(String chave) {
		// A null chave makes Validate throw IllegalArgumentException; an absent key is a no-op.
		Validate.notNull(chave);
		if (pedidoAprovacaoMap.containsKey(chave)) {
			pedidoAprovacaoMap.remove(chave);
		}
	}

	public static PedidoAprovacaoComponent createNew() {
		// Starts empty; the map stays mutable so alterar can add to it.
		Map<String, PedidoAprovacaoVO> map = new HashMap<String, PedidoAprovacaoVO>(0);
		return new PedidoAprovacaoComponent(map);
	}

	public static PedidoAprovacaoComponent cloneFrom(String chave, Identity<UsuarioEntity> usuarioDestinatario, Pedido pedido) {
		PedidoAprovacaoComponent clone = createNew();
		return clone;
	}

	/**
	 * Cria um componente de aprovacoes a partir das aprovacoes de um pedido
	 */
	public static PedidoAprovacaoComponent createFrom(Pedido pedido) {
		Map<String, PedidoAprovacaoVO> map = new HashMap<String, PedidoAprovacaoVO>(0);
		List<PedidoAprovacao> aprovacoes = pedido.getPedidoAprovacaoList();
		int i = 0;
		for (PedidoAprovacao pedidoAprovacao : aprovacoes) {
			TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
			// Typed approvals are keyed by their type's sigla, and a later approval with the same
			// sigla replaces the earlier one.
			if (tipoAprovacao != null) {
				String sglTipoAprovacao = tipoAprovacao.getSglTipoAprovacao();
				map.put(sglTipoAprovacao, PedidoAprovacaoVO.createFrom(sglTipoAprovacao, pedidoAprovacao));
			} else {
				// An untyped approval uses its own sigla, or else PEDIDO_PADRAO_ plus a counter,
				// e.g. PEDIDO_PADRAO_0 and then PEDIDO_PADRAO_1. The counter i advances for every
				// untyped approval, including those that had their own sigla.
				String sglTipoAprovacaoPadrao = pedidoAprovacao.getSglTipoAprovacao();
				if (sglTipoAprovacaoPadrao == null) {
					sglTipoAprovacaoPadrao = ESglPedidoAprovacao.PEDIDO_PADRAO.toString() + '_' + i;
				}
				map.put(sglTipoAprovacaoPadrao, PedidoAprovacaoVO.createFrom(sglTipoAprovacaoPadrao, pedidoAprovacao));
				i++;
			}
		}
		return new PedidoAprovacaoComponent(map);
	}

	/**
	 * Replaces pedido's approval list with the updated and newly created entities, and returns the
	 * entries of anteriores whose pk matches no held VO. Example: VOs A (pk 5) and B (pk 9), with
	 * anteriores of pks 5 and 7. pk 5 is updated from A, a new entity is built from B, and pk 7 is
	 * returned.
	 */
	public List<PedidoAprovacao> toPedido(Pedido pedido, List<PedidoAprovacao> anteriores, ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO) throws LogicException {
		// Validation runs first, so no entity is touched when a key is invalid.
		validarSgls();
		List<PedidoAprovacao> pedidoAprovacaoList = new ArrayList<PedidoAprovacao>();
		List<PedidoAprovacao> removidos = new ArrayList<PedidoAprovacao>();
		// Starts with every VO's pk; pks are removed as anteriores match, so what is left after
		// the loop are VOs with no existing entity.
		Map<Long, String> ids = new HashMap<Long, String>(0);
		for (Iterator<PedidoAprovacaoVO> iterator = pedidoAprovacaoMap.values().iterator(); iterator.hasNext();) {
			PedidoAprovacaoVO vo = iterator.next();
			ids.put(vo.getPk(), vo.getChave());
		}
		Identity<UsuarioEntity> usuarioAprovacao = null;
		if (this.usuarioProfissional != null) {
			usuarioAprovacao = this.usuarioProfissional;
		} else {
			usuarioAprovacao = usuarioLogado;
		}
		if (anteriores != null) {
			for (PedidoAprovacao pedidoAprovacao : anteriores) {
				PedidoAprovacaoVO vo;
				Long idPedidoAprovacao = new Long(pedidoAprovacao.getPK());
				if (ids.containsKey(idPedidoAprovacao)) {
					for (Iterator<PedidoAprovacaoVO> iterator = pedidoAprovacaoMap.values().iterator(); iterator.hasNext();) {
						vo = iterator.next();
						if (idPedidoAprovacao.equals(vo.getPk())) {
							// Removing the pk here means that if several VOs share a pk, only the
							// first one found is applied.
							if (ids.remove(idPedidoAprovacao) != null) {
								if (StringUtils.isNotEmpty(vo.getObservacao())) {
									vo = vo.alterarObs(vo.getObservacao());
								}
								vo.toPedidoAprovacao(pedidoAprovacao, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
								pedidoAprovacaoList.add(pedidoAprovacao);
							}
						}
					}
				} else {
					// Existing entities with no matching VO are returned to the caller rather than
					// added to the new list.
					removidos.add(pedidoAprovacao);
				}
			}
		}
		// Each unmatched VO becomes a new entity linked to pedido. An empty observation is first
		// replaced by a translation key.
		for (Map.Entry<Long, String> entry : ids.entrySet()) {
			PedidoAprovacaoVO pedidoAprovacaoVO = pedidoAprovacaoMap.get(entry.getValue());
			if (StringUtil.isEmpty(pedidoAprovacaoVO.getObservacao())) {
				pedidoAprovacaoVO = pedidoAprovacaoVO.alterarObs("pedido.aprovacao.observacao.finalizado");
			}
			PedidoAprovacao pedidoAprovacao = new PedidoAprovacao();
			pedidoAprovacao.setPedido(pedido);
			pedidoAprovacaoVO.toPedidoAprovacao(pedidoAprovacao, tipoSituacaoAprovacaoDAO, usuarioAprovacao);
			pedidoAprovacaoList.add(pedidoAprovacao);
		}

		pedido.setPedidoAprovacaoList(pedidoAprovacaoList);
		return removidos;
	}

	/**
	 * Throws LogicException listing the keys that have no active TipoAprovacao; an empty map
	 * passes. Example: with keys A and B and only A active, the message argument is "B".
	 */
	private void validarSgls() throws LogicException {
		try {
			final Set<String> keySet = pedidoAprovacaoMap.keySet();
			final Set<String> er = new HashSet<String>();
			if (keySet != null && keySet.size() != 0) {
				TipoAprovacaoQueryBuilder query = new TipoAprovacaoQueryBuilder();
				query.sglTipoAprovacao(keySet);
				query.somenteAtivos();
				List<TipoAprovacao> lista = query.getLista();
				// When the query finds no active type at all, every key is reported.
				if (!ModelUtil.listNotEmpty(lista)) {
					StringBuilder sb = new StringBuilder();
					for (final String sgl : keySet) {
						sb.append(" ").append(sgl).append(",");
					}
					// " A, B," becomes "A, B" once the leading space and the last comma are
					// deleted.
					final String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();
					throw new LogicException("pedido.aprovacao.tipo.sgl.nao.cadastrada.exception", new Object[] { invalidSgls });
				}
				for (TipoAprovacao ta : lista) {
					String sglTipoAprovacao = ta.getSglTipoAprovacao();
					er.add(sglTipoAprovacao);
				}
				final Collection<String> diference = ListUtil.diference(keySet, er);
				if (diference != null && diference.size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (String dif : diference) {
						sb.append(" ").append(dif).append(",");
					}
					final String invalidSgls = sb.deleteCharAt(0).deleteCharAt(sb.lastIndexOf(",")).toString();
					throw new LogicException("pedido.aprovacao.tipo.sgl.nao.cadastrada.exception", new Object[] { invalidSgls });
				}
			}
		} catch (DAOException e) {
			// Query failures surface as LogicException, the only checked exception toPedido
			// declares.
			throw new LogicException(e);
		}
	}

	public PedidoAprovacaoVO getPedidoAprovacaoVO() {
		// Returns the first value in the map's iteration order, or null when the map is empty.
		return !pedidoAprovacaoMap.isEmpty() ? pedidoAprovacaoMap.entrySet().iterator().next().getValue() : null;
	}

}
