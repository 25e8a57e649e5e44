/*
 * Builds the page as a single string. It writes a heading and a two-column table with one row per
 * non-empty value: five rows from the event's Agenda when there is one, then the event's own
 * place. Values are escaped; labels are written as given.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.util.api.date.DateUtil;

/**
 * Monta o corpo HTML do convite de um evento (chave EVENTO do contexto) e o deixa no contexto
 * sob a chave HTMLEMAILEVENTO, lida por GravaEmailEventoBO.
 */
public class CriaHtmlEmailEventoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// A missing EVENTO key gives null, and the next line throws.
		Evento evento = (Evento) contexto.get("EVENTO");
		Agenda agenda = evento.getAgenda();

		StringBuffer html = new StringBuffer();
		html.append("<html><body>");
		html.append("<h3>Convite para Evento</h3>");
		html.append("<table>");
		// Without an Agenda, only the event place row can appear, so the table may be empty.
		if (agenda != null) {
			linha(html, "Evento", agenda.getDescricao());
			// The hour is appended only after a date. For example, the date string plus " 08:30"
			// gives one cell, while an hour without a date is dropped.
			String inicio = agenda.getDataInicio() != null ? DateUtil.dateToString(agenda.getDataInicio()) : null;
			if (inicio != null && agenda.getHoraInicio() != null) {
				inicio = inicio + " " + agenda.getHoraInicio();
			}
			// Unicode escapes write the accented labels while keeping the source ASCII.
			linha(html, "In\u00edcio", inicio);
			String fim = agenda.getDataFim() != null ? DateUtil.dateToString(agenda.getDataFim()) : null;
			if (fim != null && agenda.getHoraFim() != null) {
				fim = fim + " " + agenda.getHoraFim();
			}
			linha(html, "T\u00e9rmino", fim);
			linha(html, "Local", agenda.getLocalRealizacao());
			linha(html, "Observa\u00e7\u00e3o", agenda.getObservacao());
		}
		linha(html, "Local do evento", evento.getDescricaoLocal());
		html.append("</table>");
		html.append("</body></html>");

		contexto.put("HTMLEMAILEVENTO", html.toString());
	}

	private void linha(StringBuffer html, String rotulo, String valor) {
		// Skips null and empty values, so no row is ever written with an empty cell.
		if (valor == null || valor.length() == 0) {
			return;
		}
		html.append("<tr><td><b>").append(rotulo).append(":</b></td><td>").append(escape(valor)).append("</td></tr>");
	}

	private String escape(String valor) {
		// & is replaced first, so the & of an entity added later is not escaped again. For
		// example, "a<b & c" becomes "a&lt;b &amp; c". Quotes are left as they are.
		return valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
