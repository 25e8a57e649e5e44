/*
 * Flat view of a price survey for lists: survey id, user name and id, store description, start and
 * end dates. entityToTO fills it from a PesquisaPreco entity, and compareTo orders items by start
 * date.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class PesquisaPrecoTO implements Comparable<PesquisaPrecoTO> {
    private long idPesquisaPreco;
    private String nomeUsuario;
    private Date data;
    private Date dataFim;
    private String nomeLocal;
    private long idUsuario;

    public long getIdPesquisaPreco() {
        return idPesquisaPreco;
    }

    public void setIdPesquisaPreco(long idPesquisaPreco) {
        this.idPesquisaPreco = idPesquisaPreco;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

   
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Date getDataFim() {
        return dataFim;
    }

    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

    public String getNomeLocal() {
        return nomeLocal;
    }

    public void setNomeLocal(String nomeLocal) {
        this.nomeLocal = nomeLocal;
    }

    public long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Copies values out of the entity; pp, pp.getLocal() and pp.getUsuario() are each
     * dereferenced, so a null in any of them throws NullPointerException partway through, leaving
     * some fields already set.
     */
    public void entityToTO(PesquisaPreco pp) {
        this.setDataFim(pp.getDataFim());
        this.setNomeLocal(pp.getLocal().getDescricao());
        this.setData(pp.getData());
        this.setNomeUsuario(pp.getUsuario().getNome());
        this.setIdPesquisaPreco(pp.getPK());
        this.setIdUsuario(pp.getUsuario().getIdUsuario());
    }

    /**
     * The other item's date is passed first and this item's second, the reverse of the usual
     * order, which under the usual sign convention puts later dates first. When the other item has
     * no date the result is 0; a null date on this item is handed to DateUtil as it is.
     */
    @Override
    public int compareTo(PesquisaPrecoTO another) {
        return (another.getData() != null) ? DateUtil.compareTo(another.getData(), this.data) : 0;
    }
}
