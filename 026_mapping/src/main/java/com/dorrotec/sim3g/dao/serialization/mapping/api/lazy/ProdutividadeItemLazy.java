package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe para Lazy Loading na entidade ProdutividadeItem
 */
public class ProdutividadeItemLazy extends ProdutividadeItem implements ILazy {

    /**
     * Serial Version UID do Lazy Object para a entidade ProdutividadeItem
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador do atributo Produtividade (como PK da entidade Produtividade)
     */
    private long idProdutividade;

    /**
     * Identificador do atributo ProdutividadeMetrica (como PK da entidade ProdutividadeMetrica)
     */
    private long idProdutividadeMetrica;

    /**
     * Identificador do atributo Usuario (como PK da entidade Usuario)
     */
    private long idUsuario;

    /**
     * Identificador do atributo Parceiro (como PK da entidade Parceiro)
     */
    private long idParceiro;

    /**
     * Identificador do atributo Local (como PK da entidade Local)
     */
    private long idLocal;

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
		// Must be set before any relation getter such as getUsuario is called. Those getters use
		// lfl without a null check and throw NullPointerException if it is missing.
		this.lfl = lfl;
    }

    /**
     * Carrega o objeto pelo Lazy Loader, se ainda não foi carregado.
     */
    public void lazyLoad(){
        // The loader is cleared only after load returns, so it runs at most once per successful
        // load. If load throws, the loader stays set and the next access tries again.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /** 
     * Define se o objeto foi modificado
     */
    public void setModificado(boolean status){
        // The setters only ever raise the flag, so this is how a caller clears it again.
        this.modificado = status;
    }

    /**
     * Indica se algum campo do objeto foi modificado.
     */
    public boolean modificado(){
        return modificado;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setIdProdutividadeItem(long)
     */
    @Override
    public void setIdProdutividadeItem(long val){
        // Loading first makes the comparison see the stored value. The flag is raised only on a
        // real change, so setting an equal value leaves modificado untouched.
        lazyLoad();
        if(!TypeComparator.iguais(super.getIdProdutividadeItem(), val)){
            super.setIdProdutividadeItem(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setValor(String)
     */
    @Override
    public void setValor(String val){
        lazyLoad();
        // Same rule as setIdProdutividadeItem: load, then mark as modified only when the value
        // differs.
        if(!TypeComparator.iguais(super.getValor(), val)){
            super.setValor(val);
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setSglPeriodo(String)
     */
    @Override
    public void setSglPeriodo(String val){
        lazyLoad();
        if(!TypeComparator.iguais(super.getSglPeriodo(), val)){
            super.setSglPeriodo(val);
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Produtividade
     */
    public void setProdutividade(long idProdutividade){
        // Stores only the pending id. It touches neither a held entity nor modificado. While an
        // entity is held, getIdProdutividade keeps returning that entity's PK instead. Because
        // long is primitive, a null literal resolves to the entity overload.
        this.idProdutividade = idProdutividade;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setProdutividade(Produtividade)
     */
    @Override
    public void setProdutividade(Produtividade val){
        // Unlike the scalar setters, this does not call lazyLoad. The held entity and the pending
        // id are both handed to the comparison.
        if(!TypeComparator.iguais(super.getProdutividade(), val, idProdutividade)){
            super.setProdutividade(val);
            // Resetting the id on null stops getIdProdutividade from returning the old id. It also
            // stops getProdutividade from passing that id to the field loader. A non-null entity
            // leaves the id as is, and its PK takes precedence from then on.
            if(val == null)
                this.idProdutividade = 0;
            modificado = true;
        }
    }

    /**
     * Define o id do objeto ProdutividadeMetrica
     */
    public void setProdutividadeMetrica(long idProdutividadeMetrica){
        this.idProdutividadeMetrica = idProdutividadeMetrica;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setProdutividadeMetrica(ProdutividadeMetrica)
     */
    @Override
    public void setProdutividadeMetrica(ProdutividadeMetrica val){
        // Same pattern as setProdutividade: a null value also resets idProdutividadeMetrica to 0.
        if(!TypeComparator.iguais(super.getProdutividadeMetrica(), val, idProdutividadeMetrica)){
            super.setProdutividadeMetrica(val);
            if(val == null)
                this.idProdutividadeMetrica = 0;
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Usuario
     */
    public void setUsuario(long idUsuario){
        this.idUsuario = idUsuario;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setUsuario(Usuario)
     */
    @Override
    public void setUsuario(Usuario val){
        // Same pattern as setProdutividade: a null value also resets idUsuario to 0.
        if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)){
            super.setUsuario(val);
            if(val == null)
                this.idUsuario = 0;
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Parceiro
     */
    public void setParceiro(long idParceiro){
        this.idParceiro = idParceiro;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setParceiro(Parceiro)
     */
    @Override
    public void setParceiro(Parceiro val){
        if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro)){
            super.setParceiro(val);
            if(val == null)
                this.idParceiro = 0;
            modificado = true;
        }
    }

    /**
     * Define o id do objeto Local
     */
    public void setLocal(long idLocal){
        this.idLocal = idLocal;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setLocal(Local)
     */
    @Override
    public void setLocal(Local val){
        if(!TypeComparator.iguais(super.getLocal(), val, idLocal)){
            super.setLocal(val);
            if(val == null)
                this.idLocal = 0;
            modificado = true;
        }
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setCodigoERP(String)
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
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#setWsVersao(long)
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
     * Retorna o id do objeto Produtividade
    */
    public long getIdProdutividade(){
        // Reads the superclass field directly, so asking for the id never triggers a field load. A
        // held entity's PK wins over the stored id, and 0 comes back when neither was set.
        Produtividade entity = super.getProdutividade();
        return entity == null ? idProdutividade : entity.getPK();
    }

    /**
     * Retorna o id do objeto ProdutividadeMetrica
    */
    public long getIdProdutividadeMetrica(){
        ProdutividadeMetrica entity = super.getProdutividadeMetrica();
        return entity == null ? idProdutividadeMetrica : entity.getPK();
    }

    /**
     * Retorna o id do objeto Usuario
    */
    public long getIdUsuario(){
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    /**
     * Retorna o id do objeto Parceiro
    */
    public long getIdParceiro(){
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }

    /**
     * Retorna o id do objeto Local
    */
    public long getIdLocal(){
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    /**
     * Carrega o objeto Produtividade
    */
    @Override
    public Produtividade getProdutividade(){
        Produtividade entity = super.getProdutividade();
        // Both the currently held entity and the pending id are given to the field loader, which
        // returns the entity to use.
        entity = (Produtividade)lfl.loadLazyField(entity, this.idProdutividade, Produtividade.class);
        // Stored through super to skip this class's comparison, so loading a relation never raises
        // modificado. Later calls receive the entity already in hand.
        super.setProdutividade(entity);
        return entity;
    }

    /**
     * Carrega o objeto ProdutividadeMetrica
    */
    @Override
    public ProdutividadeMetrica getProdutividadeMetrica(){
        ProdutividadeMetrica entity = super.getProdutividadeMetrica();
        entity = (ProdutividadeMetrica)lfl.loadLazyField(entity, this.idProdutividadeMetrica, ProdutividadeMetrica.class);
        super.setProdutividadeMetrica(entity);
        return entity;
    }

    /**
     * Carrega o objeto Usuario
    */
    @Override
    public Usuario getUsuario(){
        Usuario entity = super.getUsuario();
        entity = (Usuario)lfl.loadLazyField(entity, this.idUsuario, Usuario.class);
        super.setUsuario(entity);
        return entity;
    }

    /**
     * Carrega o objeto Parceiro
    */
    @Override
    public Parceiro getParceiro(){
        Parceiro entity = super.getParceiro();
        entity = (Parceiro)lfl.loadLazyField(entity, this.idParceiro, Parceiro.class);
        super.setParceiro(entity);
        return entity;
    }

    /**
     * Carrega o objeto Local
    */
    @Override
    public Local getLocal(){
        Local entity = super.getLocal();
        entity = (Local)lfl.loadLazyField(entity, this.idLocal, Local.class);
        super.setLocal(entity);
        return entity;
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#getValor()
    */
    @Override
    public String getValor(){
        // Scalar getters fill the whole object on first access. getCodigoERP and getWsVersao are
        // not overridden here, so reading them does not trigger a load.
        lazyLoad();
        return super.getValor();
    }

    /**
     * @see com.dorrotec.sim3g.entity.api.model.ProdutividadeItem#getSglPeriodo()
    */
    @Override
    public String getSglPeriodo(){
        lazyLoad();
        return super.getSglPeriodo();
    }

}
