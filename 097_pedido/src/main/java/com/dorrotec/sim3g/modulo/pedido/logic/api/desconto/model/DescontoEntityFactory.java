/*
 * Builds DescontoEntity objects in three ways: an empty one, a copy of a Desconto model, or a stub
 * holding only a key. Because it shares the entity's package, createFrom writes the
 * package-private fields directly instead of going through the long positional constructor, which
 * only the id-only path uses.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Desconto;

/**
 * Implements IFactory for the Desconto model but narrows the return types to DescontoEntity.
 */
public class DescontoEntityFactory implements IFactory<Desconto> {

    /**
     * Returns an entity with default fields; the caller must fill it, for example through
     * toEntity.
     */
    public DescontoEntity createNew() {
        return new DescontoEntity();
    }

    @Override
    public DescontoEntity createFrom(final Desconto desconto) {
        final DescontoEntity entity;

        if (desconto == null) {
            entity = null;
        } else {
            entity = new DescontoEntity();

            // The model's key getter is spelled getPK.
            entity.pk = desconto.getPK();
            entity.descricao =desconto.getDescricao();
            entity.sglTipoDesconto = desconto.getSglTipoDesconto();
            entity.valor = desconto.getValor();
            entity.percentual = desconto.getPercentual();
            entity.faixaPercentualInicial = desconto.getFaixaPercentualInicial();
            entity.faixaPercentualFinal = desconto.getFaixaPercentualFinal();
            entity.faixaQuantidadeMinima = desconto.getFaixaQuantidadeMinima();
            entity.faixaQuantidadeMaxima = desconto.getFaixaQuantidadeMaxima();
            // Validity is rebuilt from the model's start and end dates as a new value object.
            entity.vigencia = new VigenciaVO(desconto.getDataInicioVigencia(), desconto.getDataFimVigencia());
            entity.segmento = Identity.createFrom(desconto.getSegmento());
            entity.regiao = Identity.createFrom(desconto.getRegiao());
            // The branch reference comes from getLocalFilial.
            entity.filial = Identity.createFrom(desconto.getLocalFilial());
            entity.unidadeFederativa = Identity.createFrom(desconto.getUnidadeFederativa());
            entity.grupoParceiro = Identity.createFrom(desconto.getGrupoParceiro());
            // The client reference comes from getParceiro.
            entity.cliente = Identity.createFrom(desconto.getParceiro());
            entity.local = Identity.createFrom(desconto.getLocal());
            entity.tipologia = Identity.createFrom(desconto.getTipologia());
            entity.grupoProduto = Identity.createFrom(desconto.getGrupoProduto());
            entity.produto = Identity.createFrom(desconto.getProduto());
            entity.tabelaPrecoProduto = Identity.createFrom(desconto.getTabelaPrecoProduto());
            entity.condicaoPagamento = Identity.createFrom(desconto.getCondicaoPagamento());
            entity.usuario = Identity.createFrom(desconto.getUsuario());
            entity.tabelaPreco = Identity.createFrom(desconto.getTabelaPreco());
            entity.idnAplicaAutomatico = desconto.getIdnAplicaAutomatico();
            entity.perfilAcesso = Identity.createFrom(desconto.getPerfilAcesso());
            entity.grupoUsuario = Identity.createFrom(desconto.getGrupoUsuario());
            entity.embalagem = Identity.createFrom(desconto.getEmbalagem());
            entity.tipoProduto = Identity.createFrom(desconto.getTipoProduto());
            entity.cidade = Identity.createFrom(desconto.getCidade());
            entity.classificacaoParceiro = Identity.createFrom(desconto.getClassificacaoParceiro());
            entity.tipoFrete = Identity.createFrom(desconto.getTipoFrete());
            entity.tipoPedido = Identity.createFrom(desconto.getTipoPedido());
            entity.tipoEstoque = Identity.createFrom(desconto.getTipoEstoque());
            entity.sglLogicaExceder = desconto.getSglLogicaExceder();
            entity.idnAtivo = desconto.getIdnAtivo();
        }
        return entity;
    }

    /**
     * Makes a stub with only pk set and everything else null or 0; id must not be null because
     * longValue is called on it. The trailing arguments (byte) 0, null, (byte) 0 fill
     * idnAplicaAutomatico, sglLogicaExceder and idnAtivo by the constructor's order.
     */
    public DescontoEntity create(final Identity<DescontoEntity> id) {
        return new DescontoEntity(id.longValue(), null, null,
                null, null, null, null,
                null, null,
                null, null, null, null, null, null,
                null, null, null,
                null, null, null,
                null, null,
                null, null,
                null, null, null,
                null, null, null,
                null, null, (byte) 0, null, (byte) 0);
    }
}
