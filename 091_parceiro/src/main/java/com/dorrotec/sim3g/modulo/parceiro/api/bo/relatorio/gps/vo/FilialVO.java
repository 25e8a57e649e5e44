/*
 * Pairs a Local, held as filial, with a raw list, cidades, that starts empty; both are public
 * fields that getters and setters also expose, so callers fill the list in place.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps.vo;

import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.ArrayList;
import java.util.List;

public class FilialVO {
    public Local filial;
    public List cidades;

    public FilialVO(Local filial) {
        super();
        this.filial = filial;
        // A fresh list per instance keeps two FilialVO from sharing cidades.
        this.cidades = new ArrayList();
    }

    public Local getFilial() {
        return filial;
    }

    public void setFilial(Local filial) {
        this.filial = filial;
    }

    public List getCidades() {
        return cidades;
    }

    public void setCidades(List cidades) {
        this.cidades = cidades;
    }

}
