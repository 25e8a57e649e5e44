/*
 * Holds one attachment of a ChamadoAtualizacao: its bytes, a description, the file name and
 * extension, an ERP code and a wsVersao counter. Each field has a plain getter and setter. getPK
 * and setPK route to idChamadoAtualizacaoAnexo, so generic code that only knows IPrimaryKey reads
 * and writes the same identifier. The Envers @Audited annotation makes Hibernate keep a revision
 * history of changes to this entity.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoAtualizacaoAnexo implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idChamadoAtualizacaoAnexo;
		
	private String descricao;
	
	/**
	 * The whole file content is kept in memory as a byte array. The getter and setter pass the
	 * array reference itself, so a caller that later changes that array also changes what this
	 * entity holds.
	 */
	private byte[] anexo;
	
	private ChamadoAtualizacao chamadoAtualizacao;
	
	private String codigoERP;
	
	private String sglExtensaoAnexo;
	
	private String nomeArquivo;	

	private long wsVersao;
		
	
	public ChamadoAtualizacaoAnexo() {
		super();
	}
	
	public long getIdChamadoAtualizacaoAnexo() {
		return this.idChamadoAtualizacaoAnexo;
	}
	public void setIdChamadoAtualizacaoAnexo(long idChamadoAtualizacaoAnexo) {
		this.idChamadoAtualizacaoAnexo = idChamadoAtualizacaoAnexo;
	}			
	
	public String getDescricao() {
		return this.descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}		
	
	public byte[] getAnexo() {
		return this.anexo;
	}
	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}		
	
 	public ChamadoAtualizacao getChamadoAtualizacao() {
		return chamadoAtualizacao;
	}
	public void setChamadoAtualizacao(ChamadoAtualizacao chamadoAtualizacao) {
		this.chamadoAtualizacao = chamadoAtualizacao;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@Override
	public long getPK() {
		return this.getIdChamadoAtualizacaoAnexo();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoAtualizacaoAnexo(pkValue);
	}
	

	public String getSglExtensaoAnexo() {
		return sglExtensaoAnexo;
	}

	public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
		this.sglExtensaoAnexo = sglExtensaoAnexo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public String getNomeArquivo() {
		return nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}	
	
	

}
