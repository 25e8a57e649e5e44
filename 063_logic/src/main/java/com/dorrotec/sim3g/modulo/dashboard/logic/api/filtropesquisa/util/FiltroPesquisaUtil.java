package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.util;

import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.IndicadorFacade;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Static helpers for filter lists and dynamic date ranges.
 */
public class FiltroPesquisaUtil {

	/**
	 * Separa os filtros entre filtros de visão e filtros do indicador e
	 * retorna a lista final, usando para os filtros de visão o valor
	 * recuperado do mapa quando houver.
	 * 
	 * @param listaFiltroDoPai
	 *            - Lista com todos os filtros
	 * @param listaFiltroDoFilho
	 *            - Recebe os filtros que não são de visão
	 * @param listaDaVisao
	 *            - Recebe os filtros de visão
	 * @param mapaDosDadosRecuperados
	 *            - Filtros de visão já recuperados, pelo id do filtro
	 * @return Lista final de filtros
	 */
	public static List<DadosFiltroPesquisaTO> divideFiltros(List<DadosFiltroPesquisaTO> listaFiltroDoPai, List<DadosFiltroPesquisaTO> listaFiltroDoFilho,
			List<DadosFiltroPesquisaTO> listaDaVisao, Map<Long, DadosFiltroPesquisaTO> mapaDosDadosRecuperados) {

		// The result keeps the input order. Vision filters go to listaDaVisao and every other
		// filter to listaFiltroDoFilho. Both lists are changed in place, so they must be non-null
		// and mutable.
		List<DadosFiltroPesquisaTO> listaFinalFiltroDoPai = new ArrayList<DadosFiltroPesquisaTO>();

		for (DadosFiltroPesquisaTO dadosFiltroPesquisaTO : listaFiltroDoPai) {
			if (dadosFiltroPesquisaTO.getFiltroPesquisa().isIdnFiltroVisao()) {
				listaDaVisao.add(dadosFiltroPesquisaTO); // somente os filtros
															// de visao do pai
				if (mapaDosDadosRecuperados.containsKey(dadosFiltroPesquisaTO.getFiltroPesquisa().getIdFiltroPesquisa())) {
					// The map is keyed by idFiltroPesquisa. Because containsKey is checked before
					// get, a key mapped to null adds null to the result.
					listaFinalFiltroDoPai.add(mapaDosDadosRecuperados.get(dadosFiltroPesquisaTO.getFiltroPesquisa().getIdFiltroPesquisa()));
				} else {
					listaFinalFiltroDoPai.add(dadosFiltroPesquisaTO);
				}
			} else {
				listaFiltroDoFilho.add(dadosFiltroPesquisaTO);
				listaFinalFiltroDoPai.add(dadosFiltroPesquisaTO);
			}
		}
		return listaFinalFiltroDoPai;
	}

