/*
 * Records time-clock punches and absence justifications for users, turns stored records into
 * display rows pushed to listeners, and computes expected and worked time per day. The list
 * methods fetch records through the DAO for the idUsuario field and shape them into
 * DadosRegistroPontoTO rows. They then publish the total count and one page through the two event
 * delegators built in the constructors. The write methods open a transaction, persist entities,
 * and roll back and rethrow on any exception; registrarPontoTimeNow and registrarJustificativa
 * notify a listener only after commit. Justification ranges are checked against the working hours
 * from buscaHorarioLaboral and against justifications already saved that day, both read through
 * query builders.
 */
package com.dorrotec.sim3g.modulo.registroponto.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IRegistroPontoDAO;
import com.dorrotec.sim3g.dao.api.IRegistroPontoLembreteDAO;
import com.dorrotec.sim3g.dao.api.ITipoJustificativaPontoDAO;
import com.dorrotec.sim3g.dao.api.ITipoRegistroPontoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.RegistroPontoLembrete;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.listener.IRegistroPontoJustificativaListener;
import com.dorrotec.sim3g.modulo.registroponto.api.listener.IRegistroPontoListener;
import com.dorrotec.sim3g.modulo.registroponto.api.to.DadosRegistroPontoTO;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroDePontoTO;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroPontoTO;
import com.dorrotec.sim3g.modulo.registroponto.logic.api.query.RegistroPontoLembreteQueryBuilder;
import com.dorrotec.sim3g.modulo.registroponto.logic.api.query.RegistroPontoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuHorLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuariohorariolaboral.query.UsuarioHorarioLaboralQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Holds per-instance state: the page size, the user whose records the list methods load, and the
 * two listener delegators that receive their results.
 */
public class RegistroPontoFacade implements IRegistroPontoFacade {

	/**
	 * Page size used by the no-argument getList and getListJustificativa overloads.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Delegator for punch events; it receives count, page and single-item updates, and
	 * getEventDelegator hands it out so callers can register listeners.
	 */
	private IRegistroPontoListener listener;
	/**
	 * Delegator for justification events, used the same way as listener but only by the
	 * justification methods.
	 */
	private IRegistroPontoJustificativaListener listenerJustificativa;
	/**
	 * User whose records getList and getListJustificativa load; it is fixed at construction and
	 * has no setter here.
	 */
	private long idUsuario;

	/**
	 * idUsuario stays 0 with this constructor. getList and getListJustificativa read that field,
	 * not a parameter.
	 */
	public RegistroPontoFacade() {
		listener = EventDelegatorFactory.createEventDelegator(IRegistroPontoListener.class);
		listenerJustificativa = EventDelegatorFactory.createEventDelegator(IRegistroPontoJustificativaListener.class);
	}

	/**
	 * The Long parameter is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public RegistroPontoFacade(Long idUsuario) {
		this.idUsuario = idUsuario;
		listener = EventDelegatorFactory.createEventDelegator(IRegistroPontoListener.class);
		listenerJustificativa = EventDelegatorFactory.createEventDelegator(IRegistroPontoJustificativaListener.class);
	}

	/**
	 * Default listing: no search term, start today, no end date, no motive filter, first page of
	 * defaultRowsPg rows.
	 */
	@Override
	public void getList() throws Exception {
		getList(null, DateUtil.newDate(), null, null, 0, defaultRowsPg);

	}

