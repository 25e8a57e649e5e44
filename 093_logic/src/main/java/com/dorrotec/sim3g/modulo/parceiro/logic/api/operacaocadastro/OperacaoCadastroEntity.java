/*
 * Holds one registration-operation record as a domain entity, keyed by pk.
 * OperacaoCadastroEntityFactory fills every field through the constructor, and only getters are
 * public afterwards. The fields have no access modifier, so code in this package can still read or
 * set them directly. getId exposes pk wrapped in an Identity for the repository contract.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class OperacaoCadastroEntity implements IEntity<OperacaoCadastroEntity> {
    
    long pk;
    String descricao;
    String sglTipoComponente;
    String sglLocalExibicao;
    String sglAmbienteExibicao;
    /**
     * Both flags are bytes rather than booleans; the query builder's somenteAtivos matches
     * idnAtivo against (byte) 1.
     */
    byte idnObrigatorio;
    byte idnAtivo;
    /**
     * Position used for display order; the repositories sort the underlying records by this value,
     * ascending.
     */
    long ordem;
    
    /**
     * Builds a new Identity from pk on every call instead of caching one.
     */
    @Override
    public Identity<OperacaoCadastroEntity> getId() {
        return new Identity<OperacaoCadastroEntity>(pk);
    }

    public OperacaoCadastroEntity(long pk,
                                  String descricao,
                                  String sglTipoComponente,
                                  String sglLocalExibicao,
                                  String sglAmbienteExibicao,
                                  byte idnObrigatorio,
                                  byte idnAtivo,
                                  long ordem) {
        super();
        this.pk = pk;
        this.descricao = descricao;
        this.sglTipoComponente = sglTipoComponente;
        this.sglLocalExibicao = sglLocalExibicao;
        this.sglAmbienteExibicao = sglAmbienteExibicao;
        this.idnObrigatorio = idnObrigatorio;
        this.idnAtivo = idnAtivo;
        this.ordem = ordem;
    }
    
    

    public long getPk() {
        return pk;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoComponente() {
        return sglTipoComponente;
    }

    public String getSglLocalExibicao() {
        return sglLocalExibicao;
    }

    public String getSglAmbienteExibicao() {
        return sglAmbienteExibicao;
    }

    public byte getIdnObrigatorio() {
        return idnObrigatorio;
    }
    
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public long getOrdem() {
        return ordem;
    }
   
}
