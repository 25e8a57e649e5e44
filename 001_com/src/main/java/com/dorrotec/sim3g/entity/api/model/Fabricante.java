/*
 * Data holder for a Fabricante record with a long id, a descricao text, two byte flags and the
 * codigoERP and wsVersao values, audited by Hibernate Envers. It implements IPrimaryKey, IIdnAtivo
 * and IDescricao; getPK and setPK delegate to the id accessors, so generic code and the named
 * accessors share one key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class Fabricante implements IPrimaryKey, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;
    private long idFabricante;
    private String descricao;
    /**
     * New instances start with idnAtivo 1 and idnExportadoErp 0, and the setters accept any byte,
     * so a value other than 0 or 1 is not rejected here.
     */
    private byte idnAtivo = 1;
    private byte idnExportadoErp = 0;
    private String codigoERP;
    private long wsVersao;

    public Fabricante() {
    }

    public long getIdFabricante() {
        return idFabricante;
    }

    public void setIdFabricante(long idFabricante) {
        this.idFabricante = idFabricante;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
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

    @Override
    public long getPK() {
        return getIdFabricante();
    }

    @Override
    public void setPK(long value) {
        setIdFabricante(value);
    }

}
