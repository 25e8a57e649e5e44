/*
 * Carries one reminder of an appointment: the user and appointment ids, the lead time as a String
 * with its description, the reminder hour and date, and e-mail and message byte flags. compareTo
 * sorts reminders by that lead time read as a number, largest first, and clone makes a copy of one
 * reminder without its reminder id.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.util.Date;

public class AgendaLembreteTO implements Comparable<AgendaLembreteTO> {
	/**
	 * Not set by either constructor and not copied by clone, so it is null until
	 * setMensagemLembrete runs.
	 */
	private String mensagemLembrete;

	private String chave;

	private long idAgendaLembrete;

	private Long idUsuario;

	private Long idAgenda;

	/**
	 * Must hold a decimal integer text whenever two reminders with non-null tempo are compared,
	 * because compareTo parses it.
	 */
	private String tempo;

	private String descricaoTempo;

	private String horaLembrete;

	private Date dataLembrete;

	private byte idnEmail;

	private byte idnMensagem;

	private long idTempoLembrete;

	public AgendaLembreteTO() {
	}

	public AgendaLembreteTO(String chave, long idAgendaLembrete, Long idUsuario, Long idAgenda, String tempo,
			String descricaoTempo, String horaLembrete, Date dataLembrete, byte idnEmail, byte idnMensagem,
			long idTempoLembrete) {
		this.chave = chave;
		this.idAgendaLembrete = idAgendaLembrete;
		this.idUsuario = idUsuario;
		this.idAgenda = idAgenda;
		this.tempo = tempo;
		this.descricaoTempo = descricaoTempo;
		this.horaLembrete = horaLembrete;
		this.dataLembrete = dataLembrete;
		this.idnEmail = idnEmail;
		this.idnMensagem = idnMensagem;
		this.idTempoLembrete = idTempoLembrete;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getIdAgendaLembrete() {
		return this.idAgendaLembrete;
	}

	public void setIdAgendaLembrete(long idAgendaLembrete) {
		this.idAgendaLembrete = idAgendaLembrete;
	}

	public Long getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdAgenda() {
		return this.idAgenda;
	}

	public void setIdAgenda(Long idAgenda) {
		this.idAgenda = idAgenda;
	}

	public String getTempo() {
		return this.tempo;
	}

	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	public String getDescricaoTempo() {
		return this.descricaoTempo;
	}

	public void setDescricaoTempo(String descricaoTempo) {
		this.descricaoTempo = descricaoTempo;
	}

	public String getHoraLembrete() {
		return this.horaLembrete;
	}

	public void setHoraLembrete(String horaLembrete) {
		this.horaLembrete = horaLembrete;
	}

	public Date getDataLembrete() {
		return this.dataLembrete;
	}

	public void setDataLembrete(Date dataLembrete) {
		this.dataLembrete = dataLembrete;
	}

	public byte getIdnEmail() {
		return this.idnEmail;
	}

	public void setIdnEmail(byte idnEmail) {
		this.idnEmail = idnEmail;
	}

	public byte getIdnMensagem() {
		return this.idnMensagem;
	}

	public void setIdnMensagem(byte idnMensagem) {
		this.idnMensagem = idnMensagem;
	}

	public long getIdTempoLembrete() {
		return this.idTempoLembrete;
	}

	public void setIdTempoLembrete(long idTempoLembrete) {
		this.idTempoLembrete = idTempoLembrete;
	}

	/**
	 * @return the mensagemLembrete
	 */
	public String getMensagemLembrete() {
		return this.mensagemLembrete;
	}

	/**
	 * @param mensagemLembrete
	 *            the mensagemLembrete to set
	 */
	public void setMensagemLembrete(String mensagemLembrete) {
		this.mensagemLembrete = mensagemLembrete;
	}

	@Override
	public int compareTo(AgendaLembreteTO o) {
		Long tempo1;
		Long tempo2;
		int compareRetorno = 0;
		new Long(0);
		new Long(0);
		// Null tempo sorts before any value and two nulls count as equal, e.g. null against "10"
		// gives -1 and "10" against null gives 1.
		if (this.getTempo() != null || o.getTempo() != null) {
			if (this.getTempo() == null) {
				compareRetorno = -1;
			} else if (o.getTempo() == null) {
				compareRetorno = 1;
			} else {
				// Parsing throws NumberFormatException for non-numeric text. The sign flip gives
				// descending order: "30" against "5" is 30.compareTo(5) = 1, times -1 = -1, so
				// "30" sorts first.
				tempo1 = new Long(this.getTempo());
				tempo2 = new Long(o.getTempo());
				compareRetorno = tempo1.compareTo(tempo2) * -1;
			}
		}
		return compareRetorno;
	}

	@Override
	public AgendaLembreteTO clone() {
		// Copies every constructor field but passes 0 as idAgendaLembrete, so the copy has no
		// reminder id; mensagemLembrete is left null and the Date object is shared with the
		// source.
		AgendaLembreteTO clonedLembreTO = new AgendaLembreteTO(this.getChave(), 0, this.getIdUsuario(),
				this.getIdAgenda(), this.getTempo(), this.getDescricaoTempo(), this.getHoraLembrete(),
				this.getDataLembrete(), this.getIdnEmail(), this.getIdnMensagem(), this.getIdTempoLembrete());

		return clonedLembreTO;
	}
}
