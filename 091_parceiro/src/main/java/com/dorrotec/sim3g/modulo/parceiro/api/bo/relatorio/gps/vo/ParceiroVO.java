/*
 * Pairs a Parceiro with a raw list, locais, that starts empty with capacity zero; callers fill it
 * in place through the field or getter, or replace it with setLocais.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo;

import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.List;

public class ParceiroVO {
    public Parceiro parceiro;
    public List locais;

    public ParceiroVO(Parceiro parceiro) {
        this.parceiro = parceiro;
        // Each instance gets its own list, so two ParceiroVO never share locais.
        this.locais = new ArrayList(0);
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public List getLocais() {
        return locais;
    }

    public void setLocais(List locais) {
        this.locais = locais;
    }

}
