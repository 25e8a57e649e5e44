/*
 * Defines the aggregate for an order under configuration. It pairs alterar mutators with get
 * accessors for the order's numbers and its Identity-typed selections: operacao, segmento, local,
 * cliente, condicao pagamento, tabela preco, moeda, flex and more. It also hands out one
 * IPedidoConfig*Logic object per category, WsComponentItens holders for entregas and parcelas, and
 * a product component. Two validation entry points take an EntityValidatorTemplate. Most mutators
 * carry @AlteraInformacoes, and limparAlteracoes alone carries @LimpaAlteracoes. The alterar
 * methods without the marker are noted where they are declared.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCobrancaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoVendaFaixaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.IPedidoConfigTipologiaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.IPedidoConfigTipoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.util.api.helper.LimpaAlteracoes;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IPedidoConfigAggregate {

    /**
     * The identity is a wildcard Identity, so the signature alone gives no entity type for the
     * aggregate itself.
     */
    public Identity<?> getId();

    @LimpaAlteracoes
    public void limparAlteracoes();

    /**
     * The order numbers follow a String alterar/get pair pattern. The ERP setter spells the suffix
     * ERP, while its getter is getNumeroPedidoErp, so match the exact names when calling or
     * implementing.
     */
    @AlteraInformacoes
    public void alterarNumeroPedido(String numeroPedido);

    public String getNumeroPedido();

    @AlteraInformacoes
    public void alterarNumeroPedidoUsuario(String numeroPedidoUsuario);

    public String getNumeroPedidoUsuario();

    @AlteraInformacoes
    public void alterarNumeroPedidoCliente(String numeroPedidoCliente);

    public String getNumeroPedidoCliente();

    @AlteraInformacoes
    public void alterarNumeroPedidoERP(String numeroPedidoErp);

    public String getNumeroPedidoErp();

    @AlteraInformacoes
    public void alterarNumeroPedidoOrigem(String numeroPedidoOrigem);

    public String getNumeroPedidoOrigem();

    @AlteraInformacoes
    public void alterarNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem);

    public String getNumeroNotaFiscalOrigem();

    /**
     * getSglOrigem, getPedidoCobrancaVO, isFinalizado and getIdentificacao have no alterar
     * counterpart in this interface, so callers can only read them.
     */
    public String getSglOrigem();

    /**
     * The setters for operacao and segmento sit apart from these getters: alterarSegmento follows
     * alterarCliente, and alterarOperacao is near the end.
     */
    public Identity<OperacaoEntity> getIdOperacao();

    public Identity<SegmentoEntity> getIdSegmento();

    public PedidoCobrancaVO getPedidoCobrancaVO();

    /**
     * Identity setters take a typed Identity and declare WSException, so changing a selection can
     * fail with a service error. The matching getter returns the same Identity type.
     */
    @AlteraInformacoes
    public void alterarTipoPedido(Identity<TipoPedidoEntity> pIdTipoPedido) throws WSException;

    public Identity<TipoPedidoEntity> getIdTipoPedido();

    @AlteraInformacoes
    public void alterarLocal(Identity<LocalAggregate> pIdLocal) throws WSException;

    public Identity<LocalAggregate> getIdLocal();
    
    @AlteraInformacoes
    public void alterarLocalCobranca(Identity<LocalCobrancaEntity> pIdLocalCobranca) throws WSException;

    public Identity<LocalCobrancaEntity> getIdLocalCobranca();

    @AlteraInformacoes
    public void alterarTipologia(Identity<TipologiaEntity> pIdTipologia) throws WSException;

    public Identity<TipologiaEntity> getIdTipologia();

    @AlteraInformacoes
    public void alterarCliente(Identity<ClienteEntity> pIdCliente) throws WSException;

    public Identity<ClienteEntity> getIdCliente();

    /**
     * The partner classification comes with a getter but no setter here, unlike the client it sits
     * beside.
     */
    public Identity<ClassificacaoClienteEntity> getIdClassificacaoParceiro();

    @AlteraInformacoes
    public void alterarSegmento(Identity<SegmentoEntity> pIdSegmento) throws WSException;

    public boolean isFinalizado();

    public PedidoIdentificacaoVO getIdentificacao();

    /**
     * The professional user can be changed, while the logged-in user is read-only here. Each has
     * its own IPedidoConfigUsuarioLogic accessor below.
     */
    @AlteraInformacoes
    public void alterarUsuarioProfissional(Identity<UsuarioEntity> pIdUsuarioProfissional) throws WSException;

    public Identity<UsuarioEntity> getIdUsuarioProfissional();

    public Identity<UsuarioEntity> getIdUsuarioLogado();

    public IPedidoConfigUsuarioLogic getUsuarioProfissionalLogic();

    public IPedidoConfigUsuarioLogic getUsuarioLogadoLogic();

    @AlteraInformacoes
    public void alterarGrupoParceiro(Identity<GrupoParceiroEntity> pIdGrupoParceiro) throws WSException;

    public Identity<GrupoParceiroEntity> getIdGrupoParceiro();

    @AlteraInformacoes
    public void alterarGrupoProduto(Identity<GrupoProdutoEntity> pIdGrupoProduto) throws WSException;

    public Identity<GrupoProdutoEntity> getIdGrupoProduto();

    @AlteraInformacoes
    public void alterarTipoProduto(Identity<TipoProdutoEntity> pIdTipoProduto) throws WSException;

    public Identity<TipoProdutoEntity> getIdTipoProduto();

    /**
     * This is the only setter that declares ValidationException besides WSException, so choosing a
     * payment condition can be rejected by validation as well as fail in the service.
     */
    @AlteraInformacoes
    public void alterarCondicaoPagamento(Identity<CondicaoPagamentoEntity> pIdCondicaoPagamento) throws ValidationException, WSException;

    public Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento();

    /**
     * These four BigDecimal values are read-only companions of the selected condicao pagamento. No
     * setter exists for them.
     */
    public BigDecimal getPercentualJurosCondicaoPagamento();

    public BigDecimal getPercentualDescontoCondicaoPagamento();

    public BigDecimal getPercentualAcrescimoCondicaoPagamento();

    public BigDecimal getQuantidadeMinimaCondicaoPagamento();

    public PedidoCondicaoPagamentoVO getCondicaoPagamento();

    /**
     * Validation comes in two stages, one for the order's required data and one for finalizing.
     * Both take the caller's EntityValidatorTemplate and declare ValidationException, and neither
     * returns a result.
     */
    public void validaDadosObrigatoriosPedido(EntityValidatorTemplate validator) throws ValidationException;

    public void validaDadosObrigatoriosFinalizarPedido(EntityValidatorTemplate validator) throws ValidationException;

    public boolean isAssinaturaObrigatoria();

    public void alterarAssinatura(byte[] assinatura);

    public byte[] getAssinatura();

    public void alterarDataPrevistaFaturamento(Date dataPrevistaFaturamento) throws WSException;

    public Date getDataPrevistaFaturamento();
    
    @AlteraInformacoes
    public void alterarTabelaPreco(Identity<TabelaPrecoEntity> pIdTabelaPreco) throws WSException;

    public Identity<TabelaPrecoEntity> getIdTabelaPreco();
    
    public void alterarMoeda(Identity<IndexadorEntity> pIdMoeda) throws  WSException;

    public Identity<IndexadorEntity> getIdMoeda();
    
    @AlteraInformacoes
    public void alterarTipoEstoque(Identity<TipoEstoqueEntity> pIdTipoEstoque) throws WSException;

    public Identity<TipoEstoqueEntity> getIdTipoEstoque();

    @AlteraInformacoes
    public void alterarTipoCobranca(Identity<TipoCobrancaEntity> pIdTipoCobranca) throws WSException;

    public Identity<TipoCobrancaEntity> getIdTipoCobranca();

    @AlteraInformacoes
    public void alterarControleFlex(Identity<ControleFlexAggregate> pIdControleFlex) throws WSException;

    public Identity<ControleFlexAggregate> getIdControleFlex();

    /**
     * These accessors return the per-category logic objects. Local and local cobranca share
     * IPedidoConfigLocalLogic with different type arguments, and the client uses
     * IPedidoConfigParceiroLogic typed to ClienteEntity.
     */
    public IPedidoConfigLogic getConfiguracao();

    public IPedidoConfigOperacaoLogic getOperacaoLogic();

    public IPedidoConfigSegmentoLogic getSegmentoLogic();

    public IPedidoConfigLocalLogic<LocalAggregate> getLocalLogic();

    public IPedidoConfigLocalLogic<LocalCobrancaEntity> getLocalCobrancaLogic();

    public IPedidoConfigParceiroLogic<ClienteEntity> getClienteLogic();

    public IPedidoConfigGrupoParceiroLogic getGrupoParceiroLogic();

    public IPedidoConfigTipologiaLogic getTipologiaLogic();

    public IPedidoConfigTipoPedidoLogic getTipoPedidoLogic();

    public IPedidoConfigMoedaLogic getMoedaLogic();
    
    public IPedidoConfigTipoProdutoLogic getTipoProdutoLogic();

    public IPedidoConfigCondicaoPagamentoLogic getCondicaoPagamentoLogic();

    public IPedidoConfigTipoCobrancaLogic getTipoCobrancaLogic();

    public IPedidoConfigFilialVendaLogic getFilialVendaLogic();

    public IPedidoConfigTabelaPrecoLogic getTabelaPrecoLogic();

    /**
     * alterarEntrega takes a whole PedidoConfigEntregaAggregate, not an Identity, and declares no
     * exception.
     */
    @AlteraInformacoes
    public void alterarEntrega(PedidoConfigEntregaAggregate entrega);

    /**
     * Each WsComponentItens pairs the config aggregate type with the entity it maps to:
     * PedidoEntrega for entregas and PedidoParcela for parcelas.
     */
    public WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> getEntregaComponent();

    public WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> getParcelaComponent();

    /**
     * No parameter fixes T, so the caller picks the IPedidoProdutoVO type at the call site. Using
     * a T that does not match the stored items is not caught by the compiler here.
     */
    public <T extends IPedidoProdutoVO<?>> PedidoProdutoComPkComponent<T> getPedidoProdutoComPkComponent();

    /**
     * The flex logic accompanies alterarControleFlex and getIdControleFlex, which use Identity of
     * ControleFlexAggregate.
     */
    public IPedidoConfigControleFlexLogic getFlexLogic();

    @AlteraInformacoes
    public void alterarFilialVenda(Identity<FilialEntity> pIdFilialVenda) throws WSException;

    public Identity<FilialEntity> getIdFilialVenda();

    /**
     * Prazo medio and valor total are exposed only as getters, so callers cannot set them
     * directly.
     */
    public BigDecimal getPrazoMedio();

    public BigDecimal getValorTotalPedido();

    /**
     * alterarOrdem takes a primitive long and has no marker. alterarPercentualComisao takes no
     * argument, so any value it sets must come from the aggregate's own state.
     */
    public void alterarOrdem(long pOrdem);

    public void alterarPercentualComisao();

    /**
     * The product dynamic fields use a plain get/set pair instead of the alterar naming, and
     * neither method declares an exception.
     */
    public List<PedidoConfigCampoDinamicoTO> getProdutoCamposDinamicosTOList();

    public void setProdutoCamposDinamicosTOList(List<PedidoConfigCampoDinamicoTO> items);

    @AlteraInformacoes
    public void alterarOperacao(Identity<OperacaoEntity> pIdOperacao) throws WSException;

    public IPedidoConfigCabecalhoLogic getCabecalhoLogic();

    /**
     * The items come back as List of wildcard, so callers must know the element type to use them.
     */
    public List<?> getItens();

    /**
     * The sales performance data and the current range are read-only TOs.
     */
    public PedidoConfigDesempenhoTO getDesempenhoVendaTO();

    public PedidoConfigDesempenhoVendaFaixaTO getFaixaAtual();

    /**
     * The product id comes as a primitive long and the entregas as an explicit list, not taken
     * from getEntregaComponent. The result is a ToPersist of PedidoEntrega.
     */
    public ToPersist<PedidoEntrega> getProdutoEntregaComponent(long pIdPedidoProduto, List<PedidoEntrega> pEntregas);

}
