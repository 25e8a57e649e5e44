package com.dorrotec.sim3g.modulo.agenda.android.calendar;

/**
 * Profissional escolhido no calendario, lembrado entre as telas da agenda. 0 quer dizer que
 * nenhum foi escolhido ainda.
 */
public class CalendarProfissionalSelection {

	private static long idProfissionalSelecionado = 0;

	public static long getIdProfissionalSelecionado() {
		return idProfissionalSelecionado;
	}

	public static void setIdProfissionalSelecionado(long idProfissional) {
		idProfissionalSelecionado = idProfissional;
	}
}
