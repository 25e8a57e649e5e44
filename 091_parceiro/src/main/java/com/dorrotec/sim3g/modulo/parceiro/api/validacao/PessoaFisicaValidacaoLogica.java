/*
 * Adds a CPF check to the inherited PessoaFisica checks, registered after super.configure has
 * added those.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.validation.api.entity.PessoaFisicaValidacao;
import com.dorrotec.validation.api.type.CpfValidator;

/**
 * Validações de Entidade para Pessoa Física
 *         
 */
public class PessoaFisicaValidacaoLogica extends PessoaFisicaValidacao
{
    @Override
    protected void configure(Object entity)
    {
        super.configure(entity);
        PessoaFisica pf = (PessoaFisica) entity;
        this.get("cpf").add(new CpfValidator()).value(pf.getCpf());
    }
    
}
