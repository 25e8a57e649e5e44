/*
 * Holds the header part of an order configuration: a set of lookup helpers, one per header entity,
 * plus field settings read from a BuscarConfigPedidoVO when the object is built. The constructor
 * creates each helper with a back-reference to this object and then caches the plain field
 * settings. Setters let callers swap helpers later, and the entrega and produto logics arrive only
 * through setters, because the constructor leaves them null. Validation, the header transfer
 * object and the flat field list are all built by walking the current helpers in a fixed order.
 * The last two also add three delivery fields, but only when the general configuration has the
 * delivery plugin on and per-item delivery off.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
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
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.cabecalho.ConfigPedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.PedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.PedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.PedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.PedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.IPedidoConfigGrupoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.PedidoConfigGrupoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.PedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.PedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.PedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.PedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.PedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.PedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto.IPedidoConfigTipoDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto.PedidoConfigTipoDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque.IPedidoConfigTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque.PedidoConfigTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.IPedidoConfigTipologiaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.PedidoConfigTipologiaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.PedidoConfigTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.IPedidoConfigTipoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.PedidoConfigTipoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.PedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.BuscarConfigPedidoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * An instance stays bound to the single BuscarConfigPedidoVO given to its constructor, since no
 * setter replaces it. Every cached field setting, and every on-demand lookup made later, reads
 * from that same object.
 */
public class PedidoConfigCabecalhoLogic implements IPedidoConfigCabecalhoLogic {

    /**
     * The constructor never assigns this field, so getEntregaLogic returns null until
     * setEntregaLogic is called. It takes no part in validation, toConfigTO or getList.
     */
    private IPedidoConfigEntregaLogic              entregaLogic;
    /**
     * Like entregaLogic, it is null until setProdutoLogic runs and is outside validation and the
     * transfer object. Only the getter and setter touch it here.
     */
    private IPedidoConfigProdutoLogic              produtoLogic;
    /**
     * Source of every field setting in this class. Most settings are read once in the constructor;
     * the delivery settings and getConfigPedidoCampoTO query it again on each call.
     */
    private BuscarConfigPedidoVO                   buscarConfigPedidoVO;
    /**
     * Read only by getUsuarioLogadoLogic and getIdUsuarioLogado. Unlike usuarioProfissionalLogic,
     * it is absent from getConfigBuscaList, toConfigTO and getList, so it is neither validated nor
     * exported by this class.
     */
    private IPedidoConfigUsuarioLogic              usuarioLogadoLogic;
    private IPedidoConfigUsuarioLogic              usuarioProfissionalLogic;
    /**
     * From segmentoLogic down to moedaLogic, each helper backs one header entity. Each one appears
     * once in getConfigBuscaList, once in toConfigTO and once in getList.
     */
    private IPedidoConfigSegmentoLogic             segmentoLogic;
    private IPedidoConfigFilialVendaLogic          filialVendaLogic;
    /**
     * Typed to ClienteEntity through the generic partner helper. getIdCliente reads its id through
     * getIdParceiro rather than a client-specific method.
     */
    private IPedidoConfigParceiroLogic<ClienteEntity> clienteLogic;
    /**
     * localLogic and localCobrancaLogic come from one helper class. They are told apart by the
     * entity constant passed at construction and by their generic type, LocalAggregate versus
     * LocalCobrancaEntity.
     */
    private IPedidoConfigLocalLogic<LocalAggregate>         localLogic;
    /**
     * controleFlexLogic is first in both getConfigBuscaList and getList, so it is validated before
     * every other helper.
     */
    private IPedidoConfigControleFlexLogic         controleFlexLogic;
    private IPedidoConfigLocalLogic<LocalCobrancaEntity>         localCobrancaLogic;
    private IPedidoConfigTipoPedidoLogic           tipoPedidoLogic;
    private IPedidoConfigTipoEstoqueLogic          tipoEstoqueLogic;
    private IPedidoConfigTabelaPrecoLogic          tabelaPrecoLogic;
    private IPedidoConfigCondicaoPagamentoLogic    condicaoPagamentoLogic;
    private IPedidoConfigTipoCobrancaLogic         tipoCobrancaLogic;
    private IPedidoConfigTipologiaLogic            tipologiaLogic;
    private IPedidoConfigOperacaoLogic             operacaoLogic;
    private IPedidoConfigGrupoParceiroLogic        grupoParceiroLogic;
    private IPedidoConfigGrupoProdutoLogic         grupoProdutoLogic;
    private IPedidoConfigTipoProdutoLogic          tipoProdutoLogic;
    /**
     * tipoDescontoLogic fills the discount-type slot of the transfer object and takes part in
     * validation. Unlike most helpers, it has no id convenience getter in this class.
     */
    private IPedidoConfigTipoDescontoLogic         tipoDescontoLogic;
    /**
     * moedaLogic is last in the validation order. Its id is exposed as an IndexadorEntity identity
     * by getIdMoeda.
     */
    private IPedidoConfigMoedaLogic                moedaLogic;

