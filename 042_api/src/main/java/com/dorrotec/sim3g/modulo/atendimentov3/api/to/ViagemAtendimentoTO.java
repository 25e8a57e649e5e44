/*
 * Value holder for an attendance row within a trip, filled only through its constructors. idViagem
 * is the only field that has a setter.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.util.Date;

public class ViagemAtendimentoTO {

    /**
     * The key is held as a String, not as a number like the long ids of the other transfer objects
     * here.
     */
    private String pk;
    private Date data;
    private String cliente;
    private String matricula;
    private String local;
    private String idViagem;
    private String tipoAtendimento;

    /**
     * The six-argument form leaves tipoAtendimento null, so getTipoAtendimento returns null for
     * rows built this way.
     */
    public ViagemAtendimentoTO(String pk, Date data, String cliente, String matricula, String local, String idViagem) {
        this.pk = pk;
        this.data = data;
        this.cliente = cliente;
        this.matricula = matricula;
        this.local = local;
        this.idViagem = idViagem;
    }

    /**
     * This form puts tipoAtendimento before idViagem, which differs from the field order. Both are
     * String, so swapped arguments still compile without error.
     */
    public ViagemAtendimentoTO(String pk, Date data, String cliente, String matricula, String local, String tipoAtendimento, String idViagem) {
        this.pk = pk;
        this.data = data;
        this.cliente = cliente;
        this.matricula = matricula;
        this.local = local;
        this.tipoAtendimento = tipoAtendimento;
        this.idViagem = idViagem;
    }

    public String getPk() {
        return pk;
    }

    public Date getData() {
        return data;
    }

    public String getCliente() {
        return cliente;
    }

    public String getMatricula() {
        return matricula;
    }

    public String getLocal() {
        return local;
    }

    public String getTipoAtendimento() {
        return tipoAtendimento;
    }

    public String getIdViagem() {
        return idViagem;
    }

    public void setIdViagem(String idViagem) {
        this.idViagem = idViagem;
    }
}
