package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Descreve qual tipo de feriado deve ser considerado
 */
@Audited
public class TipoFeriado implements IPrimaryKey, IDescricao, IIdnAtivo {

    /**
     * Fixed serial version. Changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String codigoERP;
    private String descricao;
    private List feriadoList;
    private long idTipoFeriado;
    private long wsVersao;
    /**
     * New instances start active (1), unlike entities here whose flag has no initializer and
     * starts at 0.
     */
    private byte idnAtivo = 0x1;

    public TipoFeriado() {
        
    }

    // region Getters and setters
    /**
     * Obtém o valor da Primary Key da entidade alvo
     *
     * @return Valor da chave primária
     */
    public long getPK() {
        // Goes through the getter, so getPK and getIdTipoFeriado always return the same field.
        return this.getIdTipoFeriado();
    }

    
    /**
     * Define o valor da Primary Key da entidade alvo
     *
     *
     * @param pkValue Valor da chave primária
     */
    public void setPK(long pkValue) {
        this.setIdTipoFeriado(pkValue);
    }
    
    public long getIdTipoFeriado() {
        return idTipoFeriado;
    }

    public void setIdTipoFeriado(long idTipoFeriado) {
        this.idTipoFeriado = idTipoFeriado;
    }
    
   public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }


    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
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

    @NotAudited
    public List getFeriadoList() {
        return feriadoList;
    }

    public void setFeriadoList(List feriadoList) {
        this.feriadoList = feriadoList;
    }

    // endregion
}
