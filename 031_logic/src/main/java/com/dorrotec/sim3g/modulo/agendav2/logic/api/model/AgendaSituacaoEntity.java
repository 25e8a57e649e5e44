package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;

/**
 * Entity for an agenda situation, with active and default flags. pk 0 marks one the repository has
 * not stored yet.
 */
public class AgendaSituacaoEntity implements IEntity<AgendaSituacaoEntity>{
    /**
     * identity.
     */
    long pk;
    /**
     * descricao.
     */
    String descricao;
    /**
     * ativo.
     */
    byte idnAtivo;
    /**
     * padrao.
     */
    byte idnPadrao;
    
    /**
     * A new Identity is built from pk on each call, so it follows the key that add() writes back.
     */
    @Override
    public Identity<AgendaSituacaoEntity> getId() {
        return new Identity<AgendaSituacaoEntity>(this.pk);
    }
    
    /**
     * instancia um novo objeto.
     */
    public AgendaSituacaoEntity(){}
    /**
     * instancia um novo objeto.
     * @param pk identity.
     * @param descricao descrição.
     * @param idnAtivo ativo.
     * @param idnPadrao padrao.
     */
    public AgendaSituacaoEntity(long pk, String descricao,
            byte idnAtivo, byte idnPadrao){
        // Flags are kept as bytes exactly as given. Nothing here checks their range.
        this.pk = pk;
        this.descricao = descricao;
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
     * modifica o objeto.
     * @param to transferObject.
     */
    public void toEntity(AgendaSituacaoTO to){
        // Overwrites all four fields, pk included, so a TO with id 0 makes the next add() insert
        // instead of update.
        this.pk = to.getIdAgendaSituacao();
        this.descricao = to.getDescricao();
        this.idnAtivo = to.getIdnAtivo();
        this.idnPadrao = to.getIdnPadrao();
    }
}
