/*
 * Holds one reminder entry linked to an Agenda and a Usuario: its time interval, time description,
 * hour, date, email and message flags, an ERP code and a web service version. It is a plain bean,
 * and each field is read and written only through its own getter and setter. getPK and setPK pass
 * through to the idAgendaLembrete accessors. Because of @Audited, Hibernate Envers records
 * revisions of instances that are persisted through a session.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class AgendaLembrete implements IPrimaryKey, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns the same value as getIdAgendaLembrete, so code working through IPrimaryKey and code
	 * using the named accessor see one key. The key is 0 until set, since the field is a primitive
	 * long.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaLembrete();
	}
	
	/**
	 * Writes through setIdAgendaLembrete rather than the field, so both entry points share one
	 * path.
	 */
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaLembrete(pkValue);
	}
	
	/** Identificador */
    private long idAgendaLembrete;
	/** Mantem o intervalo do tempo */
	private String tempo;
	 
	/** Mantem a descricao do tempo */
	private String descricaoTempo;
	/** Mantem a hora do lembrete */
	private String horaLembrete; 
	/** Mantem a data do lembrete */
	private Date dataLembrete;
	/** Mantem a agenda */
	private Agenda agenda;

    /** Mantem a flag enviar email */
    private byte idnEmail;
    
    /** Mantem a flag enviar mensagem */
    private byte idnMensagem;
    
    /** Mantem o usuario */
    private Usuario usuario;
    
    /** Mantem o codigoERP */
    private String codigoERP;
    
    /** Controle de versao do WebService */
    private long wsVersao;

    public long getIdAgendaLembrete() {
        return idAgendaLembrete;
    }

    public void setIdAgendaLembrete(long idAgendaLembrete) {
        this.idAgendaLembrete = idAgendaLembrete;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getDescricaoTempo() {
        return descricaoTempo;
    }

    public void setDescricaoTempo(String descricaoTempo) {
        this.descricaoTempo = descricaoTempo;
    }

    public String getHoraLembrete() {
        return horaLembrete;
    }

    /**
     * Takes the hour as free text; no format is checked here.
     */
    public void setHoraLembrete(String horaLembrete) {
        this.horaLembrete = horaLembrete;
    }

    public Date getDataLembrete() {
        return dataLembrete;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that object show up
     * in this entity.
     */
    public void setDataLembrete(Date dataLembrete) {
        this.dataLembrete = dataLembrete;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    public byte getIdnEmail() {
        return idnEmail;
    }

    /**
     * Accepts any byte value; nothing here limits the flag to 0 or 1.
     */
    public void setIdnEmail(byte idnEmail) {
        this.idnEmail = idnEmail;
    }

    public byte getIdnMensagem() {
        return idnMensagem;
    }

    public void setIdnMensagem(byte idnMensagem) {
        this.idnMensagem = idnMensagem;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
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

}
