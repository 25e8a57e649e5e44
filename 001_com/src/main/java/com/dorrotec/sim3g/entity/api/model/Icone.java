/*
 * Holds one icon record that Hibernate Envers audits, pairing descriptive text and codes with two
 * raw byte arrays. getPK and setPK read and write the same idIcone field that getIdIcone and
 * setIdIcone use, so a key set by either route is seen by both.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Icone implements IPrimaryKey, IDescricao, IIdnAtivo, IImagem {

	private static final long serialVersionUID = 1L;

	/**
	 * Lists the context constants. sglContexto below is a plain String, so nothing in this class
	 * checks a stored value against these names.
	 */
	public enum SglContextoIcone {
		PARCEIRO,
		LOCAL,
		PRODUTO
	};

	private long idIcone;
	private byte idnAtivo;
	private String descricao;
	private String codigo;
	/**
	 * Both byte arrays are stored and returned as the same array object with no copy, so changing
	 * an array a caller holds also changes this entity.
	 */
	private byte[] imagem;
	private byte[] consulta;
	private String sglContexto;
	private String codigoERP;
	private long wsVersao;

	public long getIdIcone() {
		return idIcone;
	}

	public void setIdIcone(long idIcone) {
		this.idIcone = idIcone;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte[] getConsulta() {
		return consulta;
	}

	public void setConsulta(byte[] consulta) {
		this.consulta = consulta;
	}

	public String getSglContexto() {
		return sglContexto;
	}

	public void setSglContexto(String sglContexto) {
		this.sglContexto = sglContexto;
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

	@Override
	public long getPK() {
		return idIcone;
	}

	@Override
	public void setPK(long pkValue) {
		idIcone = pkValue;
	}

}
