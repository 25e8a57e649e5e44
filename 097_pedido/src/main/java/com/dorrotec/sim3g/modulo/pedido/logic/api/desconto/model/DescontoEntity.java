/*
 * Holds one discount rule. The rule carries a type code, a fixed value and a percentage,
 * percentage and quantity ranges, a validity period, two byte flags and a second code, plus about
 * two dozen Identity references to related records such as client, product, region, price table
 * and order type. The fields are package-private, so DescontoEntityFactory in the same package
 * assigns them directly, while other code reads them through the getters. State can come from the
 * positional constructor, from the factory, or from toEntity, which overwrites every field from a
 * DescontoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.GrupoUsuarioEntity;

import java.math.BigDecimal;

/**
 * Plain data holder with no validation: no setter or method checks ranges, nulls or consistency
 * between value and percentage, so any such rule must be enforced by callers.
 */
public class DescontoEntity implements IEntity<DescontoEntity> {

    /**
     * Raw primary key kept as a primitive, so it defaults to 0 on the no-arg constructor; getId
     * wraps it on demand.
     */
    long pk;
    String descricao;
    /**
     * Discount type code; toEntity fills it from the TO's getSiglaDesconto, and the factory from
     * the model's getSglTipoDesconto.
     */
    String sglTipoDesconto;
    BigDecimal valor;
    BigDecimal percentual;
    /**
     * The percentage range limits and the quantity limits below are stored as given; nothing here
     * checks that the start is at most the end or that the minimum is at most the maximum.
     */
    BigDecimal faixaPercentualInicial;
    BigDecimal faixaPercentualFinal;
    BigDecimal faixaQuantidadeMinima;
    BigDecimal faixaQuantidadeMaxima;
    /**
     * Validity period, built as one value object from a start and an end date in both toEntity and
     * the factory.
     */
    VigenciaVO vigencia;
    /**
     * Each related record is held only as an Identity wrapper, not as a loaded object, so reading
     * it needs a separate lookup by id.
     */
    Identity<SegmentoEntity> segmento;
    Identity<FilialEntity> filial;
    /**
     * Stored as regiao, but the constructor parameter is named regia and the getter getRegia;
     * search for both names when changing it.
     */
    Identity<RegiaoEntity> regiao;
    Identity<ClienteEntity> cliente;
    Identity<LocalAggregate> local;
    Identity<UsuarioEntity> usuario;
    Identity<TipologiaEntity> tipologia;
    Identity<ProdutoAggregate> produto;
    Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto;
    Identity<GrupoProdutoEntity> grupoProduto;
    Identity<GrupoParceiroEntity> grupoParceiro;
    Identity<UnidadeFederativaEntity> unidadeFederativa;
    Identity<CondicaoPagamentoEntity> condicaoPagamento;
    Identity<TabelaPrecoEntity> tabelaPreco;
    /**
     * Byte flag copied as is from the TO or model; the id-only factory method sets it to 0.
     */
    byte idnAplicaAutomatico;
    Identity<PerfilAcesso> perfilAcesso;
    Identity<GrupoUsuarioEntity> grupoUsuario;
    Identity<EmbalagemEntity> embalagem;
    Identity<TipoProdutoEntity> tipoProduto;
    Identity<CidadeEntity> cidade;
    Identity<ClassificacaoParceiro> classificacaoParceiro;
    Identity<TipoFreteEntity> tipoFrete;
    Identity<TipoPedidoEntity> tipoPedido;
    Identity<TipoEstoqueEntity> tipoEstoque;
    /**
     * Second code, stored untouched; toEntity and the factory copy it from getSglLogicaExceder.
     */
    String sglLogicaExceder;
    /**
     * Byte flag, also 0 when built by the id-only factory method.
     */
    byte idnAtivo;

    /**
     * Leaves every reference null, every number null, and pk and both byte flags at 0; the factory
     * uses it and then assigns the fields itself.
     */
    public DescontoEntity() {

    }

