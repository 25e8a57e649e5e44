package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempoLembreteTO;

/**
 * Entity for an agenda reminder time, with active and default flags. pk 0 marks one the repository
 * has not stored yet.
 */
public class AgendaTempoLembreteEntity implements IEntity<AgendaTempoLembreteEntity> {
    /**
     * identity.
     */
    long pk;
    /**
     * descicao.
     */
    String descricao;
    /**
     * tempo.
     */
    long tempo;
    /**
     * ativo.
     */
    byte idnAtivo;
    /**
     * padrao.
     */
    byte idnPadrao;
    
    /**
     * A new Identity is built from the current pk on every call, so an id read before saving still
     * holds 0 for a new entity.
     */
    @Override
    public Identity<AgendaTempoLembreteEntity> getId() {
        return new Identity<AgendaTempoLembreteEntity>(this.pk);
    }
    
    /**
     * instancia um novo objeto.
     */
    public AgendaTempoLembreteEntity(){}
    /**
     * instancia um novo objeto.
     * @param pk identity.
     * @param descricao descricao.
     * @param tempo tempo.
     * @param idnAtivo ativo
     * @param idnPadrao padrao.
     */
    public AgendaTempoLembreteEntity(long pk, String descricao,
            long tempo, byte idnAtivo, byte idnPadrao){
        // tempo and both flags are stored exactly as given. Nothing here checks their range or
        // sign.
        this.pk = pk;
        this.descricao = descricao;
        this.tempo = tempo;
        this.idnAtivo = idnAtivo;
        this.idnPadrao = idnPadrao;
    }
    /**
     * retorna pk.
     * @return pk.
     */
    public long getPk() {
        return pk;
    }
    /**
     * define pk.
     * @param pk pk.
     */
    public void setPk(long pk) {
        this.pk = pk;
    }
    /**
     * retorna descricao.
     * @return descricao.
     */
    public String getDescricao() {
        return descricao;
    }
    /**
     * define descricao.
     * @param descricao descricao.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    /**
     * retorna idnAtivo.
     * @return idnAtivo.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }
    /**
     * define idnAtivo.
     * @param idnAtivo idnAtivo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }
    /**
     * retorna idnPadrao.
     * @return idnPadrao.
     */
    public byte getIdnPadrao() {
        return idnPadrao;
    }
    /**
     * define idnPadrao.
     * @param idnPadrao idnPadrao.
     */
    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }
    /**
     * retorna tempo.
     * @return tempo.
     */
    public long getTempo() {
        return tempo;
    }
    /**
     * define tempo.
     * @param tempo tempo.
     */
    public void setTempo(long tempo) {
        this.tempo = tempo;
    }
    
    /**
     * modifica o objeto.
     * @param to transferObject.
     */
    public void toEntity(AgendaTempoLembreteTO to){
        // Overwrites all five fields from the transfer object, pk included. Anything set through
        // the setters beforehand is lost, and a TO with id 0 makes this a new record.
        this.pk = to.getIdTempoLembrete();
        this.descricao = to.getDescricao();
        this.tempo = to.getTempo();
        this.idnAtivo = to.getIdnAtivo();
        this.idnPadrao = to.getIdnPadrao();
    }
}
