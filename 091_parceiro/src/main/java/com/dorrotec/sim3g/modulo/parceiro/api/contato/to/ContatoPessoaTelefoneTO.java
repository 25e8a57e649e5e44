/*
 * Grid row for one phone of a contact, keyed through ASlickGridKey. toEntity copies the row into a
 * ContatoPessoaTelefone entity. It links the contact by id through a new ContatoPessoa, uses the
 * grid key as the primary key, and links a phone type only when one is selected.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.contato.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class ContatoPessoaTelefoneTO extends ASlickGridKey{

	/**
	 * Holds the owning contact's id; toEntity wraps it in a ContatoPessoa that carries only that
	 * id.
	 */
	private long contatoPessoa;
	/**
	 * The selected phone type as a combo entry; its getIdLong value becomes the TipoTelefone id.
	 */
	private ComboTO tipoTelefone;
	private String telefone;
	private String operadora;
	private byte idnPadrao;
	
	public long getContatoPessoa() {
		return contatoPessoa;
	}
	public void setContatoPessoa(long parContatoPessoa) {
		this.contatoPessoa = parContatoPessoa;
	}
	
	public String getOperadora() {
		return operadora;
	}
	public void setOperadora(String parOperadora) {
		this.operadora = parOperadora;
	}
	
	public String getTelefone() {
		return telefone;
	}
	public void setTelefone(String parTelefone) {
		this.telefone = parTelefone;
	}
	
	
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte parIdnPadrao) {
		this.idnPadrao = parIdnPadrao;
	}
	
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ContatoPessoaTelefone());
	}
	@Override
	public IPrimaryKey toEntity(IPrimaryKey parEntity) {
		// The cast requires a ContatoPessoaTelefone; any other IPrimaryKey makes this throw
		// ClassCastException.
		ContatoPessoaTelefone contatoPessoaTelefone = (ContatoPessoaTelefone) parEntity;
		contatoPessoaTelefone.setOperadora(operadora);
		contatoPessoaTelefone.setTelefone(telefone);
		contatoPessoaTelefone.setIdnPadrao(idnPadrao);
		ContatoPessoa cp = new ContatoPessoa();
		cp.setIdContatoPessoa(contatoPessoa);
		contatoPessoaTelefone.setContatoPessoa(cp);
		// Copies the key inherited from ASlickGridKey into the entity's primary key.
		contatoPessoaTelefone.setPK(getId());
		// Treats a null combo and a combo with id 0 as no selection and leaves the entity's type
		// untouched. For example, a combo with id 0 sets no TipoTelefone, while id 5 links a
		// TipoTelefone whose id is 5.
		if (tipoTelefone != null && tipoTelefone.getIdLong() != 0) {
			TipoTelefone tipoT = new TipoTelefone();
			tipoT.setIdTipoTelefone(tipoTelefone.getIdLong());
			contatoPessoaTelefone.setTipoTelefone(tipoT);
		}

		return contatoPessoaTelefone;
	}
	public ComboTO getTipoTelefone() {
		return tipoTelefone;
	}
	public void setTipoTelefone(ComboTO tipoTelefone) {
		this.tipoTelefone = tipoTelefone;
	}
}
