/*
 * Represents a reminder for an appointment. It holds who is reminded, which appointment, the
 * lead-time text and its description, a date and an hour, e-mail and message flags, and the key of
 * a lead-time lookup row. The fields are package-private so AgendaLembreteEntityRepository reads
 * them directly when saving.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class AgendaLembreteEntity implements IEntity<AgendaLembreteEntity>{

	long pk;
	Identity<UsuarioEntity> idUsuario;
	Identity<AgendaEntity> idAgenda;
	String tempo;
	String descricaoTempo;
	String horaLembrete;
	Date dataLembrete;
	/**
	 * Byte flags copied between the TO, the entity and the data row as they are. No range is
	 * checked here.
	 */
	byte idnEmail;
	byte idnMensagem;
	/**
	 * Key of a TempoLembrete row. The repository's add uses it to look up the lead time and its
	 * description, and the factory's createFrom always sets it to 0.
	 */
	long idTempoLembrete;

	public Identity<AgendaLembreteEntity> getId() {
		return new Identity<AgendaLembreteEntity>(pk);
	}

	public AgendaLembreteEntity() {
		super();
	}

	public AgendaLembreteEntity(long pk, Identity<UsuarioEntity> idUsuario, Identity<AgendaEntity> idAgenda, String tempo,
			String descricaoTempo, String horaLembrete, Date dataLembrete, byte idnEmail, byte idnMensagem, long idTempoLembrete) {
		super();
		this.pk = pk;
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

	public long getPk() {
		return this.pk;
	}

	public Identity<UsuarioEntity> getIdUsuario() {
		return this.idUsuario;
	}

	public Identity<AgendaEntity> getIdAgenda() {
		return this.idAgenda;
	}

	public String getTempo() {
		return this.tempo;
	}

	public String getDescricaoTempo() {
		return this.descricaoTempo;
	}

	public String getHoraLembrete() {
		return this.horaLembrete;
	}

	public Date getDataLembrete() {
		return this.dataLembrete;
	}

	public byte getIdnEmail() {
		return this.idnEmail;
	}

	public byte getIdnMensagem() {
		return this.idnMensagem;
	}

	public long getIdTempoLembrete() {
		return this.idTempoLembrete;
	}

	/**
	 * Copies only the key, the flags, the lead-time id and the user and agenda ids. tempo,
	 * descricaoTempo, horaLembrete and dataLembrete keep their previous values, and add derives
	 * tempo and descricaoTempo from the lookup.
	 */
	public void toEntity(AgendaLembreteTO to) {
		this.pk = to.getIdAgendaLembrete();
		this.idnEmail = to.getIdnEmail();
		this.idnMensagem = to.getIdnMensagem();
		this.idTempoLembrete = to.getIdTempoLembrete();
		this.idAgenda = Identity.createFrom(to.getIdAgenda());
		this.idUsuario = Identity.createFrom(to.getIdUsuario());
	}
}
