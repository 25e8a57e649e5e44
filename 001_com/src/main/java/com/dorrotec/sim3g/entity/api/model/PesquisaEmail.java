package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Audited entity. The list of Pesquisa and the list of user e-mails are excluded from auditing
 * through their getters.
 */
@Audited
public class PesquisaEmail implements IPrimaryKey, Cloneable {

	private long idPesquisaEmail;
	private String assunto;
	/**
	 * Body and recipients are stored as bytes. Nothing here fixes a character encoding, so readers
	 * and writers must agree on one.
	 */
	private byte[] texto;
	private byte[] destinatarios;
	private PesqDestinatarios pesqDestinatarios;
	private List pesquisaUsuarioEmailList;
	private List pesquisaList;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * @return the idPesquisaEmail
	 */
	public long getIdPesquisaEmail() {
		return idPesquisaEmail;
	}
	/**
	 * @param idPesquisaEmail the idPesquisaEmail to set
	 */
	public void setIdPesquisaEmail(long idPesquisaEmail) {
		this.idPesquisaEmail = idPesquisaEmail;
	}
	
	/**
	 * @return the destinatarios
	 */
	public byte[] getDestinatarios() {
		return destinatarios;
	}
	/**
	 * @param destinatarios the destinatarios to set
	 */
	public void setDestinatarios(byte[] destinatarios) {
		this.destinatarios = destinatarios;
	}
	
	/**
	 * @return the pesqDestinatarios
	 */
	public PesqDestinatarios getPesqDestinatarios() {
		return pesqDestinatarios;
	}
	/**
	 * @param pesqDestinatarios the pesqDestinatarios to set
	 */
	public void setPesqDestinatarios(PesqDestinatarios pesqDestinatarios) {
		this.pesqDestinatarios = pesqDestinatarios;
	}
	/**
	 * @return the assunto
	 */
	public String getAssunto() {
		return assunto;
	}
	/**
	 * @param assunto the assunto to set
	 */
	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}
	/**
	 * @return the texto
	 */
	public byte[] getTexto() {
		return texto;
	}
	/**
	 * @param texto the texto to set
	 */
	public void setTexto(byte[] texto) {
		this.texto = texto;
	}
	
	/**
	 * Reads the field directly. It returns the same value as getIdPesquisaEmail.
	 */
	public long getPK() {
		return this.idPesquisaEmail;
	}
	
	public void setPK(long pkValue) {
		this.idPesquisaEmail = pkValue;
	}

	@NotAudited
	public List getPesquisaList() {
		return pesquisaList;
	}

	public void setPesquisaList(List pesquisaList) {
		this.pesquisaList = pesquisaList;
	}
	
	@NotAudited
	public List getPesquisaUsuarioEmailList() {
		return pesquisaUsuarioEmailList;
	}
	
	public void setPesquisaUsuarioEmailList(List pesquisaUsuarioEmailList) {
		this.pesquisaUsuarioEmailList = pesquisaUsuarioEmailList;
	}
	
	/**
	 * Retorna uma cópia do objeto PesquisaEmail a partir desta instância.
	 */
	public PesquisaEmail getClone() {
		// Shallow copy with no fields reset. The id, both byte arrays, pesqDestinatarios and both
		// lists are shared with this object, so editing the clone's texto array in place also
		// changes the original.
		PesquisaEmail objClone;
		try {
			objClone = (PesquisaEmail) super.clone();
		} catch (CloneNotSupportedException e) {
			//-- problema no codigo ao declarar que implementa Cloneable
			objClone = this;
		}
		return objClone;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
