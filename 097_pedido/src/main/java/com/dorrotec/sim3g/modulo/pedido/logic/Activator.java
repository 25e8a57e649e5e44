/*
 * Starts the pedido logic bundle by binding each facade factory, service, search strategy and
 * component factory interface it offers to a new implementation instance in the IServiceManager
 * handed to inicializar. The bundle manager calls getModule to learn which module the bundle
 * belongs to and inicializar to perform the registrations. The class keeps no fields, so all state
 * produced here lives in the service manager. Besides the pedido api, the interfaces come from the
 * parceiro, produto and util api packages and from pedido impl packages, so other modules reach
 * pedido's implementations through the same manager. Two registrations are made only when the
 * manager has no provider yet, so their outcome depends on what other bundles registered before
 * this call.
 */
package com.dorrotec.sim3g.modulo.pedido.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.IComissaoLocalComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTabelaPrecoComponenteFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalTipoCobrancaComponenteFactory;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineAndFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.aprovacaoonline.facade.IAprovacaoOnlineWebFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.ICampanhaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoParcelaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTabelaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoCobrancaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoTipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ILocalCondicaoPagamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cota.facade.ICotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.facade.IDescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoConfigFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoCobrancaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.IHorarioBloqueioPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexMovimentacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.IFlexUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade.IPedidoNovoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidobloqueio.facade.IPedidoBloqueioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.IPedidoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal.INotaFiscalProdutoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.IPedidoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.notafiscal.INotaFiscalProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.api.service.IPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ILocalTabelaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoProdutoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.impl.controlecota.service.IControleCotaExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade.AprovacaoOnlineAndFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoonline.facade.AprovacaoOnlineWebFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.bloqueio.facade.PedidoBloqueioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.facade.CampanhaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.comissao.ComissaoLocalComponenteFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.LocalCondicaoPagamentoComponenteFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.CondicaoPagamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.CondicaoPagamentoParcelaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.CondicaoPagamentoTabelaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.CondicaoPagamentoTipoCobrancaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.CondicaoPagamentoTipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro.LocalCondicaoPagamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade.ControleCotaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade.ControleCotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.facade.CotaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.aprovacao.CotacaoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.CotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.listagem.facade.CotacaoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.movimento.facade.CotacaoMovimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.facade.DescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.PedidoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.PedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.PedidoNovoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.TipoAprovacaoConfigFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.TipoAprovacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.TipoCobrancaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.TipoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.facade.horariobloqueiopedido.HorarioBloqueioPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro.FlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro.FlexMovimentacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro.FlexParceiroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.facade.cadastro.FlexUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal.NotaFiscalFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.BuscaProdutosPedidoService;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaProdutosPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidosegmento.facade.IPedidoSegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.produto.facade.IConsultaProdutoHistoricoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IDesempenhoVendaService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal.NotaFiscalPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produto.consulta.facade.ConsultaProdutoHistoricoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.segmento.facade.PedidoSegmentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.service.DesempenhoVendaService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.consulta.facade.ConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade.PedidoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.search.facade.notafiscalproduto.NotaFiscalProdutoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.search.strategy.PedidoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.search.strategy.notafiscalproduto.NotaFiscalProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade.SugestaoVendaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.LocalTabelaPrecoComponenteFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.LocalTabelaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.TabelaPrecoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.TabelaPrecoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.TabelaPrecoProdutoOperacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.TabelaPrecoTipologiaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade.TabelaPrecoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.BuscaTabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.LocalTipoCobrancaComponenteFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.controlecota.service.ControleCotaExcluiMovimentosService;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.service.PedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.service.RecuperaInformacoesPedidoService;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaTabelaPrecoProdutoService;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;

/**
 * Has no constructor logic and no fields; every call to inicializar creates fresh implementation
 * instances rather than reusing ones from an earlier call.
 */
public class Activator implements IBundleManager {

