/*
 * Entity record that holds a Usuario, a TipoRegistroPonto, an optional PontoGps, a
 * TipoJustificativaPonto, an absence window, an image and an ERP export flag, plus codigoERP and
 * wsVersao. Unlike its neighbours it carries no @Audited annotation. The primary key lives in
 * idRegistroPonto, and getPK and setPK reach it through the named accessors, so either path sees
 * the same value. Every setter only assigns its argument, and nothing checks one field against
 * another.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.util.Date;

public class RegistroPonto implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idRegistroPonto;
	private Usuario usuario;
	private TipoRegistroPonto tipoRegistroPonto;
	private PontoGps pontoGps;
	private TipoJustificativaPonto tipoJustificativaPonto;
	private String observacao;
	/**
	 * Byte flag that starts at 0. The setter stores any byte, so nothing here limits it to 0 or 1.
	 */
	private byte idnAusencia = 0;
	/**
	 * Times are kept as Strings, so no format is parsed or checked here. horaRegistroOriginal is a
	 * separate field that setHoraRegistro never touches, so each keeps its own value.
	 */
	private String horaRegistro;
	private String horaRegistroOriginal;
	/**
	 * Only the date is held as a Date, and nothing in this class joins it with the String hour
	 * fields.
	 */
	private Date dataRegistro;
	private String horaInicioAusencia;
	private String horaFimAusencia;
	private byte[] imagem;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Both flags start at 0, and their setters overwrite them as given.
	 */
	private byte idnExportadoErp = 0;
	private byte idnDiaTodo = 0;

	public long getPK() {
		return this.getIdRegistroPonto();
	}

	public void setPK(long pkValue) {
		this.setIdRegistroPonto(pkValue);
	}

	public long getIdRegistroPonto() {
		return idRegistroPonto;
	}

	public void setIdRegistroPonto(long idRegistroPonto) {
		this.idRegistroPonto = idRegistroPonto;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public PontoGps getPontoGps() {
		return pontoGps;
	}

	public void setPontoGps(PontoGps pontoGps) {
		this.pontoGps = pontoGps;
	}

	public TipoJustificativaPonto getTipoJustificativaPonto() {
		return tipoJustificativaPonto;
	}

	public void setTipoJustificativaPonto(TipoJustificativaPonto tipoJustificativaPonto) {
		this.tipoJustificativaPonto = tipoJustificativaPonto;
	}

	public Date getDataRegistro() {
		return dataRegistro;
	}

	public void setDataRegistro(Date dataRegistro) {
		this.dataRegistro = dataRegistro;
	}

	public String getHoraRegistro() {
		return horaRegistro;
	}

	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}

	public String getHoraRegistroOriginal() {
		return horaRegistroOriginal;
	}

	public void setHoraRegistroOriginal(String horaRegistroOriginal) {
		this.horaRegistroOriginal = horaRegistroOriginal;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public byte getIdnAusencia() {
		return idnAusencia;
	}

	public void setIdnAusencia(byte idnAusencia) {
		this.idnAusencia = idnAusencia;
	}

	public String getHoraInicioAusencia() {
		return horaInicioAusencia;
	}

	public void setHoraInicioAusencia(String horaInicioAusencia) {
		this.horaInicioAusencia = horaInicioAusencia;
	}

	public String getHoraFimAusencia() {
		return horaFimAusencia;
	}

	public void setHoraFimAusencia(String horaFimAusencia) {
		this.horaFimAusencia = horaFimAusencia;
	}

	/**
	 * @return the imagem
	 */
	public byte[] getImagem() {
		return imagem;
	}

	/**
	 * @param imagem
	 *            the imagem to set
	 */
	public void setImagem(byte[] imagem) {
		// Stores the caller's array reference without copying it, and getImagem returns that same
		// array, so later writes to it change this record's image.
		this.imagem = imagem;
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

	public byte getIdnExportadoErp() {
		return idnExportadoErp;
	}

	public void setIdnExportadoErp(byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}

	public byte getIdnDiaTodo() {
		return idnDiaTodo;
	}

	public void setIdnDiaTodo(byte idnDiaTodo) {
		this.idnDiaTodo = idnDiaTodo;
	}

	/**
	 * @return the tipoRegistroPonto
	 */
	public TipoRegistroPonto getTipoRegistroPonto() {
		return tipoRegistroPonto;
	}

	/**
	 * @param tipoRegistroPonto
	 *            the tipoRegistroPonto to set
	 */
	public void setTipoRegistroPonto(TipoRegistroPonto tipoRegistroPonto) {
		this.tipoRegistroPonto = tipoRegistroPonto;
	}

}
