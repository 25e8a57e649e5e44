/*
 * Turns a stored AtendimentoJusImagem into the entity, copying its pk, ordem, descricao, image
 * bytes and coordinates; chave is not among them, so it stays null until alterarChave is called.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;

public class AtendimentoJustificativaImagemEntityFactory implements IFactory<AtendimentoJusImagem> {

    @Override
    public AtendimentoJustificativaImagemEntity createFrom(AtendimentoJusImagem imagem) {
        return new AtendimentoJustificativaImagemEntity(imagem.getPK(), imagem.getOrdem(), imagem.getDescricao(), imagem.getImagem(), imagem.getLatitude(), imagem.getLongitude(), imagem.getAltitude());
    }
    
}
