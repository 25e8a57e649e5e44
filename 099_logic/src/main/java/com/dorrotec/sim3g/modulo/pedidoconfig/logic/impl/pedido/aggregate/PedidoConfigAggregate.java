/*
 * Keeps the editable state of an order being configured and applies header changes to it, checking
 * first that the order is not finalized. The state is split across value objects for
 * identification, payment condition, delivery, billing and complement, plus the product component.
 * Each change goes through two steps: the matching lookup logic hears of the new id through
 * onValueChanged, then the value object is replaced by the copy that its own change method
 * returns. Id getters read from those value objects. The payment condition, billing type and order
 * type getters ask the logic objects. Finalizing, required-field validation and a debug JSON form
 * of toString are also here.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCobrancaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.APedidoAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.IPedidoConfigGrupoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque.IPedidoConfigTipoEstoqueLogic;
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
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ToPersist;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

/**
 * Base aggregate for configurable orders, typed by the product item VO that its product component
 * holds. Subclasses must fill the logic fields and value objects before any getter or change
 * method is used, because the methods here read them without null checks.
 */
public abstract class PedidoConfigAggregate<T extends IPedidoProdutoVO<?>> extends APedidoAggregate implements IPedidoConfigAggregate {

    /**
     * Order configuration, exposed as-is through getConfiguracao; nothing else in this class reads
     * it.
     */
    protected transient IPedidoConfigLogic configuracao;

    /**
     * Lookup logic for each header field, one per field. The change methods call the matching
     * field's onValueChanged before the value object is replaced. All of them are transient, so
     * Java serialization and Gson's default JSON output skip them.
     */
    protected transient IPedidoConfigCabecalhoLogic        cabecalhoLogic;
    protected transient IPedidoConfigControleFlexLogic     flexLogic;
    protected transient IPedidoConfigUsuarioLogic          usuarioLogadoLogic;
    /**
     * Same type as usuarioLogadoLogic but a separate instance, so logged-in user and professional
     * changes go to different logic objects.
     */
    protected transient IPedidoConfigUsuarioLogic          usuarioProfissionalLogic;
    protected transient IPedidoConfigSegmentoLogic         segmentoLogic;
    protected transient IPedidoConfigFilialVendaLogic      filialVendaLogic;
    protected transient IPedidoConfigParceiroLogic<ClienteEntity> clienteLogic;
    protected transient IPedidoConfigGrupoParceiroLogic    grupoParceiroLogic;
    /**
     * Two local logics with different entity types: localLogic is reset when the client changes,
     * while localCobrancaLogic only changes through alterarLocalCobranca.
     */
    protected transient IPedidoConfigLocalLogic<LocalAggregate> localLogic;
    protected transient IPedidoConfigLocalLogic<LocalCobrancaEntity> localCobrancaLogic;
    protected transient IPedidoConfigTipoPedidoLogic       tipoPedidoLogic;
    protected transient IPedidoConfigTipoEstoqueLogic       tipoEstoqueLogic;
    protected transient IPedidoConfigTabelaPrecoLogic      tabelaPrecoLogic;
    protected transient IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic;
    protected transient IPedidoConfigTipoCobrancaLogic     tipoCobrancaLogic;
    protected transient IPedidoConfigTipologiaLogic        tipologiaLogic;
    protected transient IPedidoConfigOperacaoLogic         operacaoLogic;
    protected transient IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic;
    protected transient IPedidoConfigGrupoProdutoLogic     grupoProdutoLogic;
    protected transient IPedidoConfigTipoProdutoLogic      tipoProdutoLogic;
    protected transient IPedidoConfigMoedaLogic            moedaLogic;

    /**
     * Public product component; it holds the price table id and the item order, which
     * alterarTabelaPreco and alterarOrdem change in place instead of replacing.
     */
    public PedidoProdutoComPkComponent<T> pedidoProduto;

