/*
 * Stores the result of one question within a PesquisaResultado: free text (observacao, valor,
 * respostaDescricao and its sgl code), two byte flags, and the lists of chosen option rows and
 * images. clone() builds a new result with its own list of option copies and points each copy at
 * the new parent, so the copied tree no longer refers back to the original result. The question
 * and survey-result references are shared. Envers leaves both child lists out of its revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class PesquisaPergResultado implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private long idPesquisaPergResultado;
    /**
     * Byte flag that is 0 until set; clone() does not copy it.
     */
    private byte idnPerguntaPulada;
    private String observacao;
    /**
     * Raw List. clone() casts each element to PesquisaPergResulOpcao, so any other element type
     * fails there with ClassCastException.
     */
    private List pesqPergResultOpcList;
    private List pesquisaImagemList;
    private PesquisaPergunta pesquisaPergunta;
    private PesquisaResultado pesquisaResultado;
    private String respostaDescricao;
    private String sglRespostaDescricao;
    private String valor;
    private long wsVersao;
    /**
     * Starts at 0, and clone() never sets it, so a copy made by clone() always has 0 here.
     */
    private byte idnRespostaOutro = 0;

    /**
     * Copies the key, observacao, valor, the question and survey-result references, and the option
     * list. codigoERP, wsVersao, respostaDescricao, sglRespostaDescricao, both byte flags and
     * pesquisaImagemList are left at their defaults on the copy.
     */
    @Override
    public Object clone() {
        PesquisaPergResultado clone = new PesquisaPergResultado();
        clone.setIdPesquisaPergResultado(getIdPesquisaPergResultado());
        // This check only skips the setter; the copy's field would be null either way.
        if (getObservacao() != null) {
            clone.setObservacao(getObservacao());
        }
        // Stays null when the source list is null, so the copy then has a null list rather than an
        // empty one.
        List list = null;
        if (getPesqPergResultOpcList() != null) {
            // Sized to match the source. For example, with two options the new list gets capacity
            // 2 and receives two partial copies made by PesquisaPergResulOpcao.clone().
            list = new ArrayList(getPesqPergResultOpcList().size());
            for (Iterator i = getPesqPergResultOpcList().iterator(); i.hasNext(); ) {
                PesquisaPergResulOpcao ppropc = (PesquisaPergResulOpcao) i.next();
                list.add(ppropc.clone());
            }
        }
        // After its own clone(), each option copy still points at the original result. This pass
        // points it at the new copy instead, so the copied options and their parent refer to each
        // other.
        if (list != null) {
            for (Iterator i = list.iterator(); i.hasNext(); ) {
                PesquisaPergResulOpcao ppropc = (PesquisaPergResulOpcao) i.next();
                ppropc.setPesquisaPergResultado(clone);
            }
        }
        clone.setPesqPergResultOpcList(list);

        clone.setPesquisaPergunta(getPesquisaPergunta());
        clone.setPesquisaResultado(getPesquisaResultado());
        if (getValor() != null) {
            clone.setValor(getValor());
        }
        return clone;
    }

    public long getPK() {
        return getIdPesquisaPergResultado();
    }

    public void setPK(long pkValue) {
        setIdPesquisaPergResultado(pkValue);
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public PesquisaResultado getPesquisaResultado() {
        return pesquisaResultado;
    }

    public void setPesquisaResultado(PesquisaResultado pesquisaResultado) {
        this.pesquisaResultado = pesquisaResultado;
    }

    public PesquisaPergunta getPesquisaPergunta() {
        return pesquisaPergunta;
    }

    public void setPesquisaPergunta(PesquisaPergunta pesquisaPergunta) {
        this.pesquisaPergunta = pesquisaPergunta;
    }

    /**
     * Envers leaves this collection out of revisions. The generic return type sits over a raw
     * field, so its elements are not type-checked when stored.
     */
    @NotAudited
    public List<PesquisaPergResulOpcao> getPesqPergResultOpcList() {
        return pesqPergResultOpcList;
    }

    public void setPesqPergResultOpcList(List pesqPergResultOpcList) {
        this.pesqPergResultOpcList = pesqPergResultOpcList;
    }

    /**
     * Also left out of auditing, and clone() does not copy it.
     */
    @NotAudited
    public List getPesquisaImagemList() {
        return pesquisaImagemList;
    }

    public void setPesquisaImagemList(List pesquisaImagemList) {
        this.pesquisaImagemList = pesquisaImagemList;
    }

    public long getIdPesquisaPergResultado() {
        return idPesquisaPergResultado;
    }

    public void setIdPesquisaPergResultado(long idPesquisaPergResultado) {
        this.idPesquisaPergResultado = idPesquisaPergResultado;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getRespostaDescricao() {
        return respostaDescricao;
    }

    public void setRespostaDescricao(String respostaDescricao) {
        this.respostaDescricao = respostaDescricao;
    }

    public String getSglRespostaDescricao() {
        return sglRespostaDescricao;
    }

    public void setSglRespostaDescricao(String sglRespostaDescricao) {
        this.sglRespostaDescricao = sglRespostaDescricao;
    }

    public byte getIdnPerguntaPulada() {
        return idnPerguntaPulada;
    }

    public void setIdnPerguntaPulada(byte idnPerguntaPulada) {
        this.idnPerguntaPulada = idnPerguntaPulada;
    }

    public byte getIdnRespostaOutro() {
        return idnRespostaOutro;
    }

    public void setIdnRespostaOutro(byte idnRespostaOutro) {
        this.idnRespostaOutro = idnRespostaOutro;
    }        
    
    /**
     * Three-letter string code constants. The class is declared as a non-static inner class, but
     * its compile-time constants are read statically, e.g.
     * PesquisaPergResultado.SglRespostaDescricao.POSITIVA, without an instance.
     */
    public class SglRespostaDescricao {
        public static final String INDIFERENTE = "IDF";
        public static final String NEGATIVA = "NGT";
        public static final String POSITIVA = "PST";
    }
    
}
