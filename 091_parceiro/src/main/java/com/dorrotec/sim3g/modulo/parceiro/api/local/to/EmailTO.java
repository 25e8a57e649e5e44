/*
 * Converts an e-mail row of a grid, held as an ASlickGridKey, into a LocalEmail entity. toEntity()
 * creates a new LocalEmail and hands it to toEntity(entity). That method copies the plain fields
 * and links Local, Parceiro and TipoEmail as entities that carry only their keys.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class EmailTO extends ASlickGridKey{
	private long idEmail;
	private String email;
	private String observacao;
	private byte idnPadrao;
	private long idLocal;
	private long idCliente;
	private ComboTO tipoEmail;
	
	public EmailTO(){
		
	}
	
	
	public EmailTO(long idEmail, String email, String observacao, byte idnPadrao, long idLocal, long idCliente,
			ComboTO tipoEmail) {
		super();
		this.idEmail = idEmail;
		this.email = email;
		this.observacao = observacao;
		this.idnPadrao = idnPadrao;
		this.idLocal = idLocal;
		this.idCliente = idCliente;
		this.tipoEmail = tipoEmail;
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new LocalEmail());
	}


	/**
	 * The argument must be a LocalEmail or the cast throws ClassCastException. The entity key
	 * comes from getId(), not from idEmail, which this method never reads.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		LocalEmail localEmail=(LocalEmail)entity;
		localEmail.setEmail(email);
		localEmail.setObservacao(observacao);
		localEmail.setIdnPadrao(idnPadrao);
		// Zero is the default value of the long ids. A zero idLocal or idCliente therefore leaves
		// that link untouched on the entity instead of pointing it at key 0.
		if(idLocal!=0){
			Local l=new Local();
			l.setIdLocal(idLocal);
			localEmail.setLocal(l);
		}
		if(idCliente!=0){
			Parceiro p=new Parceiro();
			p.setIdParceiro(idCliente);
			localEmail.setParceiro(p);
		}
		// Skips the type when no ComboTO was chosen or its id is null, so getIdLong is only
		// reached when an id is present.
		if (tipoEmail != null && tipoEmail.getId() != null){
			TipoEmail tipoE = new TipoEmail();
			tipoE.setIdTipoEmail(tipoEmail.getIdLong());
			localEmail.setTipoEmail(tipoE);
		}
		
		localEmail.setPK(this.getId());
		return localEmail;
	}
	
	public long getIdEmail() {
		return idEmail;
	}
	public void setIdEmail(long idEmail) {
		this.idEmail = idEmail;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}
	public long getIdLocal() {
		return idLocal;
	}
	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	public long getIdCliente() {
		return idCliente;
	}
	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}
	public ComboTO getTipoEmail() {
		return tipoEmail;
	}
	public void setTipoEmail(ComboTO tipoEmail) {
		this.tipoEmail = tipoEmail;
	}



}