	/**
	 * Gera as datas de início e fim do filtro de data dinâmica.
	 */
	public static Date[] geraDataDinamica(String sglFrequencia, String sglPeriodo, int valorFrequencia, Date dataBase, boolean isPeriodoAteData) {

		// Both defaults are "now". They stay in use when sglPeriodo contains none of anos, meses
		// or dias.
		DateTime tmpDataInicial = new DateTime();
		DateTime tmpDataFinal = new DateTime();

		Date[] dataInicioFim = new Date[2];

		// A null sglFrequencia returns an array of two nulls. If sglFrequencia is set, sglPeriodo
		// must not be null.
		if (sglFrequencia != null) {
			
			DateTime dataDeReferencia;
			
			if (dataBase == null){
				dataDeReferencia = new DateTime();
			} else {
				dataDeReferencia = new DateTime(dataBase);
			}	

			int ano = dataDeReferencia.getYear();
			int mes = dataDeReferencia.getMonthOfYear();
			int dia = dataDeReferencia.getDayOfMonth();

			// Matching is by substring. Any frequency containing neither Atual nor Proximo is
			// treated as a past period.
			if (sglFrequencia.contains("Atual")) {
				if (sglPeriodo.contains("anos")) {
					if (isPeriodoAteData) {
						// Fixed dates are built at 12:00, while dataDeReferencia keeps its own
						// time of day.
						tmpDataInicial = new DateTime(ano, DateTimeConstants.JANUARY, 1, 12, 0, 0, 0);
						tmpDataFinal = dataDeReferencia;
					} else {
						tmpDataInicial = new DateTime(ano, DateTimeConstants.JANUARY, 1, 12, 0, 0, 0);
						tmpDataFinal = new DateTime(ano, DateTimeConstants.DECEMBER, 31, 12, 0, 0, 0);
					}
				} else if (sglPeriodo.contains("meses")) {
					if (isPeriodoAteData) {
						tmpDataInicial = new DateTime(ano, mes, 1, 12, 0, 0, 0);
						tmpDataFinal = dataDeReferencia;
					} else {
						tmpDataInicial = new DateTime(ano, mes, 1, 12, 0, 0, 0);
						tmpDataFinal = new DateTime(ano, mes, getDiaFinal(ano, mes), 12, 0, 0, 0);
					}
				} else if (sglPeriodo.contains("dias")) {
					tmpDataInicial = new DateTime(ano, mes, dia, 12, 0, 0, 0);
					tmpDataFinal = new DateTime(ano, mes, dia, 12, 0, 0, 0);
				}
			} else if (sglFrequencia.contains("Proximo")) {
				if (sglPeriodo.contains("anos")) {
					if(isPeriodoAteData){
						tmpDataInicial = dataDeReferencia;
						// Only the year changes here. A reference on 29 February falls back to
						// 28 February when the target year is not a leap year.
						tmpDataFinal = dataDeReferencia.withTime(12, 0, 0, 0).plusYears(valorFrequencia);
					} else {
						// The range starts the day after the reference. For 2 months from day D it
						// runs from D+1 to D+1 plus 2 months.
						tmpDataInicial = dataDeReferencia.plusDays(1);
						tmpDataFinal = tmpDataInicial.plusYears(valorFrequencia);
					}
				} else if (sglPeriodo.contains("meses")) {
					if(isPeriodoAteData){
						tmpDataInicial = dataDeReferencia;
						tmpDataFinal = dataDeReferencia.plusMonths(valorFrequencia);
					} else {
						tmpDataInicial = dataDeReferencia.plusDays(1);
						tmpDataFinal = tmpDataInicial.plusMonths(valorFrequencia);
					}
				} else if (sglPeriodo.contains("dias")) {
					if(isPeriodoAteData){
						tmpDataInicial = dataDeReferencia;
						// Subtracting 1 makes the range cover valorFrequencia days counting the
						// reference day: 7 gives the reference up to reference+6.
						tmpDataFinal = dataDeReferencia.plusDays(valorFrequencia -1);
					} else {
						tmpDataInicial = dataDeReferencia.plusDays(1);
						tmpDataFinal = tmpDataInicial.plusDays(valorFrequencia);
					}
				}
			} else {
				if (sglPeriodo.contains("anos")) {
					if(isPeriodoAteData){
						// The day and month are reused in an earlier year, with the same
						// 29 February fallback.
						tmpDataInicial = dataDeReferencia.withTime(12, 0, 0, 0).minusYears(valorFrequencia);
						tmpDataFinal = dataDeReferencia;
					} else {
						// The end moves back one day, then the start goes one period
						// further back. With 3 years the range is reference-1d minus 3 years up to
						// reference-1d.
						tmpDataFinal = dataDeReferencia.minusDays(1);
						tmpDataInicial = tmpDataFinal.minusYears(valorFrequencia);
					}
				} else if (sglPeriodo.contains("meses")) {
					if(isPeriodoAteData){
						tmpDataInicial = dataDeReferencia.minusMonths(valorFrequencia);
						tmpDataFinal = dataDeReferencia;
					} else {
						tmpDataFinal = dataDeReferencia.minusDays(1);
						tmpDataInicial = tmpDataFinal.minusMonths(valorFrequencia);
					}
				} else if (sglPeriodo.contains("dias")) {
					if(isPeriodoAteData){
						tmpDataInicial = dataDeReferencia.minusDays(valorFrequencia);
						tmpDataFinal = dataDeReferencia;
					} else {
						tmpDataFinal = dataDeReferencia.minusDays(1);
						tmpDataInicial = tmpDataFinal.minusDays(valorFrequencia);
					}
				}
			}

			// The swap guarantees that index 0 is never later than index 1. Equal instants take
			// the else branch, which gives the same result.
			if (tmpDataInicial.isBefore(tmpDataFinal)) {
				dataInicioFim[0] = tmpDataInicial.toDate();
				dataInicioFim[1] = tmpDataFinal.toDate();
			} else {
				dataInicioFim[0] = tmpDataFinal.toDate();
				dataInicioFim[1] = tmpDataInicial.toDate();
			}
		}

		return dataInicioFim;
	}

	/**
	 * Finds the last day of the month by trying days 31, 30, 29 and 28, relying on Joda throwing
	 * for an invalid day. February returns 29 in leap years and 28 otherwise. If even day 28
	 * fails, meaning the month is outside 1..12, it logs and returns 0.
	 */
	private static int getDiaFinal(final int ano, int mes) {
		int diaFinal = 0;

		try {
			@SuppressWarnings("unused")
			DateTime tmpDate = new DateTime(ano, mes, 31, 12, 0, 0, 0);
			diaFinal = 31;
		} catch (Exception e) {
			try {
				@SuppressWarnings("unused")
				DateTime tmpDate = new DateTime(ano, mes, 30, 12, 0, 0, 0);
				diaFinal = 30;
			} catch (Exception e2) {
				try {
					@SuppressWarnings("unused")
					DateTime tmpDate = new DateTime(ano, mes, 29, 12, 0, 0, 0);
					diaFinal = 29;
				} catch (Exception e3) {
					try {
						@SuppressWarnings("unused")
						DateTime tmpDate = new DateTime(ano, mes, 28, 12, 0, 0, 0);
						diaFinal = 28;
					} catch (Exception e4) {
						Log.getLogger(IndicadorFacade.class).error("Falha ao tentar gerar o último dia do mês para o filtro de data dinâmica");
					}
				}
			}
		}
		return diaFinal;
	}

}
