/*
 * Holds one file attached to a Chamado, audited by Envers. It stores a descricao, nomeArquivo, an
 * extension code sglExtensaoAnexo and the file content as bytes. Unlike ChamadoCronograma, it has
 * no codigoERP or wsVersao.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoAnexo implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idChamadoAnexo;

	private String descricao;

	private String nomeArquivo;

	/**
	 * Stored separately from nomeArquivo and not derived from it, so the two can disagree unless
	 * callers set both.
	 */
	private String sglExtensaoAnexo;

	private byte[] anexo;

	private Chamado chamado;

	public long getPK() {
		return getIdChamadoAnexo();
	}

	public void setPK(long idChamadoAnexo) {
		this.setIdChamadoAnexo(idChamadoAnexo);
	}

	public long getIdChamadoAnexo() {
		return this.idChamadoAnexo;
	}

	public void setIdChamadoAnexo(long idChamadoAnexo) {
		this.idChamadoAnexo = idChamadoAnexo;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public String getSglExtensaoAnexo() {
		return this.sglExtensaoAnexo;
	}

	public void setSglExtensaoAnexo(String sglExtensaoAnexo) {
		this.sglExtensaoAnexo = sglExtensaoAnexo;
	}

	/**
	 * Returns the stored array, not a copy.
	 */
	public byte[] getAnexo() {
		return this.anexo;
	}

	public void setAnexo(byte[] anexo) {
		this.anexo = anexo;
	}

	public Chamado getChamado() {
		return this.chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}
}
