/*
 * Builds a report of atendimentos grouped by atendimento type and by justification type, for the
 * period and filters held in the context. The same seven filter values go to five DAO queries:
 * single records for durations, justification counts per type, per-type totals, overall
 * justification totals, and counts of clients and justifications. Durations are summed per type id
 * in local maps. Percentages are taken against the record count of the first query. Times are
 * printed as hours and minutes before everything is set on one result TO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.servicelogic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.APJTipoAtendimentoReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.APJTipoJustificativaReportTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.ContextoRelatorioAtendimentoPorJustificativa;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.RelatorioAtendimentoPorJustificativaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections.AtendimentoProjectionTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections.TipoAtendimentoProjectionTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections.TipoJustificativaPorTipoAtendimentoProjectioTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections.TipoJustificativaProjectionTO;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.Duration;
import org.joda.time.LocalDateTime;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class AtendimentoRelatorioJustificativaPorProfissionalServiceLogic {

	/**
	 * Public entry point; it only delegates to criarRelatorio, so any WSException raised there
	 * reaches the caller unchanged.
	 */
	public static RelatorioAtendimentoPorJustificativaTO criarRelatorioAtendimentoPorJustificativa(ContextoRelatorioAtendimentoPorJustificativa context) throws Exception {
		RelatorioAtendimentoPorJustificativaTO relatorioAtendimentoTO = criarRelatorio(context);
		return relatorioAtendimentoTO;
	}

	/**
	 * A single raw Iterator is reused over four lists of different element types, so each element
	 * is cast explicitly.
	 */
	@SuppressWarnings("rawtypes")
	private static RelatorioAtendimentoPorJustificativaTO criarRelatorio(ContextoRelatorioAtendimentoPorJustificativa context) throws WSException {
		Duration durationTotalAtendimentos = new Duration(0L);
		// Prints a period as zero-padded hours and minutes, and printZeroAlways makes an empty
		// period print "00:00". Because Duration.toPeriod fills only time fields, hours are not
		// folded into days: 26 hours prints "26:00", and seconds are dropped.
		final PeriodFormatter formatHours = new PeriodFormatterBuilder().
				printZeroAlways().
				minimumPrintedDigits(2).appendHours().
				appendSeparator(":").
				minimumPrintedDigits(2).appendMinutes().
				toFormatter();

		// Keyed by atendimento type id, holding one Duration per record that has an end time. It
		// is read again when each type's total and average are built.
		Map<Long,List<Duration>> durationAtendPorTipoAtendimentoMap = new HashMap<Long,List<Duration>>();
		List<APJTipoAtendimentoReportTO> tipoAtendimentoList = new ArrayList<APJTipoAtendimentoReportTO>();
		List<APJTipoJustificativaReportTO> tipoJustificativaList;
		Map <Long, List<APJTipoJustificativaReportTO>> tipoJustPorTipoAtendimentoMap = new HashMap<Long, List<APJTipoJustificativaReportTO>>();
		IAtendimentoDAO dao = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		List<AtendimentoProjectionTO> atendimentos =
				dao.buscaAtendimentoReportTipoAtendPorTipoJust(
						context.getDataInicio(),
						context.getDataFim(),
						context.getTipoAtendimento(),
						context.getProfissional(),
						context.getCliente(),
						context.isFinalizado(),
						context.isNaoFinalizado(),
						AtendimentoProjectionTO.class);
		// The count includes records without an end time, and it is the denominator for every
		// per-type percentage below.
		BigDecimal totalAtendimentos = BigDecimal.valueOf(new Long(atendimentos.size()));
		Iterator it = atendimentos.iterator();
		while (it.hasNext()) {
			AtendimentoProjectionTO to = (AtendimentoProjectionTO) it.next();
			// The key is created even when the record has no end time, so a type seen in this
			// query always finds a list later, possibly an empty one.
			if(!durationAtendPorTipoAtendimentoMap.containsKey(to.getIdTipoAtendimento())) {
				durationAtendPorTipoAtendimentoMap.put(to.getIdTipoAtendimento(), new ArrayList<Duration>());
			}
			// Records without an end time add nothing to the total duration or to their type's
			// list.
			if(to.getHoraFim()!=null) {
				// Date and time string are merged into a LocalDateTime, then converted to a zoned
				// DateTime so the Duration covers the real elapsed interval.
				LocalDateTime horaInicioDate = DateTimeUtils.stringToDateTime(new LocalDateTime(to.getDataInicio()),to.getHoraInicio());
				LocalDateTime horaFimDate = DateTimeUtils.stringToDateTime(new LocalDateTime(to.getDataFim()),to.getHoraFim());
				Duration duration = new Duration(horaInicioDate.toDateTime(), horaFimDate.toDateTime());
				durationTotalAtendimentos = durationTotalAtendimentos.plus(duration);
				durationAtendPorTipoAtendimentoMap.get(to.getIdTipoAtendimento()).add(duration);
			}
		}

		// Justification counts per atendimento type are wrapped in report TOs and grouped by type
		// id, keeping the order in which the query returns them.
		it = dao.buscaTipoJustPorTipoAtendReportTipoAtendPorTipoJust(
				context.getDataInicio(),
				context.getDataFim(),
				context.getTipoAtendimento(),
				context.getProfissional(),
				context.getCliente(),
				context.isFinalizado(),
				context.isNaoFinalizado(),
				TipoJustificativaPorTipoAtendimentoProjectioTO.class).iterator();
		while (it.hasNext()) {
			TipoJustificativaPorTipoAtendimentoProjectioTO to = (TipoJustificativaPorTipoAtendimentoProjectioTO) it.next();
			if(!tipoJustPorTipoAtendimentoMap.containsKey(to.getIdTipoAtendimento())) {
				tipoJustPorTipoAtendimentoMap.put(to.getIdTipoAtendimento(), new ArrayList<APJTipoJustificativaReportTO>());
			}
			APJTipoJustificativaReportTO tjTO = new APJTipoJustificativaReportTO(to.getDescricao(),BigDecimal.valueOf(to.getTotalAtendimentos()));
			tipoJustPorTipoAtendimentoMap.get(to.getIdTipoAtendimento()).add(tjTO);
		}

		//Tipo de Atendimento
		List<TipoAtendimentoProjectionTO> tipoAtendimentoProjectionList =
				dao.buscaTipoAtendimentoReportTipoAtendPorTipoJust(
						context.getDataInicio(),
						context.getDataFim(),
						context.getTipoAtendimento(),
						context.getProfissional(),
						context.getCliente(),
						context.isFinalizado(),
						context.isNaoFinalizado(),
						TipoAtendimentoProjectionTO.class);
		it = tipoAtendimentoProjectionList.iterator();
		while (it.hasNext()) {
			TipoAtendimentoProjectionTO to = (TipoAtendimentoProjectionTO) it.next();
			BigDecimal quantidade = BigDecimal.valueOf(to.getTotalAtendimentos().longValue());
			// Share of this type in all records, times 100, rounded to zero decimals; for example
			// 3 of 8 gives 37.5 before rounding.
			BigDecimal percentAtendimento = DecimalUtils.arrendonda(DecimalUtils.mul(DecimalUtils.div(quantidade,totalAtendimentos),DecimalUtils.cem()),0);
			// Null when the query at 80 returned no row for this type; the percentage helper skips
			// null, and the TO then receives null.
			List<APJTipoJustificativaReportTO> tipoJustList =  tipoJustPorTipoAtendimentoMap.get(to.getIdTipoAtendimento());
			//popular o percentual das justificativas deste tipo de atendimento
			calcularPercentTotalJustificativa(tipoJustList);
			APJTipoAtendimentoReportTO taTO = new APJTipoAtendimentoReportTO(to.getDescricao(),quantidade,percentAtendimento,tipoJustList);
			List<Duration> durationList = durationAtendPorTipoAtendimentoMap.get(to.getIdTipoAtendimento());
			Duration durationTotal = new Duration(0L);
			if(durationList!=null) {
				Iterator<Duration> itP = durationList.iterator();
				while (itP.hasNext()) {
					Duration duration = itP.next();
					durationTotal = durationTotal.plus(duration);
				}
			}
			// Average in milliseconds is the summed duration divided by the number of timed
			// records; for example 30 and 90 minutes give 7,200,000 / 2 = 3,600,000 ms.
			BigDecimal media = DecimalUtils.div(BigDecimal.valueOf(durationTotal.getMillis()), BigDecimal.valueOf(durationList.size()));
			// The total prints through the same formatter, so 120 minutes becomes "02:00".
			taTO.setTotalTempoPorTA(formatHours.print(durationTotal.toPeriod()));
			taTO.setValorTotalTempoPorTO(media);
			// longValue drops any fraction of a millisecond before the average is printed;
			// 3,600,000 ms prints "01:00".
			taTO.setMediaTempoPorTA(formatHours.print(new Duration(media.longValue()).toPeriod()));
			tipoAtendimentoList.add(taTO);
		}

		//Justificativas
		List<TipoJustificativaProjectionTO> tipoJustificativaProjectionList =
				dao.buscaTipoJustificativaReportTipoAtendPorTipoJust(
						context.getDataInicio(),
						context.getDataFim(),
						context.getTipoAtendimento(),
						context.getProfissional(),
						context.getCliente(),
						context.isFinalizado(),
						context.isNaoFinalizado(),
						TipoJustificativaProjectionTO.class);
		// Overall justification totals across all types, given percentages by the same helper as
		// the per-type lists.
		tipoJustificativaList = new ArrayList<APJTipoJustificativaReportTO>();
		it = tipoJustificativaProjectionList.iterator();
		while (it.hasNext()) {
			TipoJustificativaProjectionTO to = (TipoJustificativaProjectionTO) it.next();
			tipoJustificativaList.add(new APJTipoJustificativaReportTO(to.getDescricao(),BigDecimal.valueOf(to.getTotalAtendimentos().longValue())));
		}
		calcularPercentTotalJustificativa(tipoJustificativaList);

		// Client and justification counts come from their own queries with the same filters rather
		// than from the lists built above.
		Long totalClientes = dao.countParceiroReportTipoAtendPorTipoJust(
				context.getDataInicio(),
				context.getDataFim(),
				context.getTipoAtendimento(),
				context.getProfissional(),
				context.getCliente(),
				context.isFinalizado(),
				context.isNaoFinalizado());

		Long totalJustificativas = dao.countJustificativaReportTipoAtendPorTipoJust(
				context.getDataInicio(),
				context.getDataFim(),
				context.getTipoAtendimento(),
				context.getProfissional(),
				context.getCliente(),
				context.isFinalizado(),
				context.isNaoFinalizado());


		//Montar o Objeto de Relatorio
		RelatorioAtendimentoPorJustificativaTO to = new RelatorioAtendimentoPorJustificativaTO();
		to.setDataInicio(DateUtil.dateToString(context.getDataInicio()));
		to.setDataFim(DateUtil.dateToString(context.getDataFim()));
		// Client name is set only when present, so the TO keeps its default otherwise.
		if(context.getClienteNome()!=null) {
			to.setNomeCliente(context.getClienteNome());
		}
		to.setTotalAtendimento(totalAtendimentos);
		to.setTotalClientes(BigDecimal.valueOf(new Long(totalClientes)));
		to.setTotalJustificativas(BigDecimal.valueOf(new Long(totalJustificativas)));
		// These are the numbers of distinct rows in each projection list, not record counts.
		to.setQuantidadeTipoAtendimento(tipoAtendimentoProjectionList.size());
		to.setQuantidadeTipoJustificativa(tipoJustificativaProjectionList.size());
		to.setTempoTotalAtendimentos(formatHours.print(durationTotalAtendimentos.toPeriod()));
		to.setTipoAtendimentos(tipoAtendimentoList);
		to.setTipoJustificativas(tipoJustificativaList);
		return to;
	}

	/**
	 * Método para distribuir o percentual total de justificativas.
	 * Arredonda o percentual de cada justificativa, sendo o do último
	 * elemento 100 menos o percentual acumulado dos anteriores.
	 * @param tipoJustificativaList lista de justificativas a receber o percentual
	 */
	private static void calcularPercentTotalJustificativa(List<APJTipoJustificativaReportTO> tipoJustificativaList) {
		// A null list is left untouched, and an empty list passes through both loops with no
		// effect.
		if( tipoJustificativaList != null ) {

			// Calcula a quantidade total de atendimentos por justificativa
			BigDecimal totalAtendimentoPorJustificativa = DecimalUtils.zero();
			Iterator<APJTipoJustificativaReportTO> it = tipoJustificativaList.iterator();
			while (it.hasNext()) {
				APJTipoJustificativaReportTO to = it.next();
				// The sum of all quantities is the denominator, so percentages are relative to
				// this list alone.
				totalAtendimentoPorJustificativa = DecimalUtils.somar(totalAtendimentoPorJustificativa, to.getQuantidadeJustificativa());
			}

			BigDecimal totalPercent = DecimalUtils.zero();

			// Distribui os percentuais de forma que a soma seja 100%, atribuindo o restante ao último elemento
			it = tipoJustificativaList.iterator();
			while (it.hasNext()) {
				APJTipoJustificativaReportTO to = it.next();
				// Checking hasNext after next tells whether the current element is the last one.
				if (it.hasNext()) {
					// Se não é o último elemento, calcula o percentual para esta justificativa
					BigDecimal percentual = DecimalUtils.mul(DecimalUtils.div(to.getQuantidadeJustificativa(), totalAtendimentoPorJustificativa), DecimalUtils.cem());
					// The running total adds the unrounded percentage and is rounded again at each
					// step. With counts 1, 1, 1 each share is 33.33, and the total goes to 33 and
					// then to 66.
					totalPercent = DecimalUtils.arrendonda(DecimalUtils.somar(totalPercent, percentual), 0);
					// The element keeps its own rounded value, independent of the running total.
					BigDecimal percentJustificativa = DecimalUtils.arrendonda(percentual, 0);
					to.setPercentJustificativa(percentJustificativa);
				} else {
					// Se é o último elemento, recebe 100 menos o percentual já acumulado
					BigDecimal pertentJustificativa = DecimalUtils.arrendonda(DecimalUtils.diminuir(DecimalUtils.cem(), totalPercent), 0);
					to.setPercentJustificativa(pertentJustificativa);
				}
			}
		}

	}

}
