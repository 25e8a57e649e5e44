package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPrioridadeTO;

/**
 * Entity for an agenda priority. Its identity is pk alone, and a pk of 0 marks a priority that the
 * repository has not stored yet.
 */
public class AgendaPrioridadeEntity implements IEntity<AgendaPrioridadeEntity>{
    /**
     * identity.
     */
    long pk;
    /**
     * descricao.
     */
    String descricao;
    /**
     * idnAtivo.
     */
    byte idnAtivo;
    
    /**
     * A new Identity is built from the current pk on every call, so an id taken before add() keeps
     * the old value after add() assigns a key.
     */
    @Override
    public Identity<AgendaPrioridadeEntity> getId() {
        return new Identity<AgendaPrioridadeEntity>(this.pk);
    }
    /**
     * instancia um novo objeto.
     */
    public AgendaPrioridadeEntity(){}
    /**
     * instancia um novo objeto.
     * @param pk identity.
     * @param descricao descrição.
     * @param idnAtivo idnAtivo.
     */
    public AgendaPrioridadeEntity(long pk, String descricao, byte idnAtivo){
        this.pk = pk;
        this.descricao = descricao;
        this.idnAtivo = idnAtivo;
    }
    /**
     * retorna pk.
     * @return idPrioridade.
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
     * modifica o objeto.
     * @param to transferObject.
     */
    public void toEntity(final AgendaPrioridadeTO to){
        // Overwrites all three fields from the transfer object, pk included, so a TO with id 0
        // makes the next add() insert a new row.
        this.pk = to.getIdAgendaPrioridade();
        this.descricao = to.getDescricao();
        this.idnAtivo = to.getIdnAtivo();
    }
    
}
