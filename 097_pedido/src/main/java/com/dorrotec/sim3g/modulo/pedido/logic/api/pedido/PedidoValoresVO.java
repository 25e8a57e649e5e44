/*
 * Holds an order's total value and a map from operation sigla to that operation's value and
 * observation. Each change returns a new instance built on a copy of the map. Instances come from
 * createNew or from createFrom, which reads a Pedido and its PedidoOperacao list. toPedido writes
 * the total back. toOperacoes matches the map against the order's PedidoOperacao entities, reusing
 * matches and creating the rest through the operation DAO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.modulo.pedido.api.exception.FaltamInformacoesNoBancoException;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Valores monetários de um Pedido. Imutável.
 * 
 */
public class PedidoValoresVO {
    private BigDecimal valorTotal;
    private Map<String, ValorOperacaoVO> operacoes;

    /**
     * The map is stored as given, not copied; getOperacoes only exposes it as a read-only view.
     */
    public PedidoValoresVO(BigDecimal valorTotal, Map<String, ValorOperacaoVO> operacoes) {
        super();
        this.valorTotal = valorTotal;
        this.operacoes = operacoes;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public Map<String, ValorOperacaoVO> getOperacoes() {
        return Collections.unmodifiableMap(operacoes);
    }

    public PedidoValoresVO incrementa(BigDecimal valor) {
        // Changes the total only; the operation map is copied unchanged.
        return new PedidoValoresVO(this.valorTotal.add(valor), new HashMap<String, ValorOperacaoVO>(operacoes));
    }

    public PedidoValoresVO decrementa(BigDecimal valor) {
        return new PedidoValoresVO(this.valorTotal.subtract(valor), new HashMap<String, ValorOperacaoVO>(operacoes));
    }

    /**
     * Este método já seta o valorTotal da forma CORRETA, ou seja, fazendo a
     * diferença entre o valor antigo da operação com o novo.
     */
    public PedidoValoresVO incrementaValorOperacao(BigDecimal valor, String sglOperacao) {
        // The total moves by the difference between the operation's new and previous values, or by
        // the full value if the sigla is absent. Example: total 100 with "X" at 10 and a new value
        // of 15 gives a difference of 5 and a total of 105.
        ValorOperacaoVO anterior = operacoes.get(sglOperacao);
        BigDecimal decimal = anterior != null ? valor.subtract(anterior.getValor()) : valor;
        BigDecimal novoValorTotal = valorTotal.add(decimal);

        Map<String, ValorOperacaoVO> novasOperacoes = new HashMap<String, ValorOperacaoVO>(operacoes);
        // The replacing entry has no observation, so any previous observation for this sigla is
        // dropped.
        novasOperacoes.put(sglOperacao, new ValorOperacaoVO(valor, null));

        return new PedidoValoresVO(novoValorTotal, novasOperacoes);
    }

    /**
     * Este método já seta o valorTotal da forma CORRETA, ou seja, fazendo a
     * diferença entre o valor antigo da operação com o novo.
     */
    public PedidoValoresVO decrementaValorOperacao(BigDecimal valor, String sglOperacao) {
        ValorOperacaoVO anterior = operacoes.get(sglOperacao);
        BigDecimal decimal = anterior != null ? valor.subtract(anterior.getValor()) : valor;
        // Subtracts the same difference that incrementaValorOperacao computes: total 100 with "X"
        // at 10 and a new value of 15 gives 95.
        BigDecimal novoValorTotal = valorTotal.subtract(decimal);

        Map<String, ValorOperacaoVO> novasOperacoes = new HashMap<String, ValorOperacaoVO>(operacoes);
        novasOperacoes.put(sglOperacao, new ValorOperacaoVO(valor, null));

        return new PedidoValoresVO(novoValorTotal, novasOperacoes);
    }

    /**
     * <b>Este método não altera o valorTotal!</b>
     */
    public PedidoValoresVO alteraValorOperacao(BigDecimal valor, String sglOperacao) {
        Map<String, ValorOperacaoVO> novasOperacoes = new HashMap<String, ValorOperacaoVO>(operacoes);
        novasOperacoes.put(sglOperacao, new ValorOperacaoVO(valor, null));

        return new PedidoValoresVO(valorTotal, novasOperacoes);
    }

    public PedidoValoresVO alteraObservacaoOperacao(String observacao, String sglOperacao) {
        Map<String, ValorOperacaoVO> novasOperacoes = new HashMap<String, ValorOperacaoVO>(operacoes);
        // The entry keeps its previous value, if any, with the new observation.
        ValorOperacaoVO anterior = operacoes.get(sglOperacao);
        novasOperacoes.put(sglOperacao, new ValorOperacaoVO(anterior != null ? anterior.getValor() : null, observacao));

        return new PedidoValoresVO(valorTotal, novasOperacoes);
    }

    public static PedidoValoresVO createNew() {
        return new PedidoValoresVO(DecimalUtils.zero(), new HashMap<String, ValorOperacaoVO>());
    }

    public static PedidoValoresVO createFrom(Pedido pedido) {
        // busca pedidoOperacao do pedido:
        Map<String, ValorOperacaoVO> operacoes = new HashMap<String, ValorOperacaoVO>();
        // Entries are keyed by operation sigla, so a later PedidoOperacao with the same sigla
        // overwrites an earlier one. The total is read from the order, not summed from the
        // operations.
        List<PedidoOperacao> pedidoOperacaoList = pedido.getPedidoOperacaoList();
        for (PedidoOperacao po : pedidoOperacaoList) {
            operacoes.put(po.getOperacao().getSglOperacao(), ValorOperacaoVO.createFrom(po));
        }

        return new PedidoValoresVO(pedido.getValorTotal(), operacoes);
    }

    public void toPedido(Pedido pedido) throws DAOException {
        pedido.setValorTotal(this.valorTotal);
    }

    public List<PedidoOperacao> toOperacoes(List<PedidoOperacao> pedidoOperacaoList, IOperacaoDAO operacaoDAO) throws LogicException, FaltamInformacoesNoBancoException {
        try {
            // Tracks the siglas not yet matched to an existing entity; each one left after the
            // loop gets a new PedidoOperacao.
            Set<String> siglas = new HashSet<String>(this.operacoes.keySet());
            List<PedidoOperacao> retorno = new ArrayList<PedidoOperacao>();
            if (pedidoOperacaoList != null) {
                for (PedidoOperacao pedidoOperacao : pedidoOperacaoList) {
                    String sgl = pedidoOperacao.getOperacao().getSglOperacao();
                    // Matching entities are updated in place and kept in input order; entities
                    // whose sigla is not in the map are left out of the returned list.
                    if (operacoes.containsKey(sgl)) {
                        ValorOperacaoVO valorOperacao = operacoes.get(sgl);
                        pedidoOperacao.setValor(valorOperacao.getValor());
                        pedidoOperacao.setObservacao(valorOperacao.getObservacao());
                        siglas.remove(sgl);
                        retorno.add(pedidoOperacao);
                    }
                }
            }
            // New entities follow the updated ones, in the HashSet's unspecified iteration order.
            // A null input list means every operation is created here.
            for (String sigla : siglas) {
                ValorOperacaoVO valorOperacao = operacoes.get(sigla);
                PedidoOperacao pedidoOperacao = new PedidoOperacao();
                pedidoOperacao.setValor(valorOperacao.getValor());
                pedidoOperacao.setObservacao(valorOperacao.getObservacao());
                // The two-argument lookup checks that the operation exists and raises
                // FaltamInformacoesNoBancoException with the sigla if it does not. The entity
                // assigned afterwards comes from the one-argument lookup.
                Operacao operacao = operacaoDAO.busca(sigla, true);
                if (operacao == null) {
                    throw new FaltamInformacoesNoBancoException("standard.pedido.msg.sgl.operacao.nao.existe", new Object[] { sigla });
                }
                pedidoOperacao.setOperacao(operacaoDAO.busca(sigla));
                retorno.add(pedidoOperacao);
            }
            return retorno;
        } catch (DAOException e) {
            // DAO failures reach the caller wrapped in a LogicException.
            throw new LogicException(e);
        }
    }
}