    /**
     * The parameter order is not the field order. The two quantity limits (arguments 6 and 7) come
     * before the two percentage limits (8 and 9), and idnAplicaAutomatico, sglLogicaExceder and
     * idnAtivo are the last three, after tipoEstoque. Adjacent BigDecimal or Identity arguments
     * passed in the wrong order still compile, so check positions when calling it.
     */
    public DescontoEntity(final long pk, final String descricao, final String sglTipoDesconto, final BigDecimal valor, final BigDecimal percentual,
                          final BigDecimal faixaQuantidadeMinima, final BigDecimal faixaQuantidadeMaxima, BigDecimal faixaPercentualInicial,  BigDecimal faixaPercentualFinal,
                          final VigenciaVO vigencia, final Identity<SegmentoEntity> segmento,
                          final Identity<FilialEntity> filial, final Identity<RegiaoEntity> regia,
                          final Identity<ClienteEntity> cliente, final Identity<LocalAggregate> local, final Identity<UsuarioEntity> usuario,
                          final Identity<TipologiaEntity> tipologia, final Identity<ProdutoAggregate> produto, final Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto,
                          final Identity<GrupoProdutoEntity> grupoProduto, final Identity<GrupoParceiroEntity> grupoParceiro,
                          final Identity<UnidadeFederativaEntity> unidadeFederativa, final Identity<CondicaoPagamentoEntity> condicaoPagamento,
                          final Identity<TabelaPrecoEntity> tabelaPreco, final Identity<PerfilAcesso> perfilAcesso,
                          final Identity<GrupoUsuarioEntity> grupoUsuario, final Identity<EmbalagemEntity> embalagem, final Identity<TipoProdutoEntity> tipoProduto,
                          final Identity<CidadeEntity> cidade, final Identity<ClassificacaoParceiro> classificacaoParceiro, final Identity<TipoFreteEntity> tipoFrete,
                          final Identity<TipoPedidoEntity> tipoPedido,  final Identity<TipoEstoqueEntity> tipoEstoque, final byte idnAplicaAutomatico, final String sglLogicaExceder, final byte idnAtivo) {
        this.pk = pk;
        this.descricao = descricao;
        this.sglTipoDesconto = sglTipoDesconto;
        this.valor = valor;
        this.percentual = percentual;
        // The assignments follow field order, so faixaPercentualInicial takes the eighth argument,
        // not the sixth.
        this.faixaPercentualInicial = faixaPercentualInicial;
        this.faixaPercentualFinal = faixaPercentualFinal;
        // The quantity limits come from arguments 6 and 7, ahead of the percentage ones.
        this.faixaQuantidadeMinima = faixaQuantidadeMinima;
        this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
        this.vigencia = vigencia;
        this.segmento = segmento;
        this.filial = filial;
        // The regia parameter lands in the regiao field.
        this.regiao = regia;
        this.cliente = cliente;
        this.local = local;
        this.usuario = usuario;
        this.tipologia = tipologia;
        this.produto = produto;
        this.tabelaPrecoProduto = tabelaPrecoProduto;
        this.grupoProduto = grupoProduto;
        this.grupoParceiro = grupoParceiro;
        this.unidadeFederativa = unidadeFederativa;
        this.condicaoPagamento = condicaoPagamento;
        this.tabelaPreco = tabelaPreco;
        // Taken from the third-from-last argument, which is why the factory's trailing (byte) 0
        // literals line up with the two flags.
        this.idnAplicaAutomatico = idnAplicaAutomatico;
        this.perfilAcesso = perfilAcesso;
        this.grupoUsuario = grupoUsuario;
        this.embalagem = embalagem;
        this.tipoProduto = tipoProduto;
        this.cidade = cidade;
        this.classificacaoParceiro = classificacaoParceiro;
        this.tipoFrete = tipoFrete;
        this.tipoPedido = tipoPedido;
        this.tipoEstoque = tipoEstoque;
        this.sglLogicaExceder = sglLogicaExceder;
        this.idnAtivo = idnAtivo;
    }

