/*
 * Compares planned against realized route visits and serves date-based indicator lists for a
 * route. getRotaIndicadores puts each realized record from the DAO into a
 * RotaRealizadoPlanejadoTree, then generates planned visit counts per date from the route's
 * frequency type and adds them to the same tree. atribuiParentKeys walks that tree, giving nodes
 * sequence-based idSlick values and indexing them in a caller-supplied map. getIndicadoresFilhos
 * reads the parent's idSlick, so keys must be assigned before children are listed. The deprecated
 * month-to-week and week-to-day methods take their bounds from the TO produced by the previous
 * level.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRotaDAO;
import com.dorrotec.sim3g.dao.api.IRotaIndicadorDAO;
import com.dorrotec.sim3g.dao.api.IRotaLocalDAO;
import com.dorrotec.sim3g.dao.api.IRotaRealizadaDAO;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaIndicador;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaRealizada;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ERotaIndicador;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.ETipoFrequencia;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.MapRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaIndicadorTO;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.RotaUtils;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.RealizadoPlanejadoTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.RotaLocalVisitasTree;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model.RotaRealizadoPlanejadoTree;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.sequence.ISequenceGenerator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Holds no state: every method is static and fetches its DAO from DAOFactory on each call.
 */
public class RotaRealizadoPlanejadoLogic {

	private static IRotaRealizadaDAO getRotaRealizadaDAO() throws Exception {
		return (IRotaRealizadaDAO) DAOFactory.getDao(RotaRealizada.class);
	}

	/**
	 * Retorna DAO de Rota Indicadores
	 * @return IRotaIndicadorDAO
	 * @throws Exception
	 */
	private static IRotaIndicadorDAO getRotaIndicadorDAO() throws Exception {
		return (IRotaIndicadorDAO) DAOFactory.getDao(RotaIndicador.class);
	}

	private static IRotaLocalDAO getRotaLocalDAO() throws DAOException {
		return (IRotaLocalDAO) DAOFactory.getDao(RotaLocal.class);
	}

	/**
	 * Treats the amount as an offset from instant zero and lets DateTimeUtils format the span
	 * between the two points as hours; a null argument fails at longValue.
	 */
	public static String getQuantidadeHoras(BigDecimal milisegundos){
		LocalDateTime start = new LocalDateTime(0l);
		LocalDateTime end = new LocalDateTime(milisegundos.longValue());
		return DateTimeUtils.diffHourToString(start, end);
	}

	/**
	 * Realized nodes are added first and planned nodes second, into the same tree. When the route
	 * is missing (null or zero id) or has no frequency type, id 0 goes to ETipoFrequencia.compare.
	 * Any type other than the three handled cases leaves the tree with realized data only.
	 */
	public static RotaRealizadoPlanejadoTree getRotaIndicadores(Long idRota, ISequenceGenerator sequence, String sequenceGeneratorKey) throws Exception {
		List<RealizadoPlanejadoTO> rotaLocalPlanejado = new ArrayList<RealizadoPlanejadoTO>();
		RotaTO rotaTo = getRotaTO(idRota);
		List<RotaRealizada> realizadoList = getRotaRealizadaDAO().getListByRota(idRota);
		RotaRealizadoPlanejadoTree rotaTree = new RotaRealizadoPlanejadoTree();
		for (RotaRealizada realizadoItem : realizadoList){
			RealizadoPlanejadoTO planejadoTO = new RealizadoPlanejadoTO(realizadoItem);
			rotaTree.addNode(rotaTree,planejadoTO);
		}
		long idTipoFrequencia = 0l;
		if (rotaTo != null && rotaTo.getTipoFrequencia() != null){
			idTipoFrequencia = rotaTo.getTipoFrequencia().getIdLong();
		}
		ETipoFrequencia tipoFrequencia = ETipoFrequencia.compare(idTipoFrequencia);
		switch (tipoFrequencia) {
		case SEMANAL:
			rotaLocalPlanejado = getRotaLocalSemanal(rotaTo);
			break;
		case DIARIO:
			rotaLocalPlanejado = getRotaLocalDiario(rotaTo);
			break;
		case DATA_FIXA:
			rotaLocalPlanejado = getRotaLocalDataFixa(rotaTo);
			break;
		default:
			break;
		}
		for (RealizadoPlanejadoTO rpLocal : rotaLocalPlanejado){
			rotaTree.addNode(rotaTree, rpLocal);
		}
		return rotaTree;
	}

