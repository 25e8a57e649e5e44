/*
 * Holds one audited file attachment for an Oportunidade: the file bytes, a file name, a date, a
 * separate time string, an observation, an ERP code and a byte flag. The class only stores and
 * returns values. getPK/setPK forward to the id accessors, and Envers records each persisted
 * change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OportunidadeAnexoCad implements IPrimaryKey {

	/**
	 * Keep this value fixed so that serialized instances remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until it is assigned.
	 */
	private long idOportunidadeAnexoCad;

	private String nomeArquivo;

	/**
	 * The date and the time are separate fields. hora is a free String whose format is not checked
	 * here.
	 */
	private Date data;

	/**
	 * The content is held as a raw byte array. getArquivo returns this same array, not a copy.
	 */
	private byte[] arquivo;

	private String hora;

	private String observacao;

	private Oportunidade oportunidade;

	/**
	 * The primitive byte flag defaults to 0 on a new instance. Its setter accepts any byte value.
	 */
	private byte idnExportadoErp;

	private String codigoErp;

	private long wsVersao;

	/**
	 * This delegates to getIdOportunidadeAnexoCad. After setPK(4), that getter returns 4.
	 */
	public long getPK() {
		return getIdOportunidadeAnexoCad();
	}

	public void setPK(long idOportunidadeAnexoCad) {
		this.setIdOportunidadeAnexoCad(idOportunidadeAnexoCad);
	}

	public long getIdOportunidadeAnexoCad() {
		return this.idOportunidadeAnexoCad;
	}

	public void setIdOportunidadeAnexoCad(long idOportunidadeAnexoCad) {
		this.idOportunidadeAnexoCad = idOportunidadeAnexoCad;
	}

	public String getNomeArquivo() {
		return this.nomeArquivo;
	}

	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public byte[] getArquivo() {
		return this.arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Oportunidade getOportunidade() {
		return this.oportunidade;
	}

	public void setOportunidade(Oportunidade oportunidade) {
		this.oportunidade = oportunidade;
	}

	public byte getIdnExportadoErp() {
		return this.idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public String getCodigoErp() {
		return this.codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
