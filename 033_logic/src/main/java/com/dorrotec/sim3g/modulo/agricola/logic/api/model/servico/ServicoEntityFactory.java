/*
 * Copies a Servico row's fields onto a new ServicoEntity, turning each indicator equal to 1 into
 * true and any other value into false. The row is dereferenced without a null check, so a null
 * argument throws NullPointerException instead of returning null.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;

public class ServicoEntityFactory implements IFactory<Servico> {

    @Override
    public ServicoEntity createFrom(Servico it) {
        ServicoEntity entity = new ServicoEntity();

        entity.ativo = (it.getIdnAtivo() == 1 ? true : false);
        entity.calculaValorPorHora = (it.getIdnCalculaValorPorHora() == 1 ? true : false);
        entity.codigo = it.getCodigo();
        entity.descricao = it.getDescricao();
        entity.pk = it.getPK();
        entity.tempoMinimoHoraInteira = it.getTempoMinimoHoraInteira();
        entity.valorHoraServico = it.getValorHoraServico();
        entity.valorServico = it.getValorServico();

        return entity;
    }

}
