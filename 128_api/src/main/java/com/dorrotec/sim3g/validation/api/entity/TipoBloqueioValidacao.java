/*
 * Configures checks on a TipoBloqueio, the largest set in this group. configure casts the argument
 * and chains get, add and value for thirteen fields, covering the id, five idn flags and seven
 * text fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoBloqueioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // Only idnAtivo uses IdnValidator; the four other idn flags get NotNullValidator after
        // being wrapped in new Byte. Four text fields pair a LengthValidator with
        // NotEmptyStringValidator: descricao (max 80), sglTipoBloqueio (max 10), codigo (max 20)
        // and sglTipoSemaforo (max 10). corTexto and corFundo (max 10 each) and observacao (max
        // 200) have a LengthValidator alone.
        TipoBloqueio tipoBloqueio = (TipoBloqueio) objeto;
        get("idTipoBloqueio").add(new NotNullValidator()).value(new Long(tipoBloqueio.getIdTipoBloqueio()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoBloqueio.getIdnAtivo()));
        get("idnRequerAprovacao").add(new NotNullValidator()).value(new Byte(tipoBloqueio.getIdnRequerAprovacao()));
        get("idnRequerAutorizacao").add(new NotNullValidator()).value(new Byte(tipoBloqueio.getIdnRequerAutorizacao()));
        get("idnPermiteIniciarPedido").add(new NotNullValidator()).value(new Byte(tipoBloqueio.getIdnPermiteIniciarPedido()));
        get("idnPermiteFinalizaPedido").add(new NotNullValidator()).value(new Byte(tipoBloqueio.getIdnPermiteFinalizaPedido()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoBloqueio.getDescricao());
        get("sglTipoBloqueio").add(new LengthValidator().max(10l)).add(new NotEmptyStringValidator()).value(tipoBloqueio.getSglTipoBloqueio());
        get("codigo").add(new LengthValidator().max(20l)).add(new NotEmptyStringValidator()).value(tipoBloqueio.getCodigo());
        get("sglTipoSemaforo").add(new LengthValidator().max(10l)).add(new NotEmptyStringValidator()).value(tipoBloqueio.getSglTipoSemaforo());
        get("corTexto").add(new LengthValidator().max(10l)).value(tipoBloqueio.getCorTexto());
        get("corFundo").add(new LengthValidator().max(10l)).value(tipoBloqueio.getCorFundo());
        get("observacao").add(new LengthValidator().max(200l)).value(tipoBloqueio.getObservacao());
    }
}
