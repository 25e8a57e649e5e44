/*
 * Represents one image attached to an appointment: a description, the raw bytes, the owning agenda
 * id and a position number. It is filled through its constructors or from an AgendaImagemTO, and
 * compareTo sorts instances by position. pk and idAgendamento are protected so the repository in
 * this package can read them and write back the saved key.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;

public class AgendaImagemEntity implements IEntity<AgendaImagemEntity>, Comparable<AgendaImagemEntity> {

	protected long pk;
	private String descricao;
	private byte[] imagem;
	protected Identity<AgendaEntity> idAgendamento;
	private long ordem;

	public AgendaImagemEntity() {
	}

	public AgendaImagemEntity(long pk, String descricao, byte[] imagem, Identity<AgendaEntity> idAgendamento, long ordem) {
		super();
		this.pk = pk;
		this.descricao = descricao;
		this.imagem = imagem;
		this.idAgendamento = idAgendamento;
		this.ordem = ordem;
	}

	/**
	 * Key-only entity with an empty description, no image, no agenda and position 0.
	 */
	public AgendaImagemEntity(long pk) {
		this(pk, "", null, null, 0);
	}

	public long getPk() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	/**
	 * @return the ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	public Identity<AgendaImagemEntity> getId() {
		return Identity.createFrom(pk);
	}

	public Identity<AgendaEntity> getIdAgendamento() {
		return idAgendamento;
	}

	public void toEntity(AgendaImagemTO to) {
		this.pk = to.getIdAgendaImagem();
		this.idAgendamento = Identity.createFrom(to.getIdAgendamento());
		this.descricao = to.getDescricao();
		this.imagem = to.getImagem();
		this.ordem = to.getOrdem();
	}

	@Override
	public int compareTo(AgendaImagemEntity o) {
		// Orders by ordem alone, ascending. For example, 2 against 5 gives -1, and equal positions
		// give 0 whatever the pk. Comparing the values avoids cutting a long difference down to an
		// int.
		int compare = 0;
		if (this.ordem > o.getOrdem()) {
			compare = 1;
		} else if (this.ordem < o.getOrdem()) {
			compare = -1;
		}
		return compare;
	}
}
