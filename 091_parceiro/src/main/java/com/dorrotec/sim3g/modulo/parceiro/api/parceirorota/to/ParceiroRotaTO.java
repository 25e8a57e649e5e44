/*
 * Transfer object for a partner route: delivery frequency, one long per weekday, delivery days
 * text, a note and the ids of the partner and location. It is filled field by field, through the
 * all-args constructor, or from a ParceiroRota entity with toTO, which overwrites every field.
 * Unlike the grid TOs it extends nothing and offers no conversion back to an entity.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ParceiroRota;

public class ParceiroRotaTO {
    private long idParceiroRota;
    private String tipoFrequencia;
    private long segundaFeira;
    private long tercaFeira;
    private long quartaFeira;
    private long quintaFeira;
    private long sextaFeira;
    private long sabado;
    private long domingo;
    private String diasEntrega;
    private String observacao;
    /**
     * Taken from the related Parceiro entity in toTO, not from the route itself.
     */
    private long idParceiro;
    /**
     * Likewise taken from the related Local entity.
     */
    private long idLocal;


    /**
     * Leaves every long at 0 and every String null until setters or toTO fill it.
     */
    public ParceiroRotaTO() {
        super();
    }

    /**
     * Arguments map one to one onto fields in declaration order; since the seven weekday values
     * are all long, swapping two compiles silently and stores them under the wrong day.
     */
    public ParceiroRotaTO(long idParceiroRota, String tipoFrequencia, long segundaFeira, long tercaFeira, long quartaFeira, long quintaFeira, long sextaFeira, long sabado, long domingo, String diasEntrega, String observacao, long idParceiro, long idLocal) {
        this.idParceiroRota = idParceiroRota;
        this.tipoFrequencia = tipoFrequencia;
        this.segundaFeira = segundaFeira;
        this.tercaFeira = tercaFeira;
        this.quartaFeira = quartaFeira;
        this.quintaFeira = quintaFeira;
        this.sextaFeira = sextaFeira;
        this.sabado = sabado;
        this.domingo = domingo;
        this.diasEntrega = diasEntrega;
        this.observacao = observacao;
        this.idParceiro = idParceiro;
        this.idLocal = idLocal;
    }


    public long getIdParceiroRota() {
        return idParceiroRota;
    }

    public void setIdParceiroRota(long idParceiroRota) {
        this.idParceiroRota = idParceiroRota;
    }

    public String getTipoFrequencia() {
        return tipoFrequencia;
    }

    public void setTipoFrequencia(String tipoFrequencia) {
        this.tipoFrequencia = tipoFrequencia;
    }

    public long getSegundaFeira() {
        return segundaFeira;
    }

    public void setSegundaFeira(long segundaFeira) {
        this.segundaFeira = segundaFeira;
    }

    public long getTercaFeira() {
        return tercaFeira;
    }

    public void setTercaFeira(long tercaFeira) {
        this.tercaFeira = tercaFeira;
    }

    public long getQuartaFeira() {
        return quartaFeira;
    }

    public void setQuartaFeira(long quartaFeira) {
        this.quartaFeira = quartaFeira;
    }

    public long getQuintaFeira() {
        return quintaFeira;
    }

    public void setQuintaFeira(long quintaFeira) {
        this.quintaFeira = quintaFeira;
    }

    public long getSextaFeira() {
        return sextaFeira;
    }

    public void setSextaFeira(long sextaFeira) {
        this.sextaFeira = sextaFeira;
    }

    public long getSabado() {
        return sabado;
    }

    public void setSabado(long sabado) {
        this.sabado = sabado;
    }

    public long getDomingo() {
        return domingo;
    }

    public void setDomingo(long domingo) {
        this.domingo = domingo;
    }

    public String getDiasEntrega() {
        return diasEntrega;
    }

    public void setDiasEntrega(String diasEntrega) {
        this.diasEntrega = diasEntrega;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public long getIdParceiro() {
        return idParceiro;
    }

    public void setIdParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    public long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    /**
     * Copies the entity's state into this instance, replacing all thirteen fields, and returns
     * nothing; the caller keeps using the same TO.
     */
    public void toTO(IPrimaryKey entity) {
        // The argument must be a ParceiroRota, otherwise the cast throws ClassCastException.
        ParceiroRota rota = (ParceiroRota) entity;

        this.idParceiroRota = rota.getPK();
        this.tipoFrequencia = rota.getTipoFrequencia();
        this.segundaFeira = rota.getSegundaFeira();
        this.tercaFeira = rota.getTercaFeira();
        this.quartaFeira = rota.getQuartaFeira();
        this.quintaFeira = rota.getQuintaFeira();
        this.sextaFeira = rota.getSextaFeira();
        this.sabado = rota.getSabado();
        this.domingo = rota.getDomingo();
        this.diasEntrega = rota.getDiasEntrega();
        this.observacao = rota.getObservacao();
        // The route's Parceiro and Local must both be non-null, or these two lines throw
        // NullPointerException after the earlier fields were already overwritten, leaving the TO
        // half updated.
        this.idParceiro = rota.getParceiro().getIdParceiro();
        this.idLocal = rota.getLocal().getIdLocal();
    }
}