    /**
     * These value objects are not changed through setters here; each change reassigns the field to
     * the object returned by its change method.
     */
    protected PedidoIdentificacaoVO pedidoIdentificacao;
    protected PedidoCondicaoPagamentoVO pedidoCondicaoPagamento;
    protected PedidoEntregaVO pedidoEntrega;
    protected PedidoCobrancaVO pedidoCobranca;
    protected PedidoComplementoVO pedidoComplemento;

    /**
     * Installment and delivery item components, transient like the logic fields;
     * getProdutoEntregaComponent looks up delivery items through entregaComponent.
     */
    protected transient WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent;
    protected transient WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent;

    /**
     * Transient, so the debug JSON in toString leaves it out.
     */
    private final transient Logger logger = Log.getLogger(PedidoConfigAggregate.class);

    /**
     * Dynamic product field definitions, stored and returned as given by the setter and getter.
     */
    protected List<PedidoConfigCampoDinamicoTO> produtoCamposDinamicosTOList;

    @Override
    public IPedidoConfigLogic getConfiguracao() {
        return this.configuracao;
    }

    @Override
    public PedidoIdentificacaoVO getIdentificacao(){
        return this.pedidoIdentificacao;
    }

    @Override
    public PedidoCondicaoPagamentoVO getCondicaoPagamento() {
        return this.pedidoCondicaoPagamento;
    }

    @Override
    public PedidoCobrancaVO getPedidoCobrancaVO() {
        return this.pedidoCobranca;
    }

    @Override
    public PedidoProdutoComPkComponent<T> getPedidoProdutoComPkComponent() {
        return this.pedidoProduto;
    }

    @Override
    public IPedidoConfigCabecalhoLogic getCabecalhoLogic() {
        return cabecalhoLogic;
    }

    @Override
    public IPedidoConfigControleFlexLogic getFlexLogic() {
        return flexLogic;
    }

    @Override
    public IPedidoConfigUsuarioLogic getUsuarioLogadoLogic() {
        return usuarioLogadoLogic;
    }

    @Override
    public IPedidoConfigUsuarioLogic getUsuarioProfissionalLogic() {
        return usuarioProfissionalLogic;
    }

    @Override
    public IPedidoConfigSegmentoLogic getSegmentoLogic() {
        return segmentoLogic;
    }

    @Override
    public IPedidoConfigFilialVendaLogic getFilialVendaLogic() {
        return filialVendaLogic;
    }

    @Override
    public IPedidoConfigParceiroLogic<ClienteEntity> getClienteLogic() {
        return clienteLogic;
    }

    @Override
    public IPedidoConfigLocalLogic<LocalAggregate> getLocalLogic() {
        return localLogic;
    }

    @Override
    public IPedidoConfigLocalLogic<LocalCobrancaEntity> getLocalCobrancaLogic() {
        return localCobrancaLogic;
    }

    @Override
    public IPedidoConfigTipoPedidoLogic getTipoPedidoLogic() {
        return tipoPedidoLogic;
    }

    public IPedidoConfigTipoEstoqueLogic getTipoEstoqueLogic() {
        return tipoEstoqueLogic;
    }

    @Override
    public IPedidoConfigTabelaPrecoLogic getTabelaPrecoLogic() {
        return tabelaPrecoLogic;
    }

    @Override
    public IPedidoConfigCondicaoPagamentoLogic getCondicaoPagamentoLogic() {
        return condicaoPagamentoLogic;
    }

    /**
     * These four percentage and minimum-quantity getters ask the payment condition logic, not
     * pedidoCondicaoPagamento, so they reflect whatever condition that logic last received in
     * onValueChanged.
     */
    @Override
    public BigDecimal getPercentualDescontoCondicaoPagamento(){
    	return this.condicaoPagamentoLogic.getPercentualDesconto();
    }
    
    @Override
    public BigDecimal getPercentualAcrescimoCondicaoPagamento(){
    	return this.condicaoPagamentoLogic.getPercentualAcrescimo();
    }
    
    @Override
    public BigDecimal getPercentualJurosCondicaoPagamento(){
    	return this.condicaoPagamentoLogic.getPercentualJuros();
    }
    
    @Override
    public BigDecimal getQuantidadeMinimaCondicaoPagamento(){
    	return this.condicaoPagamentoLogic.getQuantidadeMinima();
    }
    