    @Override
    public Identity<DescontoEntity> getId() {
        // Builds a fresh wrapper from pk on every call instead of caching one, so the result
        // always matches the current pk, including after toEntity has replaced it.
        return new Identity<DescontoEntity>(pk);
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoDesconto() {
        return sglTipoDesconto;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public BigDecimal getPercentual() {
        return percentual;
    }

    public BigDecimal getFaixaPercentualInicial() { return  faixaPercentualInicial; }

    public BigDecimal getFaixaPercentualFinal() { return faixaPercentualFinal; }

    public BigDecimal getFaixaQuantidadeMinima() {
        return faixaQuantidadeMinima;
    }

    public BigDecimal getFaixaQuantidadeMaxima() {
        return faixaQuantidadeMaxima;
    }

    public VigenciaVO getVigencia() {
        return vigencia;
    }
    public Identity<ClienteEntity> getCliente() {
        return cliente;
    }

    public Identity<LocalAggregate> getLocal() {
        return local;
    }

    public Identity<UsuarioEntity> getUsuario() {
        return usuario;
    }

    public Identity<TipologiaEntity> getTipologia() {
        return tipologia;
    }

    public Identity<ProdutoAggregate> getProduto() {
        return produto;
    }

    public Identity<TabelaPrecoProdutoAggregate> getTabelaPrecoProduto() {
        return tabelaPrecoProduto;
    }

    public Identity<GrupoProdutoEntity> getGrupoProduto() {
        return grupoProduto;
    }

    public Identity<GrupoParceiroEntity> getGrupoParceiro() {
        return grupoParceiro;
    }

    public Identity<UnidadeFederativaEntity> getUnidadeFederativa() {
        return unidadeFederativa;
    }

    /**
     * Returns the unwrapped key; getId gives the same number as an Identity.
     */
    public long getPk() {
        return pk;
    }

    public Identity<SegmentoEntity> getSegmento() {
        return segmento;
    }

    public Identity<FilialEntity> getFilial() {
        return filial;
    }

    /**
     * The getter name drops the final letter of the field, matching the constructor parameter
     * rather than the field.
     */
    public Identity<RegiaoEntity> getRegia() {
        return regiao;
    }

    public Identity<CondicaoPagamentoEntity> getCondicaoPagamento() {
        return condicaoPagamento;
    }

    public Identity<TabelaPrecoEntity> getTabelaPreco() {
        return tabelaPreco;
    }

    /**
     * Returns the raw byte; this class gives no meaning to particular values.
     */
    public byte getIdnAplicaAutomatico() {
        return idnAplicaAutomatico;
    }

    public Identity<PerfilAcesso> getPerfilAcesso() {
        return perfilAcesso;
    }

    public Identity<GrupoUsuarioEntity> getGrupoUsuario() {
        return grupoUsuario;
    }

    public Identity<EmbalagemEntity> getEmbalagem() {
        return embalagem;
    }

    public Identity<TipoProdutoEntity> getTipoProduto() {
        return tipoProduto;
    }

    public Identity<CidadeEntity> getCidade() {
        return cidade;
    }

    public Identity<ClassificacaoParceiro> getClassificacaoParceiro() {
        return classificacaoParceiro;
    }

    public Identity<TipoFreteEntity> getTipoFrete() {
        return tipoFrete;
    }

    public Identity<TipoPedidoEntity> getTipoPedido() {
        return tipoPedido;
    }

    public Identity<TipoEstoqueEntity> getTipoEstoque() {
        return tipoEstoque;
    }

    public String getSglLogicaExceder() {
        return sglLogicaExceder;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * Mutates this instance in place and overwrites all 36 fields, so nothing from earlier state
     * survives. Several TO names differ from the field names: getSiglaDesconto feeds
     * sglTipoDesconto, getIdUnidade feeds filial, getIdProfissional feeds usuario, getIdParceiro
     * feeds cliente, and the TO's percentage and quantity getters feed the faixa fields.
     */
    public void toEntity(DescontoTO to) {
        // The Long.valueOf result is unboxed into the primitive pk.
        this.pk = Long.valueOf(to.getPk());
        this.descricao = to.getDescricao();
        this.sglTipoDesconto = to.getSiglaDesconto();
        this.sglLogicaExceder = to.getSglLogicaExceder();
        this.valor= to.getValor();
        this.percentual = to.getPercentual();
        // The TO's unprefixed range getters map onto the faixa fields, with inicial and final
        // going to the percentage range.
        this.faixaPercentualInicial = to.getPercentualInicial();
        this.faixaPercentualFinal = to.getPercentualFinal();
        this.faixaQuantidadeMinima = to.getQuantidadeMinima();
        this.faixaQuantidadeMaxima = to.getQuantidadeMaxima();
        // Builds a new validity object from the TO's start and end dates, passed in that order.
        this.vigencia = new VigenciaVO(to.getInicioVigencia(), to.getFimVigencia());
        // Each id from the TO is wrapped through Identity.createFrom; how it treats a missing id
        // is up to Identity.
        this.segmento = Identity.createFrom(to.getIdSegmento());
        // The branch reference comes from getIdUnidade, not from a getter named after filial.
        this.filial = Identity.createFrom(to.getIdUnidade());
        this.regiao = Identity.createFrom(to.getIdRegiao());
        this.unidadeFederativa = Identity.createFrom(to.getIdUnidadeFederativa());
        // The user reference comes from getIdProfissional.
        this.usuario = Identity.createFrom(to.getIdProfissional());
        this.grupoParceiro = Identity.createFrom(to.getIdGrupoParceiro());
        // The client reference comes from getIdParceiro.
        this.cliente = Identity.createFrom(to.getIdParceiro());
        this.local = Identity.createFrom(to.getIdLocal());
        this.tipologia = Identity.createFrom(to.getIdTipologia());
        this.grupoProduto = Identity.createFrom(to.getIdGrupoProduto());
        this.produto = Identity.createFrom(to.getIdProduto());
        this.tabelaPreco = Identity.createFrom(to.getIdTabelaPreco());
        this.tabelaPrecoProduto = Identity.createFrom(to.getIdTabelaPrecoProduto());
        this.condicaoPagamento = Identity.createFrom(to.getIdCondicaoPagamento());
        // The byte flags are copied directly, with no Identity wrapping.
        this.idnAplicaAutomatico = to.getIdnAplicaAutomatico();
        this.perfilAcesso = Identity.createFrom(to.getIdPerfilAcesso());
        this.grupoUsuario = Identity.createFrom(to.getIdGrupoUsuario());
        this.embalagem = Identity.createFrom(to.getIdEmbalagem());
        this.tipoProduto = Identity.createFrom(to.getIdTipoProduto());
        this.cidade = Identity.createFrom(to.getIdCidade());
        this.classificacaoParceiro = Identity.createFrom(to.getIdClassificacaoParceiro());
        this.tipoFrete = Identity.createFrom(to.getIdTipoFrete());
        this.tipoPedido = Identity.createFrom(to.getIdTipoPedido());
        this.tipoEstoque = Identity.createFrom(to.getIdTipoEstoque());
        this.idnAtivo = to.getIdnAtivo();
    }
}