	@Override
	public void getList(String termo, Date dataInicio, Date dataFim, Long[] motivo, int first, int rowsPg)
			throws Exception {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		// Passes 0 as the third argument where getListJustificativa passes 1; the DAO maps each
		// record into a RegistroDePontoTO.
		SearchReturn sr = dao.getListByUser(termo, idUsuario, (byte) 0, dataInicio, dataFim, motivo,
				RegistroDePontoTO.class);
		List<DadosRegistroPontoTO> clockInOut = new ArrayList<DadosRegistroPontoTO>();
		List<RegistroDePontoTO> list = (List<RegistroDePontoTO>) sr.getList();
		// Renumbers positions within each date, walking from the end. When a record has position
		// 1, the earlier records of the same date get 2, 1, 2, ... until the date changes.
		// Example: four records on one date with the last at position 1 become 2, 1, 2, 1. Later
		// passes over records already at 2 do nothing, because the inner loop only runs while the
		// current record is at position 1.
		for (int i = list.size() - 1; i >= 0; i--) {
			// alterna a posicao dos registros anteriores do mesmo dia
			int pos = 2;
			for (int k = i - 1; k >= 0 && list.get(i).getDataRegistro().equals(list.get(k).getDataRegistro())
					&& list.get(i).getPosicao() == 1; k--) {
				list.get(k).setPosicao(pos % 2 == 0 ? 2L : 1L);
				pos++;
			}
		}
		// Builds one row per position-1 record, or for the single record when the list has only
		// one. The element just before it on the same date is its exit. Example: positions
		// [2,1,2,1] give rows (entry 3, exit 2) and (entry 1, exit 0); records at position 2
		// appear only as exits.
		for (int i = list.size() - 1; i >= 0; i--) {
			RegistroDePontoTO rpTO = list.get(i);
			DadosRegistroPontoTO to = new DadosRegistroPontoTO();
			to.setEntrada(rpTO.getHoraRegistro());
			to.setIdRegistroPonto(rpTO.getId());
			to.setDataRegistro(rpTO.getDataRegistro());
			to.setId(to.getIdRegistroPonto());
			// Default text for a row with no exit; it is replaced when a matching exit is found.
			to.setDiferencaHoras(AppMessages.get("registro.ponto.sem.saida"));

			if (rpTO.getPosicao() == 1 || list.size() == 1) {
				if (i - 1 >= 0 && rpTO.getDataRegistro().equals(list.get(i - 1).getDataRegistro())) {
					to.setSaida(list.get(i - 1).getHoraRegistro());
					to.setMotivo(list.get(i - 1).getTipoRegistroPonto() != null
							? list.get(i - 1).getTipoRegistroPonto().getDescricao() : "");
					String diferenca = DateUtil.calculaDiferencaEntreDatasFormat(
							TimeUtils.stringToTime(to.getEntrada()), TimeUtils.stringToTime(to.getSaida()));
					// An empty result from the formatter is shown as 0min, so the cell is never
					// blank.
					if (diferenca.equals(""))
						diferenca = "0min";
					to.setDiferencaHoras(diferenca);
					clockInOut.add(to);
				} else {
					clockInOut.add(to);
				}
			}

		}
		// Rows were built from the end of the list backwards, so reversing restores the list's
		// forward order.
		Collections.reverse(clockInOut);
		// The count is the full number of rows before paging, so the view can size its paginator.
		listener.atualizaCount(clockInOut.size());
		// Paging clamps both bounds to the row count. Example: 30 rows, first 25, rowsPg 25 gives
		// start 25 and end 50 clamped to 30, so rows 25 to 29. first 40 gives an empty page. A
		// negative first is not clamped and makes subList throw.
		int fim = rowsPg + (first > clockInOut.size() ? clockInOut.size() : first);
		clockInOut = clockInOut.subList((first > clockInOut.size() ? clockInOut.size() : first),
				(fim > clockInOut.size() ? clockInOut.size() : fim));
		// The page is a subList view backed by the clockInOut list.
		listener.atualizaItems(clockInOut);
	}

	@Override
	public void getListJustificativa() throws Exception {
		getListJustificativa(null, DateUtil.newDate(), null, null, 0, defaultRowsPg);

	}

	@Override
	public void getListJustificativa(String termo, Date dataInicio, Date dataFim, Long[] motivo, int first, int rowsPg)
			throws Exception {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		// Same query as getList but with 1 as the third argument. Each justification becomes its
		// own row, with no pairing.
		SearchReturn sr = dao.getListByUser(termo, idUsuario, (byte) 1, dataInicio, dataFim, motivo,
				RegistroDePontoTO.class);
		List<DadosRegistroPontoTO> clockInOut = new ArrayList<DadosRegistroPontoTO>();
		List<RegistroDePontoTO> list = (List<RegistroDePontoTO>) sr.getList();
		for (int i = 0; i < list.size(); i++) {
			RegistroDePontoTO rpto = list.get(i);
			DadosRegistroPontoTO to = new DadosRegistroPontoTO();
			// Appends the seconds part of horaRegistro (from index 5 on) to the HH:mm start.
			// Example: start 08:30 and horaRegistro 14:05:12 give 08:30:12. horaRegistro is
			// written as HH:mm:ss by the registrar methods; a string shorter than five characters
			// would throw.
			to.setInicio(
					rpto.getHoraInicioAusencia() != null && !rpto.getHoraInicioAusencia().isEmpty()
							? (rpto.getHoraInicioAusencia() + rpto.getHoraRegistro().substring(5)) : null);
			to.setIdRegistroPonto(rpto.getId());
			to.setDataRegistro(rpto.getDataRegistro());
			to.setId(to.getIdRegistroPonto());
			to.setDiferencaHoras(AppMessages.get("registro.ponto.sem.saida"));
			// idnDiaTodo 1 marks an all-day justification, and the row then shows the all-day
			// message instead of times.
			to.setDiaTodo(rpto.getIdnDiaTodo() == 1);
			to.setHoraRegistro(rpto.getHoraRegistro());
			to.setObservacao(rpto.getObservacao());
			to.setFim(rpto.getHoraFimAusencia() != null && !rpto.getHoraFimAusencia().isEmpty()
					? (rpto.getHoraFimAusencia() + rpto.getHoraRegistro().substring(5)) : null);
			to.setMotivo(
					rpto.getTipoJustificativaPonto() != null ? rpto.getTipoJustificativaPonto().getDescricao() : "");
			// The duration is computed only for a partial-day record with both ends present.
			// All-day records get the all-day message in duration, start and end. Any other record
			// keeps the no-exit message.
			if (to.getInicio() != null && !to.getInicio().isEmpty() && to.getFim() != null && !to.getFim().isEmpty()
					&& rpto.getIdnDiaTodo() == 0) {
				String diferenca = DateUtil.calculaDiferencaEntreDatasFormat(TimeUtils.stringToTime(to.getInicio()),
						TimeUtils.stringToTime(to.getFim()));
				if (diferenca.equals(""))
					diferenca = "0min";
				to.setDiferencaHoras(diferenca);
			} else if (rpto.getIdnDiaTodo() == 1) {
				to.setDiferencaHoras(AppMessages.get("justificativa.dia.todo"));
				to.setInicio(AppMessages.get("justificativa.dia.todo"));
				to.setFim(AppMessages.get("justificativa.dia.todo"));
			}

			clockInOut.add(to);
		}
		// Counts every row before paging; the page bounds below are clamped the same way as in
		// getList.
		listenerJustificativa.atualizaCount(clockInOut.size());
		// paginaçao
		int inicioPagina = first > clockInOut.size() ? clockInOut.size() : first;
		int fimPagina = rowsPg + inicioPagina;
		List<DadosRegistroPontoTO> paginationList = clockInOut.subList(inicioPagina,
				(fimPagina > clockInOut.size() ? clockInOut.size() : fimPagina));
		listenerJustificativa.atualizaItems(paginationList);
	}

