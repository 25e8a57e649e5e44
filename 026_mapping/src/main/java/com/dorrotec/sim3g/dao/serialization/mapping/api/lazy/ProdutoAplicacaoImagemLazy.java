/*
 * Defers loading an application image entity's own fields and its two references until they are
 * first read or written. The first call to lazyLoad hands the object to the whole-object loader
 * once and then drops it. The ProdutoAplicacao and Imagem references are kept as bare ids until
 * their getters pass the id to the field loader, which supplies the object. Overridden setters
 * load the object first and raise modificado only when the new value differs from the current one,
 * so the flag shows whether a real change was made since the caller last reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;

import java.math.BigDecimal;

/**
 * Classe para Lazy Loading na entidade ProdutoAplicacaoImagem
 */
public class ProdutoAplicacaoImagemLazy extends ProdutoAplicacaoImagem implements ILazy {

    /**
     * Serial Version UID do Lazy Object para a entidade ProdutoAplicacaoImagem
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador do atributo ProdutoAplicacao (como PK da entidade ProdutoAplicacao)
     */
    private long idProdutoAplicacao;

    /**
     * Identificador do atributo IdImagem (como PK da entidade Imagem)
     */
    private long idIdImagem;

    /**
     * Flag que identifica se algum campo do objeto foi alterado
     */
    private boolean modificado = false;

    /**
     * Loader usado para carregamento do objeto Lazy. 
    */
    private ILazyLoader lazyLoader;

    /**
     * Loader usado para carregamento de campos Lazy
     */
    private ILazyFieldLoader lfl;

    /**
     * Define o Lazy Loader.
    */
    public void setLazyLoader(ILazyLoader lazyLoader){
        this.lazyLoader = lazyLoader;
    }

