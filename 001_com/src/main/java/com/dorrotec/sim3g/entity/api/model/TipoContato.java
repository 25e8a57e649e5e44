/*
 * Audited entity for a contact type, holding a list of ContatoPessoa entries that Envers leaves
 * out of revisions through the @NotAudited getter. addContatoPessoa creates the list on first use,
 * so callers can add entries without calling setContatoPessoaList first. The active flag has two
 * setters: a primitive one that always writes and a boxed one that ignores null. The key passes
 * through getPK and setPK to idTipoContato.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoContato implements IPrimaryKey, IDescricao, IIdnAtivo {
    private static final long serialVersionUID = 1L;
    
    private long idTipoContato;
    private byte idnAtivo = 1;
    private String descricao;
    private String sglTipoContato;
    private String codigoERP;
    private long wsVersao;

    /**
     * Stays null until addContatoPessoa or the setter runs, so getContatoPessoaList returns null
     * on a fresh instance.
     */
    private List contatoPessoaList;

    /**
     * On the first call creates an ArrayList with initial capacity 1, which grows as more are
     * added. Each entry is then appended, with nulls and repeats added as given. If the list came
     * from setContatoPessoaList, that same list object receives the entry.
     */
    public void addContatoPessoa(ContatoPessoa contatoPessoa) {
        if (this.contatoPessoaList == null) {
            this.contatoPessoaList = new ArrayList(1);
        }
        this.contatoPessoaList.add(contatoPessoa);
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    @NotAudited
    public List<ContatoPessoa> getContatoPessoaList() {
        return contatoPessoaList;
    }

    public String getDescricao() {
        return descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public long getIdTipoContato() {
        "CA".endsWith("");
        return idTipoContato;
    }
    
    public long getPK() {
        return this.getIdTipoContato();
    }

    public String getSglTipoContato() {
        return sglTipoContato;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public void setContatoPessoaList(List contatoPessoaList) {
        this.contatoPessoaList = contatoPessoaList;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * A null argument leaves the flag as it was, so a new instance given null stays at 1. A
     * non-null Byte is unboxed and stored.
     */
    public void setIdnAtivo(Byte idnAtivo) {
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo.byteValue();
        }
    }

    public void setIdTipoContato(long idTipoContato) {
        this.idTipoContato = idTipoContato;
    }

    public void setPK(long pkValue) {
        this.setIdTipoContato(pkValue);
    }

    public void setSglTipoContato(String sglTipoContato) {
        this.sglTipoContato = sglTipoContato;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    
    /**
     * Codes meant for sglTipoContato. Each starts with C, and the setter accepts any string,
     * including values outside this set.
     */
    public class SglTipoContato
    {
        public static final String PROPRIETARIO_SOCIO = "CP";

        public static final String COMPRADOR = "CC";

        public static final String EMPREGADO = "CE";

        public static final String FILHO_FILHA = "CF";

        public static final String ARRENDATARIO = "CA";

        public static final String MEEIRO = "CM";

        public static final String FINANCEIRO = "CR";

        public static final String CONJUGE = "CN";

        public static final String GERENTE_ADMINISTRADOR = "CG";

        public static final String OUTROS = "CO";
    }

}
