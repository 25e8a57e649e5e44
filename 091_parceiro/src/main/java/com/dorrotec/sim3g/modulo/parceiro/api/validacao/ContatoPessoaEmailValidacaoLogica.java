/*
 * Registers the check on a contact's email address.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.EmailValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validações de Entidade para ContatoPessoaEmail
 *         
 */
public class ContatoPessoaEmailValidacaoLogica extends EntityValidatorTemplate
{
    @Override
    protected void configure(Object entity)
    {
        ContatoPessoaEmail contatoPessoaEmail = (ContatoPessoaEmail) entity;
        // The address must be present and well formed. No length limit is set here, unlike the
        // 80-character limit in LocalEmailValidacaoLogica.
        this.get("email").add(new NotNullValidator()).add(new EmailValidator()).value(contatoPessoaEmail.getEmail());
    }    
}
