/*
 * Holds the payment condition selected for an order configuration and answers the configurator's
 * field questions about it. The constructor builds a PedidoConfigBusca for the CONDICAO_PAGAMENTO
 * entity, using a query from ServiceManager or a local PedidoConfigCondicaoPagamentoQuery when
 * none is registered. Validation, combo options, default choice, activity and editability all
 * delegate to that object. onValueChanged stores the chosen identity and copies the condition's
 * attributes from the repository into fields, which the getters then return unchanged.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * Logica para buscar dados de uma condição de pagamento de acordo com as regras e filtros da configuração de pedido
 *
 */
public class PedidoConfigCondicaoPagamentoLogic implements IPedidoConfigCondicaoPagamentoLogic
{
    private String codigo;

    private BigDecimal colunaPreco;

    private String descricao;

    private long diaFixoParcela;

    /**
     * Last identity passed to onValueChanged. It is read through getIdCondicaoPagamento, which
     * rejects access when the configuration marks the field inactive.
     */
    private Identity<CondicaoPagamentoEntity> idCondicaoPagamento;

    private long intervaloMaxParcela;

    private long intervaloMinParcela;

    private long numeroDiasEntreParcelas;

    private long numeroDiasPriParcela;

    private long numeroParcelas;

    private long numeroParcelasMaximo;

    private BigDecimal percentualAcrescimo;

    private BigDecimal percentualDesconto;

    private BigDecimal percentualJuros;

    private BigDecimal prazoMedio;

    private BigDecimal prazoSugerido;

    private BigDecimal quantidadeMinima;

    private String sglTipoCondicao;

    private BigDecimal valorMinimo;

    private BigDecimal valorMinimoParcela;

    /**
     * Lógica base
     */
    private PedidoConfigBusca busca;

