/*
 * Builds calendar entries for the logged-in user from rows returned by an entity-information
 * service. Each getInformacoes method asks the service it is given for a list of field maps. It
 * turns every map into an AgendamentoOutrosTO of one fixed type: attendance, order, survey, trip
 * or birthday. The date arguments come from getDateHistorico, which subtracts a configurable
 * number of days from today. Each method collects its entries in a local list and appends them to
 * the caller's list only after the loop ends, so an exception mid-loop leaves the caller's list
 * unchanged.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EConfigTipoAgenda;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateTimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BuscaDadosAgendamentosOutros {

	/**
	 * Passed to the service as a long on every query; set only by the constructors.
	 */
	private Identity<UsuarioEntity> idUsuarioLogado = null;
	/**
	 * Forwarded to the service on every query; it stays false unless the two-argument constructor
	 * is used.
	 */
	private boolean isWeb = false;

	BuscaDadosAgendamentosOutros(Identity<UsuarioEntity> idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
	}

	BuscaDadosAgendamentosOutros(Identity<UsuarioEntity> idUsuarioLogado, boolean isWeb) {
		this.idUsuarioLogado = idUsuarioLogado;
		this.isWeb = isWeb;
	}

	protected void getInformacoesAtendimento(IRecuperaInformacoesEntidadeService service, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<AgendamentoOutrosTO> toList = new ArrayList<AgendamentoOutrosTO>(0);
		// Both date arguments are the same value, today minus the configured history days, which
		// is 30 days back with the default parameter.
		Iterator<Map<String, InformacaoEntidadeTO>> iterator = service.getInformacoesEntidadeList(getDateHistorico(DateUtil.newDate()), getDateHistorico(DateUtil.newDate()), this.idUsuarioLogado.longValue(), isWeb).iterator();
		while (iterator.hasNext()) {
			Map<String, InformacaoEntidadeTO> itemMap = iterator.next();
			AgendamentoOutrosTO to = new AgendamentoOutrosTO();
			Date dataInicio = (Date) itemMap.get("data").getValor();
			to.setDataInicio(dataInicio);

			String horaInicio = (String) itemMap.get("hora").getValor();

			// A missing hour becomes midnight; otherwise only hour and minute are kept, so
			// "14:05:33" becomes "14:05". The value must contain at least one colon for sp[1] to
			// exist.
			if (horaInicio == null) {
				horaInicio = "00:00";
			} else {
				String[] sp = horaInicio.split(":");
				horaInicio = sp[0] + ":" + sp[1];
			}

			Date dataFim = (Date) itemMap.get("datafim").getValor();
			String horaFim = (String) itemMap.get("horafim").getValor();

			// Without an end date, the duration check below measures up to the current date and
			// time, but the entry's own end date and end hour are left unset.
			if (dataFim == null) {
				dataFim = DateUtil.newDate();
				horaFim = TimeUtils.newTime();
			} else {
				to.setDataFim(dataFim);
				to.setHoraFim(horaFim);
			}

			// Short items get a 30-minute end hour counted from the start. For example, start
			// "09:50" with a measured difference under 30 ends at "10:20"; this replaces any hour
			// set from "horafim".
			if (TimeUtils.calculaDiferencaEntreDatas(dataInicio, horaInicio, dataFim, horaFim) < 30) {
				to.setHoraFim(DateTimeUtils.newStringHours(DateTimeUtils.newHour(horaInicio).plusMinutes(30)));
			}
			to.setHoraInicio(horaInicio);

			// All five entry types use this same colour.
			to.setCorPrioridade("#FFF7C4");
			to.setDescricao(itemMap.get("parceiroatendido").getValor().toString());
			// The type descriptor comes entirely from the enum constant: its localized message,
			// its name as key and its icon.
			TipoAgendaTO tipoAgendaTO = new TipoAgendaTO();
			EConfigTipoAgenda e = EConfigTipoAgenda.ATENDIMENTO;
			tipoAgendaTO.setDescricao(AppMessages.get(e.toMessage()));
			tipoAgendaTO.setChave(e.toString());
			tipoAgendaTO.setUrlImagem(e.toIcon());
			to.setTipoAgendaTO(tipoAgendaTO);
			to.setChave(EConfigTipoAgenda.ATENDIMENTO.toString());
			toList.add(to);
		}
		toListOriginal.addAll(toList);
	}

	protected void getInformacoesPedido(IRecuperaInformacoesEntidadeService service, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<AgendamentoOutrosTO> toList = new ArrayList<AgendamentoOutrosTO>(0);
		Iterator<Map<String, InformacaoEntidadeTO>> iterator = service.getInformacoesEntidadeList(getDateHistorico(DateUtil.newDate()), getDateHistorico(DateUtil.newDate()), this.idUsuarioLogado.longValue(), isWeb).iterator();
		while (iterator.hasNext()) {
			Map<String, InformacaoEntidadeTO> itemMap = iterator.next();
			AgendamentoOutrosTO to = new AgendamentoOutrosTO();
			// Orders are single-day entries: both start and end dates come from "data", and the
			// end hour is always the start plus 30 minutes, so "10:00" gives "10:30".
			to.setDataInicio((Date) itemMap.get("data").getValor());
			to.setDataFim((Date) itemMap.get("data").getValor());
			String horaInicio = (String) itemMap.get("hora").getValor();

			if (horaInicio == null) {
				horaInicio = "00:00";
			} else {
				String[] sp = horaInicio.split(":");
				horaInicio = sp[0] + ":" + sp[1];
			}

			to.setHoraInicio(horaInicio);
			to.setHoraFim(DateTimeUtils.newStringHours(DateTimeUtils.newHour(horaInicio).plusMinutes(30)));

			to.setCorPrioridade("#FFF7C4");
			// Description is order number and user joined by " - ", for example "1234 - " followed
			// by the "usuario" value.
			to.setDescricao(itemMap.get("numeropedido").getValor() + " - " + itemMap.get("usuario").getValor());
			TipoAgendaTO tipoAgendaTO = new TipoAgendaTO();
			EConfigTipoAgenda e = EConfigTipoAgenda.PEDIDO;
			tipoAgendaTO.setDescricao(AppMessages.get(e.toMessage()));
			tipoAgendaTO.setChave(e.toString());
			tipoAgendaTO.setUrlImagem(e.toIcon());
			to.setTipoAgendaTO(tipoAgendaTO);
			to.setChave(EConfigTipoAgenda.PEDIDO.toString());
			toList.add(to);
		}
		toListOriginal.addAll(toList);
	}

	protected void getInformacoesPesquisa(IRecuperaInformacoesEntidadeService service, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<AgendamentoOutrosTO> toList = new ArrayList<AgendamentoOutrosTO>(0);
		// Unlike attendance, orders and trips, the first date argument here is today itself and
		// only the second is moved back by the history days.
		Iterator<Map<String, InformacaoEntidadeTO>> iterator = service.getInformacoesEntidadeList(DateUtil.newDate(), getDateHistorico(DateUtil.newDate()), this.idUsuarioLogado.longValue(), isWeb).iterator();
		while (iterator.hasNext()) {
			Map<String, InformacaoEntidadeTO> itemMap = iterator.next();
			AgendamentoOutrosTO to = new AgendamentoOutrosTO();
			to.setDataInicio((Date) itemMap.get("data").getValor());

			// Surveys are shown as whole days from 00:00 to 23:59 on the end date. When the end
			// date is missing, it becomes today and the end hour becomes the current time.
			String horaInicio = "00:00";
			String horaFim = "23:59";
			Date dataFim = (Date) itemMap.get("datafim").getValor();

			if (dataFim == null) {
				dataFim = DateUtil.newDate();
				horaFim = TimeUtils.newTime();
			}

			to.setHoraInicio(horaInicio);
			to.setDataFim(dataFim);
			to.setHoraFim(horaFim);

			to.setCorPrioridade("#FFF7C4");
			to.setDescricao(itemMap.get("descricao").getValor().toString());
			TipoAgendaTO tipoAgendaTO = new TipoAgendaTO();
			EConfigTipoAgenda e = EConfigTipoAgenda.PESQUISA;
			tipoAgendaTO.setDescricao(AppMessages.get(e.toMessage()));
			tipoAgendaTO.setChave(e.toString());
			tipoAgendaTO.setUrlImagem(e.toIcon());
			to.setTipoAgendaTO(tipoAgendaTO);
			to.setChave(EConfigTipoAgenda.PESQUISA.toString());
			toList.add(to);
		}
		toListOriginal.addAll(toList);
	}

	protected void getInformacoesViagem(IRecuperaInformacoesEntidadeService service, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<AgendamentoOutrosTO> toList = new ArrayList<AgendamentoOutrosTO>(0);
		Iterator<Map<String, InformacaoEntidadeTO>> iterator = service.getInformacoesEntidadeList(getDateHistorico(DateUtil.newDate()), getDateHistorico(DateUtil.newDate()), this.idUsuarioLogado.longValue(), isWeb).iterator();
		while (iterator.hasNext()) {
			Map<String, InformacaoEntidadeTO> itemMap = iterator.next();
			AgendamentoOutrosTO to = new AgendamentoOutrosTO();
			// Trips read departure and arrival keys instead of "data"/"hora"; the start hour gets
			// the same midnight default and seconds trimming as the other types.
			to.setDataInicio((Date) itemMap.get("datasaida").getValor());
			String horaInicio = (String) itemMap.get("horasaida").getValor();

			if (horaInicio == null) {
				horaInicio = "00:00";
			} else {
				String[] sp = horaInicio.split(":");
				horaInicio = sp[0] + ":" + sp[1];
			}

			Date dataFim = (Date) itemMap.get("datachegada").getValor();
			String horaFim = (String) itemMap.get("horachegada").getValor();

			// A missing arrival date is replaced by today and the current time, and unlike
			// attendance these values are stored in the entry.
			if (dataFim == null) {
				dataFim = DateUtil.newDate();
				horaFim = TimeUtils.newTime();
			}

			to.setHoraInicio(horaInicio);
			to.setDataFim(dataFim);
			to.setHoraFim(horaFim);

			// Replaces the end hour set just above, so the stored end hour is always the start
			// plus 30 minutes ("08:00" gives "08:30"), while the end date still comes from arrival
			// or today.
			to.setHoraFim(DateTimeUtils.newStringHours(DateTimeUtils.newHour(horaInicio).plusMinutes(30)));
			to.setCorPrioridade("#FFF7C4");
			// Null origin or destination print as empty text, for example "Origem: X - Destino: "
			// when only the destination is null.
			to.setDescricao("Origem: " + (itemMap.get("origem").getValor() != null ? itemMap.get("origem").getValor() : "") + " - Destino: " + (itemMap.get("destino").getValor() != null ? itemMap.get("destino").getValor() : ""));
			TipoAgendaTO tipoAgendaTO = new TipoAgendaTO();
			EConfigTipoAgenda e = EConfigTipoAgenda.VIAGEM;
			tipoAgendaTO.setDescricao(AppMessages.get(e.toMessage()));
			tipoAgendaTO.setChave(e.toString());
			tipoAgendaTO.setUrlImagem(e.toIcon());
			to.setTipoAgendaTO(tipoAgendaTO);
			to.setChave(EConfigTipoAgenda.VIAGEM.toString());
			toList.add(to);
		}
		toListOriginal.addAll(toList);
	}

	protected void getInformacoesAniversario(IRecuperaInformacoesEntidadeService service, List<AgendamentoOutrosTO> toListOriginal) throws Exception {
		List<AgendamentoOutrosTO> toList = new ArrayList<AgendamentoOutrosTO>(0);

		Iterator<Map<String, InformacaoEntidadeTO>> iterator = service.getInformacoesEntidadeList(DateUtil.newDate(), getDateHistorico(DateUtil.newDate()), this.idUsuarioLogado.longValue(), isWeb).iterator();
		while (iterator.hasNext()) {
			Map<String, InformacaoEntidadeTO> itemMap = iterator.next();
			AgendamentoOutrosTO to = new AgendamentoOutrosTO();

			Date data = (Date) itemMap.get("data").getValor();

			// same day and month, in the current year
			int day = DateUtil.getDay(data);
			int month = DateUtil.getMonth(data);
			data = DateUtil.newDate(day, month, DateUtil.getAno(DateUtil.newDate()));

			// Birthdays are flagged as such and occupy a fixed 00:00–00:30 slot on a single day.
			// The end date is the same Date instance as the start.
			to.setAniversario(true);
			to.setDataInicio(data);
			String horaInicio = "00:00";
			String horaFim = "00:30";

			to.setDataFim(to.getDataInicio());
			// The "idUsuario" value must be a Long, or the cast fails; it becomes the entry's
			// responsible user.
			Long idUsuario = (Long) itemMap.get("idUsuario").getValor();
			to.setUsuarioResponsavel(idUsuario);
			to.setHoraInicio(horaInicio);
			to.setHoraFim(horaFim);
			to.setCorPrioridade("#FFF7C4");
			to.setDescricao(itemMap.get("nomeusuario").getValor().toString());
			TipoAgendaTO tipoAgendaTO = new TipoAgendaTO();
			EConfigTipoAgenda e = EConfigTipoAgenda.ANIVERSARIO;
			tipoAgendaTO.setDescricao(AppMessages.get(e.toMessage()));
			tipoAgendaTO.setChave(e.toString());
			tipoAgendaTO.setUrlImagem(e.toIcon());
			to.setTipoAgendaTO(tipoAgendaTO);
			to.setChave(EConfigTipoAgenda.ANIVERSARIO.toString());
			toList.add(to);
		}
		toListOriginal.addAll(toList);
	}

	/**
	 * Reads the history length on every call, defaulting to 30, and subtracts that many calendar
	 * days. For example, with 30 the result is the same time of day 30 days before the given date;
	 * with 0 it is the given instant.
	 */
	public Date getDateHistorico(Date data) throws Exception {
		Integer parametro = ServiceManager.get(IGetParam.class).getInt("sim3g.agenda.filtro.historico.quantidadedias", 30);
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(data);
		gc.add(Calendar.DATE, -parametro);
		return gc.getTime();
	}
}
