/*
 * Holds one agenda entry for the calendar view. It is built from explicit times, or through
 * Builder from an Agenda (with an optional AgendaVinculo) or from a DataComemorativa, and each
 * source fills a different set of fields. The Agenda path joins a date with "HH:mm" text into
 * Calendars and derives the editable flag and a checked hex color. The DataComemorativa path
 * builds a day-long span, on year 1 when the date repeats yearly. splitWeekViewEvents cuts an
 * entry that crosses midnight into one piece per day, and compareTo orders entries by start time
 * alone.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.sim3g.entity.api.enums.EAgendaModuloOrigem;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.entity.api.model.DataComemorativa;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.util.api.ColorGenerator;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class AgendaV2EventoTO implements IAgendaV2EventoTO {
	
	private long mId;
	private String mTitulo;
	private String mSubtitulo;
	private Calendar mStartTime;
	private Calendar mEndTime;
	private boolean mAllDay;
	private String mTipoAgenda;
	private String mColorHex;
	/**
	 * Stays true for the public constructors; only the Agenda constructor can clear it.
	 */
	private boolean mEditable = true;
	/**
	 * Never set by any constructor; only setConvite changes it.
	 */
	private boolean mConvite = false;
	/**
	 * Stays 0 and mSglOrigem stays null unless an AgendaVinculo was given to the Agenda
	 * constructor.
	 */
	private long mIdOrigem;
	private String mSglOrigem;
	private boolean mImportante;
	private boolean mFeriado;
	private boolean mRepeteTodoAno;
	
	public AgendaV2EventoTO(long id, String titulo, String subtitulo, Calendar startTime, Calendar endTime,
			boolean allDay) {
		this.mId = id;
		this.mTitulo = titulo;
		this.mSubtitulo = subtitulo;
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		this.mAllDay = allDay;
	}
	
	/**
	 * Seconds and milliseconds come from the stored Date, because only the hour and minute are
	 * overwritten. For example, "14:30" splits into 14 and 30. A time with no colon or non-numeric
	 * parts makes the split or parse throw.
	 */
	private AgendaV2EventoTO(Agenda agenda,AgendaVinculo agendaVinculo) {
		Date dataInicio = agenda.getDataInicio();
		String horaInicio = agenda.getHoraInicio();

		String[] inicio =  horaInicio.split(":");
		Integer hrInicio = Integer.valueOf(inicio[0]);
		Integer mnInicio = Integer.valueOf(inicio[1]);
		Calendar startTime = Calendar.getInstance();
		startTime.setTime(dataInicio);
		startTime.set(Calendar.HOUR_OF_DAY, hrInicio);
		startTime.set(Calendar.MINUTE, mnInicio);
		
		Date dataFim = agenda.getDataFim();
		String horaFim = agenda.getHoraFim();
		String[] fim = horaFim.split(":");
		
		Integer hrFim = Integer.valueOf(fim[0]);
		Integer mnFim = Integer.valueOf(fim[1]);
		Calendar endTime = Calendar.getInstance();
		endTime.setTime(dataFim);
		endTime.set(Calendar.HOUR_OF_DAY, hrFim);
		endTime.set(Calendar.MINUTE, mnFim);
		
		this.mId = agenda.getIdAgenda();
		this.mTitulo = agenda.getDescricao();
		this.mSubtitulo = agenda.getLocalRealizacao();
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		TipoAgenda tipoAgenda = agenda.getTipoAgenda();
		this.mTipoAgenda = tipoAgenda.getDescricao();
		
		String sglTipoAgenda = tipoAgenda.getSglTipoAgenda();
		
		// Entries whose type code EAgendaModuloOrigem.in accepts start as read-only.
		this.mEditable = !EAgendaModuloOrigem.in(sglTipoAgenda);
		
		// Define color
		this.mColorHex = "#FFFFFF";
		String corHex = tipoAgenda.getCor();

		if(corHex != null){
			if(!corHex.startsWith("#")){
				corHex = '#'+corHex;
			}
				
			// The pattern accepts 3 or 6 hex digits after '#'. For example, "abc" becomes "#abc"
			// and is kept, while "12345" becomes "#12345", fails, and leaves the white default.
			Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
			Matcher matcher = pattern.matcher(corHex);
			 if(matcher.matches()){
				 this.mColorHex = corHex.trim();
			 }
		}
		
		// agendas criadas por outros modulos
		if(agendaVinculo != null){
			Long idOrigem = agendaVinculo.getIdOrigem();
			String sglOrigem = agendaVinculo.getSglOrigem();
			this.mIdOrigem = idOrigem;
			this.mSglOrigem = sglOrigem;
				
			// An entry linked to an origin is read-only, whatever its type decided above.
			this.mEditable = false;
			
		}
		
		this.mImportante = agenda.getIdnImportante() == 1L;
	}
	/**
	 * Stored months are 1-based and Calendar months are 0-based, so 12 becomes 11 (December). Both
	 * Calendars start from the current instant, so their seconds and milliseconds keep the current
	 * values. Start is 00:00 and end is 23:59 of the same day.
	 */
	private AgendaV2EventoTO(DataComemorativa dc){
		Long dia = dc.getDia();
		Long mes = dc.getMes() - 1L;
		Long ano = dc.getAno();
		boolean repeteTodoAno = (dc.getIdnRepeteTodoAno() == 1);

		Calendar startTime = Calendar.getInstance();
		startTime.set(Calendar.DAY_OF_MONTH, dia.intValue());
		startTime.set(Calendar.MONTH, mes.intValue());
		// Yearly or yearless dates are pinned to year 1, so their year never identifies a real
		// occurrence.
		if (repeteTodoAno || ano == null || ano == 0L) {
			startTime.set(Calendar.YEAR, 1);
		} else {
			startTime.set(Calendar.YEAR, ano.intValue());
		}
		startTime.set(Calendar.HOUR_OF_DAY, 0);
		startTime.set(Calendar.MINUTE, 0);
		
		Calendar endTime = Calendar.getInstance();
		endTime.set(Calendar.DAY_OF_MONTH, dia.intValue());
		endTime.set(Calendar.MONTH, mes.intValue());
		if (repeteTodoAno || ano == null || ano == 0L) {
			endTime.set(Calendar.YEAR, 1);
		} else {
			endTime.set(Calendar.YEAR, ano.intValue());
		}
		endTime.set(Calendar.HOUR_OF_DAY, 23);
		endTime.set(Calendar.MINUTE, 59);
		
		this.mId = dc.getIdDataComemorativa();
		this.mTitulo = StringUtils.capitalize(dc.getDescricao());
		this.mColorHex = ColorGenerator.getRandomColor();
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		this.mFeriado = dc.getIdnFeriado() == 1;
		// Only holidays are shown as all-day.
		this.mAllDay = this.mFeriado;
		this.mRepeteTodoAno = repeteTodoAno;
	}
	public AgendaV2EventoTO(long id, String titulo, String subtitulo, Calendar startTime, Calendar endTime) {
		this(id, titulo, subtitulo, startTime, endTime, false);
	}
	public AgendaV2EventoTO(long id, String titulo, Calendar startTime, Calendar endTime) {
		this(id, titulo, null, startTime, endTime);
	}

	@Override
	public Calendar getStartTime() {
		return mStartTime;
	}

	public Calendar getEndTime() {
		return mEndTime;
	}

	/**
	 * Each unit is the remainder after removing the larger ones, and zero units are left out. For
	 * example, 93,900,000 ms gives "1d 2h 5m ". Spans under a minute give an empty string, and a
	 * non-empty result ends with a space.
	 */
	public String getDuration() {
		long diffInMillies = mEndTime.getTimeInMillis() - mStartTime.getTimeInMillis();
		int minutes = (int) (diffInMillies / 1000 / 60 ) % 60;
		int hours = (int) (diffInMillies / 1000 / 60 / 60) % 24;
		int days = (int) (diffInMillies / 1000 / 60 / 60 /24) ;
		String mReturn = "";
		if (days != 0) mReturn = mReturn + days + "d ";
		if (hours != 0) mReturn = mReturn + hours + "h ";
		if (minutes != 0) mReturn = mReturn + minutes + "m ";
		
		return mReturn;
	}

	public String getTitulo() {
		return mTitulo;
	}
	public String getSubtitulo() {
		return mSubtitulo;
	}

	public String getColor() {
		return mColorHex;
	}
	public void setColor(String color) {
		this.mColorHex = color;
	}

	public boolean isAllDay() {
		return mAllDay;
	}

	public long getId() {
		return this.mId;
	}

	public String getTipoAgenda(){
		return this.mTipoAgenda;
	}

	public String getSglOrigem() {
		return mSglOrigem;
	}

	public long getIdOrigem() {
		return mIdOrigem;
	}

	public boolean isEditable() {
		return mEditable;
	}
	public boolean isConvite() {
		return this.mConvite;
	}

	public void setConvite(boolean convite) {
		this.mConvite = convite;
	}
	
	public boolean isFeriado() {
		return this.mFeriado;
	}
	public boolean isRepeteTodoAno() {
		return this.mRepeteTodoAno;
	}
	public boolean isImportante() {
		return this.mImportante;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (mIdOrigem ^ (mIdOrigem >>> 32));
		result = prime * result + (mAllDay ? 1231 : 1237);
		result = prime * result + ((mColorHex == null) ? 0 : mColorHex.hashCode());
		result = prime * result + (mEditable ? 1231 : 1237);
		result = prime * result + ((mEndTime == null) ? 0 : mEndTime.hashCode());
		result = prime * result + (mFeriado ? 1231 : 1237);
		result = prime * result + (int) (mId ^ (mId >>> 32));
		result = prime * result + (mRepeteTodoAno ? 1231 : 1237);
		result = prime * result + ((mSglOrigem == null) ? 0 : mSglOrigem.hashCode());
		result = prime * result + ((mStartTime == null) ? 0 : mStartTime.hashCode());
		result = prime * result + ((mSubtitulo == null) ? 0 : mSubtitulo.hashCode());
		result = prime * result + ((mTitulo == null) ? 0 : mTitulo.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AgendaV2EventoTO other = (AgendaV2EventoTO) obj;
		if (mIdOrigem != other.mIdOrigem)
			return false;
		if (mAllDay != other.mAllDay)
			return false;
		if (mColorHex == null) {
			if (other.mColorHex != null)
				return false;
		} else if (!mColorHex.equals(other.mColorHex))
			return false;
		if (mEditable != other.mEditable)
			return false;
		if (mEndTime == null) {
			if (other.mEndTime != null)
				return false;
		} else if (!mEndTime.equals(other.mEndTime))
			return false;
		if (mFeriado != other.mFeriado)
			return false;
		if (mId != other.mId)
			return false;
		if (mRepeteTodoAno != other.mRepeteTodoAno)
			return false;
		if (mSglOrigem == null) {
			if (other.mSglOrigem != null)
				return false;
		} else if (!mSglOrigem.equals(other.mSglOrigem))
			return false;
		if (mStartTime == null) {
			if (other.mStartTime != null)
				return false;
		} else if (!mStartTime.equals(other.mStartTime))
			return false;
		if (mSubtitulo == null) {
			if (other.mSubtitulo != null)
				return false;
		} else if (!mSubtitulo.equals(other.mSubtitulo))
			return false;
		if (mTitulo == null) {
			if (other.mTitulo != null)
				return false;
		} else if (!mTitulo.equals(other.mTitulo))
			return false;
		return true;
	}
	
	/**
	 * One millisecond is taken off the end so that an entry ending exactly at midnight still
	 * counts as one day. For example, Mon 10:00 to Tue 00:00 returns this entry unchanged, while
	 * Mon 10:00 to Wed 15:00 gives Mon 10:00–23:59, Tue 00:00–23:59 and Wed 00:00–15:00. Pieces
	 * carry only id, title, subtitle, times, all-day flag and color. The first piece shares this
	 * entry's start Calendar and the last shares its end Calendar.
	 */
	public List<IAgendaV2EventoTO> splitWeekViewEvents() {
		List<IAgendaV2EventoTO> events = new ArrayList<>();

		// Check first if the event spans more than 1 day
		Calendar endTime = (Calendar) getEndTime().clone();
		endTime.add(Calendar.MILLISECOND, -1);
		if (!isSameDay(getStartTime(), endTime)) {
			// Add first day
			Calendar endTime1 = (Calendar) getStartTime().clone();
			endTime1.set(Calendar.HOUR_OF_DAY, 23);
			endTime1.set(Calendar.MINUTE, 59);
			AgendaV2EventoTO event1 = new AgendaV2EventoTO(getId(), getTitulo(), getSubtitulo(), getStartTime(), endTime1,
					isAllDay());
			event1.setColor(getColor());
			events.add(event1);

			// Add days in between
			Calendar otherDay = (Calendar) getStartTime().clone();
			otherDay.add(Calendar.DATE, 1);
			// The loop compares with the unadjusted end, so it stops on the end's own day, which
			// the last piece covers.
			while (!isSameDay(otherDay, getEndTime())) {
				Calendar overDay = (Calendar) otherDay.clone();
				overDay.set(Calendar.HOUR_OF_DAY, 0);
				overDay.set(Calendar.MINUTE, 0);
				Calendar endOfOverDay = (Calendar) overDay.clone();
				endOfOverDay.set(Calendar.HOUR_OF_DAY, 23);
				endOfOverDay.set(Calendar.MINUTE, 59);
				// Middle days are created without a subtitle.
				AgendaV2EventoTO eventMore = new AgendaV2EventoTO(getId(), getTitulo(),null, overDay, endOfOverDay,
						isAllDay());
				eventMore.setColor(getColor());
				events.add(eventMore);

				// Add next day
				otherDay.add(Calendar.DATE, 1);
			}

			// Add last day
			Calendar startTime = (Calendar) getEndTime().clone();
			startTime.set(Calendar.HOUR_OF_DAY, 0);
			startTime.set(Calendar.MINUTE, 0);
			AgendaV2EventoTO event2 = new AgendaV2EventoTO(getId(), getTitulo(), getSubtitulo(), startTime, getEndTime(),
					isAllDay());
			event2.setColor(getColor());
			events.add(event2);
		}

		// Add the event if 1 day only
		else {
			events.add(this);
		}
		return events;
	}
	@Override
	public int compareTo(IAgendaV2EventoTO another) {
		int return_ = this.mStartTime.compareTo(another.getStartTime());
		return return_;
	}
	
	/**
	 * Compares the year and day-of-year that each Calendar reports in its own settings.
	 */
	public static boolean isSameDay(Calendar dayOne, Calendar dayTwo) {
		return dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)
				&& dayOne.get(Calendar.DAY_OF_YEAR) == dayTwo.get(Calendar.DAY_OF_YEAR);
	}

	@Override
	public String toString() {
		return "AgendaV2EventoTO [mTitulo=" + mTitulo + ", mDataInicio=" + (new SimpleDateFormat("dd/MM/yyyy HH:ss")).format(mStartTime.getTime()) + "]";
	}

	public static class Builder {

		private Agenda agenda;
		private AgendaVinculo agendaVinculo;
		DataComemorativa dataComemorativa;
		
		public Builder agenda(Agenda agenda) {
			this.agenda = agenda;
			return this;
		}
		public Builder agendaVinculo(AgendaVinculo agendaVinculo) {
			this.agendaVinculo = agendaVinculo;
			return this;
		}
		public Builder dataComemorativa(DataComemorativa dataComemorativa) {
			this.dataComemorativa = dataComemorativa;
			return this;
		}
		/**
		 * An Agenda takes precedence over a DataComemorativa. The AgendaVinculo is only used with
		 * an Agenda, and the result is null when neither source is set.
		 */
		public AgendaV2EventoTO build() {

			return this.agenda != null
					? new AgendaV2EventoTO(this.agenda, this.agendaVinculo)
					: this.dataComemorativa != null ? new AgendaV2EventoTO(this.dataComemorativa) : null;
		}
	}

	
}
