package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * @hibernate.class table="FUNCIONALIDADE" dynamic-insert="false"
 * dynamic-update="false" mutable="true" optimistic-lock="version" polymorphism="implicit"
 * select-before-update="false"
 */
@Audited
public class Funcionalidade implements IPrimaryKey, IIdnAtivo, ICodigo {

    private static final long serialVersionUID = 1L;

    /** identifier field */
    private long idFuncionalidade;

    /** nullable persistent field */
    private String descricao1;

    /** nullable persistent field */
    private String descricao2;

    /** nullable persistent field */
    private String descricao3;

    /** nullable persistent field */
    private String codigo;

    /** nullable persistent field */
    private long wsVersao;

    /** persistent field */
    private byte idnAtivo;

    /**
     * Mapped to IDN_EXCLUIDO with not-null. As a primitive byte it starts at 0 and can never be
     * null, so a new instance is stored with 0 unless it is set.
     */
    private byte idnExcluido;

    /**
     * Many-to-one over ID_MODULO. The mapping gives no not-null, so this may be null.
     */
    private ModuloAmbiente moduloAmbiente;

    public Funcionalidade() {
    }

    /**
     * getPK and setPK use the same field as getIdFuncionalidade and setIdFuncionalidade, so either
     * pair changes the identifier.
     */
    public long getPK() {
        return this.idFuncionalidade;
    }

    public void setPK(long pkValue) {
        this.idFuncionalidade = pkValue;

    }

    /**
     * @hibernate.id generator-class="native" type="java.lang.Long" column="ID_FUNCIONALIDADE"
     */
    public long getIdFuncionalidade() {
        return this.idFuncionalidade;
    }

    public void setIdFuncionalidade(long idFuncionalidade) {
        this.idFuncionalidade = idFuncionalidade;
    }

    /**
     * @hibernate.property column="IDN_ATIVO" length="1" not-null="true"
     */
    public byte getIdnAtivo() {
        // The field has no initialiser, so a new instance returns 0 here. The IDN_ATIVO column is
        // not-null, and the primitive always supplies a value.
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idAtivo) {
        this.idnAtivo = idAtivo;
    }

    /**
     * @hibernate.property column="IDN_EXCLUIDO" length="1" not-null="true"
     */
    public byte getIdnExcluido() {
        return this.idnExcluido;
    }

    public void setIdnExcluido(byte idnExcluido) {
        this.idnExcluido = idnExcluido;
    }

    /**
     * @hibernate.property column="CODIGO" length="20"
     */
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        // CODIGO holds at most 20 characters. Nothing here checks the length or rejects null.
        this.codigo = codigo;
    }

    /**
     * @hibernate.property column="DESCRICAO1" length="80"
     */
    public String getDescricao1() {
        return this.descricao1;
    }

    public void setDescricao1(String descricao) {
        this.descricao1 = descricao;
    }

    /**
     * @hibernate.property column="DESCRICAO2" length="80"
     */
    public String getDescricao2() {
        return this.descricao2;
    }

    public void setDescricao2(String descricao) {
        this.descricao2 = descricao;
    }

    /**
     * @hibernate.property column="DESCRICAO3" length="80"
     */
    public String getDescricao3() {
        return this.descricao3;
    }

    public void setDescricao3(String descricao) {
        this.descricao3 = descricao;
    }


    /**
     *
     * @return Returns the moduloAmbiente.
     *
     * @hibernate.many-to-one column="ID_MODULO" class="com.dorrotec.sim3g.entity.api.model.ModuloAmbiente"
     */
    public ModuloAmbiente getModuloAmbiente() {
        return moduloAmbiente;
    }

    /**
    *
    * @param moduloAmbiente The moduloAmbiente to set.
    *
    */
    public void setModuloAmbiente(ModuloAmbiente moduloAmbiente) {
        this.moduloAmbiente = moduloAmbiente;
    }

    /**
    *
    * <code>Funcionalidade</code>
    *
    * @return Returns the WSVersao.
    *
    * @hibernate.property column="WS_VERSAO" length="12"
    */
    public long getWsVersao() {
        // Primitive long, so it reads 0 until set.
        return wsVersao;
    }

    /**
    *
    * <code>Funcionalidade</code>
    *
    * @param wsVersao The wsVersao to set.
    *
    */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
