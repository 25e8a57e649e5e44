/*
 * Reads and saves the approval steps of an order (PedidoAprovacao), with the notes, order status
 * changes and notifications tied to them. getList builds grid rows from an order's approvals, each
 * taking its date, note and user from that approval's newest observation. save takes the rows
 * changed in a SlickGridComponent and writes each approval and its observation in one DAO
 * transaction. It then messages users and, when a row was rejected or contested, moves the whole
 * order to another status. The conversation helpers act only when an IConversaService is
 * registered and enabled for the APROVACAO_PEDIDO origin.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IConversaDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoPedidoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.aprovacao.logic.api.tiposituacaoaprovacao.query.TipoSituacaoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.ConversaRepository;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.conversa.repository.MensagemRepository;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido.PedidoBloqueioAprovacaoRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PedidoAprovacaoAggregateRepository {
	/**
	 * Per-instance cache of situation lookups by sigla, filled lazily by getSituacaoAprovacao;
	 * only found rows are stored, so an unknown sigla is queried again on every call.
	 */
	private Map<String, TipoSituacaoAprovacao> situacaoAprovacaoMap = new HashMap<String, TipoSituacaoAprovacao>();

	/**
	 * True when at least one TipoAprovacaoUsuario row links the given approval type to the user;
	 * the result comes from a count query, so no rows are loaded.
	 */
	public boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception {
		TipoAprovacaoUsuarioQueryBuilder query = TipoAprovacaoUsuarioQueryBuilder.and();
		query.tipoAprovacao(idTipoAprovacao);
		query.usuario(idUsuario, true);
		return query.getCount().intValue() > 0;
	}

	/**
	 * Returns the cached situation for the sigla, or queries it and caches the first match;
	 * returns null when nothing matches.
	 */
	public TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {
		TipoSituacaoAprovacao tipoSituacaoAprovacao = null;
		if (situacaoAprovacaoMap.containsKey(sglSituacaoAprovacao)) {
			tipoSituacaoAprovacao = situacaoAprovacaoMap.get(sglSituacaoAprovacao);
		} else {
			TipoSituacaoAprovacaoQueryBuilder query = new TipoSituacaoAprovacaoQueryBuilder();
			query.sglTipoSituacaoAprovacao(sglSituacaoAprovacao);
			List<IPrimaryKey> lista = query.getLista();
			if (!ModelUtil.listIsEmpty(lista)) {
				tipoSituacaoAprovacao = (TipoSituacaoAprovacao) lista.get(0);
				situacaoAprovacaoMap.put(sglSituacaoAprovacao, tipoSituacaoAprovacao);
			}
		}
		return tipoSituacaoAprovacao;
	}

	public Usuario getUsuario(long idUsuario) throws Exception {
		return DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
	}

	/**
	 * Converts every observation of the approval to a TO and sorts the result by the TO's natural
	 * ordering; with no observations the list is empty, never null.
	 */
	public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idPedidoAprovacao) throws DAOException {
		List<ObservacaoAprovacaoTO> retorno = new ArrayList<ObservacaoAprovacaoTO>(0);
		ObservacaoAprovacaoQueryBuilder query = new ObservacaoAprovacaoQueryBuilder();
		query.pedidoAprovacao(idPedidoAprovacao);
		List<ObservacaoAprovacao> lista = query.getLista();
		if (ModelUtil.listNotEmpty(lista)) {
			for (ObservacaoAprovacao observacaoAprovacao : lista) {
				retorno.add(ObservacaoAprovacaoTO.createFrom(observacaoAprovacao));
			}
		}
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Same rows without a logged-in user, so permiteAprovarReprovar is never set on them.
	 */
	public List<PedidoAprovacaoSlickGridKeyTO> getList(long idPedido) throws Exception {
		return getList(null, idPedido);
	}

	/**
	 * One TO per approval of the order; approvals with no TipoAprovacao are skipped. The parameter
	 * picks where the situation comes from: when true, from the approval row itself; when false
	 * (the default), from its newest observation, so an approval with no observations then has no
	 * situation.
	 */
	public List<PedidoAprovacaoSlickGridKeyTO> getList(Long idUsuarioLogado, long idPedido) throws Exception {
		Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
		List<PedidoAprovacaoSlickGridKeyTO> retorno = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
		PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
		query.pedido(pedido);
		List<PedidoAprovacao> pedidoAprovacaoList = query.getLista();
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		boolean isConsiderarSituacaoPedidoAprovacao =
				getParam.getBoolean("sim3g.pedido.consulta.aprovacao.idnConsiderarSituacaoPedidoAprovacao", false);
		// Read once before the loop so every row uses the same source for its situation.
		if (!ModelUtil.listIsEmpty(pedidoAprovacaoList)) {
			for (PedidoAprovacao pedidoAprovacao : pedidoAprovacaoList) {
				TipoAprovacao tipoAprovacao = pedidoAprovacao.getTipoAprovacao();
				if (tipoAprovacao != null) {
					PedidoAprovacaoSlickGridKeyTO to = new PedidoAprovacaoSlickGridKeyTO();
					to.setId(pedidoAprovacao.getIdPedidoAprovacao());
					to.setChaveAprovacao(pedidoAprovacao.getChave());
					TipoAprovacao tipoAprovacaoSuperior = tipoAprovacao.getTipoAprovacaoSuperior();
					if (tipoAprovacaoSuperior != null) {
						to.setIdTipoAprovacaoSuperior(tipoAprovacaoSuperior.getIdTipoAprovacao());
					}
					to.setIdTipoAprovacao(tipoAprovacao.getIdTipoAprovacao());
					to.setDescricaoTipoAprovacao(tipoAprovacao.getDescricao());
					if (isConsiderarSituacaoPedidoAprovacao) {
						to.setTipoSituacaoAprovacao(pedidoAprovacao.getTipoSituacaoAprovacao());
					}
					ObservacaoAprovacao observacaoAprovacao = getLastObservacaoAprovacao(pedidoAprovacao);
					if (observacaoAprovacao != null) {
						to.setDataCadastro(observacaoAprovacao.getDataCadastro());
						to.setHoraCadastro(observacaoAprovacao.getHoraCadastro());
						to.setUltimaObservacao(observacaoAprovacao.getObservacao());
						Usuario usuario = observacaoAprovacao.getUsuario();
						to.setUsuario(usuario);
						if (!isConsiderarSituacaoPedidoAprovacao) {
							TipoSituacaoAprovacao tipoSituacaoAprovacao = observacaoAprovacao.getTipoSituacaoAprovacao();
							to.setTipoSituacaoAprovacao(tipoSituacaoAprovacao);
						}
					}
					// Permission needs one count query per row, so it runs only when a user is
					// given.
					if (idUsuarioLogado != null) {
						to.setPermiteAprovarReprovar(possuiPermissao(tipoAprovacao.getIdTipoAprovacao(), idUsuarioLogado));
					}
					retorno.add(to);
				}
			}
		}
		return retorno;
	}

	/**
	 * Sorts the approval's own observation list in place and returns its head, or null when the
	 * list is empty.
	 */
	private ObservacaoAprovacao getLastObservacaoAprovacao(PedidoAprovacao pedidoAprovacao) {
		ObservacaoAprovacao retorno;
		List<ObservacaoAprovacao> observacaoAprovacaoList = pedidoAprovacao.getObservacaoAprovacaoList();
		if (ModelUtil.listIsEmpty(observacaoAprovacaoList)) {
			retorno = null;
		} else {
			// Newest first: later dataCadastro first, then on the same date later horaCadastro
			// first, with null hours read as empty text and so placed last. Example: same date,
			// "10:00:00" against "09:30:00" gives a positive comparison times -1, so the 10:00
			// note comes first. On equal hours, the lower id comes first.
			Collections.sort(observacaoAprovacaoList, new Comparator<ObservacaoAprovacao>() {
				@Override
				public int compare(ObservacaoAprovacao o1, ObservacaoAprovacao o2) {
					return o1.getDataCadastro().after(o2.getDataCadastro()) ? -1 : o1.getDataCadastro().before(o2.getDataCadastro()) ? 1
							: getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) == 0 ? Long.valueOf(o1.getIdObservacaoAprovacao()).compareTo(Long.valueOf(o2.getIdObservacaoAprovacao()))
									: getString(o1.getHoraCadastro()).compareTo(getString(o2.getHoraCadastro())) * -1;
				}

				private String getString(String s) {
					return s == null ? "" : s;
				}
			});
			retorno = observacaoAprovacaoList.get(0);
		}
		return retorno;
	}

	/**
	 * An idPedidoAprovacao of 0 takes every modified row of the grid; any other value takes only
	 * that row's changes. With nothing modified, no transaction is opened.
	 */
	public void save(SlickGridComponent<PedidoAprovacaoSlickGridKeyTO> slickGrid, long idPedido, long idPedidoAprovacao) throws Exception {
		List<PedidoAprovacaoSlickGridKeyTO> list = new ArrayList<PedidoAprovacaoSlickGridKeyTO>(0);
		if (idPedidoAprovacao != 0L) {
			Long[] ids = { idPedidoAprovacao };
			list = slickGrid.getModificados(ids);
		} else {
			list = slickGrid.getModificados();
		}
		if (!ModelUtil.listIsEmpty(list)) {
			boolean possuiReprovacao = false;
			boolean possuiContestacao = false;
			// Approvals, observations, user messages and the order status change all share this
			// transaction, so an exception at any step (for example a missing admin sender in
			// gerarMensagemParaUsuario) rolls back every row, and the exception is rethrown.
			DAOFactory.getFactory().beginTransaction();
			try {
				for (PedidoAprovacaoSlickGridKeyTO to : list) {
					persistPedidoAprovacao(to);
					persistObservacaoAprovacao(to);
					slickGrid.postPersist(to);
					// A row counts as contested only when it is not rejected, and one rejection
					// anywhere makes the order be reopened instead of contested.
					if (to.isReprovado()) {
						possuiReprovacao = true;
					} else if (to.isConstestado()) {
						possuiContestacao = true;
					}
					// MENSAGEM PARA O USUARIO
					gerarMensagemParaUsuario(to.getId(), to.getIdTipoAprovacao(), to.getIdUsuarioAprovador(), to.getSglTipoSituacaoAprovacao());

				}
				if (possuiReprovacao) {
					reabrirPedido(idPedido);
				} else if (possuiContestacao) {
					contestarPedido(idPedido);
				}
				DAOFactory.getFactory().commitTransaction();
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				throw e;
			}
		}
	}

	/**
	 * Applies the TO onto the stored entity before persisting. When conversations are enabled and
	 * the approval now has no chave, the linked conversation's chaveAprovacao is cleared so both
	 * agree.
	 */
	private void persistPedidoAprovacao(PedidoAprovacaoSlickGridKeyTO to) throws Exception {
		IPedidoAprovacaoDAO dao = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		PedidoAprovacao pedidoAprovacao = to.toEntity(dao.findByPk(to.getId()));
		dao.persist(pedidoAprovacao);
		IConversaService service = ServiceManager.get(IConversaService.class, false);
		if(service != null && ( service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()) ) ){
			IConversaDAO conversaDAO = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa = conversaDAO.findByIdOrigem(pedidoAprovacao.getIdPedidoAprovacao());
			if (conversa != null) {
				if (conversa.getChaveAprovacao() != null && pedidoAprovacao.getChave() == null) {
					conversa.setChaveAprovacao(null);
					conversaDAO.persist(conversa);
				}
			}
		}
	}

	private void persistObservacaoAprovacao(PedidoAprovacaoSlickGridKeyTO to) throws Exception {
		IObservacaoAprovacaoDAO dao = (IObservacaoAprovacaoDAO) DAOFactory.getDao(ObservacaoAprovacao.class);
		ObservacaoAprovacao observacaoAprovacao = to.toObservacaoAprovacao();
		dao.persist(observacaoAprovacao);
	}

	/**
	 * Sets the order to the "NF" situation; findByPk must find the order, because its result is
	 * used without a null check.
	 */
	private void reabrirPedido(long idPedido) throws Exception {
		IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
		Pedido pedido = dao.findByPk(idPedido);
		pedido.setTipoSituacaoPedido(getTipoSituacaoPedido("NF"));
		dao.persist(pedido);
	}

	/**
	 * Moves the order to "PP" only when the count finds no approval of the order in "RP". The
	 * count runs after this save's rows were persisted.
	 */
	private void contestarPedido(long idPedido) throws Exception {
		Identity<IPedidoAggregate> pedido = Identity.createFrom(idPedido);
		PedidoAprovacaoQueryBuilder query = PedidoAprovacaoQueryBuilder.and();
		query.pedido(pedido);
		query.sglTipoSituacaoAprovacao("RP");
		if (query.getCount().intValue() == 0) {
			IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
			Pedido p = dao.findByPk(idPedido);
			p.setTipoSituacaoPedido(getTipoSituacaoPedido("PP"));
			dao.persist(p);
		}
	}

	/**
	 * Each call queries by sigla; unlike the situation lookup, nothing is cached.
	 */
	private TipoSituacaoPedido getTipoSituacaoPedido(String sglTipoSituacaoPedido) throws Exception {
		TipoSituacaoPedido tipoSituacaoPedido;
		ITipoSituacaoPedidoDAO dao = (ITipoSituacaoPedidoDAO) DAOFactory.getDao(TipoSituacaoPedido.class);
		tipoSituacaoPedido = dao.buscaPorSigla(sglTipoSituacaoPedido);
		return tipoSituacaoPedido;
	}

	/**
	 * Adds recipients to the conversation whose origin is the given id. These are users who are
	 * approvers of the superior approval type and who are also hierarchy superiors of the
	 * generating user with notification flagged. Does nothing if no conversation exists; when no
	 * such user is found it only prints a line to standard output.
	 */
	public void adicionarUsuario(long idOrigem, long idUsuarioGerador,long idTipoAprovacaoSuperior) throws Exception {
		IConversaService service = ServiceManager.get(IConversaService.class, false);
		if(service != null && ( service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()) ) ){
			IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa = dao.findByIdOrigem(idOrigem);
			if (conversa != null) {
				// Aprovadores do tipo superior que sao superiores hierarquicos do usuario gerador
				Set<Long> destinatarios = UsuarioQueryBuilder.and()
						.usuarioIN(TipoAprovacaoUsuarioQueryBuilder.and().addProjection("usuario")
								.usuario((QueryBuilder) UsuarioHierarquiaQueryBuilder.and().addProjection("usuarioSuperior").usuario(idUsuarioGerador)
										.idnUsuarioNotificacao(true))
								.tipoAprovacao(TipoAprovacaoQueryBuilder.and().idTipoAprovacao(idTipoAprovacaoSuperior)))
						.getIds();
				if (!destinatarios.isEmpty()) {
					new ConversaRepository().adicionarDestinatario(conversa, idUsuarioGerador, destinatarios);
				} else {
					System.out.println("PedidoAprovacao:: Alterado a alçada de aprovação, não foi encontrado um aprovador responsavel(UsuarioHierarquia) pelo usuario logado"
							+ " [idUsuarioLogado=" + idUsuarioGerador + "] na tabela TipoAprovacaoUsuario para o tipo de aprovação [" + idTipoAprovacaoSuperior + "]");
				}
			}
		}
	}

	/**
	 * Posts a message to the conversation of the given origin as the logged-in user. A WSException
	 * from the message repository is printed and not rethrown, so the caller continues; other
	 * exceptions propagate.
	 */
	public void gerarMensagem(long idOrigem, Usuario usuarioLogado, String mensagem, ESglTipoMensagem sglTipoMensagem) throws Exception {
		IConversaService service = ServiceManager.get(IConversaService.class, false);
		if(service != null && ( service == null || service.habilitaAdicionarConversa(ESglOrigemConversa.APROVACAO_PEDIDO.getSgl()) ) ){
			long idUsuarioLogado = usuarioLogado.getIdUsuario();
			IConversaDAO dao = (IConversaDAO) DAOFactory.getDao(Conversa.class);
			Conversa conversa = dao.findByIdOrigem(idOrigem);
			if (conversa != null) {
				try {
					new MensagemRepository().adicionarMensagem(idUsuarioLogado, conversa.getIdConversa(), null, mensagem, false, sglTipoMensagem);
				} catch (WSException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Sends an internal message only when the approval type has idnGeraNotificacao equal to 1 and
	 * the sigla matches APROVADO or REPROVADO; any other situation sends nothing. The sender is
	 * the user with login admin, and its absence raises WSException. Recipients are the approvers
	 * returned by PedidoBloqueioAprovacaoRepository for the order's professional user and type,
	 * plus that professional user.
	 */
	public void gerarMensagemParaUsuario(long idPedidoAprovacao, long idTipoAprovacao, long idUsuarioAprovador, String sglTipoSituacaoiAprovacao) throws Exception {
		IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = (IPedidoAprovacaoDAO) DAOFactory.getDao(PedidoAprovacao.class);
		ITipoAprovacaoDAO tipoAprovacaoDAO = (ITipoAprovacaoDAO) DAOFactory.getDao(TipoAprovacao.class);
		TipoAprovacao tipoAprovacao = tipoAprovacaoDAO.findByPk(idTipoAprovacao);
		if (tipoAprovacao.getIdnGeraNotificacao() == 1) {
			String aprovadoReprovado = null;
			if (ESglTipoMensagem.APROVADO.getSgl().equals(sglTipoSituacaoiAprovacao)) {
				aprovadoReprovado = AppMessages.get("standard.pedido.aprovacao.mensagem.usuario.pedido.foi.aprovado");
			} else if (ESglTipoMensagem.REPROVADO.getSgl().equals(sglTipoSituacaoiAprovacao)) {
				aprovadoReprovado = AppMessages.get("standard.pedido.aprovacao.mensagem.usuario.pedido.foi.reprovado");
			}
			if (aprovadoReprovado != null) {
				PedidoAprovacao pedidoAprovacao = pedidoAprovacaoDAO.findByPk(idPedidoAprovacao);
				Pedido pedido = pedidoAprovacao.getPedido();
				Usuario usuarioProfissional = pedido.getUsuarioProfissional();
				Usuario usuarioAprovador = usuarioDAO.findByPk(idUsuarioAprovador);
				// The body is the formatted approved/rejected sentence (order number, verdict,
				// approver name), a blank line, the type heading and the type description.
				String mensagem = AppMessages.get("standard.pedido.aprovacao.mensagem.usuario.pedido.aprovado.reprovado",
						new Object[] { pedido.getNumeroPedido(), aprovadoReprovado, usuarioAprovador.getNome() }) + "\n\n"
						+ AppMessages.get("standard.pedido.aprovacao.mensagem.usuario.tipo.aprovacao") + "\n" + tipoAprovacao.getDescricao();
				String assunto = AppMessages.get("standard.pedido.aprovacao.mensagem.usuario.pedido.aprovado.reprovado.assunto", new Object[] { pedido.getNumeroPedido(), aprovadoReprovado });
				Usuario remetente = (Usuario) UsuarioQueryBuilder.and().login("admin").getUniqueResult(false, true, false);
				if (remetente == null) {
					throw new WSException("standard.pedido.aprovacao.mensagem.usuario.admin.inexistente");
				}
				List<Usuario> destinatarios = new PedidoBloqueioAprovacaoRepository().buscarUsuarioAprovacao(usuarioProfissional.getPK(), tipoAprovacao.getPK());
				// Appends to the list returned by the repository; the professional user is added
				// even if that list already holds them.
				destinatarios.add(usuarioProfissional);
				persistMensagens(pedido, remetente, destinatarios, assunto, mensagem);
			}
		}
	}

	/**
	 * Writes one Mensagem stamped with the current date and an HH:mm:ss time, with e-mail sending
	 * off and linked to the order, then one MensagemDestinatario per recipient.
	 */
	private void persistMensagens(Pedido pedido, Usuario remetente, List<Usuario> destinatarios, String assunto, String textoMensagem) throws DAOException, ValidationException {
		IMensagemDAO mDAO;
		IMensagemDestinatarioDAO mdDAO;
		mDAO = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
		mdDAO = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
		Date dataAtual = new Date();
		String horaAtual = new SimpleDateFormat("HH:mm:ss").format(dataAtual);
		Mensagem mensagem = new Mensagem();
		mensagem.setAssunto(assunto);
		mensagem.setMensagem(textoMensagem);
		mensagem.setData(dataAtual);
		mensagem.setHora(horaAtual);
		mensagem.setUsuarioRemetente(remetente);
		mensagem.setIdnEnviarEmail((byte) 0);
		mensagem.setPedido(pedido);
		// The entity returned by persist is what the recipient rows point to, so they link to the
		// stored message.
		mensagem = (Mensagem) mDAO.persist(mensagem);
		for (Usuario user : destinatarios) {
			MensagemDestinatario mensagemDestinatario = new MensagemDestinatario();
			mensagemDestinatario.setMensagem(mensagem);
			mensagemDestinatario.setUsuarioDestinatario(user);
			mdDAO.persist(mensagemDestinatario);
		}
	}

	
	/**
	 * Starts from true and turns false when the order already has a numeroPedidoOrigem, or when
	 * any approval has a situation whose sigla is not "AP". Approvals without a situation are
	 * ignored. Example: situations AP, none, AP give true; AP, RP give false. A missing order
	 * gives true. A WSException is printed and the value reached so far is returned.
	 */
	public boolean isPerimiteDemembrar(long idPedido) {
		boolean isPermiteDesmembrar = true;
		try {
			IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class);
			Pedido pedido = dao.findByPk(idPedido);
			if (pedido != null) { 
				//Verifica se ja é um pedido MODIFICAÇÃO ou um DESMEMBRAR
				if (pedido.getNumeroPedidoOrigem() != null) {
					isPermiteDesmembrar = false;
				} else { 
					// Recupera a Lista de PedidoAprovacao do pedido
					List<PedidoAprovacao> itensAprovacaoAtuais = pedido.getPedidoAprovacaoList();
					if (ModelUtil.listNotEmpty(itensAprovacaoAtuais)) {
						for (PedidoAprovacao pa : itensAprovacaoAtuais) {
							TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
							if (tipoSituacaoAprovacao != null) {
								String sglAprovacao = tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao();
								if (!"AP".equals(sglAprovacao)) {
									isPermiteDesmembrar = false;
								}
							}
						}
					}
				}
			}
		} catch (WSException e) {
			e.printStackTrace();
		}
		return isPermiteDesmembrar;
	}

}