    /**
     * Define o Lazy field Loader
     */
    public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
    }

    /**
     * Carrega o objeto pelo Lazy Loader, se ainda não foi carregado.
     */
    public void lazyLoad(){
        // A null loader means the object was already loaded or never needed loading, so every
        // later getter and setter passes straight through.
        if(lazyLoader != null){
            lazyLoader.load(this);
            // The loader is cleared only after load returns, so if load throws, the loader is kept
            // and the next access tries again.
            lazyLoader = null;
        }
    }

    /** 
     * Define se o objeto foi modificado
     */
    public void setModificado(boolean status){
        // Callers use this to reset the flag, for example to false after the current state is
        // saved, since the setters themselves only ever raise it.
        this.modificado = status;
    }

    /**
     * Indica se algum campo do objeto foi modificado.
     */
    public boolean modificado(){
        return modificado;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setIdProdutoAplicacaoImagem(long)
     */
    @Override
    public void setIdProdutoAplicacaoImagem(long val){
        // Loading before comparing makes the comparison use the stored value rather than an
        // unloaded default; without it, setting a field to its stored value could wrongly mark the
        // object modified.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdProdutoAplicacaoImagem(), val)){
            super.setIdProdutoAplicacaoImagem(val);
            // Reached only when TypeComparator reports a difference, so setting an id of 7 on an
            // object whose id is already 7 leaves the flag as it was.
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setDescricao(String)
     */
    @Override
    public void setDescricao(String val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Define o id do objeto ProdutoAplicacao
     */
    public void setProdutoAplicacao(long idProdutoAplicacao){
        // Records only the id. It neither loads the object nor raises modificado, which fits being
        // filled in while the object is built.
        this.idProdutoAplicacao = idProdutoAplicacao;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setProdutoAplicacao(ProdutoAplicacao)
     */
    @Override
    public void setProdutoAplicacao(ProdutoAplicacao val){
        lazyLoad();
        // The stored id is passed along with both objects, so the comparison has the id even when
        // the reference has not been loaded yet.
        if(!TypeComparator.iguais(super.getProdutoAplicacao(), val, idProdutoAplicacao)){
            super.setProdutoAplicacao(val);
            // Clearing the id on null keeps getIdProdutoAplicacao and the lazy getter from
            // bringing back the old reference through the stale id.
            if(val == null)
                this.idProdutoAplicacao = 0;
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setLatitude(BigDecimal)
     */
    @Override
    public void setLatitude(BigDecimal val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getLatitude(), val)){
            super.setLatitude(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setLongitude(BigDecimal)
     */
    @Override
    public void setLongitude(BigDecimal val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getLongitude(), val)){
            super.setLongitude(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setAltitude(BigDecimal)
     */
    @Override
    public void setAltitude(BigDecimal val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getAltitude(), val)){
            super.setAltitude(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setOrdem(long)
     */
    @Override
    public void setOrdem(long val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getOrdem(), val)){
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setImagem(byte[])
     */
    @Override
    public void setImagem(byte[] val){
        lazyLoad();
        // The array goes to TypeComparator rather than being compared by identity, and the bytes
        // are stored as given.
        if(!TypeComparator.iguais(super.getImagem(), val)){
            super.setImagem(val);
            modificado = true;
        }
    }

    /**
     * Define o id do objeto IdImagem
     */
    public void setIdImagem(long idIdImagem){
        this.idIdImagem = idIdImagem;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setIdImagem(Imagem)
     */
    @Override
    public void setIdImagem(Imagem val){
        lazyLoad();
        // This follows the same steps as the ProdutoAplicacao reference setter: load first,
        // compare with the stored id, and reset the id to 0 when given null.
        if(!TypeComparator.iguais(super.getIdImagem(), val, idIdImagem)){
            super.setIdImagem(val);
            if(val == null)
                this.idIdImagem = 0;
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setCodigoERP(String)
     */
    @Override
    public void setCodigoERP(String val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#setWsVersao(long)
     */
    @Override
    public void setWsVersao(long val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Retorna o id do objeto ProdutoAplicacao
    */
    public long getIdProdutoAplicacao(){
        lazyLoad();
        ProdutoAplicacao entity = super.getProdutoAplicacao();
        // Reads the parent's field directly so the id is available without calling the field
        // loader. For example, with no object set and a stored id of 42, this returns 42, and once
        // an object is set it returns that object's PK instead.
        return entity == null ? idProdutoAplicacao : entity.getPK();
    }

    /**
     * Retorna o id do objeto IdImagem
    */
    public long getIdIdImagem(){
        // Loads the whole object first, so the Imagem reference that loading may set takes
        // precedence over the stored id.
        lazyLoad();
        Imagem entity = super.getIdImagem();
        return entity == null ? idIdImagem : entity.getPK();
    }

    /**
     * Carrega o objeto ProdutoAplicacao
    */
    @Override
    public ProdutoAplicacao getProdutoAplicacao(){
        lazyLoad();
        ProdutoAplicacao entity = super.getProdutoAplicacao();
        // lfl is used with no null check, so setLazyFieldLoader must have been called before this
        // getter. The current object and the stored id are both handed over, and the loader
        // returns the object to use.
        entity = (ProdutoAplicacao)lfl.loadLazyField(entity, this.idProdutoAplicacao, ProdutoAplicacao.class);
        // The result is written back through the parent setter, which skips the override, so
        // resolving the reference never counts as a change and later calls get the cached object.
        super.setProdutoAplicacao(entity);
        return entity;
    }

    /**
     * Carrega o objeto IdImagem
    */
    @Override
    public Imagem getIdImagem(){
        lazyLoad();
        Imagem entity = super.getIdImagem();
        entity = (Imagem)lfl.loadLazyField(entity, this.idIdImagem, Imagem.class);
        // For the same reason as the ProdutoAplicacao getter, this writes back through the parent
        // and leaves modificado untouched.
        super.setIdImagem(entity);
        return entity;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getDescricao()
    */
    @Override
    public String getDescricao(){
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getLatitude()
    */
    @Override
    public BigDecimal getLatitude(){
        lazyLoad();
        return super.getLatitude();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getLongitude()
    */
    @Override
    public BigDecimal getLongitude(){
        lazyLoad();
        return super.getLongitude();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getAltitude()
    */
    @Override
    public BigDecimal getAltitude(){
        lazyLoad();
        return super.getAltitude();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getOrdem()
    */
    @Override
    public long getOrdem(){
        lazyLoad();
        return super.getOrdem();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem#getImagem()
    */
    @Override
    public byte[] getImagem(){
        // Returns whatever array the parent holds after loading, with no copy made here.
        lazyLoad();
        return super.getImagem();
    }

}
