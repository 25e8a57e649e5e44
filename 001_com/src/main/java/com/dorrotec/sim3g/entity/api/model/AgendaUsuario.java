package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers audits every change to this agenda-user link.
 */
@Audited
public class AgendaUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Same value as getIdAgendaUsuario.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaUsuario();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaUsuario(pkValue);
	}
	
	/**
	 * Siglas da situacao
	 */
	public static class SglSituacao {
		
		/** Constante ACT */
		public static String ACT = "ACT"; 
		
		/** Constante REC */
		public static String REC = "REC"; 
		
	}
	
	/** Identificador da agenda-usuario */
    private long idAgendaUsuario;
	/** Mantem a agenda */
	private Agenda agenda;
	/** Mantem o usuario */
	private Usuario usuario;
    /** Mantem o flag informando se recusou */
    private byte idnRecusado;
    /** Mantem a situacao */
    private String sglSituacao;
    /** Mantem a observacao de situacao */
    private String observacaoSituacao;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Mantem o flag informando se pode notificar por mensagem */
    private byte idnNotificarPorMensagem;
    /** Mantem a flag informando que aceitou */
    private byte idnAceite;
    /** Coluna que recebe o valor do Web Service para controle de versão. */
    private long wsVersao;
    
    /**
     * Construtor padrao
     */
    public AgendaUsuario() {
    	// Set to 0 explicitly, so a new participant starts without message notification.
    	idnNotificarPorMensagem = 0;
    }

    public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	public long getIdAgendaUsuario() {
        return idAgendaUsuario;
    }

    public void setIdAgendaUsuario(long idAgendaUsuario) {
        this.idAgendaUsuario = idAgendaUsuario;
    }

    public byte getIdnNotificarPorMensagem() {
        return idnNotificarPorMensagem;
    }

    public void setIdnNotificarPorMensagem(byte idnNotificarPorMensagem) {
        this.idnNotificarPorMensagem = idnNotificarPorMensagem;
    }

    public String getSglSituacao() {
        return sglSituacao;
    }

    /**
     * Stores any string; the value is not checked against the SglSituacao codes ACT and REC.
     */
    public void setSglSituacao(String sglSituacao) {
        this.sglSituacao = sglSituacao;
    }

    public String getObservacaoSituacao() {
        return observacaoSituacao;
    }

    public void setObservacaoSituacao(String observacaoSituacao) {
        this.observacaoSituacao = observacaoSituacao;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public byte getIdnAceite() {
        return idnAceite;
    }

    public void setIdnAceite(byte idnAceite) {
        this.idnAceite = idnAceite;
    }

    public byte getIdnRecusado() {
        return idnRecusado;
    }

    /**
     * idnRecusado and idnAceite are separate fields. Nothing here keeps them from both being set.
     */
    public void setIdnRecusado(byte idnRecusado) {
        this.idnRecusado = idnRecusado;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

}
