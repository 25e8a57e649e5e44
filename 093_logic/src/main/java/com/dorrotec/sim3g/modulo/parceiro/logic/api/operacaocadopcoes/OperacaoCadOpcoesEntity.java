/*
 * Holds one option belonging to a registration operation, keyed by pk. The parent operation is
 * referenced only through an Identity. OperacaoCadOpcoesEntityFactory sets every field through the
 * constructor, and only getters are public. Fields have no access modifier, so code in this
 * package can reach them directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntity;

public class OperacaoCadOpcoesEntity implements IEntity<OperacaoCadOpcoesEntity> {
    long pk;
    /**
     * Stores only the parent's Identity, so reaching the parent's data requires a separate
     * repository lookup.
     */
    Identity<OperacaoCadastroEntity> operacaoCadastro;
    String nomeOpcao;
    byte idnAtivo;
    byte idnOpcaoPadrao;
    /**
     * Ordering key; the repository sorts option records by it, ascending.
     */
    long ordem;
    
    /**
     * Creates a new Identity from pk on each call.
     */
    @Override
    public Identity<OperacaoCadOpcoesEntity> getId() {
        return new Identity<OperacaoCadOpcoesEntity>(pk);
    }

    public OperacaoCadOpcoesEntity(long pk,
                                   Identity<OperacaoCadastroEntity> operacaoCadastro,
                                   String nomeOpcao,
                                   byte idnAtivo,
                                   byte idnOpcaoPadrao,
                                   long ordem) {
        super();
        this.pk = pk;
        this.operacaoCadastro = operacaoCadastro;
        this.nomeOpcao = nomeOpcao;
        this.idnAtivo = idnAtivo;
        this.idnOpcaoPadrao = idnOpcaoPadrao;
        this.ordem = ordem;
    }

    public long getPk() {
        return pk;
    }

    public Identity<OperacaoCadastroEntity> getOperacaoCadastro() {
        return operacaoCadastro;
    }

    public String getNomeOpcao() {
        return nomeOpcao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public byte getIdnOpcaoPadrao() {
        return idnOpcaoPadrao;
    }

    public long getOrdem() {
        return ordem;
    }
    
}
