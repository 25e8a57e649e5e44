/*
 * Static helpers that log agenda data warnings, using the caller's class as the logger and
 * including the entry's key. One reports an entry with no AgendaUsuario links, and the other
 * reports a null creator user column.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.util.api.logging.Log;

public class LogAgenda {

	@SuppressWarnings("unchecked")
	public static void warnAgendaSemUsuariosVinculados(Class clazz, Agenda agenda) {
		Log
		.getLogger(clazz)
		.warn(
				Agenda.class.getSimpleName()
				+ " de idAgenda = "
				+ agenda.getPK()
				+ " sem usu\u00e1rios associados pela tabela "
				+ AgendaUsuario.class.getSimpleName()
				+ ".");
	}

	@SuppressWarnings("unchecked")
	public static void warnUsuarioGeradorIsNull(Class clazz, Agenda agenda) {
		Log
		.getLogger(clazz)
		.warn(
				Agenda.class.getSimpleName()
				+ " de idAgenda = "
				+ agenda.getPK()
				+ " com a coluna idUsuarioGerador null.");
	}	
	
}
