package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.validation.api.entity.ParceiroValidacao;
import com.dorrotec.validation.api.type.EmailValidator;

/**
 * Validações de Entidade para Parceiro
 *         
 */
public class ParceiroValidacaoLogica extends ParceiroValidacao
{
    /**
     * Adds only an email format check; all other rules come from ParceiroValidacao.
     */
    @Override
    protected void configure(Object entity)
    {
        super.configure(entity);
        Parceiro p = (Parceiro) entity;
        // Valida o atributo e-mail do parceiro após as validações da superclasse.
        this.get("email").add(new EmailValidator()).value(p.getEmail());
    }
    
}
