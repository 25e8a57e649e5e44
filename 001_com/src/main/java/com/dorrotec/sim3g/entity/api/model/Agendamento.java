package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers audits each change. getDescricao is exposed through IDescricao.
 */
@Audited
public class Agendamento implements IPrimaryKey, IDescricao {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Same value as getIdAgendamento.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendamento();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendamento(pkValue);
	}
	
	/** Identificador */
	private long idAgendamento;
	/** Mantem a descricao do agendamento*/
	private String descricao;
	/** Mantem a descricao da chave no sistema*/
	private String sglAgendamento;
	/** Mantem a quantidade de tempo que vai ser repetir o agendamento*/
	private long repetir;
    /** Mantem se o agendamento sera executado segunda-feira */
    private byte idnSeg;
    /** Mantem se o agendamento sera executado terça-feira */
    private byte idnTer;
    /** Mantem se o agendamento sera executado quarta-feira */
    private byte idnQua;
    /** Mantem se o agendamento sera executado quinta-feira */
    private byte idnQui;
    /** Mantem se o agendamento sera executado sexta-feira */
    private byte idnSex;
    /** Mantem se o agendamento sera executado sabado */
    private byte idnSab;
    /** Mantem se o agendamento sera executado domingo */
    private byte idnDom;
    /** Mantem o horário de execução */
    private String horario;
    /** Mantém o dia */
    private long dia;
    /** Horário que foi executado */
    private String horaExecutado;
    /** Data da execução */
    private Date dataExecutado;
    /** Informa se o agendamento esta ativo */
    private byte idnAtivo;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
    
    /**
     * Construtor padrao
     */
    public Agendamento() {
    	// Every weekday flag starts at 0, so a new schedule runs on no day until a setter turns
    	// one on.
    	this.idnSeg = (byte)0;
    	this.idnTer = (byte)0;
    	this.idnQua = (byte)0;
    	this.idnQui = (byte)0;
    	this.idnSex = (byte)0;
    	this.idnSab = (byte)0;
    	this.idnDom = (byte)0;
    	// A new schedule starts active (1), unlike the weekday flags.
    	this.idnAtivo = (byte)1;
    }
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getIdAgendamento() {
		return idAgendamento;
	}

	public void setIdAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglAgendamento() {
		return sglAgendamento;
	}

	public void setSglAgendamento(String sglAgendamento) {
		this.sglAgendamento = sglAgendamento;
	}

	/**
	 * repetir and dia are primitive longs that read 0 when not set. No range is checked for
	 * either.
	 */
	public long getRepetir() {
		return repetir;
	}

	public void setRepetir(long repetir) {
		this.repetir = repetir;
	}

	public byte getIdnSeg() {
		return idnSeg;
	}

	public void setIdnSeg(byte idnSeg) {
		this.idnSeg = idnSeg;
	}

	public byte getIdnTer() {
		return idnTer;
	}

	public void setIdnTer(byte idnTer) {
		this.idnTer = idnTer;
	}

	public byte getIdnQua() {
		return idnQua;
	}

	public void setIdnQua(byte idnQua) {
		this.idnQua = idnQua;
	}

	public byte getIdnQui() {
		return idnQui;
	}

	public void setIdnQui(byte idnQui) {
		this.idnQui = idnQui;
	}

	public byte getIdnSex() {
		return idnSex;
	}

	public void setIdnSex(byte idnSex) {
		this.idnSex = idnSex;
	}

	public byte getIdnSab() {
		return idnSab;
	}

	public void setIdnSab(byte idnSab) {
		this.idnSab = idnSab;
	}

	public byte getIdnDom() {
		return idnDom;
	}

	public void setIdnDom(byte idnDom) {
		this.idnDom = idnDom;
	}

	/**
	 * horario and horaExecutado are kept as strings; this class checks no time format.
	 */
	public String getHorario() {
		return horario;
	}

	public void setHorario(String horario) {
		this.horario = horario;
	}

	public long getDia() {
		return dia;
	}

	public void setDia(long dia) {
		this.dia = dia;
	}

	public String getHoraExecutado() {
		return horaExecutado;
	}

	public void setHoraExecutado(String horaExecutado) {
		this.horaExecutado = horaExecutado;
	}

	/**
	 * Returns the stored Date reference, so outside changes alter this schedule.
	 */
	public Date getDataExecutado() {
		return dataExecutado;
	}

	public void setDataExecutado(Date dataExecutado) {
		this.dataExecutado = dataExecutado;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

}