	@Override
	public void registrarPontoTimeNow(long idUser, Long idTipoRegistroPonto) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IUsuarioDAO daoUser = DAOFactory.getDao(Usuario.class);
			IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
			ITipoRegistroPontoDAO daoTRP = DAOFactory.getDao(TipoRegistroPonto.class);
			RegistroPonto rp = new RegistroPonto();
			Calendar now = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			rp.setDataRegistro(now.getTime());
			rp.setHoraRegistro(sdf.format(now.getTime()));
			rp.setIdnAusencia((byte) 0);
			rp.setIdnDiaTodo((byte) 0);
			// Keeps the first recorded time apart from horaRegistro, so the punch's original time
			// survives later edits.
			rp.setHoraRegistroOriginal(rp.getHoraRegistro());
			rp.setUsuario(daoUser.findByPk(idUser));
			if (idTipoRegistroPonto != null) {
				rp.setTipoRegistroPonto(daoTRP.findByPk(idTipoRegistroPonto));
				// atualiza o tipo de registro de ponto do ultimo ponto
				List<RegistroPonto> registros = getRegistros(idUser, new Date(), false);
				// Sorts by the HH:mm:ss string in descending order; zero-padded times sort
				// correctly as text, so index 0 is the latest punch. With no punch yet today,
				// get(0) throws and the transaction is rolled back.
				Collections.sort(registros, new Comparator<RegistroPonto>() {
					@Override
					public int compare(RegistroPonto o1, RegistroPonto o2) {
						return o2.getHoraRegistro().compareTo(o1.getHoraRegistro());
					}
				});
				RegistroPonto rp1 = registros.get(0);
				// Only the primary key is set, so the punch is linked to the type by id without
				// loading it.
				TipoRegistroPonto trp = new TipoRegistroPonto();
				trp.setPK(idTipoRegistroPonto);
				rp1.setTipoRegistroPonto(trp);
				dao.persist(rp1);
			}
			dao.persist(rp);
			DAOFactory.getFactory().commitTransaction();

