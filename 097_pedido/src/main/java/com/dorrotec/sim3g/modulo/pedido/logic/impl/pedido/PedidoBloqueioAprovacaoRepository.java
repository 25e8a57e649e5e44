/*
 * Persists an order's approval records with the rows that hang off them, and deletes the approvals
 * the order no longer needs. add first asks the aggregate's approval part which approvals to drop
 * and deletes them child rows first. It then saves the current approvals with their controls and
 * observations, raising internal messages and e-mails along the way. gerarMensagemAprovacao and
 * buscarUsuarioAprovacao supply the message recipients, and remove deletes every approval of an
 * order.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.impl.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.dao.api.IObsAprovPedidoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IObservacaoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdutoAprovDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoControleDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.ObsAprovPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ObservacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoEmailRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.APedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioHierarquiaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedidoBloqueioAprovacaoRepository {

	/**
	 * Resolved once per instance from the service registry; add takes two of its DAOs from here
	 * and the rest from the static DAOFactory.
	 */
	private IDAOFactoryService daoFactory = ServiceManager.get(IDAOFactoryService.class);

	/**
	 * iAggregate must be an APedidoAggregate or the cast below fails. Deletions run before saves,
	 * and at the end the order's approval list is replaced by the copy taken before any approval
	 * was saved.
	 */
	public void add(IPedidoAggregate iAggregate, Pedido pedido) throws ValidationException, WSException {

		ITipoSituacaoAprovacaoDAO tipoSituacaoAprovacaoDAO = daoFactory.getDaoByEntity(TipoSituacaoAprovacao.class);
		IPedidoAprovacaoDAO pedidoAprovacaoDAO = daoFactory.getDaoByEntity(PedidoAprovacao.class);
		IObservacaoAprovacaoDAO observacaoAprovacaoDAO = DAOFactory.getDao(ObservacaoAprovacao.class);
		ITipoAprovacaoControleDAO tipoAprovacaoControleDAO = DAOFactory.getDao(TipoAprovacaoControle.class);
		IPedidoProdutoAprovDAO pedidoProdutoAprovDAO = DAOFactory.getDao(PedidoProdutoAprov.class);
		IObsAprovPedidoProdutoDAO obsAprovPedidoProdutoDAO = DAOFactory.getDao(ObsAprovPedidoProduto.class);

		APedidoAggregate aggregate = (APedidoAggregate) iAggregate;
		// toPedido receives the order's approval list and returns the approvals to delete; the
		// list is read again on the next line, so the loops below see whatever toPedido left on
		// the order.
		List<PedidoAprovacao> removerAprovacao = aggregate.aprovacao.toPedido(pedido, pedido.getPedidoAprovacaoList(), tipoSituacaoAprovacaoDAO);
		List<PedidoAprovacao> itensAprovacaoAtuais = pedido.getPedidoAprovacaoList();
		// Copy taken before the save loop; it drives the e-mail loop and becomes the order's list
		// at the end.
		List<PedidoAprovacao> atualizadas = new ArrayList<PedidoAprovacao>(pedido.getPedidoAprovacaoList());

		// Child rows go before their approval: controls, observations, each product approval's
		// observations and then the product approval, then the approval's e-mail records, and the
		// approval last.
		for (PedidoAprovacao pedidoAprovacao : removerAprovacao) {
			List<TipoAprovacaoControle> tipoAprovaocaoControleList = pedidoAprovacao.getTipoAprovacaoControleList();
			if (tipoAprovaocaoControleList != null) {
				for (TipoAprovacaoControle tipoAprovacaoControle : tipoAprovaocaoControleList) {
					tipoAprovacaoControleDAO.remove(tipoAprovacaoControle);
				}
			}

			List<ObservacaoAprovacao> observacoes = pedidoAprovacao.getObservacaoAprovacaoList();
			if (observacoes != null) {
				for (ObservacaoAprovacao oa : observacoes) {
					observacaoAprovacaoDAO.remove(oa);
				}
			}

			List<PedidoProdutoAprov> ppAprovList = pedidoAprovacao.getPedidoProdutoAprovList();
			if (ModelUtil.listNotEmpty(ppAprovList)) {
				List<ObsAprovPedidoProduto> obsAprovPPList;
				for (PedidoProdutoAprov ppAprov : ppAprovList) {
					obsAprovPPList = ppAprov.getObsAprovPedidoProdutoList();
					for (ObsAprovPedidoProduto obsAprovPP : obsAprovPPList) {
						obsAprovPedidoProdutoDAO.remove(obsAprovPP);
					}

					pedidoProdutoAprovDAO.remove(ppAprov);
				}
			}

			new PedidoEmailRepository().removerEmail(pedido.getPK(), pedidoAprovacao.getPK());
			pedidoAprovacaoDAO.remove(pedidoAprovacao);

		}

		// Each remaining approval is linked back to the order before it is persisted, so the saved
		// row carries the order reference.
		for (PedidoAprovacao pa : itensAprovacaoAtuais) {
			pa.setPedido(pedido);

			String sglTipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

			// An approval in situation PD with no key gets one made of order key, current millis
			// and list position joined without a separator; e.g. order 42, millis 5000, index 1
			// gives "42-50001".
			if ((pa.getChave() == null) && (sglTipoSituacaoAprovacao.equals("PD"))) {
				pa.setChave(pedido.getPK() + "-" + System.currentTimeMillis() + "" + itensAprovacaoAtuais.indexOf(pa));
			}
			else if ((pa.getChave() != null) && (aggregate.isFinalizado()) && (sglTipoSituacaoAprovacao.equals("AP"))) {
				pa.setChave(null);
			}

			pedidoAprovacaoDAO.persist(pa);

			List<TipoAprovacaoControle> tipoAprovaocaoControleList = pa.getTipoAprovacaoControleList();
			if (tipoAprovaocaoControleList != null) {
				for (TipoAprovacaoControle tipoAprovacaoControle : tipoAprovaocaoControleList) {
					tipoAprovacaoControleDAO.persist(tipoAprovacaoControle);
				}
			}

			if (pa.getTipoAprovacao() != null) {
				// A message is raised only when the approval type's notification flag equals 1; a
				// null approval type skips it.
				if (pa.getTipoAprovacao().getIdnGeraNotificacao() == 1) {
					gerarMensagemAprovacao(pa, pedido);
				}
			}

			List<ObservacaoAprovacao> observacoes = pa.getObservacaoAprovacaoList();
			if (observacoes != null) {
				for (ObservacaoAprovacao oa : observacoes) {
					observacaoAprovacaoDAO.persist(oa);
				}
				// After the observations are stored, the aggregate's VO for this approval type is
				// replaced by one with a null observation and an empty observation list; the VO
				// methods return the changed VO, hence each reassignment.
				PedidoAprovacaoVO pedidoAprovaVO = aggregate.aprovacao.getPedidoAprovaVO(pa.getSglTipoAprovacao());
				pedidoAprovaVO = pedidoAprovaVO.alterarObservacao(null);
				pedidoAprovaVO = pedidoAprovaVO.alterarObservacaoList(new ArrayList<>());
				aggregate.aprovacao.alterar(pedidoAprovaVO);
			}
		}

		IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
		// Loops over the copy: on Android the e-mail is built from the entity and order in hand,
		// elsewhere only the approval key is passed as a Long.
		for (PedidoAprovacao pa : atualizadas) {
			if (ambiente.isAndroid()) {
				new PedidoEmailRepository().gerarEmailPedidoAprovacao(pa, pedido);
			} else {
				new PedidoEmailRepository().gerarEmailPedidoAprovacao(Long.valueOf(pa.getPK()));
			}
		}

		pedido.setPedidoAprovacaoList(atualizadas);
	}

	/**
	 * Addresses one internal message to the user's superiors found for the approval type plus the
	 * order's professional user, who is appended to the query result.
	 */
	private void gerarMensagemAprovacao(PedidoAprovacao pa, Pedido pedido) throws DAOException, LogicException, ValidationException {
		long idUsuarioProfissional = pedido.getUsuarioProfissional().getPK();
		List<Usuario> superiores = buscarUsuarioAprovacao(idUsuarioProfissional, pa.getTipoAprovacao().getIdTipoAprovacao());
		superiores.add(pedido.getUsuarioProfissional());

		if (superiores != null) {

			// Recipient names go into the body one per line, in the order the recipients are
			// addressed.
			StringBuilder sbUsuarios = new StringBuilder();
			for (Usuario usuario : superiores) {
				sbUsuarios.append(usuario.getNome()).append("\n");
			}
			// The sender is the user with login admin.
			Usuario usuarioRemetente = (Usuario) UsuarioQueryBuilder.and().login("admin").getUniqueResult(false, true, false);
			IMensagemDAO mDAO = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
			IMensagemDestinatarioDAO mdDAO = (IMensagemDestinatarioDAO) DAOFactory.getDao(MensagemDestinatario.class);
			Date dataAtual = new Date();
			String horaAtual = new SimpleDateFormat("HH:mm:ss").format(dataAtual);

			Mensagem mensagem = new Mensagem();
			mensagem.setAssunto(AppMessages.get("standard.pedido.msg.assunto.pedido.aprovacao", pedido.getNumeroPedido()));
			mensagem.setMensagem(AppMessages.get("standard.pedido.msg.corpo.pedido.aprovacao", new Object[] { pedido.getNumeroPedido(), pa.getTipoAprovacao()
					.getDescricao(), sbUsuarios.toString() }));
			mensagem.setData(dataAtual);
			mensagem.setHora(horaAtual);
			mensagem.setUsuarioRemetente(usuarioRemetente);
			mensagem.setIdnEnviarEmail((byte) 0);
			mensagem.setPedido(pedido);
			// Recipients are linked to the instance returned by persist, one MensagemDestinatario
			// per user.
			Mensagem mensagem1 = (Mensagem) mDAO.persist(mensagem);

			for (Usuario user : superiores) {
				MensagemDestinatario mensagemDestinatario = new MensagemDestinatario();
				mensagemDestinatario.setMensagem(mensagem1);
				mensagemDestinatario.setUsuarioDestinatario(user);

				mdDAO.persist(mensagemDestinatario);
			}
		}
	}

	/**
	 * Returns users that appear as usuarioSuperior in the hierarchy of idUsuario and are
	 * registered for idTipoAprovacao, excluding logins admin and masteradmin. The subquery yields
	 * user ids and the outer query loads the Usuario rows whose idUsuario is among them.
	 */
	public List<Usuario> buscarUsuarioAprovacao(long idUsuario, long idTipoAprovacao) throws DAOException {
		TipoAprovacaoUsuarioQueryBuilder queryAprovacao = TipoAprovacaoUsuarioQueryBuilder.and().tipoAprovacao(idTipoAprovacao)
				.usuario(UsuarioHierarquiaQueryBuilder.and().addProjection("usuarioSuperior")
						.usuario(idUsuario)).fieldNE("usuario.login", "admin").fieldNE("usuario.login", "masteradmin")
				.addProjection("usuario");

		return new QueryBuilder<IQueryBuilder>(Usuario.class).in("idUsuario", queryAprovacao).getLista();
	}

	@SuppressWarnings("unused")
	private TipoAprovacaoUsuario buscarAprovacaoPorUsuario(long idUsuario, long idTipoAprovacao) throws WSException {
		return (TipoAprovacaoUsuario) TipoAprovacaoUsuarioQueryBuilder.and().tipoAprovacao(idTipoAprovacao).usuario(idUsuario, true)
				.getUniqueResult(false, true, false);
	}

	/**
	 * Deletes every approval of the order with its controls and observations, children first; a
	 * null list does nothing, and a DAOException surfaces as a RepositoryException.
	 */
	public void remove(Pedido pedido) throws RepositoryException {
		try {
			IPedidoAprovacaoDAO pedidoAprovacaoDAO = DAOFactory.getDao(PedidoAprovacao.class);
			ITipoAprovacaoControleDAO tipoAprovacaoControleDAO = DAOFactory.getDao(TipoAprovacaoControle.class);
			IObservacaoAprovacaoDAO observacaoAprovacaoDAO = DAOFactory.getDao(ObservacaoAprovacao.class);

			List<PedidoAprovacao> aprovacoes = pedido.getPedidoAprovacaoList();
			if (aprovacoes != null) {
				for (PedidoAprovacao pedidoAprovacao : aprovacoes) {
					List<TipoAprovacaoControle> tipoAprovacaoControleList = pedidoAprovacao.getTipoAprovacaoControleList();
					if (tipoAprovacaoControleList != null) {
						for (TipoAprovacaoControle tipoAprovacaoControle : tipoAprovacaoControleList) {
							tipoAprovacaoControleDAO.remove(tipoAprovacaoControle);
						}
					}

					List<ObservacaoAprovacao> observacoes = pedidoAprovacao.getObservacaoAprovacaoList();
					if (observacoes != null) {
						for (ObservacaoAprovacao observacao : observacoes) {
							observacaoAprovacaoDAO.remove(observacao);
						}
					}

					pedidoAprovacaoDAO.remove(pedidoAprovacao);
				}
			}
		} catch (DAOException e) {
			throw new RepositoryException();
		}
	}

}
