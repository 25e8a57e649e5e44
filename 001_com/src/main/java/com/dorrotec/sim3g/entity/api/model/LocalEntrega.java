/*
 * Audited entity holding settings for a Local. It links a second Local in localfilial and optional
 * Segmento, Parceiro, ContatoPessoa and Usuario records. It also stores two day counts, one byte
 * flag per weekday from Sunday to Saturday, a start and end hour, and a start and end CEP. Every
 * accessor only stores or returns its field, so this class checks no rule between fields, such as
 * minimum versus default days or start before end. getPK and setPK read and write idLocalEntrega
 * directly, which gives the same result as the named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class LocalEntrega implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;
	
	private long idLocalEntrega;
	private Local localfilial;
	private Local local;
	private Segmento segmento;
	private Parceiro parceiro;
	private ContatoPessoa contatoPessoa;
	private Usuario usuario;
	/**
	 * Both day counts are BigDecimal references, so they may be null until set. The primitive
	 * flags below differ: they start at 0.
	 */
	private BigDecimal numeroDiasMinimo;
	private BigDecimal numeroDiasPadrao;
	/**
	 * Seven independent byte flags, one per weekday. Each starts at 0 and is set on its own, so
	 * any combination can be stored, including all zero.
	 */
	private byte idnRecebeDomingo;
	private byte idnRecebeSegunda;
	private byte idnRecebeTerca;
	private byte idnRecebeQuarta;
	private byte idnRecebeQuinta;
	private byte idnRecebeSexta;
	private byte idnRecebeSabado;
	/**
	 * Hours are kept as strings and never parsed here. Their format, and whether horaInicio comes
	 * before horaFim, depend entirely on whoever sets them.
	 */
	private String horaInicio;
	private String horaFim;
	/**
	 * The CEP bounds are stored as given, with no check that cepInicial is not above cepFinal.
	 */
	private String cepInicial;
	private String cepFinal;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdLocalEntrega() {
		return idLocalEntrega;
	}
	public void setIdLocalEntrega(long idLocalEntrega) {
		this.idLocalEntrega = idLocalEntrega;
	}
	public Local getLocalfilial() {
		return localfilial;
	}
	public void setLocalfilial(Local localfilial) {
		this.localfilial = localfilial;
	}
	public Local getLocal() {
		return local;
	}
	public void setLocal(Local local) {
		this.local = local;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	public Parceiro getParceiro() {
		return parceiro;
	}
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	public ContatoPessoa getContatoPessoa() {
		return contatoPessoa;
	}
	public void setContatoPessoa(ContatoPessoa contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}
	public Usuario getUsuario() {
		return usuario;
	}
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public BigDecimal getNumeroDiasMinimo() {
		return numeroDiasMinimo;
	}
	public void setNumeroDiasMinimo(BigDecimal numeroDiasMinimo) {
		this.numeroDiasMinimo = numeroDiasMinimo;
	}
	public BigDecimal getNumeroDiasPadrao() {
		return numeroDiasPadrao;
	}
	public void setNumeroDiasPadrao(BigDecimal numeroDiasPadrao) {
		this.numeroDiasPadrao = numeroDiasPadrao;
	}
	public byte getIdnRecebeDomingo() {
		return idnRecebeDomingo;
	}
	public void setIdnRecebeDomingo(byte idnRecebeDomingo) {
		this.idnRecebeDomingo = idnRecebeDomingo;
	}
	public byte getIdnRecebeSegunda() {
		return idnRecebeSegunda;
	}
	public void setIdnRecebeSegunda(byte idnRecebeSegunda) {
		this.idnRecebeSegunda = idnRecebeSegunda;
	}
	public byte getIdnRecebeTerca() {
		return idnRecebeTerca;
	}
	public void setIdnRecebeTerca(byte idnRecebeTerca) {
		this.idnRecebeTerca = idnRecebeTerca;
	}
	public byte getIdnRecebeQuarta() {
		return idnRecebeQuarta;
	}
	public void setIdnRecebeQuarta(byte idnRecebeQuarta) {
		this.idnRecebeQuarta = idnRecebeQuarta;
	}
	public byte getIdnRecebeQuinta() {
		return idnRecebeQuinta;
	}
	public void setIdnRecebeQuinta(byte idnRecebeQuinta) {
		this.idnRecebeQuinta = idnRecebeQuinta;
	}
	public byte getIdnRecebeSexta() {
		return idnRecebeSexta;
	}
	public void setIdnRecebeSexta(byte idnRecebeSexta) {
		this.idnRecebeSexta = idnRecebeSexta;
	}
	public byte getIdnRecebeSabado() {
		return idnRecebeSabado;
	}
	public void setIdnRecebeSabado(byte idnRecebeSabado) {
		this.idnRecebeSabado = idnRecebeSabado;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	public String getHoraFim() {
		return horaFim;
	}
	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}
	public String getCepInicial() {
		return cepInicial;
	}
	public void setCepInicial(String cepInicial) {
		this.cepInicial = cepInicial;
	}
	public String getCepFinal() {
		return cepFinal;
	}
	public void setCepFinal(String cepFinal) {
		this.cepFinal = cepFinal;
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

	/**
	 * Reads the field directly instead of calling getIdLocalEntrega. Both paths return the same
	 * value because the getter has no extra logic.
	 */
	@Override
	public long getPK() {
		return idLocalEntrega;
	}
	@Override
	public void setPK(long id) {
		idLocalEntrega = id;		
	}	

}
