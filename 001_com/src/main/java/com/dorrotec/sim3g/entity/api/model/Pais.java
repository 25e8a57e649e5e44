package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Pais implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

    private static final long serialVersionUID = 1L;
    
	@SuppressWarnings("unused")
	private long wsVersao;

    /* Variáveis mapeadas */
    private long idPais;
    private String sigla;
    private String descricao;
    private String nacionalidade;
    /**
     * A new country starts with idnAtivo 1 and idnPadrao 0, and the constructors below keep these
     * values.
     */
    private byte idnAtivo = 1;
    private byte idnPadrao = 0;
    private String codigo;
    /**
     * These lists are raw, so their entries are untyped and callers must cast them.
     */
    private List pessoaFisicaList;
    private String codigoERP;
    private List unidadeFederativaList;
    private List conjugeList;
    private Cidade capitalPais;

    public Pais() {
    	// DEFAULT
    }
    
    /**
     * Only descricao is set; idPais stays 0 and sigla stays null.
     */
    public Pais(String descr) {
    	this.descricao=descr;
    }
    
    public Pais(String sigla, String descr) {
    	this.sigla = sigla;
    	this.descricao=descr;
    }
    
    @Override
    public long getPK() {
        return this.idPais;
    }

    @Override
    public void setPK(long pkValue) {
        this.idPais = pkValue;
    }

    /**
     * @return O valor do campo idPais.
     */
    public long getIdPais() {
        return idPais;
    }

    /**
     * @param idPais
     *            O novo valor a ser setado no campo idPais.
     */
    public void setIdPais(long idPais) {
        this.idPais = idPais;
    }

    /**
     * @return O valor do campo sigla.
     */
    public String getSigla() {
        return sigla;
    }

    /**
     * @param sigla
     *            O novo valor a ser setado no campo sigla.
     */
    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    /**
     * @return O valor do campo descricao.
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao
     *            O novo valor a ser setado no campo descricao.
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return O valor do campo nacionalidade.
     */
    public String getNacionalidade() {
        return nacionalidade;
    }

    /**
     * @param nacionalidade
     *            O novo valor a ser setado no campo nacionalidade.
     */
    public void setNacionalidade(String nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    /**
     * @return O valor do campo idnAtivo.
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo
     *            O novo valor a ser setado no campo idnAtivo.
     */
    public void setIdnAtivo(Byte idnAtivo) {
        // A null argument is ignored and the current value kept, so a new instance stays at 1. A
        // literal null resolves to this overload, since null cannot be a byte.
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo;
        }
    }

    /**
     * @param idnAtivo
     *            O novo valor a ser setado no campo idnAtivo.
     */
    public void setIdnAtivo(byte idnAtivo) {
        // Primitive byte arguments bind to this overload rather than the Byte one, so there is no
        // null case here.
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return O valor do campo codigo.
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * @param codigo
     *            O novo valor a ser setado no campo codigo.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * The parameter name differs, but the value is stored in codigoERP.
     */
    public void setCodigoERP(String codigoEnglobado) {
        this.codigoERP = codigoEnglobado;
    }

    @NotAudited
    public List getUnidadeFederativaList() {
        return unidadeFederativaList;
    }

    public void setUnidadeFederativaList(List unidadeFederativaList) {
        this.unidadeFederativaList = unidadeFederativaList;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    
    /**
     * @return O valor do campo conjugeList.
     */
    @NotAudited
    public List getConjugeList() {
        return conjugeList;
    }

    /**
     * @param conjugeList O novo valor a ser setado no campo conjugeList.
     */
    public void setConjugeList(List conjugeList) {
        this.conjugeList = conjugeList;
    }

    @NotAudited
    public List getPessoaFisicaList() {
        return pessoaFisicaList;
    }

    public void setPessoaFisicaList(List pessoaFisicaList) {
        this.pessoaFisicaList = pessoaFisicaList;
    }

    public Cidade getCapitalPais() {
        return capitalPais;
    }

    public void setCapitalPais(Cidade capitalPais) {
        this.capitalPais = capitalPais;
    }
}
