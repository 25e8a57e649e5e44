/*
 * Validates a credit-limit aggregate according to a code given at construction. configure maps
 * that code to the link fields (cliente, local, usuario, filial, segmento) that must be non-null.
 * It then always requires tipoLimiteCredito and a start and end validity date that bound each
 * other. Each rule is registered on a named field through the template's
 * get(...).add(...).value(...) chain.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.validacao;

import com.dorrotec.sim3g.modulo.limitecredito.logic.api.model.LimiteCreditoAggregate;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class ValidaLimiteCreditoAggregate extends EntityValidatorTemplate {

    /**
     * Compared case-sensitively with fixed four-letter codes; an unmatched value, including null,
     * adds no link checks beyond the always-on ones.
     */
    private String parametro;

    public ValidaLimiteCreditoAggregate(final String parametro)
    {
        this.parametro = parametro;
    }

    /**
     * obj must be a LimiteCreditoAggregate or the cast throws; its vinculo and vigencia must also
     * be non-null, since the unconditional checks below dereference both.
     */
    protected void configure(final Object obj) {
        LimiteCreditoAggregate aggregate = (LimiteCreditoAggregate)obj;

        Boolean validaParceiro = false;
        Boolean validaUsuario = false;
        Boolean validaLocal = false;
        Boolean validaFilial = false;
        Boolean validaSegmento = false;

        // Each code sets a fixed combination, e.g. LPFU enables local, parceiro, filial and
        // usuario; every listed code enables parceiro, and only SEPL enables segmento.
        if ("PARC".equals(this.parametro)) {
            validaParceiro = true;
        }
        else if ("PAFI".equals(this.parametro)) {
            validaParceiro = true;
            validaFilial = true;
        }
        else if ("PAUS".equals(this.parametro)) {
            validaParceiro = true;
            validaUsuario = true;
        }
        else if ("PFUS".equals(this.parametro)) {
            validaParceiro = true;
            validaFilial = true;
            validaUsuario = true;
        }
        else if ("LOPA".equals(this.parametro)) {
            validaLocal = true;
            validaParceiro = true;
        }
        else if ("SEPL".equals(this.parametro)) {
            validaLocal = true;
            validaParceiro = true;
            validaSegmento = true;
        }
        else if ("LPFI".equals(this.parametro)) {
            validaLocal = true;
            validaParceiro = true;
            validaFilial = true;
        }
        else if ("LPUS".equals(this.parametro)) {
            validaLocal = true;
            validaParceiro = true;
            validaUsuario = true;
        }
        else if ("LPFU".equals(this.parametro)) {
            validaLocal = true;
            validaParceiro = true;
            validaFilial = true;
            validaUsuario = true;
        }

        // The parceiro flag is checked against the link's cliente value.
        if (validaParceiro) {
            this.get("cliente")
                .add(new NotNullValidator())
                    .value(aggregate.getVinculo().getCliente());
        }
        if (validaLocal) {
            this.get("local")
                .add(new NotNullValidator())
                    .value(aggregate.getVinculo().getLocal());
        }
        if (validaUsuario) {
            this.get("usuario")
                .add(new NotNullValidator())
                    .value(aggregate.getVinculo().getUsuario());
        }
        if (validaFilial) {
            this.get("filial").add(new NotNullValidator())
                .value(aggregate.getVinculo().getFilial());
        }
        if (validaSegmento) {
            this.get("segmento").add(new NotNullValidator())
                .value(aggregate.getVinculo().getSegmento());
        }
        // Required whatever the code, so even an unmatched code still validates the type and the
        // validity dates.
        this.get("tipoLimiteCredito")
            .add(new NotNullValidator())
                .value(aggregate.getVinculo().getTipoLimiteCredito());

        // The start must be present and bounded above by the end date read from the same vigencia.
        this.get("dataInicioVigencia")
            .add(new NotNullValidator())
            .add(new RangeDateValidator().max(aggregate.getVigencia().getFim()))
                .value(aggregate.getVigencia().getInicio());

        // Mirrors the start check: the end must be present and bounded below by the start, so an
        // inverted range can be flagged on both fields.
        this.get("dataFimVigencia")
            .add(new NotNullValidator())
            .add(new RangeDateValidator().min(aggregate.getVigencia().getInicio()))
                .value(aggregate.getVigencia().getFim());
    }
}
