/*
 * Declares the rules for a Chamado. configure casts the incoming object, then for each property
 * calls get with its name, chains validators with add, and passes the entity's current value with
 * value. Text properties get a LengthValidator maximum, and NotEmptyStringValidator is added on
 * horaAbertura, titulo and numeroChamado. Identifiers, flags, dates and linked entities get
 * NotNullValidator. descricao is the one text property paired with NotNullValidator instead of
 * NotEmptyStringValidator. Its maximum of 5242880 is far above the 4000 allowed for the two
 * evaluation notes.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link Chamado}.
 */
public class ChamadoValidacao extends EntityValidatorTemplate {

    /**
     * Overrides the template hook. The parameter is typed Object, so the concrete type is
     * recovered by the cast below.
     */
    @Override
    protected void configure(Object object) {
        // A non-Chamado argument throws ClassCastException here. A null argument passes the cast
        // but fails with NullPointerException at getIdChamado, before any rule is declared.
        Chamado entity = (Chamado) object;

        //Validação de todos atributos
        get("idChamado").add(new NotNullValidator()).value(entity.getIdChamado());
        get("horaAbertura").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(entity.getHoraAbertura());
        get("titulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getTitulo());
        get("sglOrigemChamado").add(new LengthValidator().max(10)).value(entity.getSglOrigemChamado());
        get("numeroChamado").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getNumeroChamado());
        get("numeroChamadoCliente").add(new LengthValidator().max(80)).value(entity.getNumeroChamadoCliente());
        get("descricao").add(new LengthValidator().max(5242880)).add(new NotNullValidator()).value(entity.getDescricao());
        get("SLAInicial").add(new LengthValidator().max(10)).value(entity.getSLAInicial());
        get("SLARestante").add(new LengthValidator().max(10)).value(entity.getSLARestante());
        get("dataAbertura").add(new NotNullValidator()).value(entity.getDataAbertura());
        get("idnInterno").add(new NotNullValidator()).value(entity.getIdnInterno());
        get("idnFinalizado").add(new NotNullValidator()).value(entity.getIdnFinalizado());
        get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
        get("tipoSituacaoChamado").add(new NotNullValidator()).value(entity.getTipoSituacaoChamado());
        get("usuarioSolicitante").add(new NotNullValidator()).value(entity.getUsuarioSolicitante());
        get("usuarioGerador").add(new NotNullValidator()).value(entity.getUsuarioGerador());
        get("tipoOrigem").add(new NotNullValidator()).value(entity.getTipoOrigem());
        get("ultimaAtualizacao").add(new NotNullValidator()).value(entity.getUltimaAtualizacao());
        get("idnFinalizadoCliente").add(new NotNullValidator()).value(entity.getIdnFinalizadoCliente());
        get("observacaoAvaliacao").add(new LengthValidator().max(4000)).value(entity.getObservacaoAvaliacao());
        get("observacaoAvaliacaoNPS").add(new LengthValidator().max(4000)).value(entity.getObservacaoAvaliacaoNPS());

    }
}
