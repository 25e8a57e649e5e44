/*
 * Fills every Envers revision record with who, when and where. newRevision takes the user bound to
 * the current thread, builds the date and an H:M:S text from one calendar reading, and asks the
 * environment service for a code, then sets all four values on the revision entity.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.util.api.IAmbienteService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.hibernate.envers.RevisionListener;

public class RevListener implements RevisionListener {

	private final String SEPARATOR_HOURS = ":";

	@Override
	public void newRevision(Object revisionEntity) {
		// Envers hands over its configured revision entity, and any type other than RevEntity
		// fails here with ClassCastException.
		RevEntity revEntity = (RevEntity) revisionEntity;
		Usuario usuario = Sim3gThreadLocal.threadUsuario.get();
		DataHora dataHora = getDataHora();
		String ambiente = getAmbiente();
		
		revEntity.setUsuario(usuario);
		revEntity.setData(dataHora.data);
		revEntity.setHora(dataHora.hora);
		revEntity.setAmbiente(ambiente);
	}

	private String getAmbiente() {
		IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class, true);
		// Web is tested first, so a service reporting both web and android yields WEB, and
		// isSincronizacao also maps to ANDROID.
		return ambienteService.isWeb() ? ESglAmbiente.WEB.toString() : 
			(ambienteService.isAndroid() || ambienteService.isSincronizacao() ? ESglAmbiente.ANDROID.toString() 
					: ambienteService.getSglAmbiente());
	}

	private DataHora getDataHora() {
		
		GregorianCalendar g = new GregorianCalendar();
		
		int hour = g.get(Calendar.HOUR_OF_DAY);
		int minutes = g.get(Calendar.MINUTE);
		int seconds = g.get(Calendar.SECOND);
		
		StringBuilder hourFull = new StringBuilder();
		// The parts are not zero-padded, so 9:05:07 becomes "9:5:7".
		hourFull.append(hour).append(SEPARATOR_HOURS).append(minutes).append(SEPARATOR_HOURS).append(seconds);
		
		// This is the full current instant, not cut to midnight, and it comes from the same
		// calendar as the hour text, so the two agree.
		Date data = g.getTime();
		
		return new DataHora(data, hourFull.toString());
	}

	class DataHora {
		Date data;
		String hora;

		public DataHora(Date data, String hora) {
			this.data = data;
			this.hora = hora;
		}
	}
	
}