	/**
	 * Both validity dates must be set. Each returned entry is a calendar day with a positive
	 * planned count.
	 */
	public static List<RealizadoPlanejadoTO> getRotaLocalSemanal(RotaTO rota) throws DAOException{
		List<RealizadoPlanejadoTO> rotaSemanal = new ArrayList<RealizadoPlanejadoTO>();
		RotaLocalVisitasTree rotaSemanalTree = new RotaLocalVisitasTree();
		IRotaLocalDAO rotaLocalDAO = getRotaLocalDAO();
		Calendar rotaCalendar = Calendar.getInstance();
		rotaCalendar.setTime(rota.getDataInicioVigencia());
		Calendar finalRotaCalendar = Calendar.getInstance();
		finalRotaCalendar.setTime(rota.getDataFimVigencia());
		// Each row carries a String key at index 0, a Long week number at index 1 and a Long visit
		// count at index 2; these become the lookup tree that is queried per day below.
		List<Object[]> rlVisitas = rotaLocalDAO.getCountAtendimentosSemanalByRota(rota.getId());
		for (Object[] rotaLocal : rlVisitas){
			rotaSemanalTree.addNode(rotaSemanalTree, ((Long)rotaLocal[1]).intValue(), (String)rotaLocal[0], (Long)rotaLocal[2]);
		}
		int i = rotaCalendar.get(Calendar.WEEK_OF_YEAR)-1;
		int intervaloSemanas = rota.getIntervaloRecorrencia().intValue();
		int contaSemana = rotaCalendar.get(Calendar.WEEK_OF_YEAR);
		int nroSemanaCorrente = rotaCalendar.get(Calendar.WEEK_OF_YEAR);
		// Walks one day at a time, end date included, keeping the start date's time of day. If the
		// start is 10:00 on the 1st and the end is 00:00 on the 3rd, only the 1st and 2nd are
		// visited, because the 3rd at 10:00 is after the end.
		while (!rotaCalendar.after(finalRotaCalendar)){
			if (nroSemanaCorrente != rotaCalendar.get(Calendar.WEEK_OF_YEAR)){
				nroSemanaCorrente = rotaCalendar.get(Calendar.WEEK_OF_YEAR);
				contaSemana++;
			}
			// The route week comes from RotaUtils.getSemanaRota, measured from the validity start
			// with the recurrence interval, with its sign dropped. The weekday is
			// Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday.
			Long visitasPlanejadas = rotaSemanalTree.buscaVisitas(rotaSemanalTree, Math.abs(RotaUtils.getSemanaRota(rota.getDataInicioVigencia(), rota.getIntervaloRecorrencia(), new DateTime(rotaCalendar))), rotaCalendar.get(Calendar.DAY_OF_WEEK));
			if (visitasPlanejadas > 0){
				RealizadoPlanejadoTO rLocalTo = new RealizadoPlanejadoTO(rotaCalendar.getTime(), visitasPlanejadas);
				rotaSemanal.add(rLocalTo);
			}
			rotaCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return rotaSemanal;
	}

	public static List<RealizadoPlanejadoTO> getRotaLocalDataFixa(RotaTO rota) throws DAOException{
		List<RealizadoPlanejadoTO> rotaSemanal = new ArrayList<RealizadoPlanejadoTO>();
		IRotaLocalDAO rotaLocalDAO = getRotaLocalDAO();
		// Each row holds the fixed Date at index 0 and its visit count at index 1; rows are passed
		// through without checking them against the validity period.
		List<Object[]> rlVisitas = rotaLocalDAO.getCountAtendimentosDataFixaByRota(rota.getId());
		for (Object[] rotaLocal : rlVisitas){
			rotaSemanal.add(new RealizadoPlanejadoTO((Date)rotaLocal[0], (Long)rotaLocal[1]));
		}
		return rotaSemanal;
	}

	/**
	 * The route's single total visit count is repeated for every day of the validity period, end
	 * inclusive. A count of 10 over a three-day period gives three entries of 10 each.
	 */
	public static List<RealizadoPlanejadoTO> getRotaLocalDiario(RotaTO rota) throws DAOException{
		List<RealizadoPlanejadoTO> rotaSemanal = new ArrayList<RealizadoPlanejadoTO>();
		IRotaLocalDAO rotaLocalDAO = getRotaLocalDAO();
		Calendar rotaCalendar = Calendar.getInstance();
		rotaCalendar.setTime(rota.getDataInicioVigencia());
		Calendar finalRotaCalendar = Calendar.getInstance();
		finalRotaCalendar.setTime(rota.getDataFimVigencia());
		Long visitasDiarias = rotaLocalDAO.getCountAtendimentosByRota(rota.getId());
		while (!rotaCalendar.after(finalRotaCalendar)){
			RealizadoPlanejadoTO rLocalTo = new RealizadoPlanejadoTO(rotaCalendar.getTime(), visitasDiarias);
			rotaSemanal.add(rLocalTo);
			rotaCalendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return rotaSemanal;
	}

	/**
	 * Depth-first and pre-order: a node gets its key before its branches are visited. Results are
	 * written only into keyMap, and the return value is always null.
	 */
	public static Map<Long, RotaRealizadoPlanejadoTree> atribuiParentKeys(Map<Long, RotaRealizadoPlanejadoTree> keyMap,RotaRealizadoPlanejadoTree tree,ISequenceGenerator sequence, String sequenceKey){
		try {
			// The sequence value is parsed as a long. Any exception here is printed and the node
			// is left out of keyMap, but its branches are still processed.
			tree.getDados().setIdSlick(Long.parseLong(sequence.next(sequenceKey)));
			keyMap.put(tree.getDados().getIdSlick(), tree);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (tree.getBranch() != null){
			for (Map.Entry<Integer, RotaRealizadoPlanejadoTree> branch : tree.getBranch().entrySet()){
				atribuiParentKeys(keyMap, branch.getValue(), sequence,sequenceKey);
			}
		}
		return null;
	}

	/**
	 * Maps a week difference into 1..recorrencia instead of 0..recorrencia-1. With recorrencia 2
	 * and semanaMod 3, week 10 gives 7 % 2 = 1, and week 9 gives 0, which becomes 2. A negative
	 * difference keeps Java's negative remainder, and recorrencia 0 throws ArithmeticException.
	 */
	private static int calculaSemanaRecorrencia(int semanaDoAno, int semanaMod, int recorrencia){

		int semanaRec = (semanaDoAno-semanaMod) % recorrencia;
		if (semanaRec == 0){
			semanaRec = recorrencia;
		}

		return semanaRec;
	}

	/**
	 * Returns an empty list for a null node or one without branches. Each child is converted with
	 * the parent's idSlick, so that key should already have been set by atribuiParentKeys.
	 */
	public static List<RotaIndicadorTO> getIndicadoresFilhos(RotaRealizadoPlanejadoTree nodoPai) {
		List<RotaIndicadorTO> toList = new ArrayList<RotaIndicadorTO>();
		if (nodoPai != null && nodoPai.getBranch() != null) {
			Long idPai = nodoPai.getDados().getIdSlick();
			for (Map.Entry<Integer, RotaRealizadoPlanejadoTree> nodoFilho : nodoPai.getBranch().entrySet()) {
				toList.add(nodoFilho.getValue().toRotaIndicadorTO(idPai));
			}
		}
		return toList;
	}



	/**
	 * Busca todas as datas das rotas pelo idRota
	 *
	 * @param idRota
	 * @return
	 * @throws Exception
	 */
	@Deprecated
	public static List<RotaIndicadorTO> getRotaIndicadorForYears(Long idRota, Long  anoDe, Long anoAte, ISequenceGenerator sequence, String sequenceGeneratorKey) throws Exception {
		// The DAO receives null for both date arguments. Every returned item is tagged YEAR and
		// given an id taken from the sequence.
		IRotaIndicadorDAO dao = getRotaIndicadorDAO();
		List<RotaIndicadorTO> retorno = dao.getRotaIndicadorForYears(null, null, idRota, RotaIndicadorTO.class);
		for (RotaIndicadorTO to : retorno) {
			sequence.next(sequenceGeneratorKey);
			to.setTipoIndicador(ERotaIndicador.YEAR);
			to.setId(Long.parseLong(sequence.next(sequenceGeneratorKey)));
		}
		return retorno;
	}

	/**
	 * Busca todas as datas das rotas pelo idRota
	 *
	 * @param idRota
	 * @return
	 * @throws Exception
	 */
	@Deprecated
	public static List<RotaIndicadorTO> getRotaIndicadorForMonth(Long idRota, String  ano, Long mesDe, Long mesAte, ISequenceGenerator sequence, String sequenceGeneratorKey) throws Exception {
		// ano must be a numeric year string; its first and last days bound the query together with
		// the month range. The DAO's descricao for each row is copied into mes, and each row also
		// gets ano, the MONTH tag and a sequence id.
		Date firstDayOfYear = getFirstDayOfYear(ano);
		Date lastDayOfYear = getLastDayOfYear(ano);
		IRotaIndicadorDAO dao = getRotaIndicadorDAO();
		List<RotaIndicadorTO> retorno = dao.getRotaIndicadorByMonth(firstDayOfYear, lastDayOfYear, mesDe, mesAte, idRota, RotaIndicadorTO.class);
		for (RotaIndicadorTO to : retorno) {
			to.setTipoIndicador(ERotaIndicador.MONTH);
			to.setAno(ano);
			to.setMes(to.getDescricao());
			to.setId(Long.parseLong(sequence.next(sequenceGeneratorKey)));
		}
		return retorno;
	}

	/**
	 * Integer.valueOf throws NumberFormatException for a null or non-numeric year.
	 */
	private static Date getLastDayOfYear(String ano) {
		return DateTimeUtils.getLastDayOfTheYear(Integer.valueOf(ano)).toDateTime().toDate();
	}

	private static Date getFirstDayOfYear(String ano) {
		return DateTimeUtils.getFirstDayOfTheYear(Integer.valueOf(ano)).toDateTime().toDate();
	}

	/**
	 * Busca todas as datas das rotas pelo idRota
	 *
	 * @param idRota
	 * @return
	 * @throws Exception
	 */
	@Deprecated
	public static List<RotaIndicadorTO> getRotaIndicadorForWeek(Long idRota,  RotaIndicadorTO to, ISequenceGenerator sequence, String sequenceGeneratorKey) throws Exception {
		List<RotaIndicadorTO> retorno = new ArrayList<RotaIndicadorTO>();
		IRotaIndicadorDAO dao = getRotaIndicadorDAO();
		StringBuilder sb = new StringBuilder();
		// Builds the first day of the requested month from the TO's mes and ano, so those must be
		// the values a month-level TO carries.
		sb.append("01").append("/").append(to.getMes()).append("/").append(to.getAno());
		Date dataBase = DateUtil.stringToDate(sb.toString());
		DateTime inicioSemana = new DateTime(dataBase);
		int monthJoda = inicioSemana.getMonthOfYear();
		int monthBase = Integer.parseInt(to.getMes());
		int contadorSemana = 1;
		// Splits the month into Sunday-to-Saturday weeks and stops once the next week start falls
		// in another month.
		while(monthBase == monthJoda){
			// Joda weeks run Monday to Sunday, so from the day after the start this lands on the
			// Saturday of that week. For a month starting on Wednesday the 1st, week one is 1 to 4
			// and week two is Sunday 5 to Saturday 11. A start on Saturday gives a one-day week.
			DateTime fimSemana = inicioSemana.plusDays(1).dayOfWeek().withMaximumValue().withDayOfWeek(6);
			// Pulls a Saturday that falls in the next month back to the month's last day.
			while (fimSemana.monthOfYear().get() != monthJoda ){
				fimSemana = fimSemana.minusDays(1);
			}
			RotaIndicadorTO indicadorTO = (RotaIndicadorTO) dao.getRotaIndicadorByIntervalOfWeek(idRota, inicioSemana.toDate(), fimSemana.toDate(), RotaIndicadorTO.class);
			configureIndicadorTOForWeek(inicioSemana.toDate(), fimSemana.toDate(), indicadorTO, contadorSemana, to);
			if (indicadorTO.isValid()) {
				indicadorTO.setId(Long.parseLong(sequence.next(sequenceGeneratorKey)));
				retorno.add(indicadorTO);
			}
			// The counter advances even when a week is rejected by isValid, so week numbers stay
			// tied to their position in the month.
			contadorSemana++;
			inicioSemana = fimSemana.plusDays(1);
			monthJoda = inicioSemana.getMonthOfYear();
		}

		return retorno;
	}


	/**
	 * Returns null for a missing route, a missing frequency type or DIARIO, compared by
	 * description ignoring case. QUINZENAL and MENSAL are matched with exact case, and any other
	 * type returns 1.
	 */
	public static Long getWeekForFrequency(RotaTO to) {
		if(to != null && to.getTipoFrequencia() != null) {
			String tipoFrequencia = to.getTipoFrequencia().getDescricao();
			if (!ETipoFrequencia.DIARIO.toString().equalsIgnoreCase(tipoFrequencia)) {
				BigDecimal semanas;
				BigDecimal semana = new BigDecimal(1);

				// Counts whole days from the validity start to now, divides by 7, and, when
				// truncation changes the quotient, replaces it with the truncated value plus one.
				long dias = DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(), to.getDataInicioVigencia());
				semanas =  DecimalUtils.div(BigDecimal.valueOf(dias), BigDecimal.valueOf(7));
				if(DecimalUtils.truncateNumber(semanas, 0).compareTo(semanas) != 0) {
					semanas = DecimalUtils.somar(DecimalUtils.truncateNumber(semanas, 0), BigDecimal.valueOf(1));
				}

				if(ETipoFrequencia.QUINZENAL.toString().equals(tipoFrequencia)) {
					semana = getSemanaFromSemanas(semana, semanas, BigDecimal.valueOf(2));
				} else if (ETipoFrequencia.MENSAL.toString().equals(tipoFrequencia)) {
					semana = getSemanaFromSemanas(semana, semanas, BigDecimal.valueOf(4));
				}
				return semana.longValue();
			}
		}
		return null;
	}

	/**
	 * Repeatedly subtracts identificador until the value is at most identificador. Six weeks with
	 * identificador 4 gives 2, and seven weeks with identificador 2 gives 5, 3, then 1. When
	 * semanas does not exceed identificador, the incoming semana is returned unchanged.
	 */
	private static BigDecimal getSemanaFromSemanas(BigDecimal semana, BigDecimal semanas, BigDecimal identificador) {
		if(semanas.compareTo(identificador) > 0) {
			semana = DecimalUtils.diminuir(semanas, identificador);
			while(semana.compareTo(identificador) > 0) {
				semana = DecimalUtils.diminuir(semana, identificador);
			}
		}
		return semana;
	}

	/**
	 * Stamps a week-level TO with its bounds, its ordinal within the month and the year and month
	 * of the requesting TO, so the day level can later read inicioSemana and fimSemana from it.
	 */
	private static void configureIndicadorTOForWeek(Date inicioSemana, Date fimSemana, RotaIndicadorTO indicadorTO, int semana, RotaIndicadorTO weekTO) {
		indicadorTO.setInicioSemana(inicioSemana);
		indicadorTO.setFimSemana(fimSemana);
		indicadorTO.setSemana(String.valueOf(semana));
		indicadorTO.setAno(weekTO.getAno());
		indicadorTO.setMes(weekTO.getMes());
		indicadorTO.setTipoIndicador(ERotaIndicador.WEEK);
	}


	/**
	 * Busca todas as datas das rotas pelo idRota
	 *
	 * @param idRota
	 * @return
	 * @throws Exception
	 */
	@Deprecated
	public static List<RotaIndicadorTO> getRotaIndicadorForDay(Long idRota, RotaIndicadorTO to, ISequenceGenerator sequence, String sequenceGeneratorKey) throws Exception {
		// The query range is the week bounds set by configureIndicadorTOForWeek. Each day row is
		// tagged DAY, given a sequence id and takes the parent week's ordinal.
		IRotaIndicadorDAO dao = getRotaIndicadorDAO();
		List<RotaIndicadorTO> list = dao.getRotaIndicador(idRota, to.getInicioSemana(), to.getFimSemana(), RotaIndicadorTO.class);
		for (RotaIndicadorTO indicadorTO : list) {
			indicadorTO.setTipoIndicador(ERotaIndicador.DAY);
			indicadorTO.setId(Long.parseLong(sequence.next(sequenceGeneratorKey)));
			indicadorTO.setSemana(to.getSemana());
		}
		return list;
	}

	/**
	 * Retorna o TO RotaTO de uma Rota a partir da chave primaria de rota
	 * @param id
	 * @return RotaTO
	 * @throws DAOException
	 */
	public static RotaTO getRotaTO(Long id) throws DAOException {
		RotaTO to;
		// A null or zero id returns null without touching the database; otherwise the entity is
		// loaded by primary key and wrapped.
		if (id != null && id.compareTo(0L) !=0 ) {
			IRotaDAO dao = (IRotaDAO) DAOFactory.getDao(Rota.class);
			Rota rota = (Rota) dao.findByPk(id);
			to =  new RotaTO(rota);
		} else {
			to = null;
		}
		return to;
	}

	public static List<MapRotaTO> getLocalParceiroListRotaLocal(Date data, Long idRota) throws Exception{
		IRotaLocalDAO dao = getRotaLocalDAO();
		DateTime dataSelecionada =  new DateTime(data);
		RotaTO to = getRotaTO(idRota);
		// Works out which recurrence week the chosen date falls in, counted from the route's
		// validity start. The uppercased weekday name and that week select the route locals;
		// idRota must be non-null for longValue below.
		Long semana = (long) RotaUtils.getSemanaRota(to.getDataInicioVigencia(), to.getIntervaloRecorrencia(), dataSelecionada);
		String dia = DateUtil.getDiaDaSemana(data, true).toUpperCase();
		Date dataFixa = null;
		// The selected date is sent as a fixed date only for fixed-date routes; otherwise null
		// goes to the DAO.
		if(to!=null && to.isDataFixa()) {
			dataFixa = data;
		}
		List<MapRotaTO> rotaLocalList = dao.getRotaLocal(idRota.longValue(), dia, semana,dataFixa, MapRotaTO.class);
		return rotaLocalList;
	}

	public static List<MapRotaTO> getLocalParceiroListRotaRealizadaForFilters(Long idRota, Date data, String termo,
			Long[] idsCliente, Long[] idsLocal, Long[] idsCidade, Long[] idsUF) throws Exception {
		// All filters go unchanged to the realized-route DAO, which maps the rows to MapRotaTO.
		IRotaRealizadaDAO dao = getRotaRealizadaDAO();
		return dao.getLocalParceiroListRotaRealizada(idRota, data,  termo,
				idsCliente, idsLocal, idsCidade, idsUF,  MapRotaTO.class);
	}

}
