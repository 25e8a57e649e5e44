/*
 * Holds one notification for an Agenda: its kind code, recipient, hour, date, whether it was sent,
 * an ERP code and a web service version. The kind is a two-letter code stored as a String, and
 * four public constants cover email, phone, reminder and SMS. The sent flag starts at 0 in the
 * constructor. It has two setters: one takes a primitive byte, and one takes a boxed Byte and
 * skips null. getPK and setPK delegate to the idAgendaNotificacao accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class AgendaNotificacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	@Override
	public long getPK() {
		return this.getIdAgendaNotificacao();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaNotificacao(pkValue);
	}
	
	/** Identificador */
    private long idAgendaNotificacao;
    /** Mantem a flag informando se a notificacao foi disparada */
    private byte idnNotificado;
    /** Mantem a sigla do tipo de notificacao */
    private String sglTipoNotificacao;
    /** Mantem o destinatario da notificacao */
    private String destinatario;
    /** Mantem a hora da notificacao */
    private String horaNotificacao;
    /** Mantem a data da notificacao */
    private Date dataNotificacao;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Mantem a agenda */
    private Agenda agenda;
    
    /** Constante NE */
    public static final String SGL_TIPONOTIFICACAO_NOTIFICACAO_POR_EMAIL = "NE";
    /** Constante NT */
    public static final String SGL_TIPONOTIFICACAO_NOTIFICACAO_POR_TELEFONE = "NT";
    /** Constante NL */
    public static final String SGL_TIPONOTIFICACAO_NOTIFICACAO_POR_LEMBRETE = "NL";
    /** Constante NS */
    public static final String SGL_TIPONOTIFICACAO_NOTIFICACAO_POR_SMS = "NS";
    
    /** Controle de versao do WebService */
    private long wsVersao;
    
	/**
	 * Construtor padrao
	 */
	public AgendaNotificacao() {
		// A primitive byte field would already be 0, so this line only makes the start value
		// plain.
		this.idnNotificado = 0;
	}
    
    public long getIdAgendaNotificacao() {
        return idAgendaNotificacao;
    }

    public void setIdAgendaNotificacao(long idAgendaNotificacao) {
        this.idAgendaNotificacao = idAgendaNotificacao;
    }

    public byte getIdnNotificado() {
        return idnNotificado;
    }

    /**
     * Boxed overload: a null argument leaves the current flag unchanged instead of throwing on
     * unboxing. For example, a flag of 1 stays 1 after setIdnNotificado((Byte) null).
     */
    public void setIdnNotificado(Byte idnNotificado) {
    	if(idnNotificado != null) {
    		this.idnNotificado = idnNotificado.byteValue();
    	}
    }

    public String getSglTipoNotificacao() {
        return sglTipoNotificacao;
    }

    /**
     * Any String is accepted; the value is not checked against the SGL_TIPONOTIFICACAO constants.
     */
    public void setSglTipoNotificacao(String sglTipoNotificacao) {
        this.sglTipoNotificacao = sglTipoNotificacao;
    }

    public String getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    public String getHoraNotificacao() {
        return horaNotificacao;
    }

    public void setHoraNotificacao(String horaNotificacao) {
        this.horaNotificacao = horaNotificacao;
    }

    public Date getDataNotificacao() {
        return dataNotificacao;
    }

    public void setDataNotificacao(Date dataNotificacao) {
        this.dataNotificacao = dataNotificacao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    /**
     * Primitive overload: a call with a byte argument resolves here, not to the Byte version, so
     * it always overwrites the flag.
     */
    public void setIdnNotificado(byte idnNotificado) {
        this.idnNotificado = idnNotificado;
    }

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
}
