/*
 * Wraps a PontoGps entity with the same load-once and change-tracking scheme used for areas.
 * Scalar setters and getters call lazyLoad first and set modificado only when
 * TypeComparator.iguais reports a change. Its four associations, PontoGpsArea, Veiculo,
 * Dispositivo and Usuario, each pair a held id with the parent's object field, which is resolved
 * on demand through the ILazyFieldLoader. The association setters, id getters and entity getters
 * never call lazyLoad, so they act on the parent's fields as they stand at that moment.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Dispositivo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Needs setLazyFieldLoader before any association getter, because lfl is used there unchecked.
 */
public class PontoGpsLazy extends PontoGps implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Held keys for the four associations, used only while the parent's object field is null; each
     * entity setter zeroes its key when given null.
     */
    private long idDispositivo;

    private long idPontoGpsArea;

    private long idUsuario;

    private long idVeiculo;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Set by any setter override that changes a value; only setModificado clears it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader once and then drops it, so repeated reads and writes do not trigger another
     * load.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Loading before comparing ensures the new value is checked against loaded state; an equal
     * value leaves modificado as it was.
     */
    public void setIdPontoGps(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdPontoGps(), val)) {
            super.setIdPontoGps(val);
            this.modificado = true;
        }
    }

    public void setLatitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLatitude(), val)) {
            super.setLatitude(val);
            this.modificado = true;
        }
    }

    public void setLongitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLongitude(), val)) {
            super.setLongitude(val);
            this.modificado = true;
        }
    }

    public void setAltitude(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAltitude(), val)) {
            super.setAltitude(val);
            this.modificado = true;
        }
    }

    public void setOrdemPonto(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdemPonto(), val)) {
            super.setOrdemPonto(val);
            this.modificado = true;
        }
    }

    public void setDataCadastro(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
            super.setDataCadastro(val);
            this.modificado = true;
        }
    }

    public void setDataAtualizacao(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
            super.setDataAtualizacao(val);
            this.modificado = true;
        }
    }

    public void setSglOrigemPontoGps(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglOrigemPontoGps(), val)) {
            super.setSglOrigemPontoGps(val);
            this.modificado = true;
        }
    }

    /**
     * Records the key alone, with no comparison and no dirty mark, for an area that is not loaded.
     */
    public void setPontoGpsArea(long idPontoGpsArea) {

        this.idPontoGpsArea = idPontoGpsArea;
    }

    /**
     * Unlike the scalar setters, this does not trigger lazyLoad before comparing, so it compares
     * against whatever object the parent holds right now.
     */
    public void setPontoGpsArea(PontoGpsArea val) {

        if (!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)) {
            super.setPontoGpsArea(val);
            if (val == null) {
                this.idPontoGpsArea = 0;
            }
            this.modificado = true;
        }
    }

    public void setVeiculo(long idVeiculo) {

        this.idVeiculo = idVeiculo;
    }

    public void setVeiculo(Veiculo val) {

        if (!TypeComparator.iguais(super.getVeiculo(), val, idVeiculo)) {
            super.setVeiculo(val);
            if (val == null) {
                this.idVeiculo = 0;
            }
            this.modificado = true;
        }
    }

    public void setDispositivo(long idDispositivo) {

        this.idDispositivo = idDispositivo;
    }

    public void setDispositivo(Dispositivo val) {

        if (!TypeComparator.iguais(super.getDispositivo(), val, idDispositivo)) {
            super.setDispositivo(val);
            if (val == null) {
                this.idDispositivo = 0;
            }
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {

        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {

        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Returns the loaded area's key when there is one, otherwise the held id. For example, after
     * setPontoGpsArea(15L) alone this returns 15, and after setPontoGpsArea(null) it returns 0.
     */
    public long getIdPontoGpsArea() {
        PontoGpsArea entity = super.getPontoGpsArea();

        return ((null == entity) ? this.idPontoGpsArea
                : entity.getPK());
    }

    public long getIdVeiculo() {
        Veiculo entity = super.getVeiculo();

        return ((null == entity) ? this.idVeiculo
                : entity.getPK());
    }

    public long getIdDispositivo() {
        Dispositivo entity = super.getDispositivo();

        return ((null == entity) ? this.idDispositivo
                : entity.getPK());
    }

    public long getIdUsuario() {
        Usuario entity = super.getUsuario();

        return ((null == entity) ? this.idUsuario
                : entity.getPK());
    }

    /**
     * Resolves the area through the field loader from the current object and held id, then caches
     * the result with the parent setter so neither the comparison nor modificado is involved.
     */
    public PontoGpsArea getPontoGpsArea() {

        PontoGpsArea field = super.getPontoGpsArea();
        PontoGpsArea field1 = (PontoGpsArea) this.lfl.loadLazyField(field,
                this.idPontoGpsArea, PontoGpsArea.class);
        super.setPontoGpsArea(field1);
        return field1;
    }

    public Veiculo getVeiculo() {

        Veiculo field = super.getVeiculo();
        Veiculo field1 = (Veiculo) this.lfl.loadLazyField(field,
                this.idVeiculo, Veiculo.class);
        super.setVeiculo(field1);
        return field1;
    }

    public Dispositivo getDispositivo() {

        Dispositivo field = super.getDispositivo();
        Dispositivo field1 = (Dispositivo) this.lfl.loadLazyField(field,
                this.idDispositivo, Dispositivo.class);
        super.setDispositivo(field1);
        return field1;
    }

    public Usuario getUsuario() {

        Usuario field = super.getUsuario();
        Usuario field1 = (Usuario) this.lfl.loadLazyField(field,
                this.idUsuario, Usuario.class);
        super.setUsuario(field1);
        return field1;
    }

    /**
     * Each scalar getter completes the one-shot load before reading, so the first read returns
     * loaded coordinates rather than defaults.
     */
    public BigDecimal getLatitude() {
        lazyLoad();
        return super.getLatitude();
    }

    public BigDecimal getLongitude() {
        lazyLoad();
        return super.getLongitude();
    }

    public BigDecimal getAltitude() {
        lazyLoad();
        return super.getAltitude();
    }

    public long getOrdemPonto() {
        lazyLoad();
        return super.getOrdemPonto();
    }

    public Date getDataCadastro() {
        lazyLoad();
        return super.getDataCadastro();
    }

    /**
     * Getters for the id, the source code, codigoERP and wsVersao are not overridden here, so
     * those reads go to the parent without triggering a load.
     */
    public Date getDataAtualizacao() {
        lazyLoad();
        return super.getDataAtualizacao();
    }
}
