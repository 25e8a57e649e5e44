/*
 * Builds a ContatoPessoaImagemEntity from a ContatoPessoaImagem row. A null row gives null, and a
 * row without a parent contact gives a null contact identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;

public class ContatoPessoaImagemEntityFactory implements IFactory<ContatoPessoaImagem> {

    @Override
    public ContatoPessoaImagemEntity createFrom(ContatoPessoaImagem cpi) {

        ContatoPessoaImagemEntity entity;

        if (cpi == null) {
            entity = null;
        } else {
            Identity<ContatoEntity> idContatoPessoa = null;
            if (cpi.getContatoPessoa() != null) {
                idContatoPessoa = Identity.createFrom(cpi.getContatoPessoa().getPK());
            }

            // The image bytes are passed to the entity as the row's own array, without making a
            // copy.
            entity = new ContatoPessoaImagemEntity(cpi.getPK(), idContatoPessoa, cpi.getImagem());
        }

        return entity;
    }
}
