/*
 * Keeps one flex control record in memory: base balances in valores, movement-driven deltas in
 * valoresMovimentos, and the movements themselves keyed by pk. Each public total adds the two
 * value sets, so both must be set before any balance getter runs. The per-order queries start from
 * those totals and subtract the amounts of that order's movements. processaMovimentacoes loads
 * pending movement ids from the repository, marks the ones that need no release as processed, and
 * rebuilds the base balances from them. Subclasses supply how movements are added, updated,
 * removed and validated.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.service.IExportarPedidosService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controller.PedidoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.IControleFlexMovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexMovimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.Validate;

public abstract class AControleFlexAggregate implements IControleFlexAggregate {

    /**
     * Record key; getId wraps it and carregaMovimentacoesPendentes filters movements by it.
     */
    long pk;
    String sglOrigem;
    byte situacao;
    Identity<FlexEntity> flex;
    Identity<UsuarioEntity> usuario;
    Identity<LocalAggregate> local;
    Identity<ClienteEntity> parceiro;
    Identity<FilialEntity> filial;
    /**
     * Base balances, replaced by processaMovimentacoes rather than by the increment and decrement
     * methods.
     */
    ValoresControleFlexVO valores;
    /**
     * Balance deltas from movements; the four increment and decrement methods swap in a new
     * instance here.
     */
    ValoresControleFlexVO valoresMovimentos;
    /**
     * Movements keyed by Long; every movement query below scans this map, so it must be set before
     * those calls.
     */
    Map<Long, IControleFlexMovimentoVO> movimentos;

    public long getPk() {
        return this.pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public byte getSituacao() {
        return this.situacao;
    }

    public void setSituacao(byte situacao) {
        this.situacao = situacao;
    }

    public String getSglOrigem() {
        return this.sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public void setFlex(Identity<FlexEntity> flex) {
        this.flex = flex;
    }

    public void setUsuario(Identity<UsuarioEntity> usuario) {
        this.usuario = usuario;
    }

    public void setLocal(Identity<LocalAggregate> local) {
        this.local = local;
    }

    public void setParceiro(Identity<ClienteEntity> parceiro) {
        this.parceiro = parceiro;
    }

    public void setFilial(Identity<FilialEntity> filial) {
        this.filial = filial;
    }

    public void setValores(ValoresControleFlexVO valores) {
        this.valores = valores;
    }

    public void setValoresMovimentos(ValoresControleFlexVO valoresMovimentos) {
        this.valoresMovimentos = valoresMovimentos;
    }

    public void setMovimentos(Map<Long, IControleFlexMovimentoVO> movimentos) {
        this.movimentos = movimentos;
    }

    @Override
    public Identity<FlexEntity> getFlex() {
        return this.flex;
    }

    /**
     * Builds a fresh Identity from pk on each call, so two calls return distinct objects.
     */
    public Identity<IControleFlexAggregate> getId() {
        return new Identity(this.pk);
    }

    @Override
    public ValoresControleFlexVO getValores() {
        return this.valores;
    }

    public Identity<UsuarioEntity> getUsuario() {
        return this.usuario;
    }

    public Identity<LocalAggregate> getLocal() {
        return this.local;
    }

    public Identity<ClienteEntity> getParceiro() {
        return this.parceiro;
    }

    public Identity<FilialEntity> getFilial() {
        return this.filial;
    }

    @Override
    public ValoresControleFlexVO getValoresMovimentos() {
        return this.valoresMovimentos;
    }

    @Override
    public BigDecimal getSaldoDisponivel() {
        // Example: base 100 plus movement delta 20 gives 120.
        return this.valores.getSaldoDisponivel().add(this.valoresMovimentos.getSaldoDisponivel());
    }

    @Override
    public BigDecimal getSaldoALiberar() {
        return this.valores.getSaldoALiberar().add(this.valoresMovimentos.getSaldoALiberar());
    }

    @Override
    public BigDecimal getSaldoALiberarSemMovimentos() {
        return this.valores.getSaldoALiberar();
    }

    @Override
    public BigDecimal getSaldoALiberarMovimentos() {
        return this.valoresMovimentos.getSaldoALiberar();
    }

    public Map<Long, IControleFlexMovimentoVO> getMovimentosMap() {
        return this.movimentos;
    }

    /**
     * ValoresControleFlexVO returns new instances, so the result must be stored back or the change
     * is lost.
     */
    public void incrementaSaldoALiberar(BigDecimal valor) {
        this.valoresMovimentos = this.valoresMovimentos.incrementaSaldoALiberar(valor);
    }

    public void incrementaSaldoDisponivel(BigDecimal valor) {
        this.valoresMovimentos = this.valoresMovimentos.incrementaSaldoDisponivel(valor);
    }

    public void decrementaSaldoALiberar(BigDecimal valor) {
        this.valoresMovimentos = this.valoresMovimentos.decrementaSaldoALiberar(valor);
    }

    public void decrementaSaldoDisponivel(BigDecimal valor) {
        this.valoresMovimentos = this.valoresMovimentos.decrementaSaldoDisponivel(valor);
    }

    @Override
    public BigDecimal getSaldoALiberarPedidosFinalizados() throws RepositoryException {
        // The list is a copy of the map values, built by getMovimentos.
        List<IControleFlexMovimentoVO> mov = this.getMovimentos();
        BigDecimal saldo = DecimalUtils.zero();
        Iterator iterator = mov.iterator();

        while (true) {
            while (true) {
                while (iterator.hasNext()) {
                    IControleFlexMovimentoVO vo = (IControleFlexMovimentoVO) iterator.next();
                    // Movements with order 0 are never summed.
                    if (vo.getPedido() != 0L) {
                        // Loads the order through a new repository for each movement.
                        Pedido pedido = (new PedidoAggregateRepository()).getByPK(vo.getPedido());
                        boolean temWebService;
                        // The service lookup runs again for each movement; only a non-null result
                        // turns on the approval check.
                        if (ServiceManager.get(IExportarPedidosService.class, false) != null) {
                            temWebService = true;
                        } else {
                            temWebService = false;
                        }

                        boolean aprovado = false;
                        int i;
                        if (temWebService) {
                            List pedidoAprovacaoList = pedido.getPedidoAprovacaoList();

                            // Stops at the first approval whose situation code equals "AP".
                            for (i = 0; i < pedidoAprovacaoList.size() && !aprovado; ++i) {
                                PedidoAprovacao pa = (PedidoAprovacao) pedidoAprovacaoList.get(i);
                                TipoSituacaoAprovacao tipoSituacaoAprovacao = pa.getTipoSituacaoAprovacao();
                                if (tipoSituacaoAprovacao != null) {
                                    String sglTipoAprovacao = tipoSituacaoAprovacao.getSglTipoSituacaoAprovacao();
                                    if (sglTipoAprovacao != null && sglTipoAprovacao.equals("AP")) {
                                        aprovado = true;
                                    }
                                }
                            }
                        }

                        // Soma apenas movimentos que necessitam liberação de pedidos em "NF" ou ainda não aprovados
                        if ((!pedido.getTipoSituacaoPedido().getSglTipoSituacaoPedido().equals("NF")
                                && (!temWebService || aprovado)) || !vo.necessitaLiberacao()) {
                            continue;
                        }

                        saldo = saldo.add(vo.getValorAProcessar());
                    }
                }
                // Example: base to-release 100 plus movement to-release 20, minus 30 summed,
                // returns 90.
                return this.valores.getSaldoALiberar().add(this.valoresMovimentos.getSaldoALiberar()).subtract(saldo);
            }
        }
    }

    @Override
    public BigDecimal getSaldoDisponivelPedido(Identity<? extends IPedidoAggregate> idPedido) {
        BigDecimal saldoDisponivel = this.getSaldoDisponivel();
        // A null or new order id skips the subtraction and returns the full total.
        if (idPedido != null && !idPedido.isNew()) {
            Iterator iterator = this.movimentos.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<Long, IControleFlexMovimentoVO> entry = (Entry) iterator.next();
                IControleFlexMovimentoVO vo = entry.getValue();
                if (vo.getPedido() == idPedido.longValue()) {
                    // Example: total available 50, two movements of this order processed 10 and 5,
                    // result 35.
                    saldoDisponivel = saldoDisponivel.subtract(vo.getValorProcessado());
                }
            }
        }

        return saldoDisponivel;
    }

    @Override
    public BigDecimal getSaldoALiberarPedido(Identity<? extends IPedidoAggregate> idPedido) {
        BigDecimal saldoALiberar = this.getSaldoALiberar();
        // Same rules as getSaldoDisponivelPedido, but the to-release total and each movement's
        // amount still to process are used.
        if (idPedido != null && !idPedido.isNew()) {
            Iterator iterator = this.movimentos.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<Long, IControleFlexMovimentoVO> entry = (Entry) iterator.next();
                IControleFlexMovimentoVO vo = entry.getValue();
                if (vo.getPedido() == idPedido.longValue()) {
                    saldoALiberar = saldoALiberar.subtract(vo.getValorAProcessar());
                }
            }
        }

        return saldoALiberar;
    }

    @Override
    public List<IControleFlexMovimentoVO> getMovimentos(Identity<? extends IPedidoAggregate> idPedido) {
        // Validate.notNull throws IllegalArgumentException with this message when idPedido is
        // null.
        Validate.notNull(idPedido, "O pedido não pode ser nulo");
        ArrayList retorno = new ArrayList(0);
        Iterator iterator = this.movimentos.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry<Long, IControleFlexMovimentoVO> entry = (Entry) iterator.next();
            IControleFlexMovimentoVO vo = entry.getValue();
            // Movements with order 0 are excluded, so an id of 0 matches nothing and yields an
            // empty list.
            if (idPedido.longValue() == vo.getPedido() && vo.getPedido() != 0L) {
                retorno.add(vo);
            }
        }

        // Order follows the map's iteration order.
        return retorno;
    }

    @Override
    public List<IControleFlexMovimentoVO> getMovimentos(Identity<? extends IPedidoAggregate> idPedido, IPedidoProdutoVO<?> item) {
        // Both arguments are checked before the scan; a null throws IllegalArgumentException.
        Validate.notNull(idPedido, "O pedido não pode ser nulo");
        Validate.notNull(item, "O item não pode ser nulo");
        ArrayList retorno = new ArrayList(0);
        Iterator iterator = this.movimentos.entrySet().iterator();

        while (true) {
            IControleFlexMovimentoVO vo;
            do {
                do {
                    // Each nested loop skips a movement: order 0, another order, item 0, or
                    // another item pk; only movements passing all four reach the add.
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                // The method returns only here, once the iterator is exhausted.
                                return retorno;
                            }

                            Entry<Long, IControleFlexMovimentoVO> entry = (Entry) iterator.next();
                            vo = entry.getValue();
                        } while (vo.getPedido() == 0L);
                    } while (idPedido.longValue() != vo.getPedido());
                } while (vo.getPedidoProduto() == 0L);
            } while (item.getPK() != vo.getPedidoProduto());

            retorno.add(vo);
        }
    }

    @Override
    public List<IControleFlexMovimentoVO> getMovimentos() {
        // A new list each call, so callers can change it without touching the map, though the
        // elements are shared.
        return new ArrayList(this.movimentos.values());
    }

    @Override
    public IControleFlexMovimentoVO getMovimento(Long pk) {
        // Returns null when no movement has that pk.
        return this.movimentos.get(pk);
    }

    @Override
    public void processaMovimentacoes() throws LogicException {
        // Ids come from the database query, so ids absent from the local map are skipped below.
        Set<Long> movimentosPendentes = this.carregaMovimentacoesPendentes();
        BigDecimal saldoALiberar = DecimalUtils.zero();
        // The loop walks the id set, not the map, so the put below changes a collection other than
        // the one being iterated.
        Iterator iterator = movimentosPendentes.iterator();

        while (iterator.hasNext()) {
            Long id = (Long) iterator.next();
            IControleFlexMovimentoVO movimento = this.getMovimentosMap().get(id);
            if (movimento != null) {
                if (movimento.necessitaLiberacao()) {
                    // Movements needing release only add their expected value to the running
                    // to-release sum.
                    saldoALiberar = saldoALiberar.add(movimento.getValorPrevisto());
                } else {
                    // Replaces the map entry with the processed copy and moves the expected value
                    // into the base available balance.
                    this.getMovimentosMap().put(movimento.getPk(), movimento.alteraIdnProcessado(true));
                    this.valores = this.valores.incrementaSaldoDisponivel(movimento.getValorPrevisto());
                }
            }
        }

        // The sum replaces the base to-release value instead of adding to it. Example: pending A
        // needs release with 40, pending B does not with 15; available rises by 15 and to-release
        // becomes 40.
        this.valores = this.valores.alteraSaldoALiberar(saldoALiberar);
    }

    private Set<Long> carregaMovimentacoesPendentes() throws LogicException {
        try {
            ControleFlexMovimentoQueryBuilder query = new ControleFlexMovimentoQueryBuilder();
            // Filters: this record's pk, processed flag 0, the builder's null-or-finalized order
            // filter, and active movements only.
            query.controleFlex(this.pk);
            query.idnProcessado((byte) 0);
            query.pedidosNulosOuPedidosFinalizados();
            query.somenteAtivos();
            return (new ControleFlexAggregateRepository()).buscaIdsMovimentos(query);
        } catch (RepositoryException e) {
            // Repository failures surface as LogicException to processaMovimentacoes callers.
            throw new LogicException(e);
        }
    }

    /**
     * Subclasses define how movements enter, change in and leave the map and the deltas.
     */
    public abstract void adicionaMovimento(IControleFlexMovimentoVO movimento) throws LogicException;

    public abstract void atualizaMovimento(IControleFlexMovimentoVO movimento) throws LogicException;

    public abstract void removeMovimento(Long pk) throws LogicException;

    public abstract void validarMovimento(IControleFlexMovimentoVO movimento) throws LogicException;
}
