package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDiaSemanaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * classe entity de Agenda de Recorrencia.
 */
public class AgendaRecorrenciaEntity implements IEntity<AgendaRecorrenciaEntity> {
    /**
     * Identificador unico de Recorrencia.
     */
    protected long pk;
    /**
     * Identificador unico de Agenda.
     */
    protected Identity<AgendaEntity> idAgenda;
    /**
     * identifica o tipo de recorrencia.
     */
    protected long modoRepeticao;
    /**
     * Corresponde a qunatidade de vezes que a tarefa de repetira.
     */
    protected long repeteCada;
    /**
     * Corresponde a data final da serie de recorrencias.
     */
    protected Date dataTermina;
    /**
     * Quantidade de vezes que voltara a repetir a recorrencia.
     */
    protected long quantidadeTermino;
    /**
     * Utilizado para recorrencia mensal, se for recorrencia por dia
     * (31 de todo mes por exemplo).
     */
    protected String diaMes;
    /**
     * Utilizado para recorrencia mensal, se for recorrencia por dia
     * (Toda primeira terça-feira do mes por exemplo)
     */
    protected String semanaMes;
    /**
     * Lista de dia da semana para pegar os dias da semana para criação da recorrencia.
     */
    protected List<DiaSemanaRecorrenciaEntity> diasSemanaRecorrencia;
    
    /**
     * Builds an entity from the id alone. Every other field stays zero or null, including the
     * agenda identity and the weekday list.
     */
    public AgendaRecorrenciaEntity(long pk) {
        this(pk, null, 0L, 0L, null, 0L, null, null, null);
    }

    /**
     * pk stays 0, which the repository reads as a recurrence that has not been stored.
     */
    public AgendaRecorrenciaEntity(){}
    
    /**
     * Construtor.
     * @param pk identificador da recorrencia.
     * @param idAgenda identificador de agenda.
     * @param modoRepeticao tipo de recorrencia.
     * @param repeteCada quantidade de vinhetas.
     * @param dataTermina data final.
     * @param quantidadeTermino quantidade de vezes.
     * @param diaMes utilizado para recorrencia mensal por dia.
     * @param semanaMes utilizado para recorrencia por dia da semana.
     * @param diasSemanaRecorrenciaList lista de dias de recorrencia da mesma recorrencia.
     */
    public AgendaRecorrenciaEntity(long pk, Identity<AgendaEntity> idAgenda,
            long modoRepeticao, long repeteCada, Date dataTermina,
            long quantidadeTermino, String diaMes, String semanaMes,
            List<DiaSemanaRecorrenciaEntity> diasSemanaRecorrenciaList) {
        // Every field is taken as given. The weekday list is kept by reference, so later changes
        // to the caller's list show here.
        super();
        this.pk = pk;
        this.idAgenda = idAgenda;
        this.modoRepeticao = modoRepeticao;
        this.repeteCada = repeteCada;
        this.dataTermina = dataTermina;
        this.quantidadeTermino = quantidadeTermino;
        this.diaMes = diaMes;
        this.semanaMes = semanaMes;
        this.diasSemanaRecorrencia = diasSemanaRecorrenciaList;
    }

    /**
     * Rebuilt from pk on each call, so it reflects the key that add() writes back after
     * persisting.
     */
    public Identity<AgendaRecorrenciaEntity> getId(){
        return new Identity<AgendaRecorrenciaEntity>(this.pk);
    }

    /**
     * retorna Identificar de Recorrencia.
     * @return o identificador de recorrencia.
     */
    public long getPk() {
        return pk;
    }

    /**
     * retorna a identidade da agenda para conseguirmos buscar todas as recorrencias de uma Agenda.
     * @return identidade de AgendaEntity.
     */
    public Identity<AgendaEntity> getIdAgenda() {
        return idAgenda;
    }

    /**
     * retorna o tipo de recorrencia.
     * @return tipo de recorrencia.
     */
    public long getModoRepeticao() {
        return modoRepeticao;
    }

    /**
     * retorna a quantidade de vezes para repetracao.
     * @return quantidade de vezes para repetracao de recorrencia.
     */
    public long getRepeteCada() {
        return repeteCada;
    }

    /**
     * retorna a data final da serie de recorrencias.
     * @return data final da serie de recorrencias.
     */
    public Date getDataTermina() {
        return dataTermina;
    }

    /**
     * Retorna a quantidade de vezes que a serie ira ser repetida.
     * @return serie de repeticao de recorrencia.
     */
    public long getQuantidadeTermino() {
        return quantidadeTermino;
    }

    /**
     * retorna o dia de repetição.
     * @return o dia de repeticao.
     */
    public String getDiaMes() {
        return diaMes;
    }

    /**
     * retorna a semana do mes para exibir na tela de usuario
     * como 'Toda primeira quarta-feira do mes.
     * @return semana do mes para repeticao
     */
    public String getSemanaMes() {
        return semanaMes;
    }

    /**
     * retorna todos os dias da semana da recorrencia selecionada.
     * @return dias da semana para recorrencia.
     */
    public List<DiaSemanaRecorrenciaEntity> getIdsDiasSemanaRecorrencia() {
        return diasSemanaRecorrencia;
    }
    /**
     * modifica o objeto passado via parametro.
     * @param to AgendaRecorrenciaTO.
     */
    public void toEntity(AgendaRecorrenciaTO to) {
        // Replaces every field, pk and agenda identity included, so nothing set earlier on this
        // entity survives.
        this.pk = to.getIdAgendaRecorrencia();
        this.idAgenda = Identity.createFrom(to.getIdAgenda());
        this.modoRepeticao = to.getModoRepeticao();
        this.repeteCada = to.getRepeteCada();
        this.dataTermina = to.getDataTermina();
        this.quantidadeTermino = to.getQuantidadeTermino();
        this.diaMes = to.getDiaMes();
        this.semanaMes = to.getSemanaMes();
        
        // A new list is always assigned, even when the TO has no weekdays, so after this call the
        // weekday list is never null. add() treats it as the full wanted set of weekdays for this
        // recurrence.
        List<DiaSemanaRecorrenciaEntity> l = new ArrayList<DiaSemanaRecorrenciaEntity>(0x00);

        // A null list and an empty list are handled alike and both leave the weekday list empty.
        if( to.getDiaSemanaRecorenciaList() != null && to.getDiaSemanaRecorenciaList().size() > 0x00 ){
            for (AgendaDiaSemanaRecorrenciaTO diaSemTo : to.getDiaSemanaRecorenciaList() ){
                DiaSemanaRecorrenciaEntity e = new DiaSemanaRecorrenciaEntity();
                e.diaSemana = diaSemTo.getDiaSemana();
                // The recurrence id and pk come from each weekday TO, not from this.pk, so the
                // weekday and the recurrence are not forced to agree here.
                e.idRecorrencia = Identity.createFrom(diaSemTo.getIdAgendaRecorrencia());
                e.pk = diaSemTo.getIdDiaSemanaRecorrencia();
                l.add(e);
            }
        }
        this.diasSemanaRecorrencia = l;
    }
}
