/*
 * Holds one shared, sorted list of appointments in a static field and turns the entries active at
 * a given time into Schedule rows for the calendar. setAgendamentoList must run first, because
 * getEvents reads the list through getAllEvents. For each active entry, getEvents joins date and
 * hour strings, parses them into start and end times, fills a Schedule and asks
 * comparaSobreposicaoEvento how many active entries overlap it. That count rescans the same static
 * list, so all three methods depend on it holding the current data.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.content.ContentResolver;

import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.util.api.date.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Classe que lista os eventos na agenda
 */
public class AndroidCalendar {

  	public final static int DAILY = 0 ;
  	public final static int WEEKLY = 1 ;
  	public final static int FORTNIGHTLY = 2 ;
  	public final static int MONTHLY = 4 ;
  	public final static int NEVER = 8 ;
	
  	/**
  	 * Static, so every caller in the process shares it; it stays null until setAgendamentoList
  	 * runs, and getEvents and the overlap count iterate it with no null check.
  	 */
  	private static List<AgendamentoTO> agendamentosList = null;
  	
	/**
	 * Retorna lista de eventos que possuem um evento na data de referencia Date (Calendar)
	 */
	public static ArrayList<Schedule> getEvents(ContentResolver contentResolver, Calendar calendarFilter) {
		ArrayList<Schedule> list = new ArrayList<Schedule>();
		calendarFilter.getTime();
		Schedule s ;
		// Each joined string must fit this pattern: DateUtil.dateToString output, a space, then
		// the stored hour. The overlap count parses with the same pattern.
		SimpleDateFormat sfmt = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		for(AgendamentoTO to : getAllEvents(contentResolver)){
			
			int intDtInicio = DateUtil.compareTo(to.getDataInicio(), calendarFilter.getTime());
			int intDtFim = DateUtil.compareTo(to.getDataFim(), calendarFilter.getTime());
			
			// Keeps entries for which DateUtil.compareTo gives start <= 0 and end >= 0 against the
			// filter time.
			if(intDtInicio <= 0 && intDtFim >= 0){
				// Any exception while building the row, such as a string that does not fit the
				// pattern, goes to the handler; that entry is left out and the loop goes on.
				try {
					String title = to.getDescricao();
					String stStartDate = DateUtil.dateToString(to.getDataInicio()) + " " + to.getHoraInicio();
					String stEndDate = DateUtil.dateToString(to.getDataFim()) + " " + to.getHoraFim();
					
					Date dateFormatStartDate = sfmt.parse(stStartDate);
					Date dateFormatEndDate = sfmt.parse(stEndDate);
					
					String eid = to.getPk() + "";
					Calendar temp = Calendar.getInstance();
					temp.setTimeInMillis(dateFormatStartDate.getTime());
					
					s = new Schedule();
			    	
			    	s._id = -1;
			    	s.Date = U.getUTCDate(temp);
			    	s.StartTime = U.getFormattedTime(temp);
			    	
			    	// temp is reused: it held the start for Date and StartTime and now moves to
			    	// the end, so only EndTime reflects it.
			    	temp.setTimeInMillis(dateFormatEndDate.getTime());
			    	s.EndTime =  U.getFormattedTime(temp);
			    	
			    	s.Title = title;
			    	s.Id = eid ;
			    	
			    	s.DataInicio = to.getDataInicio();
			    	s.DataFim = to.getDataFim();
			    	s.HoraInicio = to.getHoraInicio();
			    	s.HoraFim = to.getHoraFim();
			    	s.NumeroDeSobreposicao = comparaSobreposicaoEvento(to, calendarFilter);
			    	s.eventColor = to.getCorPrioridade();
			    	s.eventIcon = to.getTipoAgendaTO().getImagem();
			    	
			    	list.add(s) ;

				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		}
		return list ;
	}
	
	/**
	 * Counts the active entries that overlap item, after growing a copy of item's interval to
	 * cover every overlapping entry. When an overlap widens the copy's start or end, the scan
	 * restarts at index 0 with the count at zero, so the result is measured against the final
	 * merged interval; item itself is counted because it comes from the same list. Example: item
	 * 09:00-10:00 sorted before X 09:30-11:00. The first pass counts item (1); X widens the copy
	 * to 09:00-11:00 and resets. The second pass counts item and X and returns 2.
	 */
	private static int comparaSobreposicaoEvento(AgendamentoTO item, Calendar calendarFilter) throws Exception{
		int contadorSobreposicao = 0;
		// Works on a copy holding only dates and hours, so widening the interval never changes the
		// caller's entry.
		AgendamentoTO itemCopy = new AgendamentoTO();
		itemCopy.setDataInicio(item.getDataInicio());
		itemCopy.setDataFim(item.getDataFim());
		itemCopy.setHoraInicio(item.getHoraInicio());
		itemCopy.setHoraFim(item.getHoraFim());
		Date inicioAgendado, fimAgendado;
		
		SimpleDateFormat sfmt = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		
		// The loop ends because each restart widens the copy to an existing entry's start or end,
		// which can happen only finitely often.
		for(int i = 0; i < agendamentosList.size(); i++){
			AgendamentoTO to = agendamentosList.get(i);
			int intDtInicio = DateUtil.compareTo(to.getDataInicio(), calendarFilter.getTime());
			int intDtFim = DateUtil.compareTo(to.getDataFim(), calendarFilter.getTime());
			
			// Same active test as getEvents, so only entries shown at the filter time take part.
			if(intDtInicio <= 0 && intDtFim >= 0){
				inicioAgendado = sfmt.parse(DateUtil.dateToString(itemCopy.getDataInicio()) + " " + itemCopy.getHoraInicio());
				fimAgendado = sfmt.parse(DateUtil.dateToString(itemCopy.getDataFim()) + " " + itemCopy.getHoraFim());
				Date inicioTo = sfmt.parse(DateUtil.dateToString(to.getDataInicio()) + " " + to.getHoraInicio());
				Date fimTo = sfmt.parse(DateUtil.dateToString(to.getDataFim()) + " " + to.getHoraFim());
				
				/*
				 * Os intervalos se sobrepoem quando cada um
				 * comeca antes do fim do outro
				 */
				
				if(inicioAgendado.before(fimTo) && inicioTo.before(fimAgendado)){
					boolean houveAlteracao = false;
					if(inicioAgendado.after(inicioTo)){
						itemCopy.setDataInicio(to.getDataInicio());
						itemCopy.setHoraInicio(to.getHoraInicio());
						houveAlteracao = true;
					}
					if(fimAgendado.before(fimTo)){
						itemCopy.setDataFim(to.getDataFim());
						itemCopy.setHoraFim(to.getHoraFim());
						houveAlteracao = true;
					}
					
					// o intervalo foi ampliado: recomeca a contagem desde o inicio da lista
					if(houveAlteracao){
						// Set to -1 because the loop's i++ runs next, restarting at index 0.
						i = -1;
						contadorSobreposicao = 0;
					}
					else
						contadorSobreposicao++;
				}
			}
		}
		
		return contadorSobreposicao;
	}
	
	/**
	 * Retorna a lista de eventos
	 */
	public static List<AgendamentoTO> getAllEvents(ContentResolver contentResolver) {
		// Returns the shared list itself, not a copy; the ContentResolver argument is not read.
		return agendamentosList;
	}


	
	/**
	 * Define a lista de agendamentos e a ordena
	 * @param toList lista de agendamentos
	 */
	public static void setAgendamentoList(List<AgendamentoTO> toList){
		// Keeps the caller's list object and sorts it in place by AgendamentoTO's natural order,
		// so the caller sees the new order too; a null list makes the sort throw.
		agendamentosList = toList;
		Collections.sort(agendamentosList);
	}
	
}
