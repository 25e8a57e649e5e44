/*
 * Holds the filter for a search over financial titles, along with the choice lists kept beside it.
 * The filter covers idParceiro, idLocal and idLocalFilial, a document number, a due-date range,
 * and free text for descricao, portador and observacao. The class only stores and returns these
 * values; it does no matching of its own, so any meaning for empty or zero fields is decided by
 * whatever reads it.
 */
package com.dorrotec.sim3g.modulo.financeiro.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class DadosPesquisaFinanceiroTituloTO {

    /**
     * The ids are primitives, so an unset one reads 0. Through this class alone, a reader cannot
     * tell an id of 0 from one that was never chosen.
     */
    private long idParceiro;
    private long idLocalFilial;
    private long idLocal;
    private String nrDocumento;
    /**
     * Bounds of the due-date range; either may be null. Getter and setter pass the same Date
     * object, so changing it afterwards also changes this filter.
     */
    private Date vencimentoDe;
    private Date vencimentoAte;
    private String descricao;
    private String portador;
    private String observacao;

    /**
     * Choice lists, each null until set and stored as the list reference given to its setter.
     */
    private List<ComboTO> parceiroList;
    private List<ComboTO> localList;
    private List<ComboTO> localFilialList;

    public List<ComboTO> getParceiroList() {
        return parceiroList;
    }

    public void setParceiroList(List<ComboTO> parceiroList) {
        this.parceiroList = parceiroList;
    }

    public List<ComboTO> getLocalList() {
        return localList;
    }

    public void setLocalList(List<ComboTO> localList) {
        this.localList = localList;
    }

    public List<ComboTO> getLocalFilialList() {
        return localFilialList;
    }

    public void setLocalFilialList(List<ComboTO> localFilialList) {
        this.localFilialList = localFilialList;
    }

    public long getIdLocalFilial() {
        return idLocalFilial;
    }

    public void setIdLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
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

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String nrDocumento) {
        this.nrDocumento = nrDocumento;
    }

    public Date getVencimentoDe() {
        return vencimentoDe;
    }

    public void setVencimentoDe(Date vencimentoDe) {
        this.vencimentoDe = vencimentoDe;
    }

    public Date getVencimentoAte() {
        return vencimentoAte;
    }

    public void setVencimentoAte(Date vencimentoAte) {
        this.vencimentoAte = vencimentoAte;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPortador() {
        return portador;
    }

    public void setPortador(String portador) {
        this.portador = portador;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