    @Override
    public IPedidoConfigTipoCobrancaLogic getTipoCobrancaLogic() {
        return tipoCobrancaLogic;
    }

    @Override
    public IPedidoConfigTipologiaLogic getTipologiaLogic() {
        return tipologiaLogic;
    }

    @Override
    public IPedidoConfigOperacaoLogic getOperacaoLogic() {
        return operacaoLogic;
    }

    public IPedidoConfigParceiroLogic<OperadorLogisticoEntity> getParceiroOperadorLogisticoLogic() {
        return parceiroOperadorLogisticoLogic;
    }

    @Override
    public IPedidoConfigTipoProdutoLogic getTipoProdutoLogic() {
        return tipoProdutoLogic;
    }

    @Override
    public IPedidoConfigGrupoParceiroLogic getGrupoParceiroLogic() {
        return this.grupoParceiroLogic;
    }

    @Override
    public IPedidoConfigMoedaLogic getMoedaLogic() {
        return this.moedaLogic;
    }

    /**
     * Like most id getters below, this reads pedidoIdentificacao directly and requires it to be
     * set.
     */
    @Override
    public Identity<ControleFlexAggregate> getIdControleFlex() {
        return pedidoIdentificacao.getControleFlex();
    }

    @Override
    public Identity<UsuarioEntity> getIdUsuarioLogado() {
        return pedidoIdentificacao.getUsuario();
    }

    @Override
    public Identity<UsuarioEntity> getIdUsuarioProfissional() {
        return pedidoIdentificacao.getUsuarioProfissional();
    }

    @Override
    public Identity<ClienteEntity> getIdCliente() {
        // The client id is nested inside the ClienteVO, which also carries the delivery local; see
        // alterarCliente and alterarLocal for how the two are kept together.
        return pedidoIdentificacao.getClienteVO().getCliente();
    }

    @Override
    public Identity<GrupoParceiroEntity> getIdGrupoParceiro() {
        // When a partner group logic is configured, the group comes from the identification VO
        // (set by alterarGrupoParceiro). Without one, it falls back to the group that the client
        // logic derives from the current client.
        return this.grupoParceiroLogic != null ? this.pedidoIdentificacao.getGrupoParceiro() : this.clienteLogic.getIdGrupoParceiro();
    }

    @Override
    public Identity<GrupoProdutoEntity> getIdGrupoProduto() {
       return this.pedidoIdentificacao.getGrupoProduto();
    }

    @Override
    public Identity<TipoProdutoEntity> getIdTipoProduto() {
        return this.pedidoIdentificacao.getTipoProduto();
    }

    @Override
    public Identity<ClassificacaoClienteEntity> getIdClassificacaoParceiro() {
        // Classification is not stored on the order; it always comes from the client logic.
        return this.clienteLogic.getIdClassificacaoParceiro();
    }

    @Override
    public Identity<LocalAggregate> getIdLocal() {
        return pedidoIdentificacao.getClienteVO().getLocal();
    }

    @Override
    public Identity<LocalCobrancaEntity> getIdLocalCobranca() {
        // Billing local lives in the billing VO, not in the identification VO, unlike the delivery
        // local.
        return pedidoCobranca.getLocalCobranca();
    }

    @Override
    public Identity<SegmentoEntity> getIdSegmento() {
        return pedidoIdentificacao.getSegmento();
    }

    @Override
    public Identity<FilialEntity> getIdFilialVenda() {
        return pedidoIdentificacao.getFilialVenda();
    }

    @Override
    public Identity<TabelaPrecoEntity> getIdTabelaPreco() {
        // Price table is kept on the product component rather than in the identification VO.
        return pedidoProduto.getTabelaPreco();
    }

    @Override
    public Identity<CondicaoPagamentoEntity> getIdCondicaoPagamento() {
        return pedidoCondicaoPagamento.getCondicaoPagamento();
    }

    @Override
    public Identity<TipoCobrancaEntity> getIdTipoCobranca() {
        return pedidoCobranca.getTipoCobranca();
    }