			// The listener is notified only after a successful commit, so a rolled-back punch
			// never reaches the view.
			listener.atualizaTreeGridItem(rp);
		} catch (Exception e) {
			// Any failure, including a missing earlier punch, undoes both persists before the same
			// exception is rethrown.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

	}

	@Override
	public void registrarPontoTimeNow(long idUser) throws Exception {
		registrarPontoTimeNow(idUser, null);
	}

	@Override
	public void registrarJustificativa(long idUser, Date dataRegistro, byte tipoAusencia, String minFim, String horaFim,
			String minInicio, String horaInicio, String observacao, Long idTipoJustificativa) throws Exception {
		try {
			DAOFactory.getFactory().beginTransaction();
			IUsuarioDAO daoUser = DAOFactory.getDao(Usuario.class);
			IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
			ITipoJustificativaPontoDAO daoTRP = DAOFactory.getDao(TipoJustificativaPonto.class);
			RegistroPonto rp = new RegistroPonto();
			Calendar now = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			rp.setDataRegistro(dataRegistro);
			// Marks the record as an absence, which separates it from punches in the list and
			// range queries.
			rp.setIdnAusencia((byte) 1);
			rp.setIdnDiaTodo(tipoAusencia);
			// horaRegistro holds the current time, not a time on dataRegistro;
			// getListJustificativa takes its seconds from it.
			rp.setHoraRegistro(sdf.format(now.getTime()));
			rp.setUsuario(daoUser.findByPk(idUser));
			if (tipoAusencia == 0) {
				// Joins hour and minute as H:M. Example: horaInicio 08 and minInicio 30 give
				// 08:30. The values are not padded or range-checked here.
				rp.setHoraInicioAusencia(horaInicio + ":" + minInicio);
				rp.setHoraFimAusencia(horaFim + ":" + minFim);
			}
			rp.setObservacao(observacao);
			rp.setTipoJustificativaPonto(daoTRP.findByPk(idTipoJustificativa));
			dao.persist(rp);
			DAOFactory.getFactory().commitTransaction();

			// The justification delegator is notified only after commit.
			listenerJustificativa.atualizaTreeGridItem(rp);
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRegistroPontoListener> getEventDelegator() {
		// The cast relies on the object from createEventDelegator also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IRegistroPontoListener>) listener;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IRegistroPontoJustificativaListener> getEventDelegatorJustificativa() {
		return (EventDelegatorFactory.IEventDelegator<IRegistroPontoJustificativaListener>) listenerJustificativa;
	}

	@Override
	public List<ComboTO> buscaTipoJustificativaPonto() throws DAOException {
		ITipoJustificativaPontoDAO dao = DAOFactory.getDao(TipoJustificativaPonto.class);
		List<TipoJustificativaPonto> lista = dao.getListAtivos();
		List<ComboTO> retorno = new ArrayList<ComboTO>(lista.size());
		for (TipoJustificativaPonto tjp : lista) {
			retorno.add(new ComboTO(tjp.getPK(), tjp.getDescricao()));
		}
		Collections.sort(retorno);
		return retorno;
	}

	@Override
	public boolean registroEntrada(long idUsuario) throws DAOException {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		Usuario user = new Usuario();
		user.setPK(idUsuario);
		List listaEntrada = dao.buscaPor(user, DateUtil.newDate(), (byte) 0);
		return listaEntrada == null || listaEntrada.size() % 2 == 0;
	}

	@Override
	public long registrarPonto(RegistroPontoTO to, PontoGpsTO p, boolean justificativaDiaTodo)
			throws ValidationException, WSException {
		RegistroPonto persistido = new RegistroPonto();
		try {

			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			if (to.getIdTipoJustificativaPonto() != 0) {
				if (!justificativaDiaTodo) {
					validaHoraJustificadaHoraLaboral(to);
				}
				validaHoraJustificadaJustificativas(to);
			}
			IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
			// persist returns the stored entity, so persistido carries the key that is returned.
			persistido = dao.persist(to.toEntity());

			// atualiza o tipo de registro de ponto do ultimo ponto
			if (to.getIdTipoRegistroPonto() != 0) {
				List<RegistroPonto> registros = getRegistros(to.getIdUsuario(), new Date(), false);
				Collections.sort(registros, new Comparator<RegistroPonto>() {
					@Override
					public int compare(RegistroPonto o1, RegistroPonto o2) {
						return o2.getHoraRegistro().compareTo(o1.getHoraRegistro());
					}
				});
				RegistroPonto rp = registros.get(1);
				TipoRegistroPonto trp = new TipoRegistroPonto();
				trp.setPK(to.getIdTipoRegistroPonto());
				rp.setTipoRegistroPonto(trp);
				dao.persist(rp);
			}

			// ponto gps
			if (p != null) {
				PontoGps ponto = new PontoGps();
				ponto.setAltitude(BigDecimal.valueOf(p.getAltitude()));
				ponto.setLatitude(BigDecimal.valueOf(p.getLatitude()));
				ponto.setLongitude(BigDecimal.valueOf(p.getLongitude()));
				IPontoGpsDao daoGPS = DAOFactory.getDao(PontoGps.class);
				daoGPS.persist(ponto);
				persistido.setPontoGps(ponto);
			}

			dao.persist(persistido);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
		} catch (Exception e) {
			// Failures are rolled back and passed on to the caller.
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			// Validation and WSException errors keep their type. Any other exception is wrapped in
			// a WSException carrying its message.
			if (e instanceof ValidationException) {
				throw (ValidationException) e;
			}
			if (e instanceof WSException) {
				throw (WSException) e;
			}
			throw new WSException(e.getMessage());
		}
		return persistido.getPK();

	}

	/**
	 * Rejects a new range whose start or end falls inside an existing justification of the same
	 * day, with boundaries inclusive. Example: with 08:00 to 10:00 already saved, 09:30 to 11:00
	 * is rejected because 09:30 lies inside, and 07:00 to 11:00 because it encloses it.
	 */
	private void validaHoraJustificadaJustificativas(RegistroPontoTO to) throws WSException {
		// Loads every justification on the same day as the new one. The loop throws on the first
		// overlap it finds.
		List<RegistroPonto> justificativas = getRegistrosJustificativa(to.getIdUsuario(), to.getDataRegistro(), true);
		for (RegistroPonto just : justificativas) {
			int r = TimeUtils.compareTo(just.getHoraInicioAusencia(), to.getHoraInicioAusencia());
			if (r <= 0) {
				int rr = TimeUtils.compareTo(to.getHoraInicioAusencia(), just.getHoraFimAusencia());
				if (rr <= 0) {
					throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
				}
			}
			// Catches a new range that encloses a saved one completely, which neither endpoint
			// check catches.
			if (TimeUtils.compareTo(to.getHoraInicioAusencia(), just.getHoraInicioAusencia()) <= 0
					&& TimeUtils.compareTo(just.getHoraFimAusencia(), to.getHoraFimAusencia()) <= 0) {
				throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
			}
			r = TimeUtils.compareTo(just.getHoraInicioAusencia(), to.getHoraFimAusencia());
			if (r <= 0) {
				int rr = TimeUtils.compareTo(to.getHoraFimAusencia(), just.getHoraFimAusencia());
				if (rr <= 0) {
					throw new WSException("standard.atendimentov3.justificativa.erro.horariojustificado");
				}
			}
		}
	}

	/**
	 * Requires the whole justified range to fit inside a single working interval for that weekday.
	 * This applies only when the access-control enable parameter is true; a failure reading the
	 * parameter counts as disabled.
	 */
	private void validaHoraJustificadaHoraLaboral(RegistroPontoTO to) throws WSException {
		IGetParam param = ServiceManager.get(IGetParam.class);
		boolean isAtivo = false;
		try {
			isAtivo = (param.getBoolean("sim3g.configuracao.controleacesso.idnhabilitacao", false));
		} catch (WSException e) {
			isAtivo = false;
		}
		if (isAtivo) {
			Calendar c = Calendar.getInstance();
			c.setTime(to.getDataRegistro());
			// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so the query receives 0 to 6.
			int diaSemana = c.get(Calendar.DAY_OF_WEEK) - 1;
			final String jInicio = to.getHoraInicioAusencia();
			final String jFim = to.getHoraFimAusencia();
			// The list is flat start, end pairs, as buscaHorarioLaboral builds it.
			ArrayList<String> horarios = buscaHorarioLaboral(to.getIdUsuario(), diaSemana);
			// Returns at the first interval that contains the range, otherwise throws. Example:
			// intervals 08:00-12:00 and 13:00-18:00 accept 09:00-11:00 but reject 11:00-14:00,
			// which spans the break. An empty list always throws while the check is enabled.
			for (int i = 0; i + 1 < horarios.size(); i += 2) {
				String inicio = horarios.get(i);
				String fim = horarios.get(i + 1);
				int r = TimeUtils.compareTo(inicio, jInicio);
				if (r <= 0) { // é maior ou igual
					int rr = TimeUtils.compareTo(jFim, fim);
					if (rr <= 0) { // é menor ou igual
						return;
					}
				}

			}
			throw new WSException("standard.atendimentov3.justificativa.erro.horariolaboral");
		}
	}

	@Override
	public void salvaImagemRegistroPonto(long idResgistroPonto, byte[] byteArray)
			throws DAOException, ValidationException {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		RegistroPonto rp = (RegistroPonto) dao.findByPk(idResgistroPonto);
		if (rp != null) {
			rp.setImagem(byteArray);
			dao.persist(rp);
		}
	}

	@Override
	public long buscaHorarioPrevisto(long idUsuario, int diaSemana) throws DAOException {
		UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
		userHorLabquery.usuario(idUsuario);
		userHorLabquery.diaSemanaLaboral(diaSemana);
		List<UsuarioHorarioLaboral> usuarioHorLab = userHorLabquery.getLista();
		if (usuarioHorLab == null || usuarioHorLab.size() == 0) {
			return buscaHorarioPrevistoGrupo(idUsuario, diaSemana);
		}
		long soma = 0;
		for (UsuarioHorarioLaboral user : usuarioHorLab) {
			HorarioLaboral horarioLaboral = user.getHorarioLaboral();
			// The same date is passed for both ends, so only the two times set the difference.
			long diferenca = TimeUtils.calculaDiferencaEntreDatas(DateUtil.newDate(), horarioLaboral.getHoraInicio(),
					DateUtil.newDate(), horarioLaboral.getHoraFim());
			soma += diferenca;
		}
		// The 60 * 1000 factor treats the summed difference as minutes and returns milliseconds.
		// Example: 08:00-12:00 plus 13:00-17:00 sums to 480, giving 28,800,000.
		return soma * 60 * 1000;

	}

	/**
	 * Group fallback for buscaHorarioPrevisto with the same sum and unit; no group intervals give
	 * 0.
	 */
	private long buscaHorarioPrevistoGrupo(long idUsuario, int diaSemana) throws DAOException {
		GrupoUsuHorLaboralQueryBuilder grpQuery = new GrupoUsuHorLaboralQueryBuilder();
		grpQuery.usuarioGrupoUsuario(idUsuario);
		grpQuery.diaSemanaLaboral(diaSemana);
		List<GrupoUsuHorLaboral> grpHorLabList = grpQuery.getLista();
		long soma = 0;
		for (GrupoUsuHorLaboral usuarioGrupoHoraLaboral : grpHorLabList) {
			HorarioLaboral horarioLaboral = usuarioGrupoHoraLaboral.getHorarioLaboral();
			long diferenca = TimeUtils.calculaDiferencaEntreDatas(DateUtil.newDate(), horarioLaboral.getHoraInicio(),
					DateUtil.newDate(), horarioLaboral.getHoraFim());
			soma += diferenca;
		}
		return soma * 60 * 1000;

	}

	@Override
	public long buscaHorarioRealizado(long idUsuario, Date data) throws DAOException {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		Usuario user = new Usuario();
		user.setPK(idUsuario);
		List<RegistroPonto> lista = Collections.emptyList();
		try {
			// Copies the DAO result into a new ArrayList, so the later sort and date changes act
			// on a local list.
			lista = new ArrayList<RegistroPonto>(Collections.synchronizedCollection(dao.buscaPor(user, data, (byte) 0)));
			// Folds each punch's hour and minute into its date, so the sort below orders by full
			// time and not by date alone.
			corrigirDataRegistro(lista);
			Collections.sort(lista, new Comparator<RegistroPonto>() {
				@Override
				public int compare(RegistroPonto o1, RegistroPonto o2) {
					return o1.getDataRegistro().compareTo(o2.getDataRegistro());
				}
			});
		} catch (Exception e) {
			Log.getLogger(this.getClass()).error(data.toString() + " // " + e.toString());
			return 0;
		}
		long soma = 0;
		long index = 0;
		String horaAnterior = null;
		// Even positions are entries and the following odd positions are exits. Each pair adds
		// exit minus entry, both placed on today by getHoraToDate. Example: 08:00, 12:00, 13:00
		// give 14,400,000 (4 h); the unpaired 13:00 adds nothing.
		for (RegistroPonto rp : lista) {
			if (index % 2 == 0) {
				horaAnterior = (rp.getHoraRegistro());
			} else {
				Date inicio = getHoraToDate(horaAnterior);
				long diferenca = getHoraToDate(rp.getHoraRegistro()).getTime() - inicio.getTime();
				soma += diferenca;
			}
			index++;
		}
		return soma;
	}

	/**
	 * ajusta a data de registro de cada item com a hora registrada
	 * 
	 * @param lista
	 */
	private void corrigirDataRegistro(List<RegistroPonto> lista) {
		for (RegistroPonto registroPonto : lista) {
			atualizarDataRegistro(registroPonto);
		}
	}

	/**
	 * Replaces dataRegistro in place with the same day at the registered hour and minute.
	 */
	protected void atualizarDataRegistro(RegistroPonto o1) {
		o1.setDataRegistro(getHoraToDate(o1.getHoraRegistro(), o1.getDataRegistro()));
	}

	/**
	 * Parses the first two colon-separated fields as hour and minute. Calendar.set with five
	 * fields leaves the seconds and milliseconds of data as they were. A value without a colon
	 * throws.
	 */
	private Date getHoraToDate(String hora, Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		String[] split = hora.split(":");
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), Integer.parseInt(split[0]),
				Integer.parseInt(split[1]));
		return c.getTime();
	}

	/**
	 * Same parsing as the other overload, but on the current date.
	 */
	private Date getHoraToDate(String hora) {
		Calendar c = Calendar.getInstance();
		String[] split = hora.split(":");
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), Integer.parseInt(split[0]),
				Integer.parseInt(split[1]));
		return c.getTime();
	}

	@Override
	public ArrayList<String> buscaHorarioLaboral(long idUsuario, int diaSemana) throws DAOException {
		UsuarioHorarioLaboralQueryBuilder userHorLabquery = new UsuarioHorarioLaboralQueryBuilder();
		userHorLabquery.usuario(idUsuario);
		userHorLabquery.diaSemanaLaboral(diaSemana);
		List<UsuarioHorarioLaboral> usuarioHorLab = userHorLabquery.getLista();
		if (usuarioHorLab == null || usuarioHorLab.size() == 0) {
			return buscaHorarioLaboralGrupo(idUsuario, diaSemana);
		}
		ArrayList<String> lista = new ArrayList<String>();
		for (UsuarioHorarioLaboral user : usuarioHorLab) {
			HorarioLaboral horarioLaboral = user.getHorarioLaboral();
			lista.add(horarioLaboral.getHoraInicio());
			lista.add(horarioLaboral.getHoraFim());
		}
		return lista;

	}

	/**
	 * Group fallback; no rows give an empty list rather than null, so callers can loop over it
	 * safely.
	 */
	private ArrayList<String> buscaHorarioLaboralGrupo(long idUsuario, int diaSemana) throws DAOException {
		GrupoUsuHorLaboralQueryBuilder grpQuery = new GrupoUsuHorLaboralQueryBuilder();
		grpQuery.usuarioGrupoUsuario(idUsuario);
		grpQuery.diaSemanaLaboral(diaSemana);
		List<GrupoUsuHorLaboral> grpHorLabList = grpQuery.getLista();
		ArrayList<String> lista = null;
		if (grpHorLabList == null || grpHorLabList.size() == 0) {
			lista = new ArrayList<String>(0);
			return lista;
		}

		lista = new ArrayList<String>();
		for (GrupoUsuHorLaboral usuarioGrupoHoraLaboral : grpHorLabList) {
			HorarioLaboral horarioLaboral = usuarioGrupoHoraLaboral.getHorarioLaboral();
			lista.add(horarioLaboral.getHoraInicio());
			lista.add(horarioLaboral.getHoraFim());
		}
		return lista;

	}

	@Override
	public List<RegistroPonto> buscaRegistroPontoJustificativa(long idUsuario, Date data) throws DAOException {
		List<RegistroPonto> registros = getRegistrosJustificativa(idUsuario, data, true);
		Collections.sort(registros, new Comparator<RegistroPonto>() {
			@Override
			public int compare(RegistroPonto o1, RegistroPonto o2) {
				if (o1.getHoraInicioAusencia() == null || o2.getHoraInicioAusencia() == null) {
					return 0;
				}
				return o1.getHoraInicioAusencia().compareTo(o2.getHoraInicioAusencia());
			}
		});
		return registros;
	}

	/**
	 * Queries the user's justification records only, inside a window from 00:00 to 23:59 of data's
	 * day. Seconds and milliseconds stay as in data.
	 */
	private List<RegistroPonto> getRegistrosJustificativa(long idUsuario, Date data, boolean b) throws DAOException {
		Calendar cInicial = GregorianCalendar.getInstance();
		cInicial.setTime(data);
		cInicial.set(Calendar.HOUR_OF_DAY, 0);
		cInicial.set(Calendar.MINUTE, 0);

		Calendar cFinal = GregorianCalendar.getInstance();
		cFinal.setTime(data);
		cFinal.set(Calendar.HOUR_OF_DAY, 23);
		cFinal.set(Calendar.MINUTE, 59);

		RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
		query.usuario(idUsuario);
		query.somenteJustificativas();
		query.periodo(cInicial.getTime(), cFinal.getTime());

		List<RegistroPonto> lista = query.getLista();
		return lista;
	}

	@Override
	public ArrayList<ComboTO> buscaHorariosRegistroPonto(long idUsuario, Date data) throws DAOException {

		List<RegistroPonto> lista = getRegistros(idUsuario, data, false);
		ArrayList<ComboTO> registros = new ArrayList<ComboTO>(lista.size());
		Collections.sort(lista, new Comparator<RegistroPonto>() {
			@Override
			public int compare(RegistroPonto o1, RegistroPonto o2) {
				return o1.getHoraRegistro().compareTo(o2.getHoraRegistro());
			}
		});

		for (RegistroPonto rp : lista) {
			registros.add(new ComboTO(rp.getPK(), rp.getHoraRegistro()));
		}
		return registros;
	}

	@Override
	public List<RegistroPonto> getRegistros(long idUsuario, Date data, boolean idnAusencia) throws DAOException {
		Calendar cInicial = GregorianCalendar.getInstance();
		cInicial.setTime(data);
		cInicial.set(Calendar.HOUR_OF_DAY, 0);
		cInicial.set(Calendar.MINUTE, 0);

		Calendar cFinal = GregorianCalendar.getInstance();
		cFinal.setTime(data);
		cFinal.set(Calendar.HOUR_OF_DAY, 23);
		cFinal.set(Calendar.MINUTE, 59);

		RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
		query.usuario(idUsuario);
		query.semJustificativa();
		query.periodo(cInicial.getTime(), cFinal.getTime());

		List<RegistroPonto> lista = query.getLista();
		return lista;
	}

	@Override
	public List<RegistroPontoLembrete> getRegistrosLembrete(long idUsuario) throws DAOException {
		RegistroPontoLembreteQueryBuilder query = RegistroPontoLembreteQueryBuilder.and();
		query.usuario(idUsuario);

		List<RegistroPontoLembrete> lista = query.getLista();
		return lista;
	}

	@Override
	public RegistroPontoLembrete criaRegistroPontoLembreteNovo(long idUsuario, String hora)
			throws DAOException, ValidationException {
		IRegistroPontoLembreteDAO regPontoLembDAO = DAOFactory.getDao(RegistroPontoLembrete.class);
		RegistroPontoLembrete registroPontoLembrete = new RegistroPontoLembrete();
		Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
		if (usuario == null) {
			throw new DAOException("User not found");
		}
		registroPontoLembrete.setUsuario(usuario);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		Date data = new Date();
		// hora is parsed as HH:mm. Empty, null or unparsable input falls back to the current time.
		// Formatting again pads the result, so 9:5 is stored as 09:05.
		if (hora != null && !hora.isEmpty()) {
			try {
				data = simpleDateFormat.parse(hora);
			} catch (ParseException e) {
				data = new Date();
			}
		}
		String horarioLembrete = simpleDateFormat.format(data);
		registroPontoLembrete.setHorarioLembrete(horarioLembrete);
		// Every new reminder starts with this fixed comma-terminated weekday list.
		registroPontoLembrete.setDiaSemana("2,3,4,5,6,");
		regPontoLembDAO.persist(registroPontoLembrete);
		return registroPontoLembrete;
	}

	@Override
	public void gravaRegistroPontoLembrete(List<RegistroPontoLembrete> items) throws DAOException, ValidationException {
		IRegistroPontoLembreteDAO regPontoLembDAO = DAOFactory.getDao(RegistroPontoLembrete.class);
		for (RegistroPontoLembrete registroPontoLembrete : items) {
			regPontoLembDAO.persist(registroPontoLembrete);
		}
	}

	@Override
	public void removeRegistroPontoLembrete(RegistroPontoLembrete item) throws DAOException {
		IRegistroPontoLembreteDAO regPontoLembDAO = DAOFactory.getDao(RegistroPontoLembrete.class);
		regPontoLembDAO.remove(item);
	}

	@Override
	public ArrayList<ComboTO> buscaHorariosRegistroPontoJustificativa(long idUsuario) throws DAOException {
		List<RegistroPonto> lista = buscaRegistrosJustificativaFuturas(idUsuario);
		ArrayList<ComboTO> registros = new ArrayList<ComboTO>(lista.size());
		Collections.sort(lista, new Comparator<RegistroPonto>() {
			@Override
			public int compare(RegistroPonto o1, RegistroPonto o2) {
				return o1.getHoraRegistro().compareTo(o2.getHoraRegistro());
			}
		});

		for (RegistroPonto rp : lista) {
			registros.add(new ComboTO(rp.getPK(), rp.getHoraRegistro()));
		}
		return registros;
	}

	/**
	 * Only the hour is reset, so the lower bound is today at hour 0, with the current minute and
	 * second.
	 */
	public List<RegistroPonto> buscaRegistrosJustificativaFuturas(long idUsuario) throws DAOException {
		Calendar c = GregorianCalendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.HOUR_OF_DAY, 0);
		RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
		query.usuario(idUsuario);
		query.getLista();
		query.somenteJustificativas();
		query.aPartirDe(c.getTime());
		List<RegistroPonto> lista = query.getLista();
		return lista;
	}

	public List<RegistroPonto> buscaRegistrosJustificativaMes(long idUsuario) throws DAOException {
		// Lower bound is the first day of the current month at 00:00:00; milliseconds stay as they
		// were.
		Calendar c = GregorianCalendar.getInstance();
		c.setTime(new Date());
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		RegistroPontoQueryBuilder query = RegistroPontoQueryBuilder.and();
		query.usuario(idUsuario);
		query.somenteJustificativas();
		query.aPartirDe(c.getTime());
		List<RegistroPonto> lista = query.getLista();
		return lista;
	}

	@Override
	public RegistroPontoTO buscaRegistroPonto(long idRegistroPonto) throws DAOException {
		IRegistroPontoDAO dao = DAOFactory.getDao(RegistroPonto.class);
		RegistroPonto rp = dao.findByPk(idRegistroPonto);
		RegistroPontoTO to = new RegistroPontoTO();
		to.setDataRegistro(rp.getDataRegistro());
		to.setHoraFimAusencia(rp.getHoraFimAusencia());
		to.setHoraInicioAusencia(rp.getHoraInicioAusencia());
		to.setHoraRegistro(rp.getHoraRegistro());
		to.setHoraRegistroOriginal(rp.getHoraRegistroOriginal());
		to.setIdnAusencia(rp.getIdnAusencia());
		to.setIdPontoGps(rp.getPontoGps() != null ? rp.getPontoGps().getPK() : 0);
		to.setIdRegistroPonto(rp.getPK());
		to.setIdTipoJustificativaPonto(
				rp.getTipoJustificativaPonto() != null ? rp.getTipoJustificativaPonto().getPK() : 0);
		to.setIdUsuario(rp.getUsuario().getPK());
		to.setImagem(rp.getImagem());
		to.setObservacao(rp.getObservacao());
		return to;
	}

	@Override
	public boolean isObrigatorioRegistroPonto() {
		Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
		PerfilAcesso perfilUsuario = usuarioLogado.getPerfilAcesso();
		return perfilUsuario.getIdnPontoObrigatorio() == 1;
	}

}
