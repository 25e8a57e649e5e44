/*
 * Holds one user's agenda events in memory, indexed by year, then zero-based month, then day of
 * month, alongside a flat map from event id to event. The constructor and init clear both
 * structures and reload them through buscarAgendamentos, which merges the agendas the user is
 * responsible for with those the user is invited to, sorts them and indexes each through
 * adicionarEvento. Changing the selected user or the type filter forces a full reload, while
 * adicionarAgenda and removerAgenda update both indexes for single changes. The counting methods
 * only read the index; getEventosMes may query the database again when its year or month is
 * missing.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2EventoTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.AgendaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class AgendaV2Eventos {
	/**
	 * Optional set of agenda type ids; when it is null or empty, the responsible-user query gets
	 * no type restriction.
	 */
	private Set<Long> idsTipoAgenda;

	// ano -> mes -> dia -> eventos
	private Map<Integer, Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>>> mapEventos;
	/**
	 * Maps id to event for every indexed event; adicionarEvento uses it to find an event's old day
	 * before re-indexing it, and removerAgenda looks events up here by id.
	 */
	private Map<Long, IAgendaV2EventoTO> eventos = new HashMap<>();

	private long idUsuario;

	public AgendaV2Eventos(long idUsuario) {
		this.idUsuario = idUsuario;
		init();
	}

	public void alterarUsuarioSelecionado(long idUsuarioSelecionado) {
		// Reloads only when the id actually changes; the same id keeps the current cache.
		if (this.idUsuario != idUsuarioSelecionado) {
			this.idUsuario = idUsuarioSelecionado;
			init();
		}
	}

	public void alterarTipoAgenda(Set<Long> idsTipoAgenda) {
		// The sets are compared by reference, so a new Set with the same ids still forces a
		// reload, while changing the current Set in place does not.
		if (this.idsTipoAgenda != idsTipoAgenda) {
			this.idsTipoAgenda = idsTipoAgenda;
			init();
		}
	}

	/**
	 * Discards all cached events before querying, so nothing indexed earlier carries over. The
	 * range passed runs from six months before now to one year after now.
	 */
	public void init() {
		mapEventos = new HashMap<>();
		eventos = new HashMap<>();
		Calendar date = Calendar.getInstance();
		Calendar calInicio = (Calendar) date.clone();
		calInicio.add(Calendar.MONTH, -6);
		Date dtInicio = calInicio.getTime();
		Calendar calFim = (Calendar) date.clone();
		calFim.add(Calendar.YEAR, 1);
		Date dtFim = calFim.getTime();

		buscarAgendamentos(dtInicio, dtFim);
	}

	private void buscarAgendamentos(Date dtInicio, Date dtFim) {
		try {
			List<IAgendaV2EventoTO> list = new ArrayList<>();
			AgendaQueryBuilder queryAgenda = new AgendaQueryBuilder();
			Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
			queryAgenda.usuarioResponsavel(usuario);
			queryAgenda.naoCancelados();
			// The type filter applies only to the responsible-user query; the invitation query
			// below sets only the user.
			if (idsTipoAgenda != null && idsTipoAgenda.size() > 0) {
				queryAgenda.tiposAgenda(idsTipoAgenda);
			}

			List<Agenda> aList = queryAgenda.getLista();

			AgendaQueryBuilder queryAgendaConvite = new AgendaQueryBuilder();
			queryAgendaConvite.agendaUsuario(usuario);

			List<Agenda> agendaConviteList = queryAgendaConvite.getLista();

			IDAO dao = DAOFactory.getDao(Agenda.class);
			Set<Long> idSet = dao.getIdSet(aList);

			Map<Long, AgendaVinculo> mapAgendaVinculo = new HashMap<>();
			// Links are fetched only for the responsible agendas' ids, so an invited agenda gets a
			// link only if it also appears in aList. When several links share an agenda, the last
			// one read wins.
			IQueryBuilder queryAgendaVinculo = new QueryBuilder(AgendaVinculo.class).in("agenda.idAgenda", idSet);
			List<AgendaVinculo> lista = queryAgendaVinculo.getLista();
			for (AgendaVinculo agendaVinculo : lista) {
				Agenda agenda = agendaVinculo.getAgenda();
				if (agenda != null) {
					long idAgenda = agenda.getIdAgenda();
					mapAgendaVinculo.put(idAgenda, agendaVinculo);
				}
			}

			for (Agenda agenda : aList) {
				long idAgenda = agenda.getIdAgenda();
				try {
					// Reuses an event already indexed under this id, which can happen when called
					// from getEventosMes but not after init. A build failure skips only this
					// agenda.
					IAgendaV2EventoTO eventoTO = eventos.get(idAgenda);
					if (eventoTO == null) {
						AgendaVinculo agendaVinculo = mapAgendaVinculo.get(idAgenda);
						eventoTO = new AgendaV2EventoTO.Builder().agenda(agenda).agendaVinculo(agendaVinculo).build();
					}
					list.add(eventoTO);
				} catch (Exception e) {
					System.out.println("AgendaV2Eventos::buscarAgendamentos => Não foi possivel criar o registro de IAgendaV2EventoTO para a agenda de ID [" + idAgenda
							+ "] durante a busca dos eventos!");
					e.printStackTrace();
				}
			}

			for (Agenda agenda : agendaConviteList) {
				long idAgenda = agenda.getIdAgenda();
				try {
					IAgendaV2EventoTO eventoTO = eventos.get(idAgenda);
					if (eventoTO == null) {
						AgendaVinculo agendaVinculo = mapAgendaVinculo.get(idAgenda);
						eventoTO = new AgendaV2EventoTO.Builder().agenda(agenda).agendaVinculo(agendaVinculo).build();
						// Only newly built invitation events are flagged as convite; a reused
						// event keeps whatever flag it had.
						eventoTO.setConvite(true);
					}
					// An event equal to one already taken from the responsible list is not added
					// twice, so an agenda the user owns and is invited to appears once.
					if (!list.contains(eventoTO)) {
						list.add(eventoTO);
					}
				} catch (Exception e) {
					System.out.println("AgendaV2Eventos::buscarAgendamentos => Não foi possivel criar o registro de IAgendaV2EventoTO para a agenda de ID [" + idAgenda
							+ "] durante a busca dos eventos!");
					e.printStackTrace();
				}
			}
			// Sorted before indexing, so each day list is filled in the events' natural order.
			Collections.sort(list);
			for (IAgendaV2EventoTO to : list) {
				adicionarEvento(to);
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the event to the day given by its start time, first removing an entry with the same id
	 * from the day it was indexed under.
	 */
	private void adicionarEvento(IAgendaV2EventoTO eventoTO) {
		IAgendaV2EventoTO anterior = eventos.get(eventoTO.getId());
		if (anterior != null) {
			removerEvento(anterior);
		}
		Calendar startTime = eventoTO.getStartTime();
		int dia = startTime.get(Calendar.DAY_OF_MONTH);
		int mes = startTime.get(Calendar.MONTH);
		int ano = startTime.get(Calendar.YEAR);

		// Missing levels are created and written back below, so the year, month and day path
		// exists after this call.
		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapMes = mapEventos.get(ano);
		if (mapMes == null) {
			mapMes = new HashMap<Integer, Map<Integer, List<IAgendaV2EventoTO>>>();
		}
		Map<Integer, List<IAgendaV2EventoTO>> mapDia = mapMes.get(mes);
		if (mapDia == null) {
			mapDia = new HashMap<Integer, List<IAgendaV2EventoTO>>();
		}

		List<IAgendaV2EventoTO> lista = mapDia.get(dia);
		if (lista == null) {
			lista = new ArrayList<>();
		}
		// substitui o evento se ele ja estiver na lista do dia
		int position = getPostion(lista, eventoTO.getId());
		if (position == -1) {
			lista.add(eventoTO);
		} else {
			lista.set(position, eventoTO);
		}
		mapDia.put(dia, lista);
		mapMes.put(mes, mapDia);
		mapEventos.put(ano, mapMes);

		// Registered last, so the id map points at the instance now stored in the day list.
		eventos.put(eventoTO.getId(), eventoTO);

	}

	/**
	 * Linear search by id; returns the first matching index, or -1 when there is no match or the
	 * list is null.
	 */
	private int getPostion(List<IAgendaV2EventoTO> lista, long id) {
		int position = -1;
		if (lista != null) {
			for (int i = 0; i < lista.size(); i++) {
				IAgendaV2EventoTO eventoTO = lista.get(i);
				if (Long.compare(eventoTO.getId(), id) == 0) {
					position = i;
					break;
				}
			}
		}
		return position;
	}

	/**
	 * Returns the events starting today or later, in the id map's iteration order, without
	 * sorting.
	 */
	public List<IAgendaV2EventoTO> getEventoList() {
		List<IAgendaV2EventoTO> list = new ArrayList<>();
		Collection<IAgendaV2EventoTO> values = eventos.values();

		// Today and each event day are both set to noon with zero minutes, seconds and
		// milliseconds, so the test compares calendar days only. An event today at 08:00 becomes
		// today at 12:00, equals hoje and is included; an event yesterday is excluded.
		Calendar hoje = Calendar.getInstance();
		hoje.setTime(DateUtil.newDate());
		hoje.set(Calendar.HOUR_OF_DAY, 12);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);

		for (IAgendaV2EventoTO eventoTO : values) {
			Calendar event = eventoTO.getStartTime();

			Calendar diaDoEvento = Calendar.getInstance();

			diaDoEvento.set(Calendar.YEAR, event.get(Calendar.YEAR));
			diaDoEvento.set(Calendar.MONTH, event.get(Calendar.MONTH));
			diaDoEvento.set(Calendar.DAY_OF_MONTH, event.get(Calendar.DAY_OF_MONTH));
			diaDoEvento.set(Calendar.HOUR_OF_DAY, 12);
			diaDoEvento.set(Calendar.MINUTE, 0);
			diaDoEvento.set(Calendar.SECOND, 0);
			diaDoEvento.set(Calendar.MILLISECOND, 0);

			boolean isMaiorOrIgual = false;
			if (hoje.before(diaDoEvento) || hoje.equals(diaDoEvento)) {
				isMaiorOrIgual = true;
			}
			if (isMaiorOrIgual) {
				list.add(eventoTO);
			}
		}
		return list;
	}

	public List<IAgendaV2EventoTO> getEventosMes(Calendar date) {
		List<IAgendaV2EventoTO> retorno = new ArrayList<>();
		int mes = date.get(Calendar.MONTH);
		int ano = date.get(Calendar.YEAR);

		// calInicio is the first day of the date's month with hour, minute and second set to zero;
		// calFim is the month's last day at the maximum hour, minute, second and millisecond.
		Calendar calInicio = (Calendar) date.clone();
		calInicio.setTime(date.getTime());
		calInicio.set(Calendar.MONTH, mes);
		calInicio.set(Calendar.HOUR_OF_DAY, 0);
		calInicio.set(Calendar.MINUTE, 0);
		calInicio.set(Calendar.SECOND, 0);
		calInicio.set(Calendar.DAY_OF_MONTH, 1);
		Date dtInicio = calInicio.getTime();

		Calendar calFim = (Calendar) date.clone();
		calFim.setTime(date.getTime());
		calFim.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH));
		calFim.set(Calendar.MONTH, mes);
		calFim.set(Calendar.HOUR_OF_DAY, date.getActualMaximum(Calendar.HOUR_OF_DAY));
		calFim.set(Calendar.MINUTE, date.getActualMaximum(Calendar.MINUTE));
		calFim.set(Calendar.SECOND, date.getActualMaximum(Calendar.SECOND));
		calFim.set(Calendar.MILLISECOND, date.getActualMaximum(Calendar.MILLISECOND));

		Date dtFim = calFim.getTime();
		SimpleDateFormat format2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String format3 = format2.format(date.getTime());

		// When the year is missing or empty, the events are queried again for the month's range
		// and the lookup is repeated; if the year is still missing, there are no events and an
		// empty list is returned.
		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapAno = mapEventos.get(ano);
		if (mapAno == null) {
			buscarAgendamentos(dtInicio, dtFim);
			mapAno = mapEventos.get(ano);
			if (mapAno == null) {
				return retorno;
			}
		} else if (mapAno.isEmpty()) {
			buscarAgendamentos(dtInicio, dtFim);
			mapAno = mapEventos.get(ano);
			if (mapAno == null) {
				return retorno;
			}
		}

		// The same retry applies to the month, and a month still missing after it yields an empty
		// list.
		Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapAno.get(mes);
		if (mapMes == null) {
			buscarAgendamentos(dtInicio, dtFim);
			mapMes = mapAno.get(mes);
			if (mapMes == null) {
				return retorno;
			}
		} else if (mapAno.isEmpty()) {
			buscarAgendamentos(dtInicio, dtFim);
			mapMes = mapAno.get(mes);
			if (mapMes == null) {
				return retorno;
			}
		}

		// Concatenates the lists of every indexed day in the month and sorts the result.
		Collection<List<IAgendaV2EventoTO>> dias = mapMes.values();
		if (dias != null) {
			for (List<IAgendaV2EventoTO> list : dias) {
				retorno.addAll(list);
			}
			Collections.sort(retorno);
		}
		return retorno;
	}

	/**
	 * Sums the day-list sizes for the date's year and month, giving 0 when either is not indexed;
	 * it never queries the database.
	 */
	public int buscarQuantidadeEventosMes(Calendar date) {
		int retorno = 0;
		int mes = date.get(Calendar.MONTH);
		int ano = date.get(Calendar.YEAR);

		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapAno = mapEventos.get(ano);
		if (mapAno != null) {
			Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapAno.get(mes);
			if (mapMes != null) {
				Collection<List<IAgendaV2EventoTO>> dias = mapMes.values();
				if (dias != null) {
					for (List<IAgendaV2EventoTO> dia : dias) {
						retorno += dia.size();
					}
				}
			}
		}
		return retorno;
	}

	/**
	 * Counts events from Sunday to Saturday of the week that contains date. The date passed in is
	 * itself moved back to that Sunday, so the caller sees it changed.
	 */
	public int buscarQuantidadeEventosSemana(Calendar date) {
		int retorno = 0;
		int mes = date.get(Calendar.MONTH);
		int ano = date.get(Calendar.YEAR);
		int domingo = date.get(Calendar.DAY_OF_MONTH);
		int sabado;

		int diaDaSemana = date.get(Calendar.DAY_OF_WEEK);
		if (diaDaSemana != Calendar.SUNDAY) {
			// volta para o domingo da semana
			date.add(Calendar.DAY_OF_WEEK, -(date.get(Calendar.DAY_OF_WEEK) - 1));
			domingo = date.get(Calendar.DAY_OF_MONTH);
			mes = date.get(Calendar.MONTH);
			ano = date.get(Calendar.YEAR);
		}
		// Example: a Wednesday the 30th of a 31-day month has DAY_OF_WEEK 4 (SUNDAY is 1), so it
		// moves back 3 days to Sunday the 27th, and date2 becomes Saturday the 2nd of the next
		// month.
		Calendar date2 = (Calendar) date.clone();
		date2.add(Calendar.DAY_OF_WEEK, 6);
		sabado = date2.get(Calendar.DAY_OF_MONTH);
		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapAno = mapEventos.get(ano);
		if (mapAno != null) {
			int mesSeguinte = date2.get(Calendar.MONTH);
			// When the whole week lies in one month, the days domingo through sabado are counted
			// in that month's map.
			if (date.get(Calendar.MONTH) == date2.get(Calendar.MONTH)) {
				Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapAno.get(mes);
				if (mapMes != null) {
					retorno += quantidadeRegistroPeriodo(domingo, sabado, mapMes);
				}
			} else {
				Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapAno.get(mes);
				Map<Integer, List<IAgendaV2EventoTO>> mapMesSeguinte = null;
				Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapAnoSeguinte = mapEventos.get(date2.get(Calendar.YEAR));
				if (mapAnoSeguinte != null) {
					mapMesSeguinte = mapAnoSeguinte.get(mesSeguinte);
				}

				// When the week spans two months, the first month counts from Sunday to its last
				// day (27 to 31 in the example), and the next month counts from day 1 to Saturday
				// (1 to 2). The next month is looked up under date2's year, so a week running into
				// January reads the following year.
				int lastMonthDay = date.getActualMaximum(Calendar.DAY_OF_MONTH);
				if (mapMes != null && !mapMes.isEmpty()) {
					retorno += quantidadeRegistroPeriodo(domingo, lastMonthDay, mapMes);
				}
				int firstMonthDay = date2.getActualMinimum(Calendar.DAY_OF_MONTH);
				if (mapMesSeguinte != null && !mapMesSeguinte.isEmpty()) {
					retorno += quantidadeRegistroPeriodo(firstMonthDay, sabado, mapMesSeguinte);
				}
			}

		}
		return retorno;
	}

	/**
	 * Adds the sizes of the day lists whose day key falls in the inclusive range inicio to fim;
	 * for example, 27 to 31 counts days 27, 28, 29, 30 and 31 where present.
	 */
	private int quantidadeRegistroPeriodo(int inicio, int fim, Map<Integer, List<IAgendaV2EventoTO>> mapMes) {
		int retorno = 0;
		Set<Map.Entry<Integer, List<IAgendaV2EventoTO>>> entrySet = mapMes.entrySet();
		for (Map.Entry<Integer, List<IAgendaV2EventoTO>> entry : entrySet) {
			Integer dia = entry.getKey();
			if (dia >= inicio && dia <= fim) {
				List<IAgendaV2EventoTO> list = entry.getValue();
				retorno += list.size();
			}
		}
		return retorno;
	}

	/**
	 * Returns the size of that single day's list, or 0 when any level is missing.
	 */
	public int buscarQuantidadeEventosDia(Calendar date) {
		int retorno = 0;
		int dia = date.get(Calendar.DAY_OF_MONTH);
		int mes = date.get(Calendar.MONTH);
		int ano = date.get(Calendar.YEAR);

		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapAno = mapEventos.get(ano);
		if (mapAno != null) {
			Map<Integer, List<IAgendaV2EventoTO>> mapMes = mapAno.get(mes);
			if (mapMes != null) {
				List<IAgendaV2EventoTO> list = mapMes.get(dia);
				if (list != null) {
					retorno = list.size();
				}
			}
		}
		return retorno;
	}

	/**
	 * Builds the event with the agenda's own link and indexes it. An event with the same id is
	 * first removed from its old day, so a changed start date moves it.
	 */
	public void adicionarAgenda(Agenda agenda) {
		IAgendaV2EventoTO eventoTO = new AgendaV2EventoTO.Builder().agenda(agenda).agendaVinculo(agenda.getAgendaVinculo()).build();
		adicionarEvento(eventoTO);
	}

	/**
	 * Does nothing for an id that is not indexed.
	 */
	public void removerAgenda(long idAgenda) {
		if (eventos.containsKey(idAgenda)) {
			IAgendaV2EventoTO eventoTO = eventos.get(idAgenda);
			removerEvento(eventoTO);
		}
	}

	/**
	 * Removes by id from the day named by the event's start time; if that day list lacks the id,
	 * neither index changes. Emptied lists and maps stay in place, so an empty year map can exist
	 * afterwards.
	 */
	private void removerEvento(IAgendaV2EventoTO agendaEventoTO) {
		Calendar startTime = agendaEventoTO.getStartTime();
		int dia = startTime.get(Calendar.DAY_OF_MONTH);
		int mes = startTime.get(Calendar.MONTH);
		int ano = startTime.get(Calendar.YEAR);
		Map<Integer, Map<Integer, List<IAgendaV2EventoTO>>> mapMes = mapEventos.get(ano);
		if (mapMes != null) {
			Map<Integer, List<IAgendaV2EventoTO>> mapDia = mapMes.get(mes);
			if (mapDia != null) {
				List<IAgendaV2EventoTO> lista = mapDia.get(dia);
				if (lista != null) {
					int position = getPostion(lista, agendaEventoTO.getId());
					if (position != -1) {
						lista.remove(position);
						mapDia.put(dia, lista);
						mapMes.put(mes, mapDia);
						mapEventos.put(ano, mapMes);
						eventos.remove(agendaEventoTO.getId());
					}
				}
			}
		}
	}
}
