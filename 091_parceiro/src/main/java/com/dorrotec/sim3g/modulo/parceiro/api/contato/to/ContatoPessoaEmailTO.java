/*
 * Grid row for one email of a contact, keyed through ASlickGridKey. toEntity copies the row into a
 * ContatoPessoaEmail entity. The owning contact is rebuilt as a ContatoPessoa that carries only
 * its id, and the grid key becomes the entity's primary key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ContatoPessoaEmailTO extends ASlickGridKey{

	/**
	 * Holds the owning contact's id, not the entity; toEntity wraps it in a new ContatoPessoa.
	 */
	private long contatoPessoa;
	private String email;
	private String observacao;
	/**
	 * Stored as a byte and passed unchanged to the entity's idnPadrao.
	 */
	private byte idnPadrao;
	
	public long getContatoPessoa() {
		return contatoPessoa;
	}
	public void setContatoPessoa(long parContatoPessoa) {
		this.contatoPessoa = parContatoPessoa;
	}
	
	public String getEmail() {
		return email;
	}
	public void setEmail(String parEmail) {
		this.email = parEmail;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String parObservacao) {
		this.observacao = parObservacao;
	}
	
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte parIdnPadrao) {
		this.idnPadrao = parIdnPadrao;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		// Fills a fresh entity, so no state from an earlier conversion carries over.
		return toEntity(new ContatoPessoaEmail());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey parEntity) {
		// The cast requires a ContatoPessoaEmail; any other IPrimaryKey makes this throw
		// ClassCastException.
		ContatoPessoaEmail contatoPessoaEmail = (ContatoPessoaEmail) parEntity;
		contatoPessoaEmail.setObservacao(observacao);
		contatoPessoaEmail.setEmail(email);
		contatoPessoaEmail.setIdnPadrao(idnPadrao);
		// Only the id is set on this ContatoPessoa, so the entity references its contact by key
		// alone.
		ContatoPessoa cp = new ContatoPessoa();
		cp.setIdContatoPessoa(contatoPessoa);
		contatoPessoaEmail.setContatoPessoa(cp);
		// Copies the key inherited from ASlickGridKey, which ties the entity to the same grid row.
		contatoPessoaEmail.setPK(getId());
		return contatoPessoaEmail;
	}
}
