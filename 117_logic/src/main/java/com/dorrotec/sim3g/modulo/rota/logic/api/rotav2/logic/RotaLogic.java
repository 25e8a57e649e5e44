/*
 * Reads and writes delivery routes, the local and partner stops placed on them, and the attendance
 * types linked to each route, for the route screens and their grids. Every method is static except
 * getFeriado, and each one gets its DAO from DAOFactory when called. Writes begin, commit and on
 * failure roll back a transaction through DAOFactory.getFactory(), mostly one transaction per
 * method, so a method that calls several writers commits in several steps. Stops are keyed by
 * local and partner through chaveLocalParceiro, and each stop's schedule is turned into grid
 * column keys by FrequenciaSemanalRotaLogic. Holiday names are read once into a static map shared
 * by all callers.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IDataComemorativaDAO;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.ILocalIdentificacaoDAO;
import com.dorrotec.sim3g.dao.api.IParceiroImagemDAO;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.dao.api.IRotaTipoAtendimentoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.consulta.IDataComemorativaConsulta;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequenciaSemanal;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaTipoAtendimentoListener;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalIdsTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.RotaUtils;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.validacao.RotaValidacaoLogica;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

public class RotaLogic {
	/**
	 * Holiday names keyed "dia-mes", filled on first use by getDataComemorativaHash and shared by
	 * every caller afterwards.
	 */
	private static HashMap<String, String> hashDataComemorativa;
	private static String DATA_FIXA = "Data fixa";

	/**
	 * Loads the user by id and hands it to the DAO, which filters and pages the routes with it;
	 * first and rowsPg select the page.
	 */
	public static List<RotaTO> getRotaList(String termo, String descricao, Long[] profissional, long idUsuario,
			Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnAtivo, int first, int rowsPg, Class toClazz)
			throws Exception {
		IRotaDAO dao = DAOFactory.getDao(Rota.class);
		Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
		return dao.getList(termo, descricao, profissional, usuario, dataInicioVigencia, dataFimVigencia, idnAtivo,
				first, rowsPg, toClazz);
	}

	/**
	 * Takes the same filters as getRotaList without paging, so the total it returns fits the pages
	 * that method serves.
	 */
	public static int getRotaCount(String termo, String descricao, Long[] profissional, long idUsuario,
			Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnAtivo) throws Exception {
		IRotaDAO dao = DAOFactory.getDao(Rota.class);
		Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(idUsuario);
		return dao.getCount(termo, descricao, profissional, usuario, dataInicioVigencia, dataFimVigencia, idnAtivo);
	}

	/**
	 * Saves an edited route and its attendance-type grid. The route is read again from the
	 * database first, so the stored values can be compared with the edited ones before anything is
	 * written.
	 */
	public static void gravarEdicaoRota(RotaTO to, SlickGridComponent<RotaTipoAtendimentoTO> slickGridTipoAtendimento,
			IRotaTipoAtendimentoListener listenerTipoAtendimento, long idUsuario, Long idRota) throws Exception {
		try {
			to.setTipoFrequencia(removeAcentuacaoCombo(to));
			IRotaDAO rotaDAO = DAOFactory.getDao(Rota.class);
			Rota rota = (Rota) rotaDAO.findByPk(to.getId());
			ETipoFrequencia tipo = ETipoFrequencia.compare(to.getTipoFrequencia().getIdLong());
			// A change to either validity date, to the frequency type or to the recurrence flag
			// makes the stored stops out of date, so they are removed or renumbered before the
			// route is saved.
			if (DateUtil.compareTo(rota.getDataInicioVigencia(), to.getDataInicioVigencia()) != 0
					|| DateUtil.compareTo(rota.getDataFimVigencia(), to.getDataFimVigencia()) != 0
					|| !rota.getTipoFrequencia().equalsIgnoreCase(tipo.name())
					|| rota.getIdnUsaRecorrencia() != to.getIdnUsaRecorrencia()) {
				removerRotaLocalPorFrequencia(to, idRota);
			}
			// The route is saved before the grid, and each of these calls commits its own
			// transaction, so the rollback below covers only a transaction still open when the
			// failure happens.
			gravarRota(to, idUsuario);
			gravarRotaTipoAtendimento(slickGridTipoAtendimento, listenerTipoAtendimento);
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Deletes the route's stops that getRotaLocalLowerEqualsNumeroSemanas returns for the new
	 * validity period, then renumbers the week of the remaining dated stops by walking the working
	 * days of the new schedule.
	 */
	public static void removerRotaLocalPorFrequencia(RotaTO to, Long idRota) throws Exception {
		ETipoFrequencia.compare(to.getTipoFrequencia().getIdLong());
		try {
			List<RotaLocal> listAlterar = new ArrayList<RotaLocal>(0);

			IRotaLocalDAO dao = DAOFactory.getDao(RotaLocal.class);
			ETipoFrequencia tipo = ETipoFrequencia.compare(to.getTipoFrequencia().getIdLong());
			// The description was stripped of accents by removeAcentuacaoCombo in
			// gravarEdicaoRota, and only when it matches the enum text are the stops of the period
			// loaded for renumbering; otherwise the list stays empty and the renumbering loop
			// below is skipped.
			if (to.getTipoFrequencia().getDescricao().equalsIgnoreCase(tipo.toString())) {
				listAlterar = dao.getRotaLocalSemanaList(idRota, to.getDataInicioVigencia(), to.getDataFimVigencia());
			}
			// The queries run before the transaction is opened; the deletes and renumbering that
			// follow commit together or roll back together.
			List<RotaLocal> listToRemove = dao.getRotaLocalLowerEqualsNumeroSemanas(idRota, to.getDataInicioVigencia(),
					to.getDataFimVigencia(), false);

			DAOFactory.getFactory().beginTransaction();
			for (RotaLocal rl : listToRemove) {
				dao.remove(rl);
			}
			// Walks the working days of the edited schedule from its start; getData is the current
			// working day and getSemanasContadas the number of weeks counted so far.
			FrequenciaSemanalRotaLogic frequenciaLogic = new FrequenciaSemanalRotaLogic(to);
			if (listAlterar.size() > 0) {
				while (frequenciaLogic.existeDiasATrabalhar()) {
					for (RotaLocal rl : listAlterar) {
						// The inner check repeats the loop condition so that no stop is matched
						// against a day past the end of the schedule. A stop whose fixed date
						// equals the current day takes the current week count, for example 3 when
						// that day falls in the third counted week.
						if (frequenciaLogic.existeDiasATrabalhar()
								&& frequenciaLogic.getData().compareTo(rl.getDataFixa()) == 0) {
							rl.setSemana(Long.valueOf(frequenciaLogic.getSemanasContadas()));
							dao.persist(rl);
						}
					}
					// Advancing once per outer pass, after every stop has been checked against the
					// current day, is what ends the loop.
					frequenciaLogic.proximoDiaTrabalhado();
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Lists the locals and partners for a route, day and week, attaches each local's
	 * identification document, and throws a DAOException if a partner and local pair appears
	 * twice.
	 */
	public static List<MapRotaTO> getLocalParceiroList(long idUsuario, Long idRota, String dia, Long semana)
			throws Exception {
		ILocalDAO dao = DAOFactory.getDao(Local.class);
		List<MapRotaTO> rotas = dao.getLocalParceiroList(idUsuario, idRota.longValue(), dia, semana, MapRotaTO.class);
		ILocalIdentificacaoDAO liDAO = DAOFactory.getDao(LocalIdentificacao.class);
		for (MapRotaTO mapRotaTO : rotas) {
			mapRotaTO.setDocumentoIdentificacao(liDAO.buscarLocalIdentificacao(mapRotaTO.getIdLocal()));
		}
		validaRegistroDuplicado(rotas);
		return rotas;
	}

	/**
	 * Saves the rows added, changed or removed in the grid through SlickGridDAO, then hands the
	 * results back to the listener.
	 */
	public static void gravarRotaTipoAtendimento(SlickGridComponent<RotaTipoAtendimentoTO> slickGridTipoAtendimento,
			IRotaTipoAtendimentoListener listenerTipoAtendimento) throws WSException, Exception {
		slickGridTipoAtendimento.getModificados();
		SlickGridCommand<RotaTipoAtendimentoTO> command = new SlickGridCommand<RotaTipoAtendimentoTO>(slickGridTipoAtendimento);
		SlickGridDAO<RotaTipoAtendimento, RotaTipoAtendimentoTO> dao = new SlickGridDAO<RotaTipoAtendimento, RotaTipoAtendimentoTO>(
				RotaTipoAtendimento.class, command, slickGridTipoAtendimento);
		// After save, the DAO holds the rows saved and the rows deleted; rows that failed stay on
		// the grid as items with errors.
		dao.save(null);
		List<RotaTipoAtendimentoTO> listTO = dao.getSavedSuccessList();
		List<RotaTipoAtendimentoTO> removidos = dao.getDeletedSuccessList();
		// The listener gets the failed rows first, then the removed ones, then the saved ones.
		listenerTipoAtendimento.atualizaItemsError(slickGridTipoAtendimento.getItensComErro());
		listenerTipoAtendimento.atualizaItemsRemovidos(removidos);
		listenerTipoAtendimento.atualizaItems(listTO);
	}

	/**
	 * Validates the route and stores it, creating an id and setting the generating user when these
	 * are still 0.
	 */
	public static void gravarRota(RotaTO to, long idUsuario) throws Exception {
		// A fixed-date route has no recurrence interval, so the interval is set to zero before
		// validation.
		if (to.isDataFixa()) {
			to.setIntervaloRecorrencia(BigDecimal.ZERO);
		}
		RotaValidacaoLogica validar = new RotaValidacaoLogica();
		// isValid runs before any id is assigned or anything is written, so a route that fails
		// validation is never stored.
		validar.isValid(to);
		if (to.getId() == 0L) {
			to.setId((Long) ModelUtil.generateId(Rota.class));
		}
		if (to.getIdUsuarioGerador() == 0L) {
			to.setIdUsuarioGerador(idUsuario);
		}
		IRotaDAO rotaDAO = DAOFactory.getDao(Rota.class);
		try {
			DAOFactory.getFactory().beginTransaction();
			rotaDAO.persist(to.toEntity());
			DAOFactory.getFactory().commitTransaction();
		} catch (Throwable e) {
			DAOFactory.getFactory().rollBackTransaction();
			e.printStackTrace();
			throw new Exception(e);
		}
	}

	/**
	 * Builds the settings for a new route: a fresh id, today's date, work from Monday to Friday,
	 * the three flags set to 1, daily frequency, distance 50 and recurrence on.
	 */
	public static RotaTO getTemplatePadraoConfiguracao() throws Exception {
		RotaTO to = new RotaTO();
		to.setId((Long) ModelUtil.generateId(Rota.class));
		to.setDataCadastro(DateUtil.newDate());
		to.setDiasTrabalhados(new String[] { ETipoFrequenciaSemanal.SEG.toString(), ETipoFrequenciaSemanal.TER.toString(),
				ETipoFrequenciaSemanal.QUA.toString(), ETipoFrequenciaSemanal.QUI.toString(),
				ETipoFrequenciaSemanal.SEX.toString() });
		to.setIdnPermiteAtenFora((byte) 1);
		to.setIdnAcaoAutomatica((byte) 1);
		to.setIdnConsiderarPontoSede((byte) 1);

		to.setTipoFrequencia(ETipoFrequencia.DIARIO.getComboTO());
		to.setDistancia(new BigDecimal("50"));

		to.setIdnUsaRecorrencia((byte) 1);
		return to;
	}

	/**
	 * Lists a route's stops for a day and week, or for a fixed date.
	 */
	public static List<MapRotaTO> getRotaLocal(Long idRota, String dia, Long semana, Date dataFixa,
			boolean considerarPeriodo) throws DAOException {
		RotaTO to = getRotaTO(idRota);
		ETipoFrequencia tipo = ETipoFrequencia.compare(to.getTipoFrequencia().getIdLong());
		// On a weekly route a chosen date is turned into its weekday and into its week within the
		// route's cycle, counted from the start of validity with the recurrence interval, so the
		// query finds the stops saved by weekday and week.
		if ((ETipoFrequencia.SEMANAL.equals(tipo)) && (dataFixa != null)) {
			DateTime dataSelecionada = new DateTime(dataFixa);
			dia = RotaUtils.getDiaSemana(dataFixa);
			semana = Long.valueOf(
					RotaUtils.getSemanaRota(to.getDataInicioVigencia(), to.getIntervaloRecorrencia(), dataSelecionada));
			// With the date cleared, the DAO filters by weekday and week only.
			dataFixa = null;
		}

		IRotaLocalDAO dao = DAOFactory.getDao(RotaLocal.class);
		return dao.getRotaLocal(idRota.longValue(), dia, semana, dataFixa, MapRotaTO.class, considerarPeriodo);
	}

	public static List<MapRotaTO> getLocalParceiroListForGrid(long idUsuario, int first, int rowsPg)
			throws DAOException {
		ILocalDAO dao = DAOFactory.getDao(Local.class);
		return dao.getLocalParceiroList(idUsuario, first, rowsPg, MapRotaTO.class);
	}

	/**
	 * Reads one local and partner pair for the grid and, when it exists, attaches the column keys
	 * of its stops on the route; returns null when the pair is not found.
	 */
	public static MapRotaTO getLocalParceiroForGrid(Long idLocal, Long idParceiro, long idUsuario, long idRota)
			throws Exception {
		ILocalDAO dao = DAOFactory.getDao(Local.class);
		MapRotaTO to = (MapRotaTO) dao.getLocalParceiro(idUsuario, idLocal, idParceiro, MapRotaTO.class);
		if (to != null) {
			to.setRotaLocalFrequenciaSemanal(getChaveColunasRotaLocalGridList(idLocal, idParceiro, Long.valueOf(idRota)));
		}
		return to;
	}

	/**
	 * Pages through the attendance types not yet on the route. The ids left out are those of the
	 * rows changed in the grid plus those already stored for the route, while types removed in the
	 * grid are passed to the stored-ids query so that they can be offered again.
	 */
	public static SearchReturn buscarTipoAtendimentoNaoVinculadoList(SlickGridComponent<RotaTipoAtendimentoTO> slickGrid,
			String termo, Long idRota, int first, int rowsPg) throws Exception {
		List<RotaTipoAtendimentoTO> listModificados = slickGrid.getModificados();
		List<Long> lModificados = new ArrayList<Long>(0);
		for (RotaTipoAtendimentoTO to : listModificados) {
			lModificados.add(to.getIdTipoAtendimento());
		}
		List<RotaTipoAtendimentoTO> listRemovidos = slickGrid.getItensRemovidos();
		List<Long> lRemovidos = new ArrayList<Long>(0);
		for (RotaTipoAtendimentoTO to : listRemovidos) {
			lRemovidos.add(to.getIdTipoAtendimento());
		}
		List<Long> idsRotaTipoAtendimentoSavedList = getRotaTipoAtendimentoDAO()
				.getTipoAtendimentoVinculadoIdsList(idRota, lRemovidos);
		lModificados.addAll(idsRotaTipoAtendimentoSavedList);

		IRotaTipoAtendimentoDAO dao = DAOFactory.getDao(RotaTipoAtendimento.class);
		SearchReturn searchReturn = dao.getTipoAtendimentoNaoVinculadoARota(lModificados, termo, idRota, first, rowsPg,
				RotaTipoAtendimentoTO.class);
		List<RotaTipoAtendimentoTO> itens = searchReturn.getList();
		// Rows come back without a route, so each one is tied to the route before it is returned
		// to the grid.
		for (RotaTipoAtendimentoTO to : itens) {
			to.setIdRota(idRota);
		}
		searchReturn.setList(itens);
		return searchReturn;
	}

	/**
	 * Pages through the attendance types stored for the route, leaving out the rows whose ids are
	 * in list.
	 */
	public static SearchReturn buscarRotaTipoAtendimentoVinculadoList(List<RotaTipoAtendimentoTO> list, String termo,
			Long idRota, int first, int rowsPg) throws DAOException {
		List<Long> notInList = new ArrayList<Long>();
		for (RotaTipoAtendimentoTO to : list) {
			notInList.add(Long.valueOf(to.getId()));
		}
		IRotaTipoAtendimentoDAO dao = DAOFactory.getDao(RotaTipoAtendimento.class);

		return dao.getRotaAtendimentoTOVinculadoList(notInList, termo, idRota, first, rowsPg, RotaTipoAtendimentoTO.class);
	}

	/**
	 * Returns null for a null or 0 id, otherwise the route read from the database and wrapped in a
	 * RotaTO.
	 */
	public static RotaTO getRotaTO(Long id) throws DAOException {
		RotaTO to;
		if ((id == null) || (id.longValue() == 0L)) {
			to = null;
		} else {
			IRotaDAO dao = DAOFactory.getDao(Rota.class);
			Rota rota = (Rota) dao.findByPk(id);
			to = new RotaTO(rota);
		}
		return to;
	}

	/**
	 * Builds one grid column key for each stored stop of the pair on the route; two stops with the
	 * same schedule give the same key twice.
	 */
	public static List<String> getChaveColunasRotaLocalGridList(Long idLocal, Long idParceiro, Long idRota)
			throws DAOException {
		IRotaLocalDAO dao = DAOFactory.getDao(RotaLocal.class);
		List<RotaLocal> list = dao.getRotaLocalList(idLocal, idParceiro, idRota);

		List<String> retorno = new ArrayList<String>();
		for (RotaLocal rl : list) {
			StringBuilder sb = new StringBuilder();
			// A stop with no weekday and a week that is null or 0 belongs to the daily column.
			// Otherwise a stop with a fixed date gets a date key and any other stop gets a weekday
			// and week key.
			if ((rl.getDia() == null) && ((rl.getSemana() == null) || (rl.getSemana().longValue() == 0L))) {
				sb.append("DIARIO");
			} else {
				if (rl.getDataFixa() != null) {
					sb.append(
							FrequenciaSemanalRotaLogic.geraControlItemParaDataFixa(rl.getDataFixa(), rl.getDia(), rl.getSemana()));
				} else {
					sb.append(FrequenciaSemanalRotaLogic.geraControlItemParaSemanal(rl.getDia(), rl.getSemana()));
				}
			}
			retorno.add(sb.toString());
		}
		return retorno;
	}

	/**
	 * The same keys as getChaveColunasRotaLocalGridList for many pairs in one query, grouped by
	 * pair key into sets, so a repeated schedule is kept once.
	 */
	public static Map<String, Set<String>> getChaveColunasRotaLocaisGridList(Set<Long> idsLocal, Set<Long> idsParceiro,
			Long idRota) throws DAOException {
		IRotaLocalDAO dao = DAOFactory.getDao(RotaLocal.class);
		List<RotaLocal> list = dao.getRotaLocaisList(idsLocal, idsParceiro, idRota);

		Map<String, Set<String>> mapRetorno = new HashMap<String, Set<String>>(0);
		for (RotaLocal rl : list) {
			// The query filters locals and partners as two separate sets and may also return pairs
			// that were never asked for; grouping by the pair key lets callers read only the pairs
			// they passed.
			String chave = chaveLocalParceiro(rl.getLocal().getIdLocal(), rl.getParceiro().getIdParceiro());

			StringBuilder sb = new StringBuilder();
			if ((rl.getDia() == null) && ((rl.getSemana() == null) || (rl.getSemana().longValue() == 0L))) {
				sb.append("DIARIO");
			} else {
				if (rl.getDataFixa() != null) {
					sb.append(
							FrequenciaSemanalRotaLogic.geraControlItemParaDataFixa(rl.getDataFixa(), rl.getDia(), rl.getSemana()));
				} else {
					sb.append(FrequenciaSemanalRotaLogic.geraControlItemParaSemanal(rl.getDia(), rl.getSemana()));
				}
			}
			if (mapRetorno.containsKey(chave)) {
				mapRetorno.get(chave).add(sb.toString());
			} else {
				Set<String> retorno = new HashSet<String>();
				retorno.add(sb.toString());
				mapRetorno.put(chave, retorno);
			}
		}
		return mapRetorno;
	}

	public static int getLocalParceiroListForGridCount(long idUsuario) throws DAOException {
		ILocalDAO dao = DAOFactory.getDao(Local.class);
		return dao.getLocalParceiroListForGridCount(idUsuario);
	}

	private static IRotaLocalDAO getRotaLocalDAO() throws Exception {
		return DAOFactory.getDao(RotaLocal.class);
	}

	private static IRotaTipoAtendimentoDAO getRotaTipoAtendimentoDAO() throws Exception {
		return DAOFactory.getDao(RotaTipoAtendimento.class);
	}

	/**
	 * Toggles one stop: if the route already has a stop for this local, partner, weekday, week and
	 * fixed date it is removed, otherwise it is added.
	 */
	public static void updateRotaLocalGrid(MapRotaTO to, RotaTO rota) throws Exception {
		IRotaLocalDAO dao = getRotaLocalDAO();
		Long idRotaLocal = dao.getRotaLocal(Long.valueOf(rota.getId()), Long.valueOf(to.getIdLocal()),
				Long.valueOf(to.getIdParceiro()), to.getDia(), to.getSemana(), to.getDataFixa());

		boolean reorder = false;
		try {
			DAOFactory.getFactory().beginTransaction();
			if (idRotaLocal != null && idRotaLocal.longValue() != 0L) {
				reorder = removeRotaLocal(to, dao, idRotaLocal);
			} else {
				addRotaLocal(to, rota, dao);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

		// Only a removal leaves a gap in the order, so only then are the stops of that slot
		// numbered again, in a transaction of their own after the first one commits.
		if (reorder) {
			reorderRotaLocal(to, rota.getId(), dao);
		}
		setChaveRotaLocalFrequenciaSemanal(to, rota.getId());
	}

	/**
	 * Sets a checkbox over many grid rows at once: with checked true it adds each pair that has no
	 * stop yet, with false it removes each pair that has one, and rows already in the wanted state
	 * are left alone.
	 */
	public static void updateRotaLocaisGrid(List<MapRotaTO> toList, RotaTO rota, boolean checked) throws Exception {
		IRotaLocalDAO dao = getRotaLocalDAO();

		boolean reorder = false;
		Set<Long> idsParceiro = new HashSet<Long>(0);
		Set<Long> idsLocal = new HashSet<Long>(0);
		Map<String, Long> chavesIds = new HashMap<String, Long>(0);

		for (MapRotaTO to : toList) {
			idsParceiro.add(to.getIdParceiro());
			idsLocal.add(to.getIdLocal());
		}
		// The weekday, week and fixed date are taken from the first row for every row, so the list
		// must not be empty and all rows must share the same slot.
		String dia = toList.get(0).getDia();
		Long semana = toList.get(0).getSemana();
		Date dataFixa = toList.get(0).getDataFixa();

		// The starting order is read once for the slot, with local and partner 0, and each added
		// stop takes the next number, so three additions after a starting value of 4 receive 5, 6
		// and 7.
		long ordem = dao.getRotaLocalOrder(rota.getId(), 0L, 0L, dia, semana);

		// Maps each pair key to its stored stop id, so the loop below can tell without another
		// query whether a row already has a stop.
		for (RotaLocalIdsTO r : (List<RotaLocalIdsTO>) dao.getRotaLocais(rota.getId(), idsLocal, idsParceiro, dia, semana, dataFixa,
				RotaLocalIdsTO.class)) {
			String chave = chaveLocalParceiro(r.getIdLocal(), r.getIdParceiro());
			chavesIds.put(chave, r.getIdRotaLocal());
		}

		try {
			DAOFactory.getFactory().beginTransaction();
			for (MapRotaTO to : toList) {
				String chave = chaveLocalParceiro(to.getIdLocal(), to.getIdParceiro());
				Long idRotaLocal = chavesIds.get(chave);
				if ((idRotaLocal != null) && (idRotaLocal.longValue() != 0L) && (!checked)) {
					reorder = removeRotaLocal(to, dao, idRotaLocal);
				} else if (((idRotaLocal == null) || (idRotaLocal.longValue() == 0L)) && (checked)) {
					ordem += 1L;
					addRotaLocal(to, rota, dao, ordem);
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		if (reorder) {
			reorderRotaLocal(toList.get(0), rota.getId(), dao);
		}
		setChaveRotaLocaisFrequenciaSemanal(toList, rota.getId());
	}

	/**
	 * Sets the attendance type of one stop; when the stop is not found, the transaction still
	 * begins and commits with nothing written.
	 */
	public static void updateRotaLocalTipoAtendimento(Long idRotalLocal, Long idTipoAtendimento) throws Exception {
		IRotaLocalDAO dao = getRotaLocalDAO();
		RotaLocal rl = (RotaLocal) dao.findByPk(idRotalLocal);
		// Week 0 is stored as null, as in the reordering methods below.
		if (rl != null && rl.getSemana() != null && rl.getSemana().longValue() == 0L) {
			rl.setSemana(null);
		}
		try {
			DAOFactory.getFactory().beginTransaction();
			if (rl != null) {
				TipoAtendimento ta = new TipoAtendimento();
				ta.setIdTipoAtendimento(idTipoAtendimento);
				rl.setTipoAtendimento(ta);
				dao.persist(rl);
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Deletes the stop and marks the grid row as no longer stored. It always returns true, which
	 * callers keep as the signal to renumber the slot.
	 */
	private static boolean removeRotaLocal(MapRotaTO to, IRotaLocalDAO dao, Long idRotaLocal) throws Exception {
		dao.remove((RotaLocal) getRotaLocalDAO().findByPk(idRotaLocal));
		to.setIdRotaLocal(0L);
		to.setPersistido(false);

		return true;
	}

	/**
	 * Numbers the stops of the slot 1, 2, 3 and so on in the order the returned set iterates them,
	 * and stores week 0 as null on each.
	 */
	private static void reorderRotaLocal(MapRotaTO to, Long idRota, IRotaLocalDAO dao) throws Exception {
		Set<Long> idsRotaLocal = dao.getIdsRotaLocal(idRota, to.getDia(), to.getSemana(), to.getDataFixa());

		try {
			DAOFactory.getFactory().beginTransaction();
			long k = 1L;
			for (Long id : idsRotaLocal) {
				RotaLocal rl = (RotaLocal) dao.findByPk(id);
				rl.setOrdem(k);
				if ((rl.getSemana() != null) && (rl.getSemana().longValue() == 0L)) {
					rl.setSemana(null);
				}
				dao.persist(rl);
				k += 1L;
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Refreshes the row's column keys from the database after a change, so the grid shows what was
	 * actually stored.
	 */
	private static void setChaveRotaLocalFrequenciaSemanal(MapRotaTO to, Long idRota) throws DAOException {
		List<String> chavesRotaLocalGridList = getChaveColunasRotaLocalGridList(to.getIdLocal(), to.getIdParceiro(),
				idRota);
		to.setRotaLocalFrequenciaSemanal(chavesRotaLocalGridList);
	}

	/**
	 * Gathers the local and partner ids of all rows, reads their keys in one query, and gives each
	 * row its own key list, or an empty list when the pair has no stop left.
	 */
	private static void setChaveRotaLocaisFrequenciaSemanal(List<MapRotaTO> to, Long idRota) throws DAOException {
		Set<Long> idsLocal = new HashSet<Long>(0);
		Set<Long> idsParceiro = new HashSet<Long>(0);

		for (MapRotaTO mapRotaTO : to) {
			idsLocal.add(mapRotaTO.getIdLocal());
			idsParceiro.add(mapRotaTO.getIdParceiro());
		}
		Map<String, Set<String>> chavesRotaLocalGridList = getChaveColunasRotaLocaisGridList(idsLocal, idsParceiro,
				idRota);

		for (MapRotaTO mapRotaTO : to) {
			String chave = chaveLocalParceiro(mapRotaTO.getIdLocal(), mapRotaTO.getIdParceiro());
			if (chavesRotaLocalGridList.containsKey(chave)) {
				List<String> list = new ArrayList<String>(0);
				list.addAll(chavesRotaLocalGridList.get(chave));
				mapRotaTO.setRotaLocalFrequenciaSemanal(list);
			} else {
				mapRotaTO.setRotaLocalFrequenciaSemanal(new ArrayList<String>(0));
			}
		}
	}

	/**
	 * Creates a stop for the pair on the route and writes the new id, order and stored flag back
	 * to the grid row.
	 */
	private static void addRotaLocal(MapRotaTO to, RotaTO rota, IRotaLocalDAO dao)
			throws LogicException, DAOException, ValidationException {
		RotaLocal rl = new RotaLocal();
		rl.setIdRotaLocal((Long) ModelUtil.generateId(RotaLocal.class));
		Identity idLocal = Identity.createFrom(to.getIdLocal());
		Identity idParceiro = Identity.createFrom(to.getIdParceiro());
		Identity idRotaIdentity = Identity.createFrom(rota.getId());
		// The attendance type is taken from the row when present; otherwise a null id goes to
		// Identity.createFrom.
		Identity idTipoAtendimento = Identity
				.createFrom(to.getTipoAtendimento() != null ? Long.valueOf(to.getTipoAtendimento().getIdLong()) : null);
		rl.setRota(ModelUtil.fromIdentity(idRotaIdentity, Rota.class));
		rl.setLocal(ModelUtil.fromIdentity(idLocal, Local.class));
		rl.setParceiro(ModelUtil.fromIdentity(idParceiro, Parceiro.class));
		rl.setTipoAtendimento(
				ModelUtil.fromIdentity(idTipoAtendimento, TipoAtendimento.class));
		// The fixed date is copied only for fixed-date routes, and an empty weekday is stored as
		// null, so the stop matches the same queries as stops saved without a weekday.
		if (rota.isDataFixa()) {
			rl.setDataFixa(to.getDataFixa());
		}
		rl.setDia(to.getDia() == null || to.getDia().isEmpty() ? null : to.getDia());

		if (to.getSemana() != null) {
			rl.setSemana(to.getSemana());
		}
		// The new stop goes after the highest order the DAO reports for this pair and slot, so a
		// value of 2 gives order 3.
		rl.setOrdem(dao.getRotaLocalOrder(rota.getId(), to.getIdLocal(), to.getIdParceiro(), to.getDia(), to.getSemana())
				+ 1L);
		dao.persist(rl);

		to.setIdRotaLocal(rl.getPK());
		to.setOrdem(rl.getOrdem());
		to.setPersistido(true);
	}

	/**
	 * Like the three-argument form, but the caller supplies the order, and no attendance type is
	 * set.
	 */
	private static void addRotaLocal(MapRotaTO to, RotaTO rota, IRotaLocalDAO dao, long ordem)
			throws LogicException, DAOException, ValidationException {
		RotaLocal rl = new RotaLocal();
		rl.setIdRotaLocal((Long) ModelUtil.generateId(RotaLocal.class));
		Identity idLocal = Identity.createFrom(to.getIdLocal());
		Identity idParceiro = Identity.createFrom(to.getIdParceiro());
		Identity idRotaIdentity = Identity.createFrom(rota.getId());
		rl.setRota(ModelUtil.fromIdentity(idRotaIdentity, Rota.class));
		rl.setLocal(ModelUtil.fromIdentity(idLocal, Local.class));
		rl.setParceiro(ModelUtil.fromIdentity(idParceiro, Parceiro.class));
		if (rota.isDataFixa()) {
			rl.setDataFixa(to.getDataFixa());
		}
		rl.setDia(to.getDia() == null || to.getDia().isEmpty() ? null : to.getDia());

		if (to.getSemana() != null) {
			rl.setSemana(to.getSemana());
		}
		rl.setOrdem(ordem);
		dao.persist(rl);

		to.setIdRotaLocal(rl.getPK());
		to.setOrdem(rl.getOrdem());
		to.setPersistido(true);
	}

	/**
	 * Stores the order of the grid items as dragged: the first item found gets 1 and the next one
	 * 2, and so on.
	 */
	public static void reorderRotaLocalForSortable(String[] sortableItens) throws Exception {
		IRotaLocalDAO dao = getRotaLocalDAO();
		long k = 1L;
		try {
			DAOFactory.getFactory().beginTransaction();
			for (int i = 0; i < sortableItens.length; i++) {
				// items are "<prefix>_<idRotaLocal>"
				String idRotaLocal = sortableItens[i].split("_")[1];
				// An id not found is skipped without using a number, so items for ids 5, 9 and 7,
				// with 9 missing, give 5 order 1 and 7 order 2. An item without "_" throws, and
				// the whole transaction rolls back.
				RotaLocal rl = (RotaLocal) dao.findByPk(Long.parseLong(idRotaLocal));
				if (rl != null) {
					rl.setOrdem(k);
					if (rl.getSemana() != null && rl.getSemana().longValue() == 0L) {
						rl.setSemana(null);
					}
					dao.persist(rl);
					k += 1L;
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Returns the image of the first record the DAO lists for the partner, or an empty array when
	 * it has none.
	 */
	public static byte[] getLogoParceiro(Long idParceiro) throws Exception {
		byte[] retorno = new byte[0];

		IParceiroImagemDAO dao = DAOFactory.getDao(ParceiroImagem.class);
		List<ParceiroImagem> list = dao.getParceiroImagemList(idParceiro);
		if ((list != null) && (list.size() > 0)) {
			retorno = list.get(0).getImagem();
		}
		return retorno;
	}

	public static boolean isPossuiImage(Long idParceiro) throws Exception {
		IParceiroImagemDAO dao = DAOFactory.getDao(ParceiroImagem.class);
		return dao.getParceiroImagemCount(idParceiro) > 0;
	}

	/**
	 * Deletes one stop and numbers the remaining grid items from 1 in the order given, skipping
	 * the deleted id, then returns the deleted stop with its column keys refreshed.
	 */
	public static MapRotaTO removeRotaLocal(Long idRotaLocal, String[] sortableItens) throws Exception {
		IRotaLocalDAO dao = DAOFactory.getDao(RotaLocal.class);
		try {
			RotaLocal rl = (RotaLocal) dao.findByPk(idRotaLocal);
			// The grid row is built from the entity before it is deleted, so its data is still
			// there to return.
			MapRotaTO to = new MapRotaTO(rl);

			DAOFactory.getFactory().beginTransaction();
			dao.remove(rl);
			long k = 1L;
			for (int i = 0; i < sortableItens.length; i++) {
				String idRL = sortableItens[i].split("_")[1];
				if (!idRL.equals(idRotaLocal.toString())) {
					RotaLocal rotaLocal = (RotaLocal) dao.findByPk(Long.parseLong(idRL));
					rotaLocal.setOrdem(k);
					if (rotaLocal.getSemana() != null && rotaLocal.getSemana().longValue() == 0L) {
						rotaLocal.setSemana(null);
					}
					dao.persist(rotaLocal);
					k += 1L;
				}
			}
			DAOFactory.getFactory().commitTransaction();
			// The keys are read after the commit, so they no longer include the deleted stop.
			setChaveRotaLocalFrequenciaSemanal(to, rl.getRota().getIdRota());
			return to;
		} catch (Exception e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

	/**
	 * Copies the frequency combo with the same id and an unaccented description; the description
	 * is what removerRotaLocalPorFrequencia compares with the enum text.
	 */
	public static ComboTO removeAcentuacaoCombo(RotaTO to) {
		String id = to.getTipoFrequencia().getId();
		String descricao = StringUtil.unAccent(to.getTipoFrequencia().getDescricao());
		return new ComboTO(id, descricao);
	}

	public static MapRotaTO getRotaLocalByLocal(Long idRota, Long idLocal, Long semana, String dia, Date dataFixa)
			throws Exception {
		IRotaLocalDAO dao = getRotaLocalDAO();
		return (MapRotaTO) dao.getRotaLocalByLocalAndFrequencia(idRota, idLocal, semana, dia, dataFixa,
				MapRotaTO.class);
	}

	public static MapRotaTO getLocalParceiro(Long idUsuario, Long idLocal, Long idParceiro) throws Exception {
		ILocalDAO dao = DAOFactory.getDao(Local.class);
		return (MapRotaTO) dao.getLocalParceiro(idUsuario, idLocal, idParceiro, MapRotaTO.class);
	}

	/**
	 * Lists locals and partners matching the filters, one page at a time, and stops with a
	 * DAOException if a pair repeats. Each row then gets its column keys, with one query per row,
	 * plus the route id and the local's identification document.
	 */
	public static List<MapRotaTO> getLocalParceiroListForFilters(long idRota, long idUsuario, String termo,
			Long[] parceiros, Long[] cidades, Long[] ufs, Long[] pontoSede, Long[] rotaCadastrada, String cpfCnpj,
			String endereco, int first, int rowsPg) throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		ILocalIdentificacaoDAO liDAO = DAOFactory.getDao(LocalIdentificacao.class);
		List<MapRotaTO> retornoList = localDAO.getLocalParceiroListForFilters(idRota, idUsuario, parceiros, cidades, ufs,
				pontoSede, rotaCadastrada, termo, cpfCnpj, endereco, first, rowsPg, MapRotaTO.class);
		validaRegistroDuplicado(retornoList);

		for (MapRotaTO to : retornoList) {
			to.setRotaLocalFrequenciaSemanal(
					getChaveColunasRotaLocalGridList(to.getIdLocal(), to.getIdParceiro(), Long.valueOf(idRota)));
			to.setIdRota(idRota);
			to.setDocumentoIdentificacao(liDAO.buscarLocalIdentificacao(to.getIdLocal()));
		}
		return retornoList;
	}

	/**
	 * Throws a DAOException on the second row with the same partner and local; ids 3 and 12 give
	 * the key "3_12", partner first, the reverse of chaveLocalParceiro.
	 */
	public static void validaRegistroDuplicado(List<MapRotaTO> rotas) throws Exception {
		Set<String> keys = new HashSet<String>();
		for (MapRotaTO rota : rotas) {
			String key = rota.getIdParceiro() + "_" + rota.getIdLocal();
			if (keys.contains(key)) {
				throw new DAOException(String.format(
						"Existem dois LocalArea para o Local de id = %s, favor corrigir este problema no banco de dados!",
						rota.getIdLocal()));
			}
			keys.add(key);
		}
	}

	public static int getLocalParceiroListCountForFilters(long idRota, long idUsuario, String termo, Long[] parceiros,
			Long[] cidades, Long[] ufs, Long[] pontoSede, Long[] rotaCadastrada, String cpfCnpj, String endereco)
			throws Exception {
		ILocalDAO localDAO = DAOFactory.getDao(Local.class);
		return localDAO.getlocalParceiroListCountForFilters(idRota, idUsuario, termo, parceiros, cidades, ufs, pontoSede,
				pontoSede, rotaCadastrada, cpfCnpj, endereco);
	}

	/**
	 * Returns an empty string when no user has the id.
	 */
	public static String getNomeUsuario(long idUsuario) throws Exception {
		IUsuarioDAO dao = DAOFactory.getDao(Usuario.class);

		Usuario user = (Usuario) dao.findByPk(Long.valueOf(idUsuario));
		return user != null ? user.getNome() : "";
	}

	/**
	 * Loads holidays once into the shared map, keyed by day and month joined with "-", so day 7 of
	 * month 9 gives "7-9". An empty map is loaded again on the next call.
	 */
	public static HashMap<String, String> getDataComemorativaHash() throws DAOException {
		if ((hashDataComemorativa == null) || (hashDataComemorativa.size() < 1)) {
			hashDataComemorativa = new HashMap<String, String>();

			IDataComemorativaDAO dcDao = DAOFactory.getDao(DataComemorativa.class);

			IDataComemorativaConsulta dcCons = (IDataComemorativaConsulta) dcDao.criaConsulta();
			dcCons.feriado();
			List<DataComemorativa> datasComemorativa = dcCons.list();
			for (DataComemorativa data : datasComemorativa) {
				String diaMes = data.getDia() + "-" + data.getMes();
				hashDataComemorativa.put(diaMes, data.getDescricao());
			}
		}
		return hashDataComemorativa;
	}

	/**
	 * Returns the holiday name for the day and month, or an empty string when there is none or the
	 * holidays cannot be read.
	 */
	public String getFeriado(int dia, int mes) throws DAOException {
		String diaMes = dia + "-" + mes;
		String s;
		try {
			// The key is built the same way as in getDataComemorativaHash, so it matches only when
			// the holiday's day and month print as the same plain numbers.
			s = getDataComemorativaHash().containsKey(diaMes) ? getDataComemorativaHash().get(diaMes).toString()
					: "";
		} catch (DAOException e) {
			e.printStackTrace();
			s = "";
		}
		return s;
	}

	/**
	 * Key of a local and partner pair, joined by "_": local 12 and partner 3 give "12_3". The
	 * grid, the weekly frequency and the stored stops are matched by it.
	 */
	private static String chaveLocalParceiro(Object idLocal, Object idParceiro) {
		return idLocal + "_" + idParceiro;
	}
}
