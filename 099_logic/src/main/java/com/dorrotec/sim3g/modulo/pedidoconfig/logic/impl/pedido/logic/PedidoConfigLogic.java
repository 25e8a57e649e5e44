/*
 * Builds and holds one controller per part of the order. Most controllers are constructed around
 * the same header controller and the same BuscarConfigPedidoVO instance, so they share lookup
 * data. init wires them from the aggregate's header controller. Each getter also creates its
 * controller on first use when init has not set it, by way of getConfigCabecalho.
 * atualizarCabecalho replaces only the header and product controllers. Only the formula map, the
 * performance permission and the performance ranges are non-transient fields.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic;

import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigTelaExibicao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.produto.ConfigPedidoProdutoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.IPedidoConfigComissaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.PedidoConfigComissaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito.IPedidoConfigLimiteCreditoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito.PedidoConfigLimiteCreditoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.PedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.IPedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.PedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque.IPedidoConfigBuscaProdutoTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque.PedidoConfigBuscaProdutoTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido.IPedidoConfigBuscaProdutoTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido.PedidoConfigBuscaProdutoTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal.IPedidoConfigConsultaNotaFiscalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.notafiscal.PedidoConfigConsultaNotaFiscalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido.IPedidoConfigConsultaPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido.PedidoConfigConsultaPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral.IPedidoConfigBuscaGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral.PedidoConfigBuscaGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.PedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.PedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.PedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.PedidoConfigProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo.IPedidoConfigResumoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo.PedidoConfigResumoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PedidoConfigLogic implements IPedidoConfigLogic {


    /**
     * Every transient field is excluded from Java serialization, so a deserialized instance has
     * null controllers. The getters then rebuild them lazily from a fresh header controller.
     */
    private transient IPedidoConfigCabecalhoLogic cabecalhoLogic;
    private transient IPedidoConfigEntregaLogic entregaLogic;
    private transient IPedidoConfigGeralLogic geralLogic;
    private transient IPedidoConfigBuscaGeralLogic pedidoBuscaGeralLogic;
    private transient IPedidoConfigProdutoLogic produtoLogic;
    private transient IPedidoConfigResumoLogic resumoLogic;
    private transient IPedidoConfigComissaoLogic comissaoLogic;
    private transient IPedidoConfigConsultaPedidoLogic consultaPedidoLogic;
    private transient IPedidoConfigConsultaNotaFiscalLogic consultaNotaFiscalLogic;
    private transient IPedidoConfigBuscaProdutoTipoPedidoLogic pedidoProdutoTipoPedidoLogic;
    private transient IPedidoConfigBuscaProdutoEstoqueLogic pedidoProdutoEstoqueLogic;
    private transient IPedidoConfigBuscaProdutoTipoEstoqueLogic pedidoProdutoTipoEstoqueLogic;
    /**
     * Created once per instance and passed to nearly every controller, which is what makes them
     * share lookup data. The exceptions are the product controller made by atualizarCabecalho and
     * the two controllers that take no lookup object.
     */
    private transient BuscarConfigPedidoVO buscarConfigPedidoVO = new BuscarConfigPedidoVO();
    private transient IPedidoConfigLimiteCreditoLogic limiteCreditoLogic;
    private transient IPedidoConfigMoedaLogic moedaLogic;

    /**
     * Starts as an empty map and an empty list rather than null, so the getters return empty
     * values until the setters replace them.
     */
    private Map<String, String> formulaMap = new HashMap<>();
    private DesempenhoPermissao desempenhoPermissao = null;
    private List<FaixaDesempenhoVenda> faixaDesempenhoVendaList = new ArrayList<>();

    /**
     * Inicializa os controladores de cada aba do pedido
     */
    @Override
    public void init(IPedidoConfigAggregate pedidoConfigAggregate) {
        // The header controller must come from the aggregate before anything else, because every
        // controller below except geral and nota fiscal is built around it.
        this.geralLogic = new PedidoConfigGeralLogic();
        this.cabecalhoLogic = pedidoConfigAggregate.getCabecalhoLogic();
        // Entrega is built before it is handed back to the header through setEntregaLogic, giving
        // the two a reference to each other. Busca geral needs both, so it is created after them.
        // A null header from the aggregate makes the setEntregaLogic call throw
        // NullPointerException.
        this.entregaLogic = new PedidoConfigEntregaLogic(this.cabecalhoLogic, buscarConfigPedidoVO);
        this.cabecalhoLogic.setEntregaLogic(entregaLogic);
        this.produtoLogic = new PedidoConfigProdutoLogic(this.cabecalhoLogic, buscarConfigPedidoVO);
        this.resumoLogic = new PedidoConfigResumoLogic(this.cabecalhoLogic, buscarConfigPedidoVO);
        this.comissaoLogic = new PedidoConfigComissaoLogic(this.cabecalhoLogic,buscarConfigPedidoVO);
        // The tipo pedido, estoque and tipo estoque product controllers are not built here; their
        // getters create them on first use.
        this.consultaPedidoLogic =  new PedidoConfigConsultaPedidoLogic(buscarConfigPedidoVO);
        this.consultaNotaFiscalLogic =  new PedidoConfigConsultaNotaFiscalLogic();
        this.pedidoBuscaGeralLogic =  new PedidoConfigBuscaGeralLogic(this.cabecalhoLogic, this.entregaLogic, buscarConfigPedidoVO);
        this.limiteCreditoLogic =  new PedidoConfigLimiteCreditoLogic(this.cabecalhoLogic, buscarConfigPedidoVO);
        this.moedaLogic = new PedidoConfigMoedaLogic(this.cabecalhoLogic);
    }

    /**
     * Atualiza o IPedidoConfigCabecalhoLogic e recria o controlador de produtos
     */
    @Override
    public void atualizarCabecalho(IPedidoConfigCabecalhoLogic cabecalhoLogic) {
        // Only the header and product controllers are replaced. Entrega, resumo, comissao and the
        // others keep the header they were built with. The new header is not given the entrega
        // controller through setEntregaLogic.
        this.cabecalhoLogic = cabecalhoLogic;
        // This product controller gets a new BuscarConfigPedidoVO, so it no longer shares lookup
        // data with the other controllers.
        this.produtoLogic = new PedidoConfigProdutoLogic(this.cabecalhoLogic, new BuscarConfigPedidoVO());
    }

    /**
     * Controlador Geral
     */
    @Override
    public IPedidoConfigGeralLogic getConfigGeralLogic() {
        // Shares its lazy creation with getConfigSugestao, so whichever runs first creates the
        // geral controller.
        if (this.geralLogic == null) {
            this.geralLogic = new PedidoConfigGeralLogic();
        }
        return this.geralLogic;
    }

    /**
     * Controlador da Busca Geral
     */
    @Override
    public IPedidoConfigBuscaGeralLogic getConfigBuscaGeralLogic() {
        if (this.pedidoBuscaGeralLogic == null) {
            // Going through the getters creates the header and entrega controllers first if they
            // are missing. Here entrega is not registered on the header, unlike in init.
            this.pedidoBuscaGeralLogic = new PedidoConfigBuscaGeralLogic(this.getConfigCabecalho(), this.getConfigEntregaLogic(), buscarConfigPedidoVO);
        }
        return this.pedidoBuscaGeralLogic;
    }

    /**
     * Controlador da Entrega
     */
    @Override
    public IPedidoConfigEntregaLogic getConfigEntregaLogic() {
        if (this.entregaLogic == null) {
            // When entrega is created here, the header is not given it through setEntregaLogic;
            // only init makes that link.
            this.entregaLogic = new PedidoConfigEntregaLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return this.entregaLogic;
    }

    /**
     * Controlador do Cabecalho
     */
    @Override
    public IPedidoConfigCabecalhoLogic getConfigCabecalho() {
        if (this.cabecalhoLogic == null) {
            // Used only when init never ran or the object was deserialized. This header is built
            // around the shared lookup object instead of coming from an aggregate.
            this.cabecalhoLogic = new PedidoConfigCabecalhoLogic(buscarConfigPedidoVO);
        }
        return cabecalhoLogic;
    }

    /**
     * Controlador de Produtos
     */
    @Override
    public IPedidoConfigProdutoLogic getConfigProduto() {
        if (this.produtoLogic == null) {
            // Builds the product controller around the shared lookup object, unlike
            // atualizarCabecalho, which gives it a new one.
            this.produtoLogic = new PedidoConfigProdutoLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return this.produtoLogic;
    }

    /**
     * Controlador de Produtos - Produto Tipo Pedido
     */
    @Override
    public IPedidoConfigBuscaProdutoTipoPedidoLogic getConfigTipoPedidoProdutoLogic() {
        if (this.pedidoProdutoTipoPedidoLogic == null) {
            // These three product lookup controllers exist only through their getters, each built
            // with the current header and the shared lookup object.
            this.pedidoProdutoTipoPedidoLogic = new PedidoConfigBuscaProdutoTipoPedidoLogic(this.getConfigCabecalho(),
                    buscarConfigPedidoVO);
        }
        return this.pedidoProdutoTipoPedidoLogic;
    }

    /**
     * Controlador de Produtos - Produto Estoque
     */
    @Override
    public IPedidoConfigBuscaProdutoEstoqueLogic getConfigEstoqueProdutoLogic() {
        if (this.pedidoProdutoEstoqueLogic == null) {
            this.pedidoProdutoEstoqueLogic = new PedidoConfigBuscaProdutoEstoqueLogic(this.getConfigCabecalho(),
                    buscarConfigPedidoVO);
        }
        return this.pedidoProdutoEstoqueLogic;
    }


    /**
     * Controlador de Produtos - Produto Tipo Estoque
     */
    @Override
    public IPedidoConfigBuscaProdutoTipoEstoqueLogic getConfigTipoEstoqueProdutoLogic() {
        if (this.pedidoProdutoTipoEstoqueLogic == null) {
            this.pedidoProdutoTipoEstoqueLogic = new PedidoConfigBuscaProdutoTipoEstoqueLogic(this.getConfigCabecalho(),
                    buscarConfigPedidoVO);
        }
        return this.pedidoProdutoTipoEstoqueLogic;
    }

    /**
     * Controlador do Resumo
     */
    @Override
    public IPedidoConfigResumoLogic getConfigResumo() {
        if (this.resumoLogic == null) {
            // The controllers created in this and the following getters keep the header they saw
            // at creation, even if atualizarCabecalho later replaces it.
            this.resumoLogic = new PedidoConfigResumoLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return resumoLogic;
    }


    /**
     * Controlador de Comissao
     */
    @Override
    public IPedidoConfigComissaoLogic getComissaoLogic() {
        if (this.comissaoLogic == null) {
            this.comissaoLogic = new PedidoConfigComissaoLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return comissaoLogic;
    }

    /**
     * Controlador da Consulta de Pedido
     */
    @Override
    public IPedidoConfigConsultaPedidoLogic getConfigConsultaPedido() {
        if (this.consultaPedidoLogic == null) {
            // Needs no header, only the shared lookup object; the nota fiscal query below needs
            // neither.
            this.consultaPedidoLogic = new PedidoConfigConsultaPedidoLogic(buscarConfigPedidoVO);
        }
        return consultaPedidoLogic;
    }


    /**
     * Controlador da Consulta de Nota Fiscal
     */
    @Override
    public IPedidoConfigConsultaNotaFiscalLogic getConfigConsultaNotaFiscal() {
        if (this.consultaNotaFiscalLogic == null) {
            this.consultaNotaFiscalLogic = new PedidoConfigConsultaNotaFiscalLogic();
        }
        return consultaNotaFiscalLogic;
    }

    @Override
    public IPedidoConfigMoedaLogic getConfigBuscaMoedaLogic() {
        if (this.moedaLogic == null) {
            // Built with the header alone, with no lookup object.
            this.moedaLogic = new PedidoConfigMoedaLogic(this.getConfigCabecalho());
        }
        return moedaLogic;
    }

    @Override
    public IPedidoConfigLimiteCreditoLogic getConfigBuscaLimiteCreditoLogic() {
        if (this.limiteCreditoLogic == null) {
            this.limiteCreditoLogic = new PedidoConfigLimiteCreditoLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return limiteCreditoLogic;
    }

    /**
     * Controlador da Sugestao
     */
    @Override
    public ConfigPedidoSugestaoTO getConfigSugestao() {
        // Delegates to the geral controller after creating it on first use, so it returns whatever
        // that controller holds as its sugestao configuration.
        if (this.geralLogic == null) {
            this.geralLogic = new PedidoConfigGeralLogic();
        }
        return this.geralLogic.getConfigSugestaoTO();
    }

    /**
     * Configuracao dos produtos para a tela informada
     */
    @Override
    public ConfigPedidoProdutoConfiguracaoTO getConfigPedidoProdutoTO(EPedidoConfigTelaExibicao tela) {
        // Uses the same lazy creation as getConfigProduto, so after atualizarCabecalho it reads
        // the configuration from the product controller built there.
        if (this.produtoLogic == null) {
            this.produtoLogic = new PedidoConfigProdutoLogic(this.getConfigCabecalho(), buscarConfigPedidoVO);
        }
        return this.produtoLogic.getConfigTO(tela);
    }


    /**
     * GETs & SETs
     */
    @Override
    public Map<String, String> getFormulaMap() {
        // Returns the held reference; after setFormulaMap(null) this returns null.
        return formulaMap;
    }

    @Override
    public void setFormulaMap(Map<String, String> formulaMap) {
        this.formulaMap = formulaMap;
    }

    @Override
    public DesempenhoPermissao getDesempenhoPermissao() {
        return desempenhoPermissao;
    }

    @Override
    public void setDesempenhoPermissao(DesempenhoPermissao desempenhoPermissao) {
        // Stored as given; null is allowed and is also the initial value.
        this.desempenhoPermissao = desempenhoPermissao;
    }

    @Override
    public List<FaixaDesempenhoVenda> getFaixaDesempenhoVendaList() {
        return faixaDesempenhoVendaList;
    }

    @Override
    public void setFaixaDesempenhoVendaList(List<FaixaDesempenhoVenda> faixaDesempenhoVendaList) {
        // Replaces the list reference; the caller keeps sharing the list it passed in.
        this.faixaDesempenhoVendaList = faixaDesempenhoVendaList;
    }
}
