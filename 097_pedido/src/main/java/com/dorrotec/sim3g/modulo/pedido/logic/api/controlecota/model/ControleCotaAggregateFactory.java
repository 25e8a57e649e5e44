/*
 * Builds ControleCotaAggregate instances. create copies a persisted ControleCota row with its
 * scope ids, balances, active flag and every movement. The create* variants make new, unsaved
 * controls for a quota with a given scope. Each variant starts active, with a zero stored balance,
 * no id and no movements, and sets only the scope ids it receives. criaMovimentoVO maps one
 * persisted movement to a MovimentoVO and resolves user names and related order, item, invoice and
 * transfer ids.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaTransfere;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ControleCotaAggregateFactory {

    public ControleCotaAggregate
    create(ControleCota cc) {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        // Each scope id goes through Identity.createFrom from the related entity, including scopes
        // that do not apply to this control.
        aggregate.id = Identity.createFrom(cc);
        aggregate.filial = Identity.createFrom(cc.getLocalFilial());
        aggregate.produto = Identity.createFrom(cc.getProduto());
        aggregate.grupo = Identity.createFrom(cc.getGrupoProduto());
        aggregate.usuario = Identity.createFrom(cc.getUsuario());
        aggregate.cota = Identity.createFrom(cc.getCota());
        aggregate.segmento = Identity.createFrom(cc.getSegmento());
        
        // The stored balance and initial balance come from separate columns: saldoInicial from
        // getSaldoCota.
        aggregate.saldoDisponivel = cc.getSaldoDisponivel();
        aggregate.saldoInicial = cc.getSaldoCota();
        // Only the flag value 1 means active; any other value gives an inactive control.
        aggregate.ativo = cc.getIdnAtivo() == 1;
        
        List<ControleCotaMovimento> movimentos = cc.getControleCotaMovimentoList();
        // Movements are keyed by their primary key, matching the lookups in ControleCotaAggregate.
        for (ControleCotaMovimento ccm : movimentos) {
            aggregate.movimentos.put(ccm.getPK(), criaMovimentoVO(ccm));
        }

        return aggregate;
    }

    /**
     * The initial balance is recorded, but the stored balance starts at zero, so usable balance
     * comes only from movements added later.
     */
    public ControleCotaAggregate
    createUDM(Identity<CotaEntity> id,BigDecimal saldoInicial,Identity<UsuarioEntity> usuario) {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;

        return aggregate;
    }
    

    public ControleCotaAggregate
    createUMF(Identity<CotaEntity> id,BigDecimal saldoInicial,Identity<UsuarioEntity> usuario,Identity<FilialEntity> unidade) {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.filial = unidade;
        
        return aggregate;
    }
    

    public ControleCotaAggregate
    createUGP(Identity<CotaEntity> id,BigDecimal saldoInicial,Identity<UsuarioEntity> usuario,Identity<GrupoProdutoEntity> grupoProduto) {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.grupo = grupoProduto;
        return aggregate;
    }
    

    public ControleCotaAggregate
    createUFG(Identity<CotaEntity> id,BigDecimal saldoInicial,Identity<UsuarioEntity> usuario,Identity<FilialEntity> unidade,Identity<GrupoProdutoEntity> grupoProduto) {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.filial = unidade;
        aggregate.grupo = grupoProduto;        
        return aggregate;
    }
    



    /**
     * The product-based variants set a product id instead of a product group. createPFI adds a
     * branch, and createPFS adds a branch and a segment.
     */
    public ControleCotaAggregate
    createPRO(
         Identity<CotaEntity> id,
         BigDecimal saldoInicial,
         Identity<UsuarioEntity> usuario,
         Identity<ProdutoAggregate> produto)
    
    {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.produto = produto;
        return aggregate;
    }
    public ControleCotaAggregate
    createPFI(
         Identity<CotaEntity> id,
         BigDecimal saldoInicial,
         Identity<UsuarioEntity> usuario,
         Identity<ProdutoAggregate> produto,
         Identity<FilialEntity> filial)
    
    {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.filial = filial;
        aggregate.produto = produto;
        return aggregate;
    }
    


    public ControleCotaAggregate
    createPFS(
         Identity<CotaEntity> id,
         BigDecimal saldoInicial,
         Identity<UsuarioEntity> usuario,
         Identity<ProdutoAggregate> produto,
         Identity<FilialEntity> filial,
         Identity<SegmentoEntity> segmento )
    
    {
        ControleCotaAggregate aggregate = new ControleCotaAggregate();

        aggregate.cota = id;
        aggregate.ativo = true;
        aggregate.saldoDisponivel = DecimalUtils.zero();
        aggregate.saldoInicial = saldoInicial;
        aggregate.usuario = usuario;
        aggregate.filial = filial;
        aggregate.produto = produto;
        aggregate.segmento = segmento;
        return aggregate;
    }
    
    private MovimentoVO
    criaMovimentoVO(ControleCotaMovimento ccm) {
        Long idSemTransferencia = null;
        MovimentoVO movimento = new MovimentoVO();

        // The movement keeps the persisted primary key, so adicionaMovimento treats a reloaded
        // movement as existing and does not give it a new id.
        movimento.id = ccm.getPK();
        movimento.data = ccm.getData();
        movimento.observacao = ccm.getObservacao();
        // Both flags count as true only for the value 1.
        movimento.processado = ccm.getIdnProcessado() == 1;
        movimento.ativo = ccm.getIdnAtivo() == 1;
        movimento.quantidade = ccm.getQuantidade();
        movimento.sglOrigem = ccm.getSglOrigem();

        ControleCotaTransfere transferencia = ccm.getControleCotaTransfere();
        // A transfer supplies both user names from its origin and destination controls. Otherwise
        // only the origin name is set, taken from the owning control's user, and usuarioDestino
        // stays unset.
        if (transferencia != null) {
            movimento.usuarioDestino = transferencia.getControleCotaDestino().getUsuario().getNome();
            movimento.usuarioOrigem  = transferencia.getControleCotaOrigem().getUsuario().getNome();
        } else {
            ControleCota controleCota = ccm.getControleCota();
            movimento.usuarioOrigem = controleCota.getUsuario().getNome();
        }

        // Each related id is null when the relation is absent. The invoice id comes from the
        // invoice of the invoice-product line, not from the line itself.
        movimento.idPedido = (ccm.getPedido() == null) ? null : new Long(ccm.getPedido().getPK());
        movimento.idPedidoProduto = (ccm.getPedidoProduto() == null) ? null : new Long(ccm.getPedidoProduto().getPK());
        movimento.idNotaFiscal = (ccm.getNotaFiscalProduto() == null) ? null : new Long(ccm.getNotaFiscalProduto().getNotaFiscal().getPK());
        // Without a transfer this id is null.
        movimento.idControleCotaTransfere = (transferencia != null) ? new Long(transferencia.getPK()) : idSemTransferencia;

        return movimento;
    }

}
