/*
 * Holds one color row for persistence and Envers auditing: plain columns, a link to its GrupoCor,
 * and two raw-typed relationship lists. The key, the description and the active flag are also
 * exposed through IPrimaryKey, IDescricao and IIdnAtivo, so generic code can read them without
 * knowing this class. Every accessor only reads or writes its field, with no checks or
 * conversions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class Cor implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;
    
    private String codigo;
    private String codigoERP;
    private String cor;
    /**
     * Raw List, so the element type is not checked here; whatever the mapping or a caller stores
     * is handed back as is.
     */
    private List corImagemList; // Define o FETCH (getter de um relacionamento).
    private String descricao;
    private GrupoCor grupoCor; // Define o FETCH (getter de um relacionamento).
    private long idCor;
    /**
     * Byte flag read through IIdnAtivo; it is 0 until something sets it, because that is the
     * default for a byte field.
     */
    private byte idnAtivo;
    private long ordem;
    private List produtoGradeList; // Define o FETCH (getter de um relacionamento).
    private long wsVersao;

    /**
     * Delegates to getIdCor, and setPK delegates to setIdCor, so the generic key and idCor are
     * always the same value.
     */
    public long getPK() {
        return getIdCor();
    }

    public void setPK(long pkValue) {
        setIdCor(pkValue);
    }

    public long getIdCor() {
        return idCor;
    }

    public void setIdCor(long idCor) {
        this.idCor = idCor;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public GrupoCor getGrupoCor() {
        return grupoCor;
    }

    public void setGrupoCor(GrupoCor grupoCor) {
        this.grupoCor = grupoCor;
    }

    @NotAudited
    public List getCorImagemList() {
        return corImagemList;
    }

    public void setCorImagemList(List corImagemList) {
        this.corImagemList = corImagemList;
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

    /**
     * Also excluded from Envers revisions, like the image list above.
     */
    @NotAudited
    public List getProdutoGradeList() {
        return produtoGradeList;
    }

    public void setProdutoGradeList(List produtoGradeList) {
        this.produtoGradeList = produtoGradeList;
    }

}
