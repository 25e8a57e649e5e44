package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision of every change to this recurrence.
 */
@Audited
public class AgendaRecorrencia implements IPrimaryKey, Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Same value as getIdAgendaRecorrencia.
	 */
	@Override
	public long getPK() {
		return this.getIdAgendaRecorrencia();
	}
	
	@Override
	public void setPK(long pkValue) {
		this.setIdAgendaRecorrencia(pkValue);
	}
	
	/** Identificador */
    private long idAgendaRecorrencia;
	/** Mantem a agenda */
	private Agenda agenda;
    /** Mantem o modo de repeticao */
    private long modoRepeticao;
	/** Mantem o repetir a cada */
	private long repeteCada;
	/** Mantem a data final da repeticao da agenda */
	private Date dataTermina;
    /** Mantem a quantidade de vezes que a repeticao vai ser executada */
    private long quantidadeTermino;
    /** Mantem o dia do mes */
    private String diaMes;
    /** Mantem a semana do mes */
    private String semanaMes;
    /** Mantem o codigoERP */
    private String codigoERP;
    /** Controle de versao do WebService */
    private long wsVersao;
	
    public long getIdAgendaRecorrencia() {
        return idAgendaRecorrencia;
    }

    public void setIdAgendaRecorrencia(long idAgendaRecorrencia) {
        this.idAgendaRecorrencia = idAgendaRecorrencia;
    }

    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    /**
     * modoRepeticao and repeteCada are primitive longs, so unset values read 0, not null.
     */
    public long getModoRepeticao() {
        return modoRepeticao;
    }

    public void setModoRepeticao(long modoRepeticao) {
        this.modoRepeticao = modoRepeticao;
    }

    public long getRepeteCada() {
        return repeteCada;
    }

    public void setRepeteCada(long repeteCada) {
        this.repeteCada = repeteCada;
    }

    /**
     * Returns the stored Date itself; a caller that changes it changes this recurrence.
     */
    public Date getDataTermina() {
        return dataTermina;
    }

    public void setDataTermina(Date dataTermina) {
        this.dataTermina = dataTermina;
    }

    /**
     * dataTermina and quantidadeTermino are both kept. Nothing here requires either one or stops
     * both from being set.
     */
    public long getQuantidadeTermino() {
        return quantidadeTermino;
    }

    public void setQuantidadeTermino(long quantidadeTermino) {
        this.quantidadeTermino = quantidadeTermino;
    }

    /**
     * diaMes and semanaMes are free strings; this class checks no range or format.
     */
    public String getDiaMes() {
        return diaMes;
    }

    public void setDiaMes(String diaMes) {
        this.diaMes = diaMes;
    }

    public String getSemanaMes() {
        return semanaMes;
    }

    public void setSemanaMes(String semanaMes) {
        this.semanaMes = semanaMes;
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
