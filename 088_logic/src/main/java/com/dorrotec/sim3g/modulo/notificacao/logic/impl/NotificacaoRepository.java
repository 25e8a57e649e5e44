/*
 * Reads and writes a user's notifications and their period options through the DAO layer. Every
 * public method first checks the boolean parameter sim3gm.notificacao.idnutilizarnotificacao, and
 * when it is off does nothing or returns an empty list or map. Queries filter by user, origin code
 * and origin id. Entities become transfer objects through NotificacaoFactory, and saving persists
 * the entity converted back from a transfer object. Any exception, checked or unchecked, is
 * rethrown wrapped in a WSRuntimeException.
 */
package com.dorrotec.sim3g.modulo.notificacao.logic.impl;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.INotificacaoDAO;
import com.dorrotec.sim3g.entity.api.enums.ESglNotificacaoModulo;
import com.dorrotec.sim3g.entity.api.model.Notificacao;
import com.dorrotec.sim3g.entity.api.model.NotificacaoPeriodo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoPeriodoTO;
import com.dorrotec.sim3g.modulo.notificacao.api.to.NotificacaoTO;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.query.NotificacaoPeriodoQueryBuilder;
import com.dorrotec.sim3g.modulo.notificacao.logic.api.query.NotificacaoQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TimeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificacaoRepository {

	public List<NotificacaoTO> buscarNotificacaoList(long idUsuario) {

		List<NotificacaoTO> retorno = new ArrayList<>();

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoQueryBuilder query = NotificacaoQueryBuilder.and();
				query.usuario(idUsuario);

				Date dataAtual = DateUtil.newDate();

				// Only notifications dated on or after the current date are listed. This
				// restriction goes straight into the query object's group, because the builder has
				// no date filter method.
				query.getQueryObject().getGroup().add(new Restriction(IRestriction.GE, "data", dataAtual));

				List<Notificacao> notificacaoList = query.getLista();

				for (Notificacao notificacao : notificacaoList) {

					NotificacaoTO to = NotificacaoFactory.createFrom(notificacao);

					retorno.add(to);
				}
			}

			return retorno;

		} catch (Exception e) {
			// Callers see one unchecked exception type, whether the parameter lookup or the query
			// failed.
			throw new WSRuntimeException(e);
		}
	}
	/**
	 * Returns a map from period id to notification id for the user's notifications on one origin.
	 * If two notifications share a period, the later one in the list overwrites the earlier one,
	 * so only one notification id per period remains.
	 */
	public Map<Long, Long> buscarIdsNotificacaoPeriodo(long idUsuario, ESglNotificacaoModulo sglOrigem, long idOrigem) {

		Map<Long, Long> retorno = new HashMap<>();

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoQueryBuilder query = NotificacaoQueryBuilder.and();
				query.usuario(idUsuario);
				query.sglOrigem(sglOrigem.sgl());
				query.idOrigem(idOrigem);

				List<Notificacao> lista = query.getLista();

				for (Notificacao notificacao : lista) {

					NotificacaoPeriodo notificacaoPeriodo = notificacao.getNotificacaoPeriodo();
					long idNotificacaoPeriodo = notificacaoPeriodo.getIdNotificacaoPeriodo();
					retorno.put(idNotificacaoPeriodo, notificacao.getIdNotificacao());
				}
			}

			return retorno;

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	public void atualizarNotificacao(NotificacaoTO notificacaoTO) {

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				INotificacaoDAO dao = DAOFactory.getDao(Notificacao.class);

				Notificacao notificacao = notificacaoTO.toNotificacao();

				// When the conversion yields null, nothing is persisted and no error is raised.
				if(notificacao != null){
					dao.persist(notificacao);
				}
			}

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	public void removerNotificao(Long idNotificacao) {

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			// Null and zero ids are ignored, and so is an id that finds no row.
			if (utilizarNotificacao && idNotificacao != null && idNotificacao != 0) {

				INotificacaoDAO dao = DAOFactory.getDao(Notificacao.class);

				Notificacao notificacao = (Notificacao)dao.findByPk(idNotificacao);

				if(notificacao != null){
					dao.remove(notificacao);
				}
			}

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	/**
	 * Returns every period option. Each option is marked selected when the user already has a
	 * notification with that period for this origin.
	 */
	public List<NotificacaoPeriodoTO> buscarNotificacaoPeriodoList(long idUsuario, ESglNotificacaoModulo sglOrigem, long idOrigem, Usuario usuario) {

		List<NotificacaoPeriodoTO> retorno = new ArrayList<>();

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoQueryBuilder query = NotificacaoQueryBuilder.and();
				query.usuario(idUsuario);
				query.sglOrigem(sglOrigem.sgl());
				query.idOrigem(idOrigem);

				List<Notificacao> lista = query.getLista();

				// A set gives constant-time lookups in the loop below and absorbs duplicate period
				// ids.
				Set<Long> ids = new HashSet<>();

				for (Notificacao n : lista) {
					NotificacaoPeriodo notificacaoPeriodo = n.getNotificacaoPeriodo();
					Long idNotificacaoPeriodo = notificacaoPeriodo.getIdNotificacaoPeriodo();
					ids.add(idNotificacaoPeriodo);
				}

				// No filter is added, so this query lists all periods.
				NotificacaoPeriodoQueryBuilder queryPeriodo = NotificacaoPeriodoQueryBuilder.and();


				for (NotificacaoPeriodo notificacaoPeriodo : queryPeriodo.<NotificacaoPeriodo>getLista()) {

					boolean selected = ids.contains(notificacaoPeriodo.getIdNotificacaoPeriodo());
					NotificacaoPeriodoTO notificacaoPeriodoTO = NotificacaoFactory.convertNotificacaoPeriodo(notificacaoPeriodo, selected);
					retorno.add(notificacaoPeriodoTO);
				}
			}
			return retorno;

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	/**
	 * Moves every notification of this origin to a new event date and hour. Each one is rebuilt as
	 * a transfer object, has its date and time recomputed, and is persisted again.
	 */
	public void atualizarNotificacoes(Usuario usuario, ESglNotificacaoModulo sglOrigem, long idOrigem, Date dataEvento, String horaEvento){

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoQueryBuilder query = NotificacaoQueryBuilder.and();
				query.usuario(usuario.getIdUsuario());
				query.idOrigem(idOrigem);
				query.sglOrigem(sglOrigem.sgl());

				List<Notificacao> lista = query.getLista();

				// The hour string is parsed once and reused for every notification in the loop.
				TimeTO  hora = new TimeTO.Builder().time(horaEvento).build();

				for (Notificacao notificacao : lista) {
					NotificacaoTO notificacaoTO = NotificacaoFactory.createFrom(notificacao);
					notificacaoTO.atualizarDataHoraNotificacao(dataEvento, hora);
					// This inner call checks the parameter again and wraps its own failures. The
					// outer catch then wraps that WSRuntimeException a second time.
					atualizarNotificacao(notificacaoTO);
				}
			}

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	/**
	 * Creates one notification for the period flagged as default (idnPadrao equal to 1). When no
	 * such period exists, nothing is created.
	 */
	public void criarNotificacaoPadrao(Usuario usuario, ESglNotificacaoModulo sglOrigem, long idOrigem, Date dataEvento, String hora) {

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoPeriodoQueryBuilder query = NotificacaoPeriodoQueryBuilder.and();

				query.idnPadrao((byte) 1);

				NotificacaoPeriodo notificacaoPeriodo = (NotificacaoPeriodo)query.getUniqueResult(false,true,false);

				if(notificacaoPeriodo != null){

					TimeTO timeTO = new TimeTO.Builder().time(hora).build();

					NotificacaoTO notificacao = NotificacaoFactory.createNew(usuario, idOrigem, sglOrigem, dataEvento, timeTO, notificacaoPeriodo );

					atualizarNotificacao(notificacao);
				}

			}

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	public void removerNotificacoes(Usuario usuario, long idOrigem, ESglNotificacaoModulo sglOrigem) {

		try {

			boolean utilizarNotificacao = utilizarNotificacao();

			if (utilizarNotificacao) {

				NotificacaoQueryBuilder query = NotificacaoQueryBuilder.and();
				query.usuario(usuario.getIdUsuario());
				query.idOrigem(idOrigem);
				query.sglOrigem(sglOrigem.sgl());

				List<Notificacao> lista = query.getLista();

				for (Notificacao notificacao : lista) {
					// Removal goes by id through removerNotificao, which loads each entity again
					// by primary key before deleting it.
					removerNotificao(notificacao.getIdNotificacao());
				}
			}

		} catch (Exception e) {
			throw new WSRuntimeException(e);
		}
	}
	/**
	 * The parameter is looked up on each call, with false as the default value passed to
	 * getBoolean.
	 */
	private boolean utilizarNotificacao() throws WSException {

		boolean utilizarNotificacao = ServiceManager.get(IGetParam.class)
				.getBoolean("sim3gm.notificacao.idnutilizarnotificacao", false);

		return utilizarNotificacao;
	}
}