    @Override
    public Identity<TipoPedidoEntity> getIdTipoPedido() {
        return pedidoIdentificacao.getTipoPedido();
    }

    @Override
    public Identity<TipoEstoqueEntity> getIdTipoEstoque() {
        return pedidoIdentificacao.getTipoEstoque();
    }

    @Override
    public Identity<TipologiaEntity> getIdTipologia() {
        return pedidoIdentificacao.getTipologia();
    }

    @Override
    public Identity<OperacaoEntity> getIdOperacao() {
        return pedidoIdentificacao.getOperacao();
    }

    public Identity<OperadorLogisticoEntity> getOperadorLogistico() {
        // Logistics operator is read from the delivery VO and has no change method in this class.
        return pedidoEntrega.getOperadorLogistico();
    }

    @Override
    public Identity<IndexadorEntity> getIdMoeda() {
        return pedidoIdentificacao.getMoeda();
    }

    @Override
    public String getNumeroPedido() {
        return pedidoIdentificacao.getNumeroPedido();
    }

    @Override
    public String getNumeroPedidoCliente() {
        return pedidoIdentificacao.getNumeroPedidoCliente();
    }

    @Override
    public String getNumeroPedidoErp() {
        return pedidoIdentificacao.getNumeroPedidoERP();
    }

    @Override
    public String getNumeroPedidoOrigem() {
        return pedidoIdentificacao.getNumeroPedidoOrigem();
    }

    @Override
    public String getNumeroPedidoUsuario() {
        return pedidoIdentificacao.getNumeroPedidoUsuario();
    }

    @Override
    public String getNumeroNotaFiscalOrigem() {
        return pedidoIdentificacao.getNumeroNotaFiscalOrigem();
    }

    @Override
    public Date getDataPrevistaFaturamento(){
        return pedidoIdentificacao.getDataPrevistaFaturamento();
    }

    @Override
    public void alterarOrdem(long ordem) {
        // Sets the item order on the product component without the finalized check.
        this.pedidoProduto.setOrdem(ordem);
    }

    @Override
    public void alterarControleFlex(Identity<ControleFlexAggregate> idControleFlex) throws WSException {
        // Order of steps shared by the guarded change methods: the finalized check runs first, and
        // the logic is notified before the VO is replaced. If onValueChanged throws WSException,
        // the identification keeps its old value.
        this.validarPedidoFinalizado();
        this.flexLogic.onValueChanged(idControleFlex);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alterarControleFlex(idControleFlex);
    }

    @Override
    public void alterarDataPrevistaFaturamento(Date dataPrevistaFaturamento) throws WSException {
        // Replaces the forecast billing date without calling validarPedidoFinalizado and without
        // notifying any lookup logic.
        this.pedidoIdentificacao = this.pedidoIdentificacao.alterarDataPrevistaFaturamento(dataPrevistaFaturamento);
    }

    @Override
    public void alterarEntrega(PedidoConfigEntregaAggregate entregaSelecionada) {

    }

    @Override
    public void alterarUsuarioProfissional(Identity<UsuarioEntity> idUsuarioProfissional) throws WSException {
        this.validarPedidoFinalizado();
        this.usuarioProfissionalLogic.onValueChanged(idUsuarioProfissional);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraUsuarioProfissional(idUsuarioProfissional);
        // Besides the identification VO, the inherited approval object is told of the new
        // professional, so both stay in step.
        this.aprovacao.alterarUsuarioProfissional(idUsuarioProfissional);
    }

    @Override
    public void alterarCliente(Identity<ClienteEntity> idCliente) throws WSException {
        this.validarPedidoFinalizado();
        // Works only when the id really changes, as judged by ModelUtil.compararId. Reselecting
        // the same client leaves the chosen local alone.
        if(!ModelUtil.compararId(idCliente, getIdCliente())) {
            this.clienteLogic.onValueChanged(idCliente);
            // The new ClienteVO carries a null local: a client change always clears the delivery
            // local. The local logic is then reset with null to match.
            this.pedidoIdentificacao = this.pedidoIdentificacao.alteraClienteVO(new ClienteVO(idCliente, null));
            this.localLogic.onValueChanged(null);
        }
    }

