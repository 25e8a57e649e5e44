/*
 * Registers required-field and date-range rules for an order's delivery data on a caller-supplied
 * EntityValidatorTemplate, reading every value from a PedidoConfigEntregaAggregate.
 * isValidCabecalho handles the header's freight type, delivery place and delivery date, and looks
 * up each field's configuration through the header logic. isValidEntrega handles the full delivery
 * block: partner and freight references, loading, delivery and pickup dates, money fields and free
 * text, and asks each field's own logic or config object whether it is required. Both methods only
 * add rules under field names on the template; they do not check values themselves.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.IPedidoEngineEntregaDatas;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class PedidoConfigEntregaValidacao implements IPedidoConfigEntregaValidacao {
    /**
     * Header-level rules: only fields whose header configuration marks them required get a rule,
     * so an optional field is never checked here.
     */
    @Override
    public void isValidCabecalho(IPedidoConfigCabecalhoLogic pedidoConfigCabecalhoLogic,
                                 PedidoConfigEntregaAggregate aggregate, EntityValidatorTemplate val) throws ValidationException {
        // Fetched from the service registry on each call; it supplies the engine-wide earliest and
        // latest delivery dates used as bounds below.
        IPedidoEngineEntregaDatas pedidoEngineEntregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);
        ConfigPedidoCampoTO tipoFrete = pedidoConfigCabecalhoLogic.getConfigPedidoCampoTO(EPedidoConfigPedidoEntidade.CABECALHO_TIPO_FRETE);
        if(tipoFrete.isObrigatorio()) {
            // The rule is keyed by the enum constant's name, so a failure is reported against that
            // header field; NotNullValidator checks the result of
            // identityToStringIsNotEmptyAndNotNew for the id, not the id itself.
            val.get(EPedidoConfigPedidoEntidade.CABECALHO_TIPO_FRETE.name())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdTipoFrete()));
        }
        ConfigPedidoCampoTO localEntrega = pedidoConfigCabecalhoLogic.getConfigPedidoCampoTO(EPedidoConfigPedidoEntidade.CABECALHO_LOCAL_ENTREGA);
        if(localEntrega.isObrigatorio()) {
            val.get(EPedidoConfigPedidoEntidade.CABECALHO_LOCAL_ENTREGA.name())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdLocalEntrega()));
        }
        ConfigPedidoCampoTO dataDataEntrega = pedidoConfigCabecalhoLogic.getConfigPedidoCampoTO(EPedidoConfigPedidoEntidade.CABECALHO_DATA_ENTREGA);
        if(dataDataEntrega.isObrigatorio()) {
            // The delivery date must be present and fall between two lower bounds (the aggregate's
            // loading date and the engine's earliest delivery date) and the engine's latest
            // delivery date.
            val.get(EPedidoConfigPedidoEntidade.CABECALHO_DATA_ENTREGA.name())
                    .add(new NotNullValidator())
                    .add(new RangeDateValidator()
                            .min(aggregate.getDataCarregamento())
                            .min(pedidoEngineEntregaDatas.getDataMinimaEntrega())
                            .max(pedidoEngineEntregaDatas.getDataMaximaEntrega()))
                    .value(aggregate.getDataEntrega());
        }
    }

    /**
     * Delivery-block rules. Reference fields get a rule only when required, while the loading,
     * delivery and pickup dates also get checked when they are optional but active and filled in.
     */
    @Override
    public void isValidEntrega(IPedidoConfigEntregaLogic entregaLogic, PedidoConfigEntregaAggregate aggregate, EntityValidatorTemplate val) throws ValidationException {
        IPedidoEngineEntregaDatas pedidoEngineEntregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);
        // Required-ness and the field name come from each field's own logic object held by the
        // aggregate, so rules are keyed by that object's config entity name rather than by a fixed
        // enum.
        IPedidoConfigTipoFreteLogic tipoFreteLogic = aggregate.getTipoFreteLogic();
        if(tipoFreteLogic.isObrigatorio()) {
            val.get(tipoFreteLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdTipoFrete()));
        }
        // Delivery partner, operator, carrier and redispatch partner follow the same pattern, each
        // reading its own id from the aggregate.
        IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic = aggregate.getParceiroEntregaLogic();
        if(parceiroEntregaLogic.isObrigatorio()) {
            val.get(parceiroEntregaLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdParceiroEntrega()));
        }
        IPedidoConfigLocalEntregaLogic localEntregaLogic = aggregate.getLocalEntregaLogic();
        if(localEntregaLogic.isObrigatorio()) {
            val.get(localEntregaLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdLocalEntrega()));
        }
        IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic = aggregate.getParceiroOperadorLogisticoLogic();
        if(parceiroOperadorLogisticoLogic.isObrigatorio()) {
            val.get(parceiroOperadorLogisticoLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdParceiroOperadorLogistico()));
        }
        IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic = aggregate.getParceiroTransportadorLogic();
        if(parceiroTransportadorLogic.isObrigatorio()) {
            val.get(parceiroTransportadorLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdParceiroTransportador()));
        }

        IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic = aggregate.getParceiroRedespachoLogic();
        if(parceiroRedespachoLogic.isObrigatorio()) {
            val.get(parceiroRedespachoLogic.getConfigTO().getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(ModelUtil.identityToStringIsNotEmptyAndNotNew(aggregate.getIdParceiroRedespacho()));
        }

        // The remaining fields take their settings from the delivery logic's config TO instead of
        // from the aggregate's logic objects.
        ConfigPedidoEntregaTO configTO = entregaLogic.getConfigTO();

        ConfigPedidoCampoTO dataCarregamento = configTO.getDataCarregamento();
        if(dataCarregamento.isObrigatorio()) {
            // Loading date is capped both by the engine's latest loading date and by the delivery
            // date, which pairs with the delivery date's lower bound of the loading date so that
            // loading can never come after delivery.
            val.get(dataCarregamento.getNomeEntidade())
                    .add(new NotNullValidator())
                    .add(new RangeDateValidator()
                            .min(pedidoEngineEntregaDatas.getDataMinimaCarregamento())
                            .max(pedidoEngineEntregaDatas.getDataMaximaCarregamento())
                            .max(aggregate.getDataEntrega()))
                    .value(aggregate.getDataCarregamento());
        } else if(aggregate.getDataCarregamento() != null && dataCarregamento.isAtivo()) {
            // Optional but active field with a value: the same range applies without
            // NotNullValidator, so leaving it empty passes, while a filled-in date must still fit
            // the range.
            val.get(dataCarregamento.getNomeEntidade())
                    .add(new RangeDateValidator()
                            .min(pedidoEngineEntregaDatas.getDataMinimaCarregamento())
                            .max(pedidoEngineEntregaDatas.getDataMaximaCarregamento())
                            .max(aggregate.getDataEntrega()))
                    .value(aggregate.getDataCarregamento());
        }

        ConfigPedidoCampoTO dataEntrega = configTO.getDataEntrega();
        if(dataEntrega.isObrigatorio()) {
            // Besides the loading date and the engine minimum, the bounds include two dates read
            // from PedidoConfigRepository for this field name under the two named validation keys.
            val.get(dataEntrega.getNomeEntidade())
                    .add(new NotNullValidator())
                    .add(new RangeDateValidator()
                            .min(aggregate.getDataCarregamento())
                            .min(pedidoEngineEntregaDatas.getDataMinimaEntrega())
                            .min(PedidoConfigRepository.getDataValidacaoValor(dataEntrega.getNomeEntidade(), "DATA_MAIORIGUAL_DATAATUAL_MAIS_X"))
                            .max(PedidoConfigRepository.getDataValidacaoValor(dataEntrega.getNomeEntidade(), "DATA_MENORIGUAL_DATAATUAL_MAIS_X"))
                    )
                    .value(aggregate.getDataEntrega());
        } else if(aggregate.getDataEntrega() != null && dataEntrega.isAtivo()) {
            // Optional, active and filled: range only, mirroring the loading-date branch.
            val.get(dataEntrega.getNomeEntidade())
                    .add(new RangeDateValidator()
                            .min(aggregate.getDataCarregamento())
                            .min(pedidoEngineEntregaDatas.getDataMinimaEntrega())
                            .min(PedidoConfigRepository.getDataValidacaoValor(dataEntrega.getNomeEntidade(), "DATA_MAIORIGUAL_DATAATUAL_MAIS_X"))
                            .max(PedidoConfigRepository.getDataValidacaoValor(dataEntrega.getNomeEntidade(), "DATA_MENORIGUAL_DATAATUAL_MAIS_X"))
                    )
                    .value(aggregate.getDataEntrega());
        }

        ConfigPedidoCampoTO dataColeta = configTO.getDataColeta();
        // Pickup date gets no range; a required one only has to be present.
        if(dataColeta.isObrigatorio()) {
            val.get(dataColeta.getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(aggregate.getDataColeta());
        } else if(aggregate.getDataColeta() != null && dataColeta.isAtivo()) {
            val.get(dataColeta.getNomeEntidade())
                    .value(aggregate.getDataColeta());
        }

        ConfigPedidoCampoTO valorFrete = configTO.getValorFrete();
        // Freight, insurance and expense values are checked only when required; an optional value
        // has no branch and adds nothing to the template.
        if(valorFrete.isObrigatorio()) {
            val.get(valorFrete.getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(aggregate.getValorFrete());
        }

        ConfigPedidoCampoTO valorSeguro = configTO.getValorSeguro();
        if(valorSeguro.isObrigatorio()) {
            val.get(valorSeguro.getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(aggregate.getValorSeguro());
        }

        ConfigPedidoCampoTO valorDespesa = configTO.getValorDespesa();
        if(valorDespesa.isObrigatorio()) {
            val.get(valorDespesa.getNomeEntidade())
                    .add(new NotNullValidator())
                    .value(aggregate.getValorDespesa());
        }

        ConfigPedidoCampoTO observacao = configTO.getObservacao();
        if(observacao.isObrigatorio()) {
            // Both validators are needed for text: NotNull alone would accept an empty string.
            val.get(observacao.getNomeEntidade())
                    .add(new NotNullValidator())
                    .add(new NotEmptyStringValidator())
                    .value(aggregate.getObservacao());
        }

        ConfigPedidoCampoTO nomeTransportador = configTO.getNomeTransportador();
        if(nomeTransportador.isObrigatorio()) {
            val.get(nomeTransportador.getNomeEntidade())
                    .add(new NotNullValidator())
                    .add(new NotEmptyStringValidator())
                    .value(aggregate.getNomeTransportador());
        }
    }
}
