/*
 * Converts a persistence OperacaoCadOpcoes record into an OperacaoCadOpcoesEntity, replacing the
 * parent record with its Identity. The repository's getByPk relies on it, including its null
 * passthrough.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadopcoes;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro.OperacaoCadastroEntity;

public class OperacaoCadOpcoesEntityFactory implements IFactory<OperacaoCadOpcoes>{
    public OperacaoCadOpcoesEntityFactory() {
    }

    @Override
    public IEntity<?> createFrom(OperacaoCadOpcoes operacaoCadOpcoes) {
        OperacaoCadOpcoesEntity entity;
        // Null input gives a null entity, so a missing record surfaces as null from getByPk.
        if(operacaoCadOpcoes == null){
            entity = null;
        }else{
            // Identity.createFrom turns the record's parent OperacaoCadastro into an Identity, so
            // the entity keeps a key instead of the parent object.
            Identity<OperacaoCadastroEntity> operacaoCadastro = Identity.createFrom(operacaoCadOpcoes.getOperacaoCadastro());
            entity = new OperacaoCadOpcoesEntity(operacaoCadOpcoes.getIdOperacaoCadOpcoes(),
                                                 operacaoCadastro,
                                                 operacaoCadOpcoes.getNomeOpcao(),
                                                 operacaoCadOpcoes.getIdnAtivo(),
                                                 operacaoCadOpcoes.getIdnOpcaoPadrao(),
                                                 operacaoCadOpcoes.getOrdem());
        }
        return entity;
    }
}