    /**
     * Custom values keyed by string. Because this is a HashMap, a second put under the same key
     * replaces the first, a null key is accepted, and an unset key reads as null. It is filled
     * only by alterarValorCustomizado, read only by getValorCustomizado, and left out of
     * validation and of the transfer object.
     */
    private HashMap<String, Identity<?>>           mapValoresCustomizados;

    /**
     * These seventeen settings, from here down to cabecalhoCampo10, are looked up once in the
     * constructor and never refreshed. They have no setters, and toConfigTO and getList pass them
     * on as the same references the getters return.
     */
    private ConfigPedidoCampoTO                      cabecalhoNumeroPedidoCliente;
    /**
     * The ERP, origin and user order numbers and the origin invoice number follow the same rule:
     * one constructor lookup each and a read-only getter.
     */
    private ConfigPedidoCampoTO                      cabecalhoNumeroPedidoErp;
    private ConfigPedidoCampoTO                      cabecalhoNumeroPedidoOrigem;
    private ConfigPedidoCampoTO                      cabecalhoNumeroPedidoUsuario;
    private ConfigPedidoCampoTO                      cabecalhoNumeroNotaFiscalOrigem;

    /**
     * The two date settings are plain cached entries, not helpers, so validarDadosCabecalho never
     * checks them.
     */
    private ConfigPedidoCampoTO                      dataPedido;
    private ConfigPedidoCampoTO                      dataPrevistaFaturamento;

    /**
     * Ten generic header slots, each bound one-to-one to its own CABECALHO_CAMPO_n constant.
     */
    private ConfigPedidoCampoTO                      cabecalhoCampo1;
    private ConfigPedidoCampoTO                      cabecalhoCampo2;
    private ConfigPedidoCampoTO                      cabecalhoCampo3;
    private ConfigPedidoCampoTO                      cabecalhoCampo4;
    private ConfigPedidoCampoTO                      cabecalhoCampo5;
    private ConfigPedidoCampoTO                      cabecalhoCampo6;
    private ConfigPedidoCampoTO                      cabecalhoCampo7;
    private ConfigPedidoCampoTO                      cabecalhoCampo8;
    private ConfigPedidoCampoTO                      cabecalhoCampo9;
    private ConfigPedidoCampoTO                      cabecalhoCampo10;

