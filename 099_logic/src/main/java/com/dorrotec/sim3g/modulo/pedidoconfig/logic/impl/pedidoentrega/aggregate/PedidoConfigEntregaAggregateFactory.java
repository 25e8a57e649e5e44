/*
 * Builds delivery aggregates for an order aggregate in three ways: new with default values,
 * rebuilt from a stored PedidoEntrega, or copied from a delivery already on the order. Each path
 * works out the loading, delivery and collection dates from day counts in the order's general
 * configuration. Each path then creates new freight type, delivery location and four partner logic
 * objects bound to the order's header logic and sets a value on each. All results go to the
 * PedidoConfigEntregaAggregate constructor with an empty product item component and a zero total
 * quantity. A single AtomicLong counter hands out the sequence number for new and copied
 * deliveries, while rebuilt deliveries keep their stored number; alterarOrdem and decrementarOrdem
 * let callers move that counter.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.entrega.ConfigPedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO.ConfigPedidoGeralItemTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.PedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.PedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.IPedidoEngineEntregaDatas;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the sequence counter as its only state, so one factory instance numbers the deliveries it
 * creates in one series.
 */
public class PedidoConfigEntregaAggregateFactory extends APedidoConfigEntregaAggregateFactory
        implements IPedidoConfigEntregaAggregateFactory
{
    /**
     * Last sequence number handed out; createNew and clonarEntrega increment it before use, so
     * from the initial 0 the first delivery gets 1.
     */
    private AtomicLong autoIncrement = new AtomicLong(0);

    /**
     * Swaps in a new counter rather than setting the old one. After alterarOrdem(3), the next
     * createNew or clonarEntrega call receives ordem 4.
     */
    @Override
    public void alterarOrdem(long initialValue)
    {
        this.autoIncrement = new AtomicLong(initialValue);
    }

    /**
     * Steps the counter back by one, so the number just handed out is given again. If the last
     * delivery got 5, the next one also gets 5 after this call. It has no effect on createFrom,
     * which keeps the stored order.
     */
    @Override
    public void decrementarOrdem()
    {
        this.autoIncrement.decrementAndGet();
    }

    /**
     * Creates a delivery that has no stored record yet. The id is new, the dates come from today
     * plus the configured day counts, every logic takes its default value, and amounts and texts
     * start at zero and empty.
     */
    @Override
    public PedidoConfigEntregaAggregate createNew(IPedidoConfigAggregate aggregate, String sgl)
            throws WSException
    {
        final IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
        final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
        final IPedidoEngineEntregaDatas entregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);

        // A new id is generated for the PedidoEntrega model, so the result never shares an id with
        // an existing delivery.
        long idPedidoEntrega = ModelUtil.generateId(PedidoEntrega.class);
        IPedidoConfigEntregaLogic configEntregaLogic = configuracao.getConfigEntregaLogic();

        // Calculando as datas do pedido de entrega
        Date dataCarregamento = null;
        // The delivery configuration decides which date fields are active; a date whose field is
        // inactive stays null.
        ConfigPedidoEntregaTO configTO = configuracao.getConfigEntregaLogic().getConfigTO();

        if (configTO.getDataCarregamento().isAtivo())
        {
            // Calculando a data de embarque
            ConfigPedidoGeralItemTO quantidadeDiasEmbarque = configGeralLogic.getQuantidadeDiasEmbarque();
            // The day count is read from the label text of the configuration item and truncated to
            // int. Any negative count leaves the date null. For example, a label of 2 gives
            // calcularDataCarregamento(today, 2).
            int diasCarregamento = DecimalUtils.parseObject(quantidadeDiasEmbarque.getLabel()).intValue();

            if (diasCarregamento < 0)
                dataCarregamento = null;
            else
                dataCarregamento = entregaDatas.calcularDataCarregamento(DateUtil.newDate(), diasCarregamento);
        }

        Date dataEntrega = null;
        // Parametro de sistema para trocar o calculo da dataEntrega por null
        IGetParam param = ServiceManager.get(IGetParam.class);

        // System parameter, false when absent. When it is true, the delivery date stays null even
        // if its field is active, which overrides the configured day count.
        boolean inicializaDataVazia = param.getBoolean("mastersales.pedido.entrega.dataentrega.iniciarvazia",
                false);

        if (!inicializaDataVazia && configTO.getDataEntrega().isAtivo())
        {
            ConfigPedidoGeralItemTO quantidadeDiasEntrega = configGeralLogic.getQuantidadeDiasEntrega();
            // Same rule as the loading date: a negative count gives null, zero or more goes
            // through calcularDataEntrega starting from today.
            int diasEntrega = DecimalUtils.parseObject(quantidadeDiasEntrega.getLabel()).intValue();

            if (diasEntrega < 0)
                dataEntrega = null;
            else
                dataEntrega = entregaDatas.calcularDataEntrega(DateUtil.newDate(), diasEntrega);
        }

        Date dataColeta = null;

        // Collection date follows the same pattern, gated only by its own field being active.
        if (configTO.getDataColeta().isAtivo())
        {
            ConfigPedidoGeralItemTO quantidadeDiasColeta = configGeralLogic.getQuantidadeDiasColeta();
            int diasColeta = DecimalUtils.parseObject(quantidadeDiasColeta.getLabel()).intValue();

            if (diasColeta < 0)
                dataColeta = null;
            else
                dataColeta = entregaDatas.calcularDataColeta(DateUtil.newDate(), diasColeta);
        }

        // A new delivery never starts as a future delivery.
        boolean isEntregaFutura = false;

        // Calculando o tipo de frete
        IPedidoConfigCabecalhoLogic cabecalhoLogic = aggregate.getCabecalhoLogic();

        IPedidoConfigTipoFreteLogic tipoFreteLogic = new PedidoConfigTipoFreteLogic(
                cabecalhoLogic);
        // Each logic first looks up its default value from the header context and then receives it
        // through onValueChanged. Without that second call, the logic would not hold the default
        // it found.
        Identity<TipoFreteEntity> idTipoFrete = tipoFreteLogic.buscarPadrao(null);
        tipoFreteLogic.onValueChanged(idTipoFrete);

        // Calculando o local de entrega
        IPedidoConfigLocalEntregaLogic localEntregaLogic = new PedidoConfigLocalEntregaLogic(
                cabecalhoLogic);
        Identity<LocalEntregaEntity> idLocalEntrega = localEntregaLogic.buscarPadrao(null);
        localEntregaLogic.onValueChanged(idLocalEntrega);

        // Calculando o parceiro de entrega
        IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);
        Identity<ClienteEntity> idParceiroEntrega = parceiroEntregaLogic.buscarPadrao(null);
        parceiroEntregaLogic.onValueChanged(idParceiroEntrega);

        // Calculando o parceiro de operador loguistico
        IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<OperadorLogisticoEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);
        Identity<OperadorLogisticoEntity> idParceiroOperadorLogistico = parceiroOperadorLogisticoLogic
                .buscarPadrao(null);
        parceiroOperadorLogisticoLogic.onValueChanged(idParceiroOperadorLogistico);

        // Calculando o parceiro de transporte
        IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic = new PedidoConfigParceiroLogic<TransportadoraEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_TRANSPORTADOR);
        Identity<TransportadoraEntity> idParceiroTransportador = parceiroTransportadorLogic
                .buscarPadrao(null);
        parceiroTransportadorLogic.onValueChanged(idParceiroTransportador);

        // Calculando o parceiro de redespacho
        IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);
        Identity<ClienteEntity> idParceiroRedespacho = parceiroRedespachoLogic.buscarPadrao(null);
        parceiroRedespachoLogic.onValueChanged(idParceiroRedespacho);

        // Iniciando valores das despesas
        BigDecimal valorFrete = BigDecimal.ZERO;
        BigDecimal valorDespesas = BigDecimal.ZERO;
        BigDecimal valorSeguro = BigDecimal.ZERO;

        String observacao = "";
        String nomeTransportador = "";

        // Incrementing before use means the counter always holds the last number given out, which
        // is the value decrementarOrdem steps back from.
        long ordem = this.autoIncrement.incrementAndGet();

        // A null code falls back to "ENTREGA"; any other value, including an empty string, is kept
        // as given.
        String sglPedidoEntrega = sgl == null ? "ENTREGA" : sgl;

        // The product item component starts empty and the total quantity starts at zero.
        WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenet = WsComponentItens
                .createNew();

        BigDecimal quantidadeTotal = BigDecimal.ZERO;

        // The order id comes from the order aggregate passed in.
        return new PedidoConfigEntregaAggregate(idPedidoEntrega, aggregate.getId().longValue(),
                dataCarregamento, dataEntrega, dataColeta, isEntregaFutura, tipoFreteLogic,
                localEntregaLogic, parceiroEntregaLogic, parceiroOperadorLogisticoLogic,
                parceiroTransportadorLogic, parceiroRedespachoLogic, valorFrete, configEntregaLogic,
                valorDespesas, valorSeguro, sglPedidoEntrega, observacao, nomeTransportador, ordem,
                produtoEntregaComponenet, quantidadeTotal);
    }

    /**
     * Rebuilds the aggregate of a stored delivery. The stored id, order number, amounts, texts and
     * partner references are kept. Dates are refreshed only while the order is not finalized.
     */
    @Override
    public PedidoConfigEntregaAggregate createFrom(IPedidoConfigAggregate aggregate, PedidoEntrega pe)
            throws WSException
    {
        if (pe == null)
        {
            // A null entity throws an unchecked WSRuntimeException, not the checked WSException
            // declared on the method.
            throw new WSRuntimeException("O pedido não possui uma entrega padrão cadastrada!");
        }

        final IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
        final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
        final IPedidoEngineEntregaDatas entregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);
        final IPedidoConfigEntregaLogic configEntregaLogic = configuracao.getConfigEntregaLogic();

        // The stored id and the stored ordem are reused, so the shared counter is neither read nor
        // changed on this path.
        long idPedidoEntrega = pe.getIdPedidoEntrega();

        Date dataEntrega = pe.getDataEntrega();
        Date dataCarregamento = pe.getDataCarregamento();
        Date dataColeta = pe.getDataColeta();

        // Calculando as datas do pedido de entrega se ele ainda não está
        // finalizado
        if (!aggregate.isFinalizado())
        {
            // Calculando a data de embarque
            if (dataCarregamento != null && DateUtil.compareTo(dataCarregamento, DateUtil.newDate()) < 0)
            {
                // A date is recomputed only when it is set and already earlier than now; null or
                // future dates are kept. Here, exactly -1 means today, while in createNew any
                // negative gives null. Other negative counts such as -2 are passed to
                // calcularDataCarregamento. For example, a loading date of yesterday with 3 days
                // becomes calcularDataCarregamento(today, 3).
                ConfigPedidoGeralItemTO quantidadeDiasEmbarque = configGeralLogic.getQuantidadeDiasEmbarque();
                int diasCarregamento = DecimalUtils.parseObject(quantidadeDiasEmbarque.getLabel()).intValue();

                if (diasCarregamento == -1)
                    dataCarregamento = DateUtil.newDate();
                else
                    dataCarregamento = entregaDatas.calcularDataCarregamento(DateUtil.newDate(), diasCarregamento);
            }

            if (dataEntrega != null && DateUtil.compareTo(dataEntrega, DateUtil.newDate()) < 0)
            {
                // Same refresh rule for the delivery date: a past date is replaced, and -1 yields
                // today.
                ConfigPedidoGeralItemTO quantidadeDiasEntrega = configGeralLogic.getQuantidadeDiasEntrega();
                int diasEntrega = DecimalUtils.parseObject(quantidadeDiasEntrega.getLabel()).intValue();

                if (diasEntrega == -1)
                    dataEntrega = DateUtil.newDate();
                else
                    dataEntrega = entregaDatas.calcularDataEntrega(DateUtil.newDate(), diasEntrega);
            }

            if (dataColeta != null && DateUtil.compareTo(dataColeta, DateUtil.newDate()) < 0)
            {
                // Same refresh rule for the collection date.
                ConfigPedidoGeralItemTO quantidadeDiasColeta = configGeralLogic.getQuantidadeDiasColeta();
                int diasColeta = DecimalUtils.parseObject(quantidadeDiasColeta.getLabel()).intValue();

                if (diasColeta == -1)
                    dataColeta = DateUtil.newDate();
                else
                    dataColeta = entregaDatas.calcularDataColeta(DateUtil.newDate(), diasColeta);
            }
        }

        // The stored flag is numeric; only the value 1 means future delivery, and every other
        // value means false.
        boolean entregaFutura = pe.getIdnEntregaFutura() == 1;

        // Stored references are wrapped as identities so they can be set on the logics below.
        Identity<TipoFreteEntity> idTipoFrete = Identity.createFrom(pe.getTipoFrete());
        Identity<LocalEntregaEntity> idLocalEntrega = Identity.createFrom(pe.getLocalEntrega());
        Identity<ClienteEntity> idParceiroEntrega = Identity.createFrom(pe.getParceiroEntrega());
        Identity<TransportadoraEntity> idParceiroTransportador = Identity.createFrom(pe
                .getParceiroTransportador());
        Identity<OperadorLogisticoEntity> idParceiroOperaLogistico = Identity.createFrom(pe
                .getParceiroOperaLogistico());
        Identity<ClienteEntity> idParceiroRedespacho = Identity.createFrom(pe.getParceiroRedespacho());

        IPedidoConfigCabecalhoLogic cabecalhoLogic = aggregate.getCabecalhoLogic();

        IPedidoConfigTipoFreteLogic tipoFreteLogic = new PedidoConfigTipoFreteLogic(
                cabecalhoLogic);
        // No default lookup runs here. Each logic takes the stored value directly, so a delivery
        // saved without a freight type or partner is rebuilt the same way.
        tipoFreteLogic.onValueChanged(idTipoFrete);

        IPedidoConfigLocalEntregaLogic localEntregaLogic = new PedidoConfigLocalEntregaLogic(
                cabecalhoLogic);
        localEntregaLogic.onValueChanged(idLocalEntrega);

        IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);
        parceiroEntregaLogic.onValueChanged(idParceiroEntrega);

        IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<OperadorLogisticoEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);
        parceiroOperadorLogisticoLogic.onValueChanged(idParceiroOperaLogistico);

        IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic = new PedidoConfigParceiroLogic<TransportadoraEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_TRANSPORTADOR);
        parceiroTransportadorLogic.onValueChanged(idParceiroTransportador);

        IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);
        parceiroRedespachoLogic.onValueChanged(idParceiroRedespacho);

        // Amounts and texts are taken as stored, including any nulls.
        BigDecimal valorFrete = pe.getValorFrete();
        BigDecimal valorDespesas = pe.getValorDespesa();
        BigDecimal valorSeguro = pe.getValorSeguro();

        String observacao = pe.getObservacao();
        String nomeTransportador = pe.getNomeTransportador();

        String sglPedidoEntrega = pe.getSglPedidoEntrega();

        long ordem = pe.getOrdem();

        // The product item component is created empty and the total is zero, even for a stored
        // delivery.
        BigDecimal quantidadeTotal = BigDecimal.ZERO;
        WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenet = WsComponentItens
                .createNew();

        return new PedidoConfigEntregaAggregate(idPedidoEntrega, aggregate.getId().longValue(),
                dataCarregamento, dataEntrega, dataColeta, entregaFutura, tipoFreteLogic,
                localEntregaLogic, parceiroEntregaLogic, parceiroOperadorLogisticoLogic,
                parceiroTransportadorLogic, parceiroRedespachoLogic, valorFrete, configEntregaLogic,
                valorDespesas, valorSeguro, sglPedidoEntrega, observacao, nomeTransportador, ordem,
                produtoEntregaComponenet, quantidadeTotal);
    }

    /**
     * Copies the selected delivery into a new one with a new id and the next sequence number. Its
     * dates are derived forward from the selected delivery's dates.
     */
    @Override
    public PedidoConfigEntregaAggregate clonarEntrega(IPedidoConfigAggregate aggregate,
            PedidoConfigEntregaAggregate entregaSelecionada) throws WSException
    {
        if (entregaSelecionada == null)
        {
            // A missing selection throws the checked WSException.
            throw new WSException("A entrega selecionada não existe!");
        }

        final IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
        final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
        final IPedidoEngineEntregaDatas entregaDatas = ServiceManager.get(IPedidoEngineEntregaDatas.class);

        IPedidoConfigEntregaLogic configEntregaLogic = configuracao.getConfigEntregaLogic();

        // Criando os IDs do novo pedido de entrega
        long idPedidoEntrega = ModelUtil.generateId(PedidoEntrega.class);

        // Calculando a ordem do novo pedido de entrega
        long ordem = this.autoIncrement.incrementAndGet();

        // Calculando as datas do pedido de entrega;
        // Calculando a data de embarque a partir da data de entrega selecionada
        ConfigPedidoGeralItemTO quantidadeDiasEmbarque = configGeralLogic.getQuantidadeDiasEmbarque();
        // The loading date is counted from the selected delivery's delivery date, not from its
        // loading date. The day count is passed as parsed, whatever its sign, and no active-field
        // check applies on this path.
        int diasCarregamento = DecimalUtils.parseObject(quantidadeDiasEmbarque.getLabel()).intValue();
        Date dataCarregamento = entregaDatas.calcularDataCarregamento(
                entregaSelecionada.getDataEntrega(), diasCarregamento);

        // Calculando a data de entrega a partir da data de carregamento
        ConfigPedidoGeralItemTO quantidadeDiasEntrega = configGeralLogic.getQuantidadeDiasEntrega();
        int diasEntrega = DecimalUtils.parseObject(quantidadeDiasEntrega.getLabel()).intValue();
        // The delivery date chains from the newly computed loading date, so these two steps must
        // stay in this order. For example, with the selected delivery date D, 2 loading days and 3
        // delivery days, loading is calcularDataCarregamento(D, 2) and delivery is
        // calcularDataEntrega of that result with 3.
        Date dataEntrega = entregaDatas.calcularDataEntrega(dataCarregamento, diasEntrega);

        // Calculando a data de coleta a partir da data da coleta selecionada
        ConfigPedidoGeralItemTO quantidadeDiasColeta = configGeralLogic.getQuantidadeDiasColeta();
        int diasColeta = DecimalUtils.parseObject(quantidadeDiasColeta.getLabel()).intValue();
        // The collection date is counted from the selected delivery's collection date,
        // independently of the two dates above.
        Date dataColeta = entregaDatas.calcularDataColeta(entregaSelecionada.getDataColeta(),
                diasColeta);

        // Calculando o tipo de frete
        IPedidoConfigCabecalhoLogic cabecalhoLogic = aggregate.getCabecalhoLogic();

        // Every logic below is created anew for the copy, so the value set here stays on the new
        // delivery.
        IPedidoConfigTipoFreteLogic tipoFreteLogic = new PedidoConfigTipoFreteLogic(
                cabecalhoLogic);
        // The selected delivery's identities are copied over as they are, without any default
        // lookup.
        tipoFreteLogic.onValueChanged(entregaSelecionada.getIdTipoFrete());

        // Calculando o local de entrega
        IPedidoConfigLocalEntregaLogic localEntregaLogic = new PedidoConfigLocalEntregaLogic(
                cabecalhoLogic);
        localEntregaLogic.onValueChanged(entregaSelecionada.getIdLocalEntrega());

        // Calculando o parceiro de entrega
        IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);

        // The delivery partner, logistics operator, carrier and redispatch partner are copied the
        // same way, each into its own new logic.
        parceiroEntregaLogic.onValueChanged(entregaSelecionada.getIdParceiroEntrega());

        // Calculando o parceiro de operador loguistico
        IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<OperadorLogisticoEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);
        parceiroOperadorLogisticoLogic.onValueChanged(entregaSelecionada
                .getIdParceiroOperadorLogistico());

        // Calculando o parceiro de transporte
        IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic = new PedidoConfigParceiroLogic<TransportadoraEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_TRANSPORTADOR);
        parceiroTransportadorLogic
                .onValueChanged(entregaSelecionada.getIdParceiroTransportador());

        // Calculando o parceiro de redespacho
        IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic = new PedidoConfigParceiroLogic<ClienteEntity>(
                cabecalhoLogic, EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);
        parceiroRedespachoLogic.onValueChanged(entregaSelecionada.getIdParceiroRedespacho());

        WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenet = WsComponentItens
                .createNew();
        // Products are not copied: the new delivery starts with no items and a zero total
        // quantity.
        BigDecimal quantidadeTotal = BigDecimal.ZERO;

        // The copy always uses "ENTREGA" as its code, whatever code the selected delivery had.
        String sglPedidoEntrega = "ENTREGA";
        // The observation, carrier name and the three amounts are carried over from the selected
        // delivery.
        String observacao = entregaSelecionada.getObservacao();
        String nomeTransportador = entregaSelecionada.getNomeTransportador();

        // Iniciando valores das despesas
        BigDecimal valorFrete = entregaSelecionada.getValorFrete();
        BigDecimal valorDespesa = entregaSelecionada.getValorDespesa();
        BigDecimal valorSeguro = entregaSelecionada.getValorSeguro();

        // The order id is taken from the selected delivery, unlike the other two paths, which read
        // it from the order aggregate. The future-delivery flag is copied from the selection.
        return new PedidoConfigEntregaAggregate(idPedidoEntrega, entregaSelecionada.getIdPedido(),
                dataCarregamento, dataEntrega, dataColeta, entregaSelecionada.isEntregaFutura(),
                tipoFreteLogic, localEntregaLogic, parceiroEntregaLogic,
                parceiroOperadorLogisticoLogic, parceiroTransportadorLogic, parceiroRedespachoLogic,
                valorFrete, configEntregaLogic, valorDespesa, valorSeguro, sglPedidoEntrega,
                observacao, nomeTransportador, ordem, produtoEntregaComponenet, quantidadeTotal);
    }
}
