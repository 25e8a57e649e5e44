/*
 * Converts a survey email record between its persisted entity form, where recipients and body are
 * byte arrays, and a string-based form used for JSON. parseTO fills this object from an entity and
 * builds one converted child for each user-email row. toEntity builds a fresh entity back from the
 * current fields.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;

import java.util.LinkedList;
import java.util.List;

public class PesquisaEmailJsonTO {

	private long id;
	private String destinatarios;
	private String assunto;
	private String texto;
	private List<PesquisaUsuarioEmailJsonTO> pesquisaUsuarioEmail;
	private String descPesqDestinatarios;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getDestinatarios() {
		return destinatarios;
	}
	public void setDestinatarios(String destinatarios) {
		this.destinatarios = destinatarios;
	}
	public String getAssunto() {
		return assunto;
	}
	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}
	
	public String getDescPesqDestinatarios() {
		return descPesqDestinatarios;
	}
	public void setDescPesqDestinatarios(String descPesqDestinatarios) {
		this.descPesqDestinatarios = descPesqDestinatarios;
	}
	
	public List<PesquisaUsuarioEmailJsonTO> getPesquisaUsuarioEmail() {
		return pesquisaUsuarioEmail;
	}
	public void setPesquisaUsuarioEmail(List<PesquisaUsuarioEmailJsonTO> pesquisaUsuarioEmail) {
		this.pesquisaUsuarioEmail = pesquisaUsuarioEmail;
	}
	
	/**
	 * Fills this instance in place and returns it for chaining. The child list is replaced before
	 * the null check, so a null entity still yields an empty child list while the other fields
	 * keep their previous values.
	 */
	public PesquisaEmailJsonTO parseTO(PesquisaEmail pe) throws Exception {
		pesquisaUsuarioEmail = new LinkedList<>();
		if(pe != null) { 
			this.id = pe.getIdPesquisaEmail();
			
			byte[] destinatarios = pe.getDestinatarios();
			byte[] texto = pe.getTexto();
			this.assunto = pe.getAssunto();

			// Byte columns are decoded as UTF-8, which is why the method declares a checked
			// exception. A null array stays null rather than becoming an empty string.
			this.destinatarios = (destinatarios != null) ? new String(destinatarios, "UTF-8") : null;
			this.texto = (texto != null) ? new String(texto, "UTF-8") : null;
			
			List<PesquisaUsuarioEmail> list = pe.getPesquisaUsuarioEmailList();
			if (list != null) { 
				for(PesquisaUsuarioEmail pue : list) {
					this.pesquisaUsuarioEmail.add(new PesquisaUsuarioEmailJsonTO().parseTO(pue));
				}
			}
		}

		return this;
	}
	
	public PesquisaEmail toEntity() {
		PesquisaEmail pe = new PesquisaEmail();
		
		// An id of 0 is treated as "no key", so the entity is left without a PK. For example, id 0
		// leaves the PK unset, while id 5 sets PK 5.
		if(getId() != 0)
			pe.setPK(getId());
		// The current list object is passed straight to the entity.
		pe.setPesquisaUsuarioEmailList(pesquisaUsuarioEmail);
		
		pe.setAssunto(getAssunto());
		// getBytes() with no argument encodes using the platform default charset.
		pe.setDestinatarios(destinatarios != null ? destinatarios.getBytes() : null);
		pe.setTexto(texto != null ? texto.getBytes() : null);
		
		return pe;
	}
	
}
