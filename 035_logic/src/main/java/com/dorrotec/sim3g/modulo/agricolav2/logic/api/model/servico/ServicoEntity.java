/*
 * Holds one Servico record as read-only data. The package-private constructor is called by
 * ServicoEntityFactory, and getId wraps pk in a raw Identity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.servico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ServicoEntity implements IEntity<ServicoEntity> {
    
    private long pk;
    private String descricao;
    private BigDecimal valorHoraServico;
    /**
     * Holds the service type's id and description as a combo pair, not just its id.
     */
    private ComboTO idTipoServico;
    /**
     * Boxed Byte, so it can be null when the source row has no value.
     */
    private Byte idnAtivo;
    
    ServicoEntity(long pk, String descricao, BigDecimal valorHoraServico, ComboTO idTipoServico, Byte idnAtivo){
        this.pk = pk;
        this.descricao = descricao;
        this.valorHoraServico = valorHoraServico;
        this.idTipoServico = idTipoServico;
        this.idnAtivo = idnAtivo;
    }
    
    public Identity<ServicoEntity> getId() {
        return new Identity(pk);
    }

    public long getPk() {
        return pk;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getValorHoraServico() {
        return valorHoraServico;
    }

    public ComboTO getIdTipoServico() {
        return idTipoServico;
    }

    public Byte getIdnAtivo() {
        return idnAtivo;
    }
}
