/*
 * Maps a TipoLocacao row onto a new TipoLocacaoEntity, field by field.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipolocacao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

public class TipoLocacaoEntityFactory implements IFactory<TipoLocacao> {
    @Override
    public TipoLocacaoEntity createFrom(TipoLocacao tipo) {
        TipoLocacaoEntity tipoLocacao = new TipoLocacaoEntity();
        tipoLocacao.alterarPk(tipo.getPK());
        // Only idnAtivo == 1 maps to true; for example, 0 or 2 map to false.
        tipoLocacao.alterarAtivo(tipo.getIdnAtivo() == 1);
        tipoLocacao.alterarDescricao(tipo.getDescricao());
        tipoLocacao.alterarSglTipoExploracao(tipo.getSglTipoExploracao());

        return tipoLocacao;
    }
}