    @Override
    public void alterarLocal(Identity<LocalAggregate> idLocal) throws WSException {
        this.validarPedidoFinalizado();
        // Keeps the current client and swaps only the local, so the ClienteVO is rebuilt from
        // getIdCliente plus the new local id.
        if(!ModelUtil.compararId(idLocal, getIdLocal())) {
            this.localLogic.onValueChanged(idLocal);
            this.pedidoIdentificacao = this.pedidoIdentificacao.alteraClienteVO(new ClienteVO(getIdCliente(), idLocal));
        }
    }

    @Override
    public void alterarLocalCobranca(Identity<LocalCobrancaEntity> idLocalCobranca) throws WSException {
        this.validarPedidoFinalizado();
        // Skips both the logic call and the VO replacement when the billing local is unchanged.
        if(!ModelUtil.compararId(idLocalCobranca, getIdLocalCobranca())) {
            this.localCobrancaLogic.onValueChanged(idLocalCobranca);
            this.pedidoCobranca = this.pedidoCobranca.alteraLocalCobranca(idLocalCobranca);
        }
    }

    @Override
    public void alterarFilialVenda(Identity<FilialEntity> idFilialVenda) throws WSException {
        this.validarPedidoFinalizado();
        this.filialVendaLogic.onValueChanged(idFilialVenda);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraFilialVenda(idFilialVenda);
    }

    @Override
    public void alterarSegmento(Identity<SegmentoEntity> idSegmento) throws WSException {
        this.validarPedidoFinalizado();
        this.segmentoLogic.onValueChanged(idSegmento);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraSegmento(idSegmento);
    }

    @Override
    public void alterarTipoPedido(Identity<TipoPedidoEntity> idTipoPedido) throws WSException {
        this.validarPedidoFinalizado();
        // Unlike most fields, the order type logic, and likewise the stock type, price table and
        // billing type logics, is called with a second argument of true.
        this.tipoPedidoLogic.onValueChanged(idTipoPedido, true);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraTipoPedido(idTipoPedido);
    }

    @Override
    public void alterarTipoEstoque(Identity<TipoEstoqueEntity> idTipoEstoque) throws WSException {
        this.validarPedidoFinalizado();
        this.tipoEstoqueLogic.onValueChanged(idTipoEstoque, true);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraTipoEstoque(idTipoEstoque);
    }

