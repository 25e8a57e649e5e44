/*
 * Converts between a Mensagem entity and an inbox grid row. The constructor reads the entity, and
 * toEntity writes the row's id, subject and date back into a Mensagem.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.util.Date;

/**
 * Linha da caixa de entrada: assunto, remetente, data e se já foi lida.
 */
public class MensagemEntradaTO extends ASlickGridKey {

	private String assunto;
	private String remetente;
	private Date data;
	private byte idnLida;

	public MensagemEntradaTO() {
	}

	/**
	 * The argument must be a Mensagem, or the cast throws ClassCastException. idnLida is left at 0
	 * here, and remetente stays null when there is no sending user.
	 */
	public MensagemEntradaTO(IPrimaryKey IPK) {
		Mensagem m = (Mensagem) IPK;
		this.assunto = m.getAssunto();
		this.data = m.getData();
		if (m.getUsuarioRemetente() != null) {
			this.remetente = m.getUsuarioRemetente().getNome();
		}
		this.setId(m.getPK());
		this.setIdnPersistido(true);
	}

	public IPrimaryKey toEntity() {
		return toEntity(new Mensagem());
	}

	/**
	 * Only pk, assunto and data are copied over, so the other values already in the given entity
	 * are kept.
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		Mensagem m = (Mensagem) entity;
		m.setPK(getId());
		m.setAssunto(assunto);
		m.setData(data);
		return m;
	}
}