    /**
     * Takes no input and reads no state, so every call returns the same Module.VENDA constant,
     * placing this bundle under the venda module even though its packages are named after pedido.
     */
    @Override
    public Module getModule() {
        return Module.VENDA;
    }

    /**
     * Registrations run strictly in statement order and any exception propagates out of this
     * method, so if one registerService call throws, every statement after it is skipped and those
     * services are not registered here.
     */
    @Override
    public void inicializar(BundleInfo bundleInfo, IServiceManager mng) throws Exception {
        // geral
        mng.registerService(IPedidoListagemFacadeFactory.class, new PedidoListagemFacadeFactory(), true);
        // Like the listagem registration just above it, this call passes true as a third argument.
        // Only four registrations in this method do so: the two pedido facades, cotacao aprovacao
        // and pedido bloqueio. The rest use the two-argument form, so the flag has to be chosen
        // separately for each interface.
        mng.registerService(IPedidoAprovacaoFacadeFactory.class, new PedidoAprovacaoFacadeFactory(), true);
        // Each registration pairs an interface from an api package with a new instance of its
        // implementation from the logic packages. Replacing an implementation therefore means
        // changing only the constructor on the right-hand side.
        mng.registerService(IPedidoNovoFacadeFactory.class, new PedidoNovoFacadeFactory());
        // The aprovacao online facades come in an And and a Web variant. Each has its own
        // interface and its own implementation instance, so the two are registered independently.
        mng.registerService(IAprovacaoOnlineAndFacadeFactory.class, new AprovacaoOnlineAndFacadeFactory());
        mng.registerService(IAprovacaoOnlineWebFacadeFactory.class, new AprovacaoOnlineWebFacadeFactory());

        // cotacao
        mng.registerService(ICotacaoListagemFacadeFactory.class, new CotacaoListagemFacadeFactory());
        // The cotacao group covers cadastro, movimento and aprovacao besides listagem. Only the
        // aprovacao factory below takes the true flag.
        mng.registerService(ICotacaoFacadeFactory.class, new CotacaoFacadeFactory());
        mng.registerService(ICotacaoMovimentoFacadeFactory.class, new CotacaoMovimentoFacadeFactory());
        mng.registerService(ICotacaoAprovacaoFacadeFactory.class, new CotacaoAprovacaoFacadeFactory(), true);

        // Campanha has a single facade factory and no companion services in this method.
        mng.registerService(ICampanhaFacadeFactory.class, new CampanhaFacadeFactory());

        // Controle Cota 
        mng.registerService(ICotaListagemFacadeFactory.class, new CotaListagemFacadeFactory());
        // The cota listagem and controle cota facades sit together here, while the controle cota
        // listagem facade and the exclui movimentos service come further down. Their relative
        // order matters to nothing in this method, because no unconditional registration is read
        // back by the checks below.
        mng.registerService(IControleCotaFacadeFactory.class, new ControleCotaFacadeFactory());

        //tabela preco 
        mng.registerService(ITabelaPrecoProdutoFacadeFactory.class, new TabelaPrecoProdutoFacadeFactory());
        // The tabela preco group registers separate facade factories for produto, produto
        // operacao, local, usuario, tipologia and operacao.
        mng.registerService(ITabelaPrecoProdutoOperacaoFacadeFactory.class, new TabelaPrecoProdutoOperacaoFacadeFactory());
        mng.registerService(ILocalTabelaPrecoFacadeFactory.class, new LocalTabelaPrecoFacadeFactory());
        mng.registerService(ITabelaPrecoUsuarioFacadeFactory.class, new TabelaPrecoUsuarioFacadeFactory());
        mng.registerService(ITabelaPrecoTipologiaFacadeFactory.class, new TabelaPrecoTipologiaFacadeFactory());
        mng.registerService(ITabelaPrecoOperacaoFacadeFactory.class, new TabelaPrecoOperacaoFacadeFactory());
        // IBuscaTabelaPrecoProdutoService is declared in the produto module's api package but
        // implemented here by BuscaTabelaPrecoProduto. Produto-side code therefore reaches
        // pedido's price-table lookup through the service manager.
        mng.registerService(IBuscaTabelaPrecoProdutoService.class, new BuscaTabelaPrecoProduto());
        // Same for IBuscaProdutosPedidoService, which the produto catalogue asks for the products of an
        // order.
        mng.registerService(IBuscaProdutosPedidoService.class, new BuscaProdutosPedidoService());

        //condicao pagamento
        mng.registerService(ILocalCondicaoPagamentoFacadeFactory.class, new LocalCondicaoPagamentoFacadeFactory());
        // These condicao pagamento factories cover its links to tabela preco, tipo cobranca, tipo
        // pedido and parcela. The main condicao pagamento cadastro facade is registered separately
        // further down.
        mng.registerService(ICondicaoPagamentoTabelaPrecoFacadeFactory.class, new CondicaoPagamentoTabelaPrecoFacadeFactory());
        mng.registerService(ICondicaoPagamentoTipoCobrancaFacadeFactory.class, new CondicaoPagamentoTipoCobrancaFacadeFactory());
        mng.registerService(ICondicaoPagamentoTipoPedidoFacadeFactory.class, new CondicaoPagamentoTipoPedidoFacadeFactory());
        mng.registerService(ICondicaoPagamentoParcelaFacadeFactory.class, new CondicaoPagamentoParcelaFacadeFactory());

        // The desconto facade factory is registered on its own, with no conditional check.
        mng.registerService(IDescontoFacadeFactory.class, new DescontoFacadeFactory());

        // The sugestao venda pedido facade factory is registered unconditionally.
        mng.registerService(ISugestaoVendaPedidoFacadeFactory.class, new SugestaoVendaPedidoFacadeFactory());

        // This tipo cobranca facade is distinct from the local tipo cobranca component factory
        // registered in the componentes group.
        mng.registerService(ITipoCobrancaFacadeFactory.class, new TipoCobrancaFacadeFactory());

        // Tipo aprovacao and its config have separate interfaces and separate instances.
        mng.registerService(ITipoAprovacaoFacadeFactory.class, new TipoAprovacaoFacadeFactory());

        mng.registerService(ITipoAprovacaoConfigFacadeFactory.class, new TipoAprovacaoConfigFacadeFactory());

        // This is the cadastro facade for condicao pagamento itself, apart from the link facades
        // registered above.
        mng.registerService(ICondicaoPagamentoFacadeFactory.class, new CondicaoPagamentoFacadeFactory());

        // IControleCotaExcluiMovimentosService comes from a pedido impl package rather than an api
        // package, yet it is published in the same manager as the public facades.
        mng.registerService(IControleCotaExcluiMovimentosService.class, new ControleCotaExcluiMovimentosService());
        // registra apenas se nenhum outro bundle ja disponibilizou o servico
        if (mng.getService(IConsultaPedidoFacadeFactory.class, false) == null) {
            // This line runs only when the check finds no provider. When one exists, it is left in
            // place and no ConsultaPedidoFacadeFactory instance is created at all.
            mng.registerService(IConsultaPedidoFacadeFactory.class, new ConsultaPedidoFacadeFactory());
        }
        // This guard is independent of the one above, so the consulta pedido default, the nota
        // fiscal default, both or neither may end up registered by this bundle.
        if (mng.getService(INotaFiscalFacadeFactory.class, false) == null) {
            // INotaFiscalPedidoFacadeFactory, registered near the end, is a different interface
            // and has no such check.
            mng.registerService(INotaFiscalFacadeFactory.class, new NotaFiscalFacadeFactory());
        }

        // IPedidoService is bound unconditionally, even when the guarded facades above were
        // supplied by another bundle.
        mng.registerService(IPedidoService.class, new PedidoService());

        //componentes
        mng.registerService(IComissaoLocalComponenteFactory.class, new ComissaoLocalComponenteFactory());
        // The four component factories implement interfaces owned by the parceiro module's api.
        // Parceiro code therefore obtains its local comissao, tabela preco, condicao pagamento and
        // tipo cobranca components from pedido's implementations.
        mng.registerService(ILocalTabelaPrecoComponenteFactory.class, new LocalTabelaPrecoComponenteFactory());
        mng.registerService(ILocalCondicaoPagamentoComponenteFactory.class, new LocalCondicaoPagamentoComponenteFactory());
        mng.registerService(ILocalTipoCobrancaComponenteFactory.class, new LocalTipoCobrancaComponenteFactory());

        // The controle cota listagem facade belongs with the controle cota factories registered
        // earlier but is placed here. Moving it changes nothing, since no other statement in this
        // method reads it.
        mng.registerService(IControleCotaListagemFacadeFactory.class, new ControleCotaListagemFacadeFactory());

        // flex
        mng.registerService(IFlexFacadeFactory.class, new FlexFacadeFactory());
        // The flex group registers the flex facade together with parceiro, usuario and
        // movimentacao facades, each under its own interface.
        mng.registerService(IFlexParceiroFacadeFactory.class, new FlexParceiroFacadeFactory());
        mng.registerService(IFlexUsuarioFacadeFactory.class, new FlexUsuarioFacadeFactory());
        mng.registerService(IFlexMovimentacaoFacadeFactory.class, new FlexMovimentacaoFacadeFactory());

        // The bloqueio factory is held in a local typed by its interface, and the instance
        // registered on the next line is that same object.
        IPedidoBloqueioFacadeFactory pedidoBloqueioFacadeFactory = new PedidoBloqueioFacadeFactory();
        // This is one of the four registrations passing true.
        mng.registerService(IPedidoBloqueioFacadeFactory.class, pedidoBloqueioFacadeFactory, true);

        //Recupera informacoes
        mng.registerService(IRecuperaInformacoesEntidadeService.class, new RecuperaInformacoesPedidoService());

        // Pedido search is split into a facade factory and a strategy, each published as a
        // separate service.
        mng.registerService(IPedidoSearchFacadeFactory.class, new PedidoSearchFacadeFactory());

        // The strategy is registered under its own interface, so it is bound independently of the
        // facade factory above.
        mng.registerService(IPedidoSearchStrategy.class, new PedidoSearchStrategy());

        // Nota fiscal produto search follows the same split into a facade factory and a strategy
        // as the pedido search above.
        mng.registerService(INotaFiscalProdutoSearchFacadeFactory.class, new NotaFiscalProdutoSearchFacadeFactory());

        // Like the pedido strategy, this strategy is bound separately from its facade factory.
        mng.registerService(INotaFiscalProdutoSearchStrategy.class, new NotaFiscalProdutoSearchStrategy());

        // The tipo pedido facade has no link to the condicao pagamento tipo pedido facade beyond
        // both being registered here.
        mng.registerService(ITipoPedidoFacadeFactory.class, new TipoPedidoFacadeFactory());

        // The horario bloqueio pedido facade comes from its own sub-package and is separate from
        // the pedido bloqueio factory registered above.
        mng.registerService(IHorarioBloqueioPedidoFacadeFactory.class, new HorarioBloqueioPedidoFacadeFactory());

        // nota fiscal, segmento, historico de produto e desempenho de venda
        mng.registerService(INotaFiscalPedidoFacadeFactory.class, new NotaFiscalPedidoFacadeFactory());
        // Segmento and historico de produto facades are registered unconditionally, like
        // everything after the two guarded registrations.
        mng.registerService(IPedidoSegmentoFacadeFactory.class, new PedidoSegmentoFacadeFactory());
        mng.registerService(IConsultaProdutoHistoricoFacadeFactory.class, new ConsultaProdutoHistoricoFacadeFactory());
        // IDesempenhoVendaService, like the exclui movimentos service, comes from a pedido impl
        // package. It is the last binding, so it is the first one skipped if an earlier call
        // throws.
        mng.registerService(IDesempenhoVendaService.class, new DesempenhoVendaService());
    }

}
