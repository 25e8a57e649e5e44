/*
 * Maps a TipoIrrigacao row onto a new TipoIrrigacaoEntity, with one alterar call per field.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;

public class TipoIrrigacaoEntityFactory implements IFactory<TipoIrrigacao> {
    @Override
    public TipoIrrigacaoEntity createFrom(TipoIrrigacao tipo) {
        TipoIrrigacaoEntity tipoIrrigacao = new TipoIrrigacaoEntity();
        tipoIrrigacao.alterarPk(tipo.getPK());
        // The numeric flag becomes a boolean: 1 gives true, and 0 or any other value gives false.
        tipoIrrigacao.alterarAtivo(tipo.getIdnAtivo() == 1);
        tipoIrrigacao.alterarCodigo(tipo.getCodigo());
        tipoIrrigacao.alterarDescricao(tipo.getDescricao());
        tipoIrrigacao.alterarSglTipoIrrigacao(tipo.getSglTipoIrrigacao());

        return tipoIrrigacao;
    }
}
