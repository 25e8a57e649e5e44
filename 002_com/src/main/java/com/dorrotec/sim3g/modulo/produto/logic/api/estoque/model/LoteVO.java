/*
 * Carries one lot of a stock position: its id, code, description and quantity. The fields are
 * package-private so that EstoqueEntityFactory fills them directly after the no-argument
 * constructor; outside the package, callers can only read them through the getters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model;

import java.math.BigDecimal;

public class LoteVO {
    
    long        idLote;
    String      codigo;
    String      descricao;
    BigDecimal  quantidade;   
    
    LoteVO(){
    }

    LoteVO(long idLote, String codigo, String descricao, BigDecimal quantidade){
        this.idLote      = idLote;
        this.codigo      = codigo;
        this.descricao   = descricao;
        this.quantidade  = quantidade;
    }    

    public long getIdLote() {
        return idLote;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }
}
