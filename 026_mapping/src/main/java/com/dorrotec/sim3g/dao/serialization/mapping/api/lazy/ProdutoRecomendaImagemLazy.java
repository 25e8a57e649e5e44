/*
 * Wraps a ProdutoRecomendaImagem whose scalar fields are filled on demand and whose
 * ProdutoRecomendado and Imagem references are kept as ids until read. Each overridden setter and
 * each getter defined here calls lazyLoad first, which runs the loader from setLazyLoader once.
 * Setters then store a value only when TypeComparator reports a difference and set modificado. The
 * reference getters pass the current entity, the stored id and the class to the field loader from
 * setLazyFieldLoader and keep the result in the superclass. A getId method for each reference
 * gives its key without fetching the entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.math.BigDecimal;

@SuppressWarnings("all")
public class ProdutoRecomendaImagemLazy extends ProdutoRecomendaImagem implements ILazy {
    private static final long serialVersionUID = 1L;
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    private boolean modificado = false;
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    /**
     * The loader is set to null only after load returns, so it runs once on success and is retried
     * if load throws.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    public void setModificado(boolean status) {
        this.modificado = status;
    }
    public boolean modificado() {
        return this.modificado;
    }
    /**
     * Loading first keeps the comparison against loaded data, so writing back a value that is
     * already loaded leaves modificado false.
     */
    @Override
    public void setIdProdutoRecomendaImagem(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoRecomendaImagem(), val)) {
            super.setIdProdutoRecomendaImagem(val);
            this.modificado = true;
        }
    }
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    /**
     * ProdutoRecomendado id held while no entity is attached; the long overload stores it without
     * loading or setting modificado.
     */
    private long idProdutoRecomendado;
    public void setProdutoRecomendado(long idProdutoRecomendado) {
        this.idProdutoRecomendado = idProdutoRecomendado;
    }
    @Override
    public void setProdutoRecomendado(ProdutoRecomendado val) {
        lazyLoad();
        // The stored id is given to the comparator with the current entity, because the reference
        // may exist only as that id.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProdutoRecomendado(), val, this.idProdutoRecomendado)) {
            super.setProdutoRecomendado(val);
            // Zeroing the id on null stops getIdProdutoRecomendado and the lazy getter from
            // returning the old id: 42 stored becomes 0.
            if (val == null) 
                this.idProdutoRecomendado = 0L;
            this.modificado = true;
        }
    }
    @Override
    public void setLatitude(BigDecimal val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getLatitude(), val)) {
            super.setLatitude(val);
            this.modificado = true;
        }
    }
    @Override
    public void setLongitude(BigDecimal val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getLongitude(), val)) {
            super.setLongitude(val);
            this.modificado = true;
        }
    }
    @Override
    public void setAltitude(BigDecimal val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getAltitude(), val)) {
            super.setAltitude(val);
            this.modificado = true;
        }
    }
    @Override
    public void setOrdem(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }
    }
    @Override
    public void setImagem(byte[] val) {
        lazyLoad();
        // The image bytes go to TypeComparator like the other fields, so modificado depends on its
        // result for arrays.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            this.modificado = true;
        }
    }
    /**
     * Id for the Imagem reference, which the superclass exposes as getIdImagem and setIdImagem,
     * hence the doubled name; the long overload fills it.
     */
    private long idIdImagem;
    public void setIdImagem(long idIdImagem) {
        this.idIdImagem = idIdImagem;
    }
    @Override
    public void setIdImagem(Imagem val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdImagem(), val, this.idIdImagem)) {
            super.setIdImagem(val);
            if (val == null) 
                this.idIdImagem = 0L;
            this.modificado = true;
        }
    }
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    /**
     * No entity is fetched: with none attached and 42 stored it returns 42, and with an entity of
     * PK 7 attached it returns 7.
     */
    public long getIdProdutoRecomendado() {
        lazyLoad();
        ProdutoRecomendado entity = super.getProdutoRecomendado();
        return entity == null ? idProdutoRecomendado : entity.getPK();
    }
    public long getIdIdImagem() {
        lazyLoad();
        Imagem entity = super.getIdImagem();
        return entity == null ? idIdImagem : entity.getPK();
    }
    @Override
    public ProdutoRecomendado getProdutoRecomendado() {
        lazyLoad();
        ProdutoRecomendado entity = super.getProdutoRecomendado();
        // lfl must have been set through setLazyFieldLoader, or this throws a
        // NullPointerException.
        entity = (ProdutoRecomendado) lfl.loadLazyField(entity, idProdutoRecomendado, ProdutoRecomendado.class);
        // Storing through the superclass setter skips this class's change check, so reading the
        // reference never sets modificado.
        super.setProdutoRecomendado(entity);
        return entity;
    }
    @Override
    public Imagem getIdImagem() {
        lazyLoad();
        Imagem entity = super.getIdImagem();
        entity = (Imagem) lfl.loadLazyField(entity, idIdImagem, Imagem.class);
        // As for ProdutoRecomendado, the Imagem is resolved from idIdImagem and stored without
        // setting modificado.
        super.setIdImagem(entity);
        return entity;
    }
    /**
     * The plain getters below only add the load before handing back the superclass value, so their
     * results match the loaded record.
     */
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
    @Override
    public BigDecimal getLatitude() {
        lazyLoad();
        return super.getLatitude();
    }
    @Override
    public BigDecimal getLongitude() {
        lazyLoad();
        return super.getLongitude();
    }
    @Override
    public BigDecimal getAltitude() {
        lazyLoad();
        return super.getAltitude();
    }
    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }
    @Override
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }
}
