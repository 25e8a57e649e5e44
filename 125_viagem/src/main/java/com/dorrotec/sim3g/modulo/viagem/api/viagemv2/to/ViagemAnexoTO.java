/*
 * Carries one attachment: its id, file content and optional thumbnail as byte arrays, the file
 * name and the extension code, with plain getters and setters.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

public class ViagemAnexoTO {
	
	private Long id;
	
	private byte[] anexo;
	
	private byte[] miniatura;
	
	private String nomeArquivo;
	
	private String sglExtensaoAnexo;
	
	public ViagemAnexoTO(){
		
	}
	
	/**
	 * Leaves miniatura null. Constructors and setters keep the caller's arrays without copying, so
	 * later changes to those arrays show through.
	 */
	public ViagemAnexoTO(Long id, byte[] anexo, String nomeArquivo, String sglExtensao){
		this.id = id;
		this.anexo = anexo;
		this.nomeArquivo = nomeArquivo;
		this.sglExtensaoAnexo = sglExtensao;
	}
	
	public ViagemAnexoTO(Long id, byte[] anexo, byte[] miniatura, String nomeArquivo, String sglExtensao){
		this.id = id;
		this.anexo = anexo;
		this.miniatura = miniatura;
		this.nomeArquivo = nomeArquivo;
		this.sglExtensaoAnexo = sglExtensao;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public byte[] getAnexo() {
		return anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public byte[] getMiniatura() {
		return miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public String getSglExtensaoAnexo() {
		return sglExtensaoAnexo;
	}

	public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
		this.sglExtensaoAnexo = sglExtensaoAnexo;
	}
}