    /**
     * Order matters in this constructor. The helpers are built first and each receives this while
     * construction is still in progress, so at that moment the cached field settings below are
     * still null on this instance. p_buscarConfigPedidoVO must not be null, because the field
     * lookups below call it directly.
     */
    public PedidoConfigCabecalhoLogic(final BuscarConfigPedidoVO p_buscarConfigPedidoVO) {
        this.buscarConfigPedidoVO = p_buscarConfigPedidoVO;

        // The logged-in user and professional helpers are separate instances. Replacing one
        // through its setter leaves the other as it was.
        this.usuarioLogadoLogic = new PedidoConfigUsuarioLogic(this,EPedidoConfigPedidoEntidade.PROFISSIONAL);
        this.usuarioProfissionalLogic = new PedidoConfigUsuarioLogic(this,EPedidoConfigPedidoEntidade.PROFISSIONAL);
        this.segmentoLogic = new PedidoConfigSegmentoLogic(this);
        this.filialVendaLogic = new PedidoConfigFilialVendaLogic(this);
        // The entity constant tells a shared helper class which configuration entry it serves;
        // cliente, local and localCobranca each pass their own. Most other helpers take only the
        // back-reference.
        this.clienteLogic = new PedidoConfigParceiroLogic<ClienteEntity>(this, EPedidoConfigPedidoEntidade.CLIENTE);
        this.localLogic = new PedidoConfigLocalLogic<LocalAggregate>(this, EPedidoConfigPedidoEntidade.LOCAL);
        this.controleFlexLogic = new PedidoConfigControleFlexLogic(this);
        this.localCobrancaLogic = new PedidoConfigLocalLogic<LocalCobrancaEntity>(this,EPedidoConfigPedidoEntidade.LOCAL_COBRANCA);
        this.tipoPedidoLogic = new PedidoConfigTipoPedidoLogic(this);
        this.tipoEstoqueLogic = new PedidoConfigTipoEstoqueLogic(this);
        this.tabelaPrecoLogic = new PedidoConfigTabelaPrecoLogic(this);
        this.condicaoPagamentoLogic = new PedidoConfigCondicaoPagamentoLogic(this);
        this.tipoCobrancaLogic = new PedidoConfigTipoCobrancaLogic(this);
        this.tipologiaLogic = new PedidoConfigTipologiaLogic(this);
        this.operacaoLogic = new PedidoConfigOperacaoLogic(this);
        this.grupoParceiroLogic = new PedidoConfigGrupoParceiroLogic(this);
        this.grupoProdutoLogic = new PedidoConfigGrupoProdutoLogic(this);
        this.tipoProdutoLogic = new PedidoConfigTipoProdutoLogic(this);
        // tipoDescontoLogic is the only helper that also receives the VO directly, in addition to
        // the back-reference to this object.
        this.tipoDescontoLogic = new PedidoConfigTipoDescontoLogic(this,p_buscarConfigPedidoVO);
        this.moedaLogic = new PedidoConfigMoedaLogic(this);

        // Starts empty for every instance and gains entries only through alterarValorCustomizado.
        this.mapValoresCustomizados = new HashMap<String, Identity<?>>();

        // Each call looks up one configured field by its entity constant. Whatever the VO returns
        // is stored unchanged and later handed out by the matching getter, by toConfigTO and by
        // getList.
        this.cabecalhoNumeroPedidoCliente = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOCLIENTE);
        this.cabecalhoNumeroPedidoErp = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOERP);
        this.cabecalhoNumeroPedidoOrigem = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOORIGEM);
        this.cabecalhoNumeroPedidoUsuario = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDUSUARIO);
        this.cabecalhoNumeroNotaFiscalOrigem = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_NUMERONOTAFISCALORIGEM);

        this.dataPedido =  p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_DATAPEDIDO);
        this.dataPrevistaFaturamento = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_DATAPREVISTAFATURAMENTO);

        // Campos 1 to 10 map directly to CABECALHO_CAMPO_1 through CABECALHO_CAMPO_10. Adding an
        // eleventh slot would need a field, a lookup here, a getter, a setter call in toConfigTO
        // and an entry in getList.
        this.cabecalhoCampo1 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_1);
        this.cabecalhoCampo2 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_2);
        this.cabecalhoCampo3 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_3);
        this.cabecalhoCampo4 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_4);
        this.cabecalhoCampo5 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_5);
        this.cabecalhoCampo6 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_6);
        this.cabecalhoCampo7 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_7);
        this.cabecalhoCampo8 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_8);
        this.cabecalhoCampo9 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_9);
        this.cabecalhoCampo10 = p_buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_10);

    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getBuscarConfigPedidoVO()
     */
    public BuscarConfigPedidoVO getBuscarConfigPedidoVO() {
        // Returns the VO given to the constructor, the same one every cached setting and on-demand
        // lookup reads from.
        return buscarConfigPedidoVO;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getUsuarioLogadoLogic()
     */
    public IPedidoConfigUsuarioLogic getUsuarioLogadoLogic() {
        // Returns whichever helper the field holds now: the one built in the constructor, or the
        // last one passed to setUsuarioLogadoLogic.
        return usuarioLogadoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getUsuarioProfissionalLogic()
     */
    public IPedidoConfigUsuarioLogic getUsuarioProfissionalLogic() {
        // The professional helper returned here is the one whose getConfigTO fills the
        // profissional slot in toConfigTO and whose validate runs in validarDadosCabecalho.
        return usuarioProfissionalLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getSegmentoLogic()
     */
    public IPedidoConfigSegmentoLogic getSegmentoLogic() {
        return segmentoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getFilialVendaLogic()
     */
    public IPedidoConfigFilialVendaLogic getFilialVendaLogic() {
        return filialVendaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getClienteLogic()
     */
    public IPedidoConfigParceiroLogic<ClienteEntity> getClienteLogic() {
        // The returned helper is the same object that getIdCliente, validation and both export
        // methods read from, so replacing it through setClienteLogic affects all of them.
        return clienteLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getLocalLogic()
     */
    public IPedidoConfigLocalLogic<LocalAggregate> getLocalLogic() {
        return localLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getControleFlexLogic()
     */
    public IPedidoConfigControleFlexLogic getControleFlexLogic() {
        // Returns the helper whose getIdControleFlex backs the getIdControleFlex convenience
        // method. It is also the first helper to be validated.
        return controleFlexLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getLocalCobrancaLogic()
     */
    public IPedidoConfigLocalLogic<LocalCobrancaEntity> getLocalCobrancaLogic() {
        // Returns the billing-location helper, a second instance of the location helper class, not
        // the localLogic instance.
        return localCobrancaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipoPedidoLogic()
     */
    public IPedidoConfigTipoPedidoLogic getTipoPedidoLogic() {
        return tipoPedidoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipoEstoqueLogic()
     */
    public IPedidoConfigTipoEstoqueLogic getTipoEstoqueLogic() {
        return tipoEstoqueLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTabelaPrecoLogic()
     */
    public IPedidoConfigTabelaPrecoLogic getTabelaPrecoLogic() {
        return tabelaPrecoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCondicaoPagamentoLogic()
     */
    public IPedidoConfigCondicaoPagamentoLogic getCondicaoPagamentoLogic() {
        return condicaoPagamentoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipoCobrancaLogic()
     */
    public IPedidoConfigTipoCobrancaLogic getTipoCobrancaLogic() {
        return tipoCobrancaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipologiaLogic()
     */
    public IPedidoConfigTipologiaLogic getTipologiaLogic() {
        return tipologiaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getOperacaoLogic()
     */
    public IPedidoConfigOperacaoLogic getOperacaoLogic() {
        return operacaoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getGrupoParceiroLogic()
     */
    public IPedidoConfigGrupoParceiroLogic getGrupoParceiroLogic() {
        return grupoParceiroLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getGrupoProdutoLogic()
     */
    public IPedidoConfigGrupoProdutoLogic getGrupoProdutoLogic() {
        return grupoProdutoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipoProdutoLogic()
     */
    public IPedidoConfigTipoProdutoLogic getTipoProdutoLogic() {
        return tipoProdutoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getTipoDescontoLogic()
     */
    public IPedidoConfigTipoDescontoLogic getTipoDescontoLogic() {
        // The helper returned was created with both the VO and this object, unless
        // setTipoDescontoLogic has replaced it since.
        return tipoDescontoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoNumeroPedidoCliente()
     */
    public ConfigPedidoCampoTO getCabecalhoNumeroPedidoCliente() {
        // Cached at construction. It returns the same reference that toConfigTO and getList place
        // in their results.
        return cabecalhoNumeroPedidoCliente;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoNumeroPedidoErp()
     */
    public ConfigPedidoCampoTO getCabecalhoNumeroPedidoErp() {
        return cabecalhoNumeroPedidoErp;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoNumeroPedidoOrigem()
     */
    public ConfigPedidoCampoTO getCabecalhoNumeroPedidoOrigem() {
        return cabecalhoNumeroPedidoOrigem;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoNumeroPedidoUsuario()
     */
    public ConfigPedidoCampoTO getCabecalhoNumeroPedidoUsuario()
    {
        return cabecalhoNumeroPedidoUsuario;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoNumeroNotaFiscalOrigem()
     */
    public ConfigPedidoCampoTO getCabecalhoNumeroNotaFiscalOrigem() {
        return cabecalhoNumeroNotaFiscalOrigem;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getDataPedido()
     */
    public ConfigPedidoCampoTO getDataPedido() {
        // Returns the order-date setting cached at construction. toConfigTO copies it unchanged,
        // and no validation step looks at it.
        return dataPedido;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getDataPrevistaFaturamento()
     */
    public ConfigPedidoCampoTO getDataPrevistaFaturamento() {
        return dataPrevistaFaturamento;
    }

    /**
     * Returns the current moedaLogic, which changes only through setMoedaLogic and feeds
     * getIdMoeda, validation and both export methods.
     */
    public IPedidoConfigMoedaLogic getMoedaLogic() {
        return moedaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo1()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo1() {
        return cabecalhoCampo1;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo2()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo2() {
        return cabecalhoCampo2;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo3()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo3() {
        return cabecalhoCampo3;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo4()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo4() {
        return cabecalhoCampo4;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo5()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo5() {
        return cabecalhoCampo5;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo6()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo6() {
        return cabecalhoCampo6;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo7()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo7() {
        return cabecalhoCampo7;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo8()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo8() {
        return cabecalhoCampo8;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo9()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo9() {
        return cabecalhoCampo9;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getCabecalhoCampo10()
     */
    public ConfigPedidoCampoTO getCabecalhoCampo10() {
        // Last of the ten generic slots. getList includes all ten before sorting, so their final
        // position depends on the sort, not on this numbering.
        return cabecalhoCampo10;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getValorCustomizado(java.lang.String)
     */
    public Identity<?> getValorCustomizado(final String p_chave) {
        // A plain map lookup: an unknown key and a key stored with a null value both return null,
        // so callers cannot tell the two apart through this method.
        return this.mapValoresCustomizados.get(p_chave);
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#alterarValorCustomizado(java.lang.String, com.dorrotec.model.api.Identity)
     */
    public void alterarValorCustomizado(final String p_chave, final Identity<?> p_valor) {
        // Replaces any value already stored under p_chave. A null value is stored like any other
        // rather than removing the key.
        this.mapValoresCustomizados.put(p_chave, p_valor);
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setUsuarioLogadoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic)
     */
    public void setUsuarioLogadoLogic(IPedidoConfigUsuarioLogic p_usuarioLogadoLogic) {
        // Each setter replaces the helper outright, and every later call that reads the field uses
        // the new object. A null here makes getIdUsuarioLogado fail with a NullPointerException,
        // because it dereferences the field without a check.
        this.usuarioLogadoLogic = p_usuarioLogadoLogic;
    }


    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setUsuarioProfissionalLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic)
     */
    public void setUsuarioProfissionalLogic(IPedidoConfigUsuarioLogic p_usuarioProfissionalLogic) {
        // A null here breaks getIdUsuarioProfissional. It also breaks validation, toConfigTO and
        // getList, because all three dereference every helper they list.
        this.usuarioProfissionalLogic = p_usuarioProfissionalLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setSegmentoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic)
     */
    public void setSegmentoLogic(IPedidoConfigSegmentoLogic p_segmentoLogic) {
        // A replacement segment helper is used from the next call of getIdSegmento, validation or
        // export onward. Earlier results are not recomputed.
        this.segmentoLogic = p_segmentoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setFilialVendaLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic)
     */
    public void setFilialVendaLogic(IPedidoConfigFilialVendaLogic p_filialVendaLogic) {
        // Replaces the sales-branch helper that getIdFilialVenda delegates to and that validation
        // visits fourth.
        this.filialVendaLogic = p_filialVendaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setClienteLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic)
     */
    public void setClienteLogic(IPedidoConfigParceiroLogic<ClienteEntity> p_clienteLogic) {
        // Replacing the client helper changes what getIdCliente returns and which object validates
        // and exports the client entry.
        clienteLogic = p_clienteLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setLocalLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic)
     */
    public void setLocalLogic(IPedidoConfigLocalLogic<LocalAggregate> p_localLogic) {
        // Only the delivery-location helper changes here; localCobrancaLogic, built from the same
        // class, keeps its own instance.
        localLogic = p_localLogic;
    }
    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setControleFlexLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic)
     */
    public void setControleFlexLogic(IPedidoConfigControleFlexLogic p_flexLogic) {
        // The new flex helper becomes first in the validation order, because getConfigBuscaList
        // reads this field each time it builds its list.
        controleFlexLogic = p_flexLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setLocalCobrancaLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic)
     */
    public void setLocalCobrancaLogic(IPedidoConfigLocalLogic<LocalCobrancaEntity> p_localCobrancaLogic) {
        localCobrancaLogic = p_localCobrancaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setTipoPedidoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoLogic)
     */
    public void setTipoPedidoLogic(IPedidoConfigTipoPedidoLogic p_tipoPedidoLogic) {
        tipoPedidoLogic = p_tipoPedidoLogic;
    }

    /**
     * Replaces tipoEstoqueLogic, which feeds getIdTipoEstoque, the transfer object, getList and
     * validation.
     */
    public void setTipoEstoqueLogic(IPedidoConfigTipoEstoqueLogic p_tipoEstoqueLogic) {
        tipoEstoqueLogic = p_tipoEstoqueLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setTabelaPrecoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic)
     */
    public void setTabelaPrecoLogic(IPedidoConfigTabelaPrecoLogic p_tabelaPrecoLogic) {
        tabelaPrecoLogic = p_tabelaPrecoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setCondicaoPagamentoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic)
     */
    public void setCondicaoPagamentoLogic(IPedidoConfigCondicaoPagamentoLogic p_condicaoPagamentoLogic) {
        condicaoPagamentoLogic = p_condicaoPagamentoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setTipoCobrancaLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic)
     */
    public void setTipoCobrancaLogic(IPedidoConfigTipoCobrancaLogic p_tipoCobrancaLogic) {
        tipoCobrancaLogic = p_tipoCobrancaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setTipologiaLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.IPedidoConfigTipologiaLogic)
     */
    public void setTipologiaLogic(IPedidoConfigTipologiaLogic p_tipologiaLogic) {
        tipologiaLogic = p_tipologiaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setOperacaoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic)
     */
    public void setOperacaoLogic(IPedidoConfigOperacaoLogic p_operacaoLogic) {
        operacaoLogic = p_operacaoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setGrupoParceiroLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic)
     */
    public void setGrupoParceiroLogic(IPedidoConfigGrupoParceiroLogic p_grupoParceiroLogic) {
        grupoParceiroLogic = p_grupoParceiroLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setGrupoProdutoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.IPedidoConfigGrupoProdutoLogic)
     */
    public void setGrupoProdutoLogic(IPedidoConfigGrupoProdutoLogic p_grupoProdutoLogic) {
        grupoProdutoLogic = p_grupoProdutoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setTipoProdutoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.IPedidoConfigTipoProdutoLogic)
     */
    public void setTipoProdutoLogic(IPedidoConfigTipoProdutoLogic p_tipoProdutoLogic) {
        tipoProdutoLogic = p_tipoProdutoLogic;
    }

    /**
     * Swapping this helper drops the instance that was built with the VO. The replacement has
     * whatever wiring its own creator gave it.
     */
    public void setTipoDescontoLogic(IPedidoConfigTipoDescontoLogic p_tipoDescontoLogic) {
        tipoDescontoLogic = p_tipoDescontoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setEntregaLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic)
     */
    public void setEntregaLogic(final IPedidoConfigEntregaLogic p_entregaLogic) {
        // The only place entregaLogic gets a value; until then getEntregaLogic returns null.
        entregaLogic = p_entregaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#setProdutoLogic(com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic)
     */
    public void setProdutoLogic(final IPedidoConfigProdutoLogic p_produtoLogic) {
        // The only place produtoLogic gets a value; until then getProdutoLogic returns null.
        produtoLogic = p_produtoLogic;
    }

    /**
     * Replaces the currency helper that is used for getIdMoeda, the moeda slot, getList and the
     * last validation step.
     */
    public void setMoedaLogic(IPedidoConfigMoedaLogic p_MoedaLogic) {
        this.moedaLogic = p_MoedaLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getProdutoLogic()
     */
    public IPedidoConfigProdutoLogic getProdutoLogic() {
        return produtoLogic;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getEntregaLogic()
     */
    public IPedidoConfigEntregaLogic getEntregaLogic() {
        return entregaLogic;
    }

    // conveniencias

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdControleFlex()
     */
    public Identity<ControleFlexAggregate> getIdControleFlex() {
        // The convenience getters from here on delegate to whatever helper the field holds at call
        // time, so their results follow any replacement made through a setter. None of them caches
        // a value.
        return controleFlexLogic.getIdControleFlex();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdUsuarioLogado()
     */
    public Identity<UsuarioEntity> getIdUsuarioLogado() {
        // Reads the id from the logged-in user helper, which is a separate instance from the
        // professional helper used by getIdUsuarioProfissional.
        return usuarioLogadoLogic.getIdUsuario();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdUsuarioProfissional()
     */
    public Identity<UsuarioEntity> getIdUsuarioProfissional() {
        return usuarioProfissionalLogic.getIdUsuario();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdSegmento()
     */
    public Identity<SegmentoEntity> getIdSegmento() {
        return segmentoLogic.getIdSegmento();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdFilialVenda()
     */
    public Identity<FilialEntity> getIdFilialVenda() {
        return filialVendaLogic.getIdFilialVenda();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdCliente()
     */
    public Identity<ClienteEntity> getIdCliente() {
        // The client id comes from the partner helper's getIdParceiro and is typed here as a
        // ClienteEntity identity.
        return clienteLogic.getIdParceiro();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdLocal()
     */
    public Identity<LocalAggregate> getIdLocal() {
        return localLogic.getIdLocal();
    }

    /**
     * Makes the same getIdLocal call as getIdLocal does, but on the billing-location helper, so
     * the id is typed to LocalCobrancaEntity instead of LocalAggregate.
     */
    public Identity<LocalCobrancaEntity> getIdLocalCobranca() {
        return localCobrancaLogic.getIdLocal();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTipoPedido()
     */
    public Identity<TipoPedidoEntity> getIdTipoPedido() {
        return tipoPedidoLogic.getIdTipoPedido();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTipoEstoque()
     */
    public Identity<TipoEstoqueEntity> getIdTipoEstoque() {
        return tipoEstoqueLogic.getIdTipoEstoque();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTabelaPreco()
     */
    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        return tabelaPrecoLogic.getIdTabelaPreco();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdCondicaoPagamento()
     */
    public Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento() {
        return condicaoPagamentoLogic.getIdCondicaoPagamento();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTipoCobranca()
     */
    public Identity<TipoCobrancaEntity> getIdTipoCobranca() {
        return tipoCobrancaLogic.getIdTipoCobranca();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTipologia()
     */
    public Identity<TipologiaEntity> getIdTipologia() {
        return tipologiaLogic.getIdTipologia();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdOperacao()
     */
    public Identity<OperacaoEntity> getIdOperacao() {
        return operacaoLogic.getIdOperacao();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdGrupoParceiro()
     */
    public Identity<GrupoParceiroEntity> getIdGrupoParceiro() {
        return grupoParceiroLogic.getIdGrupoParceiro();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdGrupoProduto()
     */
    public Identity<GrupoProdutoEntity> getIdGrupoProduto() {
        return grupoProdutoLogic.getIdGrupoProduto();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getIdTipoProduto()
     */
    public Identity<TipoProdutoEntity> getIdTipoProduto() {
        return tipoProdutoLogic.getIdTipoProduto();
    }

    @Override
    public Identity<IndexadorEntity> getIdMoeda() {
        // The currency id is typed as an IndexadorEntity identity, the type the moeda helper
        // returns.
        return moedaLogic.getIdMoeda();
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#validaDadosObrigatoriosPedido()
     */
    public void validaDadosObrigatoriosPedido(final EntityValidatorTemplate p_val) throws ValidationException {
        // Both validation entry points run the same header checks, so this stage and the
        // finalizing stage apply identical header rules.
        validarDadosCabecalho(p_val);
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#validaDadosObrigatoriosFinalizarPedido()
     */
    public void validaDadosObrigatoriosFinalizarPedido(final EntityValidatorTemplate p_val) throws ValidationException {
        // Has no checks specific to finalizing; it delegates to the same routine as
        // validaDadosObrigatoriosPedido.
        validarDadosCabecalho(p_val);
    }

    /**
     * Walks the nineteen helpers from getConfigBuscaList in their fixed order, controleFlexLogic
     * first and moedaLogic last, passing the same validator to each. The list is rebuilt on every
     * call, so helpers replaced through setters are checked. If one validate call throws, the
     * helpers after it are not reached.
     */
    private void validarDadosCabecalho(final EntityValidatorTemplate p_val) {

        final List<IPedidoConfigBusca> l_configBuscaList = getConfigBuscaList();

        for (final IPedidoConfigBusca l_configBusca : l_configBuscaList) {
            l_configBusca.validate(p_val);
        }

    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#toConfigTO()
     */
    public ConfigPedidoCabecalhoTO toConfigTO() {

        // A fresh transfer object is built on each call. Nothing is cached between calls, so
        // helpers replaced through setters show up on the next call.
        final ConfigPedidoCabecalhoTO l_configPedidoCabecalhoTO = new ConfigPedidoCabecalhoTO();

        // Each helper supplies its own setting through getConfigTO. usuarioProfissionalLogic fills
        // the profissional slot, and usuarioLogadoLogic has no slot here.
        l_configPedidoCabecalhoTO.setProfissional(usuarioProfissionalLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setSegmento(segmentoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setFilialVenda(filialVendaLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setCliente(clienteLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setLocal(localLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setControleFlex(controleFlexLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setLocalCobranca(localCobrancaLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipoPedido(tipoPedidoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipoEstoque(tipoEstoqueLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTabelaPreco(tabelaPrecoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setCondicaoPagamento(condicaoPagamentoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipoCobranca(tipoCobrancaLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipologia(tipologiaLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setOperacao(operacaoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setGrupoParceiro(grupoParceiroLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setGrupoProduto(grupoProdutoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipoProduto(tipoProdutoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setTipoDesconto(tipoDescontoLogic.getConfigTO());
        l_configPedidoCabecalhoTO.setMoeda(moedaLogic.getConfigTO());

        // The seventeen cached settings are passed in unchanged, as the same references the
        // getters return.
        l_configPedidoCabecalhoTO.setCabecalhoNumeroPedidoCliente(cabecalhoNumeroPedidoCliente);
        l_configPedidoCabecalhoTO.setCabecalhoNumeroPedidoErp(cabecalhoNumeroPedidoErp);
        l_configPedidoCabecalhoTO.setCabecalhoNumeroPedidoOrigem(cabecalhoNumeroPedidoOrigem);
        l_configPedidoCabecalhoTO.setCabecalhoNumeroPedidoUsuario(cabecalhoNumeroPedidoUsuario);
        l_configPedidoCabecalhoTO.setCabecalhoNumeroNotaFiscalOrigem(cabecalhoNumeroNotaFiscalOrigem);
        l_configPedidoCabecalhoTO.setDataPedido(dataPedido);
        l_configPedidoCabecalhoTO.setDataPrevistaFaturamento(dataPrevistaFaturamento);
        l_configPedidoCabecalhoTO.setCabecalhoCampo1(cabecalhoCampo1);
        l_configPedidoCabecalhoTO.setCabecalhoCampo2(cabecalhoCampo2);
        l_configPedidoCabecalhoTO.setCabecalhoCampo3(cabecalhoCampo3);
        l_configPedidoCabecalhoTO.setCabecalhoCampo4(cabecalhoCampo4);
        l_configPedidoCabecalhoTO.setCabecalhoCampo5(cabecalhoCampo5);
        l_configPedidoCabecalhoTO.setCabecalhoCampo6(cabecalhoCampo6);
        l_configPedidoCabecalhoTO.setCabecalhoCampo7(cabecalhoCampo7);
        l_configPedidoCabecalhoTO.setCabecalhoCampo8(cabecalhoCampo8);
        l_configPedidoCabecalhoTO.setCabecalhoCampo9(cabecalhoCampo9);
        l_configPedidoCabecalhoTO.setCabecalhoCampo10(cabecalhoCampo10);

        // The general configuration comes from the service registry on each call instead of being
        // held in a field. Its flags are therefore read every time this runs, not fixed when this
        // object was built.
        final IPedidoConfigLogic configuracao = ServiceManager.get(IPedidoConfigLogic.class);
        final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
        final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
        final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeralLogic.getEntregaPorItem();

        // The delivery fields are placed on the header only when the delivery plugin is on and
        // delivery is not per item. Plugin on with per-item off fills dataEntrega, tipoFrete and
        // localEntrega; plugin on with per-item on, or plugin off, leaves them unset. getList
        // applies the same test, and the two must change together.
        if (pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()) {
        // Unlike the other header settings, these three are looked up in the VO on each call
        // rather than cached in the constructor.
        l_configPedidoCabecalhoTO.setDataEntrega(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_DATA_ENTREGA));
        l_configPedidoCabecalhoTO.setTipoFrete(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_TIPO_FRETE));
        l_configPedidoCabecalhoTO.setLocalEntrega(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_LOCAL_ENTREGA));
        }

        // getList makes a second pass over the helpers and a second registry lookup, so the items
        // are built from the same sources as the slots set above and then sorted.
        l_configPedidoCabecalhoTO.setItens(this.getList());

        return l_configPedidoCabecalhoTO;

    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getConfigBuscaList()
     */
    public List<IPedidoConfigBusca> getConfigBuscaList() {

        // The fixed helper order used by validation, built fresh from the current fields on every
        // call. usuarioLogadoLogic, entregaLogic and produtoLogic are not in it, and reordering
        // this array changes the order in which validation runs.
        final List<IPedidoConfigBusca> l_retorno = ListUtil.newList(new IPedidoConfigBusca[]{
            controleFlexLogic,
            usuarioProfissionalLogic,
            segmentoLogic,
            filialVendaLogic,
            clienteLogic,
            localLogic,
            localCobrancaLogic,
            tipoPedidoLogic,
            tipoEstoqueLogic,
            tabelaPrecoLogic,
            condicaoPagamentoLogic,
            tipoCobrancaLogic,
            tipologiaLogic,
            operacaoLogic,
            grupoParceiroLogic,
            grupoProdutoLogic,
            tipoProdutoLogic,
            tipoDescontoLogic,
            moedaLogic
        });

        return l_retorno;
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getConfigPedidoCampoTO(com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade)
     */
    public ConfigPedidoCampoTO getConfigPedidoCampoTO(final EPedidoConfigPedidoEntidade p_entidade) {
            // Unlike the cached getters, this queries the VO on every call. It can therefore reach
            // any entity constant, including the delivery ones that the constructor never caches.
            return buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(p_entidade);
    }

    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic#getList()
     */
    public List<ConfigPedidoCampoTO> getList() {

        // Starts with the nineteen helper settings followed by the seventeen cached field
        // settings, thirty-six entries before the delivery check.
        final List<ConfigPedidoCampoTO> l_retorno = ListUtil.newList(new ConfigPedidoCampoTO[]{
            controleFlexLogic.getConfigTO(),
            usuarioProfissionalLogic.getConfigTO(),
            segmentoLogic.getConfigTO(),
            filialVendaLogic.getConfigTO(),
            clienteLogic.getConfigTO(),
            localLogic.getConfigTO(),
            localCobrancaLogic.getConfigTO(),
            tipoPedidoLogic.getConfigTO(),
            tipoEstoqueLogic.getConfigTO(),
            tabelaPrecoLogic.getConfigTO(),
            condicaoPagamentoLogic.getConfigTO(),
            tipoCobrancaLogic.getConfigTO(),
            tipologiaLogic.getConfigTO(),
            operacaoLogic.getConfigTO(),
            grupoParceiroLogic.getConfigTO(),
            grupoProdutoLogic.getConfigTO(),
            tipoProdutoLogic.getConfigTO(),
            tipoDescontoLogic.getConfigTO(),
            moedaLogic.getConfigTO(),
            cabecalhoNumeroPedidoCliente,
            cabecalhoNumeroPedidoErp,
            cabecalhoNumeroPedidoOrigem,
            cabecalhoNumeroPedidoUsuario,
            cabecalhoNumeroNotaFiscalOrigem,
            dataPedido,
            dataPrevistaFaturamento,
            cabecalhoCampo1,
            cabecalhoCampo2,
            cabecalhoCampo3,
            cabecalhoCampo4,
            cabecalhoCampo5,
            cabecalhoCampo6,
            cabecalhoCampo7,
            cabecalhoCampo8,
            cabecalhoCampo9,
            cabecalhoCampo10
        });

        // Same registry lookup and flag test as in toConfigTO, which keeps this item list in step
        // with the delivery slots of the transfer object.
        final IPedidoConfigLogic configuracao = ServiceManager.get(IPedidoConfigLogic.class);

        final IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

        final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
        final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeralLogic.getEntregaPorItem();

        // With the plugin on and per-item delivery off, the list grows from 36 to 39 entries. With
        // any other combination of the two flags, it stays at 36.
        if (pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()) {
            l_retorno.add(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_DATA_ENTREGA));
            l_retorno.add(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_TIPO_FRETE));
            l_retorno.add(this.buscarConfigPedidoVO.findWsConfigPedidoTOBySgl(EPedidoConfigPedidoEntidade.CABECALHO_LOCAL_ENTREGA));
        }

        // The sort uses ConfigPedidoCampoTO's natural ordering. The result order comes from that
        // comparison, not from the array order above, and the three delivery entries added last
        // move to wherever the ordering places them.
        Collections.sort(l_retorno);

        return l_retorno;
    }

}
