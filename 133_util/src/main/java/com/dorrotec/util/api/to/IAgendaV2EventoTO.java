/*
 * Contract for a calendar event: identity, titles, start and end as Calendar, flags, color and
 * origin data. Events compare with each other, and splitWeekViewEvents returns a list of events of
 * this same type.
 */
package com.dorrotec.util.api.to;

import java.util.Calendar;
import java.util.List;

public interface IAgendaV2EventoTO extends Comparable<IAgendaV2EventoTO> {

	public long getId();

	public String getTitulo();

	public String getSubtitulo();

	public Calendar getStartTime();

	public Calendar getEndTime();

	public boolean isAllDay();

	public String getTipoAgenda();

	public String getColor();

	public boolean isEditable();

	public String getDuration();

	public boolean isConvite();

	public void setConvite(boolean convite);

	public boolean isImportante();

	public boolean isFeriado();

	public boolean isRepeteTodoAno();

	public List<IAgendaV2EventoTO> splitWeekViewEvents();

	public long getIdOrigem();

	public String getSglOrigem();
}
