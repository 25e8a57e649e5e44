/*
 * Adds checks to the inherited Local checks: CNPJ format, postal-code format, and a phone check
 * for each telephone of each contact of the local.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.validation.api.entity.LocalValidacao;
import com.dorrotec.validation.api.type.CEPValidator;
import com.dorrotec.validation.api.type.CnpjValidator;
import com.dorrotec.validation.api.type.TelefoneValidator;

public class LocalValidacaoLogica extends LocalValidacao {

    @Override
    protected void configure(Object entity) {
        super.configure(entity);
        Local p = (Local) entity;
        this.get("cnpj").add(new CnpjValidator()).value(p.getCnpj());
        this.get("cep").add(new CEPValidator()).value(p.getCep());

        // Valida todos os telefones dos contatos
        for (ContatoPessoa contatoPessoa : p.getContatoPessoaList()) {
            // Every phone is registered under the same "telefone" key. A local with two contacts
            // of three phones each adds six TelefoneValidator entries, while empty lists add none.
            for (ContatoPessoaTelefone contatoTelefone : contatoPessoa.getContatoPessoaTelefoneList()) {
                this.get("telefone").add(new TelefoneValidator()).value(contatoTelefone.getTelefone());
            }
        }
    }
}
