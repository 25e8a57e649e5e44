/*
 * Creates pending Email records for an order (Pedido) from the active ConfiguracaoEnvio rows that
 * match a context and a send condition, and deletes an order's emails. The short gerarEmail and
 * gerarEmailPedidoAprovacao overloads all reach the six-argument gerarEmail. The approval
 * overloads first turn an approval situation sigla and the order's pending flag into an
 * ECondicaoEnvio. Unsent emails of the order are reused per configuration, and removerEmail
 * deletes EmailEnviado rows before the Email rows they reference.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IEmailDAO;
import com.dorrotec.sim3g.dao.api.IEmailEnviadoDAO;
import com.dorrotec.sim3g.entity.api.enums.ECondicaoEnvio;
import com.dorrotec.sim3g.entity.api.enums.EContextoEmail;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailEnviado;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.querybuilder.ConfiguracaoEnvioQueryBuilder;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PedidoEmailRepository {

	public void gerarEmail(long idPedido, ECondicaoEnvio codigoEnvio) throws WSException {
		gerarEmail(idPedido, null, null, EContextoEmail.PEDIDO, codigoEnvio, null);
	}

	public void gerarEmailPedidoAprovacao(long idPedido, ECondicaoEnvio codigoEnvio) throws WSException {
		gerarEmail(idPedido, null, null, EContextoEmail.APROVACAO, codigoEnvio, null);
	}

	public void gerarEmailPedidoAprovacao(long idPedido, Long idPedidoAprovacao, String sglTipoAprovacao,
			ECondicaoEnvio codigoEnvio) throws WSException {
		gerarEmail(idPedido, idPedidoAprovacao, sglTipoAprovacao, EContextoEmail.APROVACAO, codigoEnvio, null);
	}

	public void gerarEmail(long idPedido, ECondicaoEnvio codigoEnvio, String emails) throws WSException {
		gerarEmail(idPedido, null, null, EContextoEmail.PEDIDO, codigoEnvio, emails);
	}

	public void gerarEmail(long idPedido, EContextoEmail contexto, ECondicaoEnvio codigoEnvio, String emails)
			throws WSException {
		// A null contexto falls back to PEDIDO, so the core method always receives a context.
		gerarEmail(idPedido, null, null, contexto != null ? contexto : EContextoEmail.PEDIDO, codigoEnvio, emails);
	}

	/**
	 * Loads the approval, its order, the order situation, the approval type and the approval
	 * situation through separate findByPk calls, then delegates. isPendente is true only when the
	 * order situation sigla is exactly "PP".
	 */
	public void gerarEmailPedidoAprovacao(Long idPedidoAprovacao) throws WSException {

		PedidoAprovacao pa = (PedidoAprovacao) DAOFactory.getDao(PedidoAprovacao.class).findByPk(idPedidoAprovacao);

		Pedido p = (Pedido) DAOFactory.getDao(Pedido.class).findByPk(pa.getPedido().getPK());

		TipoSituacaoPedido tsp = (TipoSituacaoPedido) DAOFactory.getDao(TipoSituacaoPedido.class)
				.findByPk(p.getTipoSituacaoPedido().getPK());

		TipoAprovacao ta = (TipoAprovacao) DAOFactory.getDao(TipoAprovacao.class)
				.findByPk(pa.getTipoAprovacao().getPK());

		TipoSituacaoAprovacao tsa = (TipoSituacaoAprovacao) DAOFactory.getDao(TipoSituacaoAprovacao.class)
				.findByPk(pa.getTipoSituacaoAprovacao().getPK());

		Long idPedido = p.getPK();
		String sglTipoAprovacao = ta.getSglTipoAprovacao();
		String sglTipoSituacaoAprovacao = tsa.getSglTipoSituacaoAprovacao();

		boolean isPendente = tsp.getSglTipoSituacaoPedido().equals("PP");

		gerarEmailPedidoAprovacao(sglTipoSituacaoAprovacao, isPendente, idPedido, idPedidoAprovacao, sglTipoAprovacao);
	}

	/**
	 * Same result as the id-based overload, but the siglas are read from associations already on
	 * the passed objects, with no DAO lookups. Those associations must therefore be populated.
	 */
	public void gerarEmailPedidoAprovacao(PedidoAprovacao pedidoAprovacao, Pedido pedido) throws WSException {

		Long idPedido = pedido.getPK();
		Long idPedidoAprovacao = pedidoAprovacao.getPK();
		boolean isPendente = pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido()
				.equals("PP");
		String sglTipoAprovacao = pedidoAprovacao.getTipoAprovacao().getSglTipoAprovacao();
		String sglTipoSituacaoAprovacao = pedidoAprovacao.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();

		gerarEmailPedidoAprovacao(sglTipoSituacaoAprovacao, isPendente, idPedido, idPedidoAprovacao, sglTipoAprovacao);
	}

	/**
	 * Example: sigla "RP" with a pending order gives PEDIDO_FINALIZADO_REPROVADO, and with a
	 * non-pending order gives PEDIDO_REPROVADO. "PD" or "AP" with a non-pending order, or any
	 * other sigla, creates no email at all.
	 */
	public void gerarEmailPedidoAprovacao(String sglTipoSituacaoAprovacao, boolean isPedidoPendente, long idPedido,
			Long idPedidoAprovacao, String sglTipoAprovacao) throws WSException {

		// equals is called on sglTipoSituacaoAprovacao, so it must not be null.
		if (sglTipoSituacaoAprovacao.equals("PD")) {
			if (isPedidoPendente) {
				gerarEmailPedidoAprovacao(idPedido, idPedidoAprovacao, sglTipoAprovacao,
						ECondicaoEnvio.PEDIDO_FINALIZADO_APROVACAO_PENDENTE);
			}
		} else if (sglTipoSituacaoAprovacao.equals("AP")) {
			if (isPedidoPendente) {
				gerarEmailPedidoAprovacao(idPedido, idPedidoAprovacao, sglTipoAprovacao,
						ECondicaoEnvio.PEDIDO_FINALIZADO_APROVADO);
			}
		} else if (sglTipoSituacaoAprovacao.equals("RP")) {
			if (isPedidoPendente) {
				gerarEmailPedidoAprovacao(idPedido, idPedidoAprovacao, sglTipoAprovacao,
						ECondicaoEnvio.PEDIDO_FINALIZADO_REPROVADO);
			} else {
				gerarEmailPedidoAprovacao(idPedido, idPedidoAprovacao, sglTipoAprovacao,
						ECondicaoEnvio.PEDIDO_REPROVADO);
			}
		}
	}

	/**
	 * Deletes every Email of the order, narrowed to one approval when an approval id is given,
	 * along with the EmailEnviado rows that point to them.
	 */
	public void removerEmail(Long idPedido, Long idPedidoAprovacao) throws DAOException {
		IEmailDAO dao = (IEmailDAO) DAOFactory.getDao(Email.class);
		IEmailEnviadoDAO daoEmailEnviado = (IEmailEnviadoDAO) DAOFactory.getDao(EmailEnviado.class);

		Set<Long> idsEmails = new HashSet<Long>();

		@SuppressWarnings("unchecked")
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Email.class);
		query.field("pedido.idPedido", idPedido);

		// A null or zero approval id means no approval filter, so all of the order's emails are
		// selected.
		if (idPedidoAprovacao != null && idPedidoAprovacao != 0) {
			query.field("pedidoAprovacao.idPedidoAprovacao", idPedidoAprovacao);
		}

		List<Email> emailList = query.getLista();

		for (Email email : emailList) {
			idsEmails.add(email.getPK());
		}

		// The EmailEnviado query runs only when there is at least one email id, so the IN
		// restriction never gets an empty set.
		if (!idsEmails.isEmpty()) {
			@SuppressWarnings("unchecked")
			QueryBuilder<IQueryBuilder> queryEmailEnviado = new QueryBuilder<IQueryBuilder>(EmailEnviado.class);
			queryEmailEnviado.in("email.idEmail", idsEmails);
			List<EmailEnviado> emailEnviadoList = queryEmailEnviado.getLista();

			for (EmailEnviado emailEnviado : emailEnviadoList) {
				daoEmailEnviado.remove(emailEnviado);
			}
		}

		// Emails are removed only after their EmailEnviado rows, because those rows reference
		// them.
		for (Email email : emailList) {
			dao.remove(email);
		}
	}

	/**
	 * Core path: it finds the active configurations for the context and condition, optionally
	 * keeps only those allowing sglTipoAprovacao, then creates or reuses one unsent Email per
	 * remaining configuration.
	 */
	public void gerarEmail(long idPedido, Long idPedidoAprovacao, String sglTipoAprovacao, EContextoEmail contexto,
			ECondicaoEnvio codigoEnvio, String emails) throws WSException {
		try {
			// Obter parâmetros para o envio do email
			ConfiguracaoEnvioQueryBuilder query = new ConfiguracaoEnvioQueryBuilder();
			query.sglContexto(contexto.getDescricao());
			query.sglCondicaoParaEnvio(codigoEnvio.getSigla());
			query.somenteAtivos();
			List<ConfiguracaoEnvio> configs = query.getLista();

			// With no matching configuration, nothing is persisted.
			if (!ModelUtil.listIsEmpty(configs)) {

				// Each config's getTipoAprovacao is a pipe-separated list compared without regard
				// to case. Example: "ab|CD" keeps the config for "cd", but "CDE" matches no entry
				// and the config is dropped.
				if (StringUtil.isNotEmpty(sglTipoAprovacao)) {
					Iterator<ConfiguracaoEnvio> configIterator = configs.iterator();

					while (configIterator.hasNext()) {
						ConfiguracaoEnvio config = configIterator.next();

						String sglsTipoAprovacao[] = config.getTipoAprovacao().split("\\|");

						boolean existeSgl = false;

						for (String sgl : sglsTipoAprovacao) {
							if (sgl.toUpperCase().equals(sglTipoAprovacao.toUpperCase())) {
								existeSgl = true;
								break;
							}
						}

						if (!existeSgl) {
							// Removing through the iterator shrinks configs in place, so the
							// persist loop below never sees the dropped config.
							configIterator.remove();
						}
					}
				}

				// Cria um email pendente para cada configuração de envio encontrada
				IEmailDAO dao = (IEmailDAO) DAOFactory.getDao(Email.class);
				// One timestamp is shared by every email written in this call.
				Date data = new Date();

				// Verifica se já existe um email ainda não enviado para o pedido. Este envio será reutilizado.
				IQueryBuilder queryEmail = new QueryBuilder<IQueryBuilder>(Email.class);
				queryEmail.field("pedido.idPedido", idPedido);
				queryEmail.fieldIsNull("dataEnvio");

				// Without an approval id, unsent emails of the order are candidates whatever
				// approval they belong to.
				if (idPedidoAprovacao != null && idPedidoAprovacao != 0) {
					queryEmail.field("pedidoAprovacao.idPedidoAprovacao", idPedidoAprovacao);
				}

				// Each unsent email is reused only for the configuration it already belongs to.
				// Every other configuration gets a new Email, so one stored email is never
				// overwritten for two configurations.
				List<Email> emailsBefore = queryEmail.getLista();

				for (ConfiguracaoEnvio configEnvio : configs) {
					long idConfiguracaoEnvio = configEnvio.getIdConfiguracaoEnvio();

					// A new Email is created unless an unsent email already uses this
					// configuration id.
					Email email = new Email();

					for (Email emailBefore : emailsBefore) {
						if (idConfiguracaoEnvio == emailBefore.getConfiguracaoEnvio().getIdConfiguracaoEnvio()) {
							email = emailBefore;
							break;
						}
					}

					email.setDataCadastro(data);
					email.setHoraCadastro(TimeUtils.timeToString(data));
					email.setConfiguracaoEnvio(configEnvio);
					// comCopia is overwritten with the emails argument, even when it is null,
					// including on reused emails.
					email.setComCopia(emails);

					// The Pedido is a fresh object carrying only the primary key, used just as a
					// reference.
					Pedido pedido = new Pedido();
					pedido.setPK(idPedido);
					email.setPedido(pedido);

					// On a reused email, an existing pedidoAprovacao is left untouched when no
					// approval id is passed.
					if (idPedidoAprovacao != null && idPedidoAprovacao != 0) {
						PedidoAprovacao pedidoAprovacao = new PedidoAprovacao();
						pedidoAprovacao.setPK(idPedidoAprovacao);
						email.setPedidoAprovacao(pedidoAprovacao);
					}

					dao.persist(email);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSException(e);
		}
	}

}
