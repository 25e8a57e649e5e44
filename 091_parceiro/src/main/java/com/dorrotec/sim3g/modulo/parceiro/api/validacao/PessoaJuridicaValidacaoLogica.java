/*
 * Adds a check on the main CNPJ to the inherited PessoaJuridica checks, registered after
 * super.configure has added those.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.validation.api.entity.PessoaJuridicaValidacao;
import com.dorrotec.validation.api.type.CnpjValidator;

/**
 * Validações de Entidade para Pessoa Jurídica
 *         
 */
public class PessoaJuridicaValidacaoLogica extends PessoaJuridicaValidacao
{
    @Override
    protected void configure(Object entity)
    {
        super.configure(entity);
        PessoaJuridica pj = (PessoaJuridica) entity;
        this.get("cnpjPrincipal").add(new CnpjValidator()).value(pj.getCnpjPrincipal());
    }
    
}
