/*
 * Holds one attachment of an opportunity under registration: file name and bytes, date, time, note
 * and the owning opportunity id. getId wraps pk in an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadeanexocad;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

/**
 * Attachment added while registering an opportunity. A pk of 0 marks one that is not stored yet.
 */
public class OportunidadeAnexoCadEntity implements IEntity<OportunidadeAnexoCadEntity> {

	/**
	 * Fields are package-private, so code in this package reads and sets them directly. The
	 * no-argument constructor leaves pk at 0.
	 */
	long pk;
	String nomeArquivo;
	byte[] arquivo;
	Date data;
	String hora;
	String observacao;
	/**
	 * Boxed, so unlike pk it can be null.
	 */
	Long oportunidade;

	public OportunidadeAnexoCadEntity() {
	}

	public OportunidadeAnexoCadEntity(long pk, String nomeArquivo, byte[] arquivo, Date data, String hora, String observacao, Long oportunidade) {
		this.pk = pk;
		this.nomeArquivo = nomeArquivo;
		this.arquivo = arquivo;
		this.data = data;
		this.hora = hora;
		this.observacao = observacao;
		this.oportunidade = oportunidade;
	}

	@Override
	public Identity<OportunidadeAnexoCadEntity> getId() {
		return new Identity<OportunidadeAnexoCadEntity>(pk);
	}
}
