/*
 * Holds the rules of one block type: its codes, its semaphore colour and four flags about
 * approval, authorisation and starting or finishing an order. Instances come only from the two
 * factory methods. createFrom copies a persisted TipoBloqueio, and createNew builds one with no
 * codes. Only pk can be changed after creation.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;

public class TipoBloqueioVO {

    /**
     * These codes are compared with getSiglaSemaforo() by ComparaBloqueioPorTipoBloqueio, which
     * orders red before yellow and yellow before green.
     */
    public static final String SEMAFORO_VERDE = "VE";
    public static final String SEMAFORO_AMARELO = "AM";
    public static final String SEMAFORO_VERMELHO = "VM";

    private String pk;
    private String sglTipo;
    private String descricao;
    private String sglSemaforo;
    private boolean requerAprovacao;
    private boolean requerAutorizacao;
    private boolean permiteIniciarPedido;
    private boolean permiteFinalizarPedido;

    private TipoBloqueioVO(String pk, String sglTipo, String descricao, String sglSemaforo, boolean requerAprovacao, boolean requerAutorizacao, boolean permiteIniciarPedido, boolean permiteFinalizarPedido) {
        this.pk = pk;
        this.sglTipo = sglTipo;
        this.descricao = descricao;
        this.sglSemaforo = sglSemaforo;
        this.requerAprovacao = requerAprovacao;
        this.requerAutorizacao = requerAutorizacao;
        this.permiteIniciarPedido = permiteIniciarPedido;
        this.permiteFinalizarPedido = permiteFinalizarPedido;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public final String getTipo() {
        return sglTipo;
    }

    public final String getDescricao() {
        return descricao;
    }

    public final String getSiglaSemaforo() {
        return sglSemaforo;
    }

    public boolean isRequerAprovacao() {
        return requerAprovacao;
    }

    public boolean isRequerAutorizacao() {
        return requerAutorizacao;
    }

    public boolean isPermiteIniciarPedido() {
        return permiteIniciarPedido;
    }

    public boolean isPermiteFinalizarPedido() {
        return permiteFinalizarPedido;
    }

    /**
     * A type blocks the order if either step is forbidden. For example, permiteIniciarPedido true
     * with permiteFinalizarPedido false still returns true.
     */
    public final boolean bloqueiaPedido() {
        return !permiteIniciarPedido || !permiteFinalizarPedido;
    }

    /**
     * All four flags are set to the negation of the argument. createNew(true) makes every flag
     * false, so bloqueiaPedido() returns true and isRequerAprovacao() is also false. Every string
     * field, pk included, is null.
     */
    public static TipoBloqueioVO createNew(boolean bloqueiaPedido) {
        return new TipoBloqueioVO(null, null, null, null, !bloqueiaPedido, !bloqueiaPedido, !bloqueiaPedido, !bloqueiaPedido);
    }

    /**
     * A null TipoBloqueio gives null. Each idn flag becomes true only when it equals 1, so 0 or
     * any other value becomes false. The primary key is converted to text with String.valueOf.
     */
    public static TipoBloqueioVO createFrom(TipoBloqueio tb) {
        TipoBloqueioVO vo;
        if (tb == null) {
            vo = null;
        } else {
            String pk = String.valueOf(tb.getPK());
            String sglTipo = tb.getSglTipoBloqueio();
            String descricao = tb.getDescricao();
            boolean requerAprovacao = tb.getIdnRequerAprovacao() == 1;
            boolean requerAutorizacao = tb.getIdnRequerAutorizacao() == 1;
            boolean permiteIniciarPedido = tb.getIdnPermiteIniciarPedido() == 1;
            boolean permiteFinalizarPedido = tb.getIdnPermiteFinalizaPedido() == 1;
            String sglSemaforo = tb.getSglTipoSemaforo();

            vo = new TipoBloqueioVO(pk, sglTipo, descricao, sglSemaforo, requerAprovacao, requerAutorizacao, permiteIniciarPedido, permiteFinalizarPedido);
        }

        return vo;
    }

}
