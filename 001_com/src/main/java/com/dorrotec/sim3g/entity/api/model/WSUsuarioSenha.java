/*
 * A persistable, Envers-audited bean that records two strings, senhaAntiga and senhaNova, an
 * observacao text, a linked Usuario and two byte flags, idnProcessada and idnReprovada. Each value
 * is stored and returned exactly as given, with no conversion or cross-check between the two
 * strings. The identity is read and written through getPK and setPK as well as its own accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WSUsuarioSenha implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long wsVersao;
	private long idWSUsuarioSenha;
	private String senhaAntiga;
	private String senhaNova;
	private String observacao;
	private Usuario usuario;
	
	 /**
	  * A byte rather than a boolean, so any value from -128 to 127 can be stored; nothing here
	  * limits it to 0 or 1, and it starts at 0.
	  */
	 private byte idnProcessada;
	 
	 /**
	  * Same byte rules as idnProcessada. No code ties the two flags together, so both may be
	  * nonzero at once.
	  */
	 private byte idnReprovada;
	 
	/**
	 * Returns idWSUsuarioSenha, the same field getIdWSUsuarioSenha returns.
	 */
	@Override
	public long getPK() {
		return idWSUsuarioSenha;
	}
	
	@Override
	public void setPK(long pkValue) {
		this.idWSUsuarioSenha = pkValue;
	}
		
	public long getIdWSUsuarioSenha() {
		return idWSUsuarioSenha;
	}

	public void setIdWSUsuarioSenha(long idWSUsuarioSenha) {
		this.idWSUsuarioSenha = idWSUsuarioSenha;
	}

	public String getSenhaNova() {
		return senhaNova;
	}

	public void setSenhaNova(String senhaNova) {
		this.senhaNova = senhaNova;
	}

	public String getSenhaAntiga() {
		return senhaAntiga;
	}

	public void setSenhaAntiga(String senhaAntiga) {
		this.senhaAntiga = senhaAntiga;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnProcessada() {
		return idnProcessada;
	}

	public void setIdnProcessada(byte idnProcessada) {
		this.idnProcessada = idnProcessada;
	}

	public byte getIdnReprovada() {
		return idnReprovada;
	}

	public void setIdnReprovada(byte idnReprovada) {
		this.idnReprovada = idnReprovada;
	}

}