    /**
     * Construtor
     *
     * @param cabecalhoLogic Serviço com dados configurados para o cabeçalho do pedido
     */
    public PedidoConfigCondicaoPagamentoLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic)
    {
        IPedidoConfigCondicaoPagamentoQuery query = ServiceManager.get(IPedidoConfigCondicaoPagamentoQuery.class, false);
        // A null result means no query service is available, so the default query is created here
        // and busca is always built with a non-null query.
        if(query == null)
        {
            query = new PedidoConfigCondicaoPagamentoQuery();
        }
        // Active, required, editable, filter-level, combo-list and default behaviour below are all
        // read from this one shared busca object.
        busca = new PedidoConfigBusca(cabecalhoLogic, EPedidoConfigPedidoEntidade.CONDICAO_PAGAMENTO, query);
    }

    @Override
    public void validate(EntityValidatorTemplate val)
    {
        // Validation runs only for required fields. The identity is fetched through
        // getIdCondicaoPagamento, so the active-field assertion also applies here.
        if(isObrigatorio())
        {
            busca.validate(val, getIdCondicaoPagamento());
        }
    }

    @Override
    public ConfigPedidoCampoTO getConfigTO()
    {
        return busca.getConfigTO();
    }

    @Override
    public List<ComboTO> buscarList()
    {
        return busca.buscarList();
    }

    @Override
    @SuppressWarnings(
        {
            "unchecked", "rawtypes"
        })
    public <P> Identity<P> buscarPadrao(List<ComboTO> list)
    {
        return busca.buscarPadrao(list);
    }

    @Override
    public boolean isAtivo()
    {
        return busca.isAtivo();
    }

    @Override
    public boolean hasValue()
    {
        // Reads the field directly instead of calling getIdCondicaoPagamento, so no active check
        // is made. The result is true only when ModelUtil sees the identity as neither empty nor
        // new.
        return ModelUtil.isNotEmptyAndNotNew(idCondicaoPagamento);
    }

    @Override
    public boolean isObrigatorio()
    {
        return busca.isObrigatorio();
    }

    @Override
    public boolean isEditavel()
    {
        return busca.isEditavel();
    }

    @Override
    public boolean isEditavelComItens()
    {
        return busca.isEditavelComItens();
    }

    @Override
    public Set<EAtualizarTela> getFiltrosNiveis()
    {
        return busca.getFiltrosNiveis();
    }

    @Override
    public void onValueChanged(Identity<CondicaoPagamentoEntity> id) throws WSException
    {
        // The identity is stored before the lookup, so it is kept even when the repository finds
        // no condition for it.
        this.idCondicaoPagamento = id;
        CondicaoPagamento condicaoPagamento = PedidoConfigRepository.buscarCondicaoPagamento(this.idCondicaoPagamento);

        // When the repository returns null, the else branch resets every copied field instead of
        // keeping values from a previous selection.
        if(condicaoPagamento != null)
        {
            this.percentualAcrescimo = condicaoPagamento.getPercentualAcrescimo();
            this.percentualDesconto = condicaoPagamento.getPercentualDesconto();
            this.quantidadeMinima = condicaoPagamento.getQuantidadeMinima();
            this.descricao = condicaoPagamento.getDescricao();
            this.sglTipoCondicao = condicaoPagamento.getSglTipoCondicao();
            this.intervaloMinParcela = condicaoPagamento.getIntervaloMinParcela();
            this.intervaloMaxParcela = condicaoPagamento.getIntervaloMaxParcela();
            this.prazoMedio = condicaoPagamento.getPrazoMedio();
            this.numeroParcelas = condicaoPagamento.getNumeroParcelas();
            this.numeroParcelasMaximo = condicaoPagamento.getNumeroParcelasMaximo();
            this.valorMinimo = condicaoPagamento.getValorMinimo();
            this.valorMinimoParcela = condicaoPagamento.getValorMinimoParcela();
            this.valorMinimo = condicaoPagamento.getValorMinimo();
            this.numeroDiasEntreParcelas = condicaoPagamento.getNumeroDiasEntreParcelas();
            this.diaFixoParcela = condicaoPagamento.getDiaFixoParcela();
            this.numeroDiasPriParcela = condicaoPagamento.getNumeroDiasPriParcela();
            this.prazoSugerido = condicaoPagamento.getPrazoSugerido();
            this.percentualJuros = condicaoPagamento.getPercentualJuros();
            this.codigo = condicaoPagamento.getCodigo();
            this.colunaPreco = condicaoPagamento.getColunaPreco();
        }
        else
        {
            // Reset rules: the BigDecimal fields become zero except colunaPreco, the two
            // descriptive strings and the code become null, and every count, day and interval
            // becomes 0. For example, after selecting an identity with no match,
            // getPercentualDesconto returns 0 and getColunaPreco returns 1, not null.
            this.percentualAcrescimo = this.percentualDesconto = this.quantidadeMinima = this.prazoMedio = BigDecimal.ZERO;
            this.valorMinimo = this.valorMinimoParcela = BigDecimal.ZERO;
            this.sglTipoCondicao = this.descricao = null;
            this.numeroParcelas = this.numeroParcelasMaximo = this.numeroDiasEntreParcelas = this.diaFixoParcela = this.numeroDiasPriParcela = this.intervaloMinParcela = this.intervaloMaxParcela =  0;
            this.prazoSugerido = BigDecimal.ZERO;
            this.percentualJuros = BigDecimal.ZERO;
            this.codigo = null;
            // The price column resets to one rather than zero, unlike the other BigDecimal fields.
            this.colunaPreco = BigDecimal.ONE;
        }

    }

    @Override
    public Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento()
    {
        // Validate.isTrue fails with this message when the configuration marks the field inactive,
        // so callers should check isAtivo first. getIdentity and validate both pass through here.
        Validate.isTrue(isAtivo(), "CondicaoPagamento: Campo inativo na configuração do pedido");
        return idCondicaoPagamento;
    }

    /**
     * These getters return the values copied by the last onValueChanged call. Before the first
     * call, the BigDecimal and String getters return null and the long getters return 0.
     */
    @Override
    public BigDecimal getQuantidadeMinima()
    {
        return quantidadeMinima;
    }

    @Override
    public BigDecimal getPercentualDesconto()
    {
        return percentualDesconto;
    }

    @Override
    public BigDecimal getPercentualAcrescimo()
    {
        return percentualAcrescimo;
    }

    @Override
    public long getNumeroParcelas()
    {
        return numeroParcelas;
    }

    @Override
    public long getNumeroParcelasMaximo()
    {
        return numeroParcelasMaximo;
    }

    @Override
    public BigDecimal getValorMinimo()
    {
        return valorMinimo;
    }

    @Override
    public BigDecimal getValorMinimoParcela()
    {
        return valorMinimoParcela;
    }

    @Override
    public long getNumeroDiasEntreParcelas()
    {
        return numeroDiasEntreParcelas;
    }

    @Override
    public long getDiaFixoParcela()
    {
        return diaFixoParcela;
    }

    @Override
    public long getNumeroDiasPriParcela()
    {
        return numeroDiasPriParcela;
    }


    @Override
    public String getSglTipoCondicao()
    {
        return sglTipoCondicao;
    }

    @Override
    public String getDescricao()
    {
        return descricao;
    }

    @Override
    public long getIntervaloMinParcela()
    {
        return intervaloMinParcela;
    }

    @Override
    public long getIntervaloMaxParcela()
    {
        return intervaloMaxParcela;
    }

    @Override
    public BigDecimal getPrazoMedio()
    {
        return prazoMedio;
    }

    @Override
    public Identity getIdentity()
    {
        // Returns the identity through getIdCondicaoPagamento, so the generic identity access is
        // subject to the same active-field check.
        return getIdCondicaoPagamento();
    }

    @Override
    public String getCodigo()
    {
        return this.codigo;
    }

    @Override
    public BigDecimal getPrazoSugerido()
    {
        return this.prazoSugerido;
    }

    @Override
    public BigDecimal getPercentualJuros()
    {
        return this.percentualJuros;
    }

    @Override
    public BigDecimal getColunaPreco()
    {
        // After a selection that matched no condition this returns 1, set by the reset branch of
        // onValueChanged.
        return this.colunaPreco;
    }

}