    @Override
    public void alterarTabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) throws WSException {
        this.validarPedidoFinalizado();
        this.tabelaPrecoLogic.onValueChanged(idTabelaPreco, true);
        // The price table goes into the product component, which is where getIdTabelaPreco reads
        // it.
        this.pedidoProduto.setTabelaPreco(idTabelaPreco);
    }

    @Override
    public void alterarCondicaoPagamento(Identity<CondicaoPagamentoEntity> idCondicaoPagamento) throws WSException, ValidationException {
        this.validarPedidoFinalizado();
        this.condicaoPagamentoLogic.onValueChanged(idCondicaoPagamento);
        // Can also throw ValidationException, which passes through from the payment condition
        // logic or VO change.
        this.pedidoCondicaoPagamento = this.pedidoCondicaoPagamento.alteraCondicaoPagamento(idCondicaoPagamento);
    }

    @Override
    public void alterarTipoCobranca(Identity<TipoCobrancaEntity> idTipoCobranca) throws WSException {
        this.validarPedidoFinalizado();
        this.tipoCobrancaLogic.onValueChanged(idTipoCobranca, true);
        this.pedidoCobranca = this.pedidoCobranca.alteraTipoCobranca(idTipoCobranca);
    }

    @Override
    public void alterarTipologia(Identity<TipologiaEntity> idTipologia) throws WSException {
        this.validarPedidoFinalizado();
        this.tipologiaLogic.onValueChanged(idTipologia);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraTipologia(idTipologia);
    }

    @Override
    public void alterarOperacao(Identity<OperacaoEntity> idOperacao) throws WSException {
        this.validarPedidoFinalizado();
        this.operacaoLogic.onValueChanged(idOperacao);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraOperacao(idOperacao);
    }

    @Override
    public void alterarGrupoParceiro(Identity<GrupoParceiroEntity> idGrupoParceiro) throws WSException {
        this.validarPedidoFinalizado();
        this.grupoParceiroLogic.onValueChanged(idGrupoParceiro);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraGrupoParceiro(idGrupoParceiro);
    }

    @Override
    public void alterarGrupoProduto(Identity<GrupoProdutoEntity> idGrupoProduto) throws WSException {
        this.validarPedidoFinalizado();
        this.grupoProdutoLogic.onValueChanged(idGrupoProduto);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraGrupoProduto(idGrupoProduto);
    }

    @Override
    public void alterarTipoProduto(Identity<TipoProdutoEntity> idTipoProduto) throws WSException {
        this.validarPedidoFinalizado();
        this.tipoProdutoLogic.onValueChanged(idTipoProduto);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraTipoProduto(idTipoProduto);
    }

    @Override
    public void alterarMoeda(Identity<IndexadorEntity> idMoeda) throws WSException {
        this.validarPedidoFinalizado();
        this.moedaLogic.onValueChanged(idMoeda);
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraMoeda(idMoeda);
    }

    @Override
    public void alterarNumeroPedido(String numeroPedido) {
        // The string number fields have no lookup logic. They only pass the finalized check and
        // then replace the identification VO.
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroPedido(numeroPedido);
    }

    @Override
    public void alterarNumeroPedidoERP(String numeroPedidoERP) {
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroPedidoERP(numeroPedidoERP);
    }

    @Override
    public void alterarNumeroPedidoOrigem(String numeroPedidoOrigem) {
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroPedidoOrigem(numeroPedidoOrigem);
    }

    @Override
    public void alterarNumeroPedidoCliente(String numeroPedidoCliente) {
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroPedidoCliente(numeroPedidoCliente);
    }

    @Override
    public void alterarNumeroPedidoUsuario(String numeroPedidoUsuario) {
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroPedidoUsuario(numeroPedidoUsuario);
    }

    @Override
    public void alterarNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) {
        this.validarPedidoFinalizado();
        this.pedidoIdentificacao = this.pedidoIdentificacao.alteraNumeroNotaFiscalOrigem(numeroNotaFiscalOrigem);
    }

    /**
     * Message used when a change is attempted on a finalized order.
     */
    private final transient String NAO_E_POSSIVEL_EDITAR_UM_PEDIDO_FINALIZADO = "Não é possível editar um pedido finalizado.";
    private void validarPedidoFinalizado() {
        // Validate.isTrue from commons-lang throws IllegalArgumentException with this message when
        // the order's situation reports finalized.
        Validate.isTrue(!this.isFinalizado(), NAO_E_POSSIVEL_EDITAR_UM_PEDIDO_FINALIZADO);
    }

    @Override
    public WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> getEntregaComponent() {
        return this.entregaComponent;
    }

    @Override
    public WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> getParcelaComponent() {
        return this.parcelaComponent;
    }

    @Override
    public ToPersist<PedidoEntrega> getProdutoEntregaComponent(long idPedidoEntrega, List<PedidoEntrega> anteriores) {
        // Finds the delivery aggregate by its id in entregaComponent and returns what that item
        // builds from the given earlier deliveries.
        PedidoConfigEntregaAggregate item = this.entregaComponent.getItem(idPedidoEntrega);
        return item.getItens(anteriores);
    }

    @Override
    public boolean isAssinaturaObrigatoria() {
        // The signature requirement is decided by the order type logic, not stored on the order.
        return this.tipoPedidoLogic.isAssinaturaObrigatoria();
    }

    public void alterarPedidoAprovacao(List<PedidoAprovacaoVO> aprovacoesRollback) throws WSException {
        // A null list means nothing to roll back. Otherwise each approval VO is applied to the
        // inherited approval object in list order.
        if (aprovacoesRollback != null) {
            for (final PedidoAprovacaoVO pedidoAprovacaoVO : aprovacoesRollback) {
                this.aprovacao.alterar(pedidoAprovacaoVO);
            }
        }
    }

    public PedidoComplementoVO getComplemento() {
        return pedidoComplemento;
    }

    public void alteraComplemento(PedidoComplementoVO complemento) throws Exception {
        // Same finalized check as validarPedidoFinalizado, done inline; the complement object is
        // stored as given.
        Validate.isTrue(!isFinalizado(), "Não é possível editar um pedido finalizado");
        this.pedidoComplemento = complemento;
    }

    @Override
    public List<PedidoConfigCampoDinamicoTO> getProdutoCamposDinamicosTOList() {
        return produtoCamposDinamicosTOList;
    }

    @Override
    public void setProdutoCamposDinamicosTOList(List<PedidoConfigCampoDinamicoTO> produtoCamposDinamicosTOList) {
        // Stores the list reference as given.
        this.produtoCamposDinamicosTOList = produtoCamposDinamicosTOList;
    }

    @Override
    public void limparAlteracoes(){

    }

    @Override
    public void validaDadosObrigatoriosPedido(EntityValidatorTemplate val) throws ValidationException {
        // The header logic validates its own fields first. The loop below then adds checks for two
        // header fields that this aggregate holds itself.
        this.cabecalhoLogic.validaDadosObrigatoriosPedido(val);
        final List<ConfigPedidoCampoTO> list = this.cabecalhoLogic.getList();
        // Each configured header field is checked. Only fields flagged as required, whose entity
        // name matches one of the two enum entries, get validators; all others are ignored here.
        for (final ConfigPedidoCampoTO campoTO : list) {
            String nomeEntidade = campoTO.getNomeEntidade();
            if (campoTO.isObrigatorio()) {
                if(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOORIGEM.equalsIgnoreCase(nomeEntidade)){
                    // For example, a required field named like CABECALHO_NUMEROPEDIDOORIGEM
                    // registers not-null and not-empty-string validators on the origin order
                    // number. If the flag is false, nothing is added.
                    val.get(nomeEntidade).add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(this.pedidoIdentificacao.getNumeroPedidoOrigem());
                }
                if(EPedidoConfigPedidoEntidade.CABECALHO_DATAPREVISTAFATURAMENTO.equalsIgnoreCase(nomeEntidade)){
                    // Same pattern for the forecast billing date, whose value is taken from the
                    // identification VO.
                    val.get(nomeEntidade).add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(this.pedidoIdentificacao.getDataPrevistaFaturamento());
                }
            }
        }
    }

    @Override
    public void validaDadosObrigatoriosFinalizarPedido(EntityValidatorTemplate val) throws ValidationException {
        // Finalization checks are left entirely to the header logic.
        this.cabecalhoLogic.validaDadosObrigatoriosFinalizarPedido(val);
    }

    public void finalizar() {
        // Logs the current situation code before the change, so the debug log shows the transition
        // from the old code to PP.
        logger.debug("PedidoConfigAggregate.finalizar: ALTERANDO TIPOSITUACAOPEDIDO - idPedido=" + getId() + " - DE " + getSituacao().getSglTipoSituacao() + " PARA PP");
        // Changes the situation type to the code PP in place. Whether isFinalizado then reports
        // true depends on the situation object.
        this.situacao.alteraTipoSituacao("PP");
    }

    @Override
    public boolean isFinalizado() {
        // Every guarded change method depends on this answer from the inherited situation object.
        return this.situacao.isFinalizado();
    }

    @Override
    public String toString() {
        // Without the system property sim3g.debug, the inherited toString is used. When it is set,
        // the aggregate is pretty-printed as JSON with nulls, complex map keys and special
        // floating-point values included, while Gson's default exclusion drops the transient
        // logic, component and logger fields.
        return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder()
                .enableComplexMapKeySerialization()
                .setPrettyPrinting()
                .serializeNulls()
                .serializeSpecialFloatingPointValues()
                .create()
                .toJson(this);
    }

}
