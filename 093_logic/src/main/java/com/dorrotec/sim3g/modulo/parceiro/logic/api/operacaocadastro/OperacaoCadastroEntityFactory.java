/*
 * Converts a persistence OperacaoCadastro into an OperacaoCadastroEntity by copying each of its
 * values into the entity constructor. The repository's getByPk uses it to turn a DAO result into
 * the entity it returns.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacaocadastro;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

public class OperacaoCadastroEntityFactory implements IFactory<OperacaoCadastro> {
    public OperacaoCadastroEntityFactory() {
    }

    /**
     * A null record yields null rather than an exception, so a getByPk lookup that finds nothing
     * passes null on to its caller.
     */
    @Override
    public IEntity<?> createFrom(OperacaoCadastro operacaoCadastro) {
        
        if(operacaoCadastro != null){
            // The record's getIdOperacaoCadastro value becomes pk, which the entity's getId then
            // wraps in an Identity.
            OperacaoCadastroEntity entity = new OperacaoCadastroEntity(operacaoCadastro.getIdOperacaoCadastro(), 
                                                                       operacaoCadastro.getDescricao(),
                                                                       operacaoCadastro.getSglTipoComponente(),
                                                                       operacaoCadastro.getSglLocalExibicao(),
                                                                       operacaoCadastro.getSglAmbienteExibicao(),
                                                                       operacaoCadastro.getIdnObrigatorio(), 
                                                                       operacaoCadastro.getIdnAtivo(),
                                                                       operacaoCadastro.getOrdem());
            return  entity;
        }
        return null;

    }


}
