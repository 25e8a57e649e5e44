/*
 * Holds one impact-type record: key, description, sgl code, active flag, color string, sort
 * position, codigoERP, wsVersao and a raw collection, all stored exactly as given by their
 * setters. Envers audits the record, but the collection getter is excluded, so list changes create
 * no revision. The nested SglTipoImpacto class only groups four string constants. getPK and setPK
 * delegate to the id accessors and share idTipoImpacto.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoImpacto implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idTipoImpacto;
    private String descricao;
    private String sglTipoImpacto;
    /**
     * Defaults to 1, so a freshly built instance counts as active until set otherwise.
     */
    private byte idnAtivo = 1;
    private String cor;
    private long ordem;
    /**
     * Raw List, so its element type is not fixed here. It stays null until a setter or loader
     * fills it.
     */
    private List tipoChamadoImpactoList;

    private String codigoERP;

    private long wsVersao;

    /**
     * Non-static inner class used only as a holder for constants. The constants are compile-time
     * values, reachable as TipoImpacto.SglTipoImpacto.CRITICO without an instance, though
     * constructing the class itself needs an enclosing TipoImpacto.
     */
    public class SglTipoImpacto {


        public static final String CRITICO = "TIC";
        public static final String ALTO = "TIA";
        public static final String MEDIO = "TIM";
        public static final String BAIXO = "TIB";

        public SglTipoImpacto() {
            super();
        }

    }

    public TipoImpacto() {
    }


    public long getIdTipoImpacto() {
        return idTipoImpacto;
    }


    public void setIdTipoImpacto(long idTipoImpacto) {
        this.idTipoImpacto = idTipoImpacto;
    }


    @Override
    public String getDescricao() {
        return descricao;
    }


    public void setDescricao(String descricao) {
        this.descricao = descricao;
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

    @Override
    public long getPK() {
        // Same field as getIdTipoImpacto, reached through the getter rather than directly.
        return this.getIdTipoImpacto();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoImpacto(pkValue);
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @NotAudited
    public List getTipoChamadoImpactoList() {
        return tipoChamadoImpactoList;
    }

    public void setTipoChamadoImpactoList(List tipoChamadoImpactoList) {
        this.tipoChamadoImpactoList = tipoChamadoImpactoList;
    }

    public String getSglTipoImpacto() {
        return sglTipoImpacto;
    }

    public void setSglTipoImpacto(String sglTipoImpacto) {
        this.sglTipoImpacto = sglTipoImpacto;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

}
