/*
 * Wraps a PlanejamentoAgrupItem so that its data is filled in on demand. A whole-object
 * ILazyLoader runs once, on the first call to any overridden setter or object getter, and an
 * ILazyFieldLoader resolves each referenced entity from a stored numeric id whenever its getter is
 * read. Each reference exists in two forms: the entity held by the superclass and a long id kept
 * in this class. The getIdX methods return the entity's PK when it is present and the id
 * otherwise. Overridden setters call lazyLoad first, write through to the superclass and raise
 * modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class PlanejamentoAgrupItemLazy extends PlanejamentoAgrupItem implements ILazy 
{
    private static final long serialVersionUID = 1L;
    /**
     * Cleared to null after its first successful load, so it also serves as the pending marker
     * that lazyLoad checks.
     */
    private ILazyLoader lazyLoader;  //lazy loader de todos os campos.
    /**
     * Every object getter below uses this without a null check, so it must be set before any of
     * those getters is called.
     */
    private ILazyFieldLoader lfl; //lazy field loader campo a campo.

    /**
     * Foreign ids kept while the matching entity has not been resolved. The long overloads of the
     * setters write them, the object setters zero them when given null, and the getIdX and object
     * getters read them.
     */
    private long idUnidadeFederativa;
    private long idCidade;
    private long idLocalFilial;
    private long idUsuario;
    private long idParceiro;
    private long idParceiroFabricante;
    private long idLocal;
    private long idGrupoProduto;
    private long idProduto;
    private long idRegiao;
    private long idSafra;
    private long idCultura;
    private long idPlanejamentoAgrupamento;

    /**
     * Dirty flag that starts false. It becomes true only in an overridden setter whose new value
     * differs from the stored one, and it can be cleared or forced only through setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    /**
     * The loader is dropped only after load returns. A successful load therefore makes later calls
     * no-ops, while a load that throws leaves the loader in place and is tried again on the next
     * call.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null) 
        {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Only way to put the dirty flag back to false; nothing else in this class clears it.
     */
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
    public void setIdPlanejamentoAgrupItem(long val) 
    {
        // Loading first means the comparison sees the loaded value, and the pending loader is gone
        // before the new value is stored.
        this.lazyLoad();

        // Setting the same id again leaves modificado unchanged. For example, setting 5 when the
        // id is 5 does nothing, while setting 6 stores 6 and marks the object modified.
        if (!(TypeComparator.iguais(super.getIdPlanejamentoAgrupItem(), val)))
        {
            super.setIdPlanejamentoAgrupItem(val);

            this.modificado = true;
        }
    }

    /**
     * Stores the id alone, with no lazyLoad, no comparison and no change to modificado. Any entity
     * already held by the superclass stays in place and still takes priority in
     * getIdUnidadeFederativa.
     */
    public void setUnidadeFederativa(long idUnidadeFederativa) 
    {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    @Override
    public void setUnidadeFederativa(UnidadeFederativa val) 
    {
        this.lazyLoad();

        // The stored id is passed along with the held entity, because while the reference is
        // unresolved the superclass value alone does not carry it.
        if (!(TypeComparator.iguais(super.getUnidadeFederativa(), val, this.idUnidadeFederativa)))
        {
            super.setUnidadeFederativa(val);
            // Clearing the reference also zeroes the id, so getIdUnidadeFederativa returns 0 and
            // the field getter is handed id 0 instead of the old id.
            if (val == null)
                this.idUnidadeFederativa = 0; //lazy

            this.modificado = true;
        }
    }

    public void setCidade(long idCidade) 
    {
        this.idCidade = idCidade;
    }

    @Override
    public void setCidade(Cidade val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCidade(), val, this.idCidade)))
        {
            // A non-null entity leaves idCidade as it was. getIdCidade then reports the entity's
            // PK, so the old id matters only if the entity is later cleared, which zeroes it.
            super.setCidade(val);
            if (val == null)
                this.idCidade = 0; //lazy

            this.modificado = true;
        }
    }

    /**
     * LocalFilial and Local share the Local type but keep separate ids and superclass slots, so
     * each one is resolved on its own.
     */
    public void setLocalFilial(long idLocalFilial) 
    {
        this.idLocalFilial = idLocalFilial;
    }

    @Override
    public void setLocalFilial(Local val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial)))
        {
            super.setLocalFilial(val);
            if (val == null)
                this.idLocalFilial = 0; //lazy

            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario) 
    {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)))
        {
            super.setUsuario(val);
            if (val == null)
                this.idUsuario = 0; //lazy

            this.modificado = true;
        }
    }

    public void setParceiro(long idParceiro) 
    {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)))
        {
            super.setParceiro(val);
            if (val == null)
                this.idParceiro = 0; //lazy

            this.modificado = true;
        }
    }

    /**
     * ParceiroFabricante uses the Parceiro type but its own id and slot, independent of
     * setParceiro and getParceiro.
     */
    public void setParceiroFabricante(long idParceiroFabricante) 
    {
        this.idParceiroFabricante = idParceiroFabricante;
    }

    @Override
    public void setParceiroFabricante(Parceiro val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getParceiroFabricante(), val, this.idParceiroFabricante)))
        {
            super.setParceiroFabricante(val);
            if (val == null)
                this.idParceiroFabricante = 0; //lazy

            this.modificado = true;
        }
    }

    public void setLocal(long idLocal) 
    {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getLocal(), val, this.idLocal)))
        {
            super.setLocal(val);
            if (val == null)
                this.idLocal = 0; //lazy

            this.modificado = true;
        }
    }

    public void setGrupoProduto(long idGrupoProduto) 
    {
        this.idGrupoProduto = idGrupoProduto;
    }

    @Override
    public void setGrupoProduto(GrupoProduto val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto)))
        {
            super.setGrupoProduto(val);
            if (val == null)
                this.idGrupoProduto = 0; //lazy

            this.modificado = true;
        }
    }

    public void setProduto(long idProduto) 
    {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getProduto(), val, this.idProduto)))
        {
            super.setProduto(val);
            if (val == null)
                this.idProduto = 0; //lazy

            this.modificado = true;
        }
    }

    public void setRegiao(long idRegiao) 
    {
        this.idRegiao = idRegiao;
    }

    @Override
    public void setRegiao(Regiao val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getRegiao(), val, this.idRegiao)))
        {
            super.setRegiao(val);
            if (val == null)
                this.idRegiao = 0; //lazy

            this.modificado = true;
        }
    }

    public void setSafra(long idSafra) 
    {
        this.idSafra = idSafra;
    }

    @Override
    public void setSafra(Safra val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getSafra(), val, this.idSafra)))
        {
            super.setSafra(val);
            if (val == null)
                this.idSafra = 0; //lazy

            this.modificado = true;
        }
    }

    public void setCultura(long idCultura) 
    {
        this.idCultura = idCultura;
    }

    @Override
    public void setCultura(Cultura val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCultura(), val, this.idCultura)))
        {
            super.setCultura(val);
            if (val == null)
                this.idCultura = 0; //lazy

            this.modificado = true;
        }
    }

    public void setPlanejamentoAgrupamento(long idPlanejamentoAgrupamento) 
    {
        this.idPlanejamentoAgrupamento = idPlanejamentoAgrupamento;
    }

    @Override
    public void setPlanejamentoAgrupamento(PlanejamentoAgrupamento val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getPlanejamentoAgrupamento(), val, this.idPlanejamentoAgrupamento)))
        {
            super.setPlanejamentoAgrupamento(val);
            if (val == null)
                this.idPlanejamentoAgrupamento = 0; //lazy

            this.modificado = true;
        }
    }

    /**
     * Plain values have no id shadow, so the two-argument comparison is used. The inherited getter
     * for this value is not overridden here, so reading it does not trigger lazyLoad.
     */
    @Override
    public void setCodigoERP(String val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getCodigoERP(), val)))
        {
            super.setCodigoERP(val);

            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) 
    {
        this.lazyLoad();

        if (!(TypeComparator.iguais(super.getWsVersao(), val)))
        {
            super.setWsVersao(val);

            this.modificado = true;
        }
    }
   
    /**
     * Reads the superclass slot directly instead of getUnidadeFederativa, so asking for the id
     * runs the full load but never the per-field loader.
     */
    public long getIdUnidadeFederativa()
    {
        this.lazyLoad();

        UnidadeFederativa entity = super.getUnidadeFederativa();

        return (entity == null ? idUnidadeFederativa : entity.getPK());
    }

    public long getIdCidade()
    {
        this.lazyLoad();

        Cidade entity = super.getCidade();

        // With idCidade 42 and no Cidade held, this returns 42. After setCidade with an entity
        // whose PK is 7, it returns 7 even though idCidade is still 42.
        return (entity == null ? idCidade : entity.getPK());
    }

    public long getIdLocalFilial()
    {
        this.lazyLoad();

        Local entity = super.getLocalFilial();

        return (entity == null ? idLocalFilial : entity.getPK());
    }

    public long getIdUsuario()
    {
        this.lazyLoad();

        Usuario entity = super.getUsuario();

        return (entity == null ? idUsuario : entity.getPK());
    }

    public long getIdParceiro()
    {
        this.lazyLoad();

        Parceiro entity = super.getParceiro();

        return (entity == null ? idParceiro : entity.getPK());
    }

    public long getIdParceiroFabricante()
    {
        this.lazyLoad();

        Parceiro entity = super.getParceiroFabricante();

        return (entity == null ? idParceiroFabricante : entity.getPK());
    }

    public long getIdLocal()
    {
        this.lazyLoad();

        Local entity = super.getLocal();

        return (entity == null ? idLocal : entity.getPK());
    }

    public long getIdGrupoProduto()
    {
        this.lazyLoad();

        GrupoProduto entity = super.getGrupoProduto();

        return (entity == null ? idGrupoProduto : entity.getPK());
    }

    public long getIdProduto()
    {
        this.lazyLoad();

        Produto entity = super.getProduto();

        return (entity == null ? idProduto : entity.getPK());
    }

    public long getIdRegiao()
    {
        this.lazyLoad();

        Regiao entity = super.getRegiao();

        return (entity == null ? idRegiao : entity.getPK());
    }

    public long getIdSafra()
    {
        this.lazyLoad();

        Safra entity = super.getSafra();

        // Returns 0 when neither an entity nor an id has been given, since long fields default to
        // 0.
        return (entity == null ? idSafra : entity.getPK());
    }

    public long getIdCultura()
    {
        this.lazyLoad();

        Cultura entity = super.getCultura();

        return (entity == null ? idCultura : entity.getPK());
    }

    public long getIdPlanejamentoAgrupamento()
    {
        this.lazyLoad();

        PlanejamentoAgrupamento entity = super.getPlanejamentoAgrupamento();

        return (entity == null ? idPlanejamentoAgrupamento : entity.getPK());
    }

    @Override
    public UnidadeFederativa getUnidadeFederativa() 
    {
        this.lazyLoad();
 
        UnidadeFederativa field = super.getUnidadeFederativa();
        // The loader receives the current entity, the stored id and the expected class. Its result
        // is cast to UnidadeFederativa, so a loader that returns another type raises
        // ClassCastException here.
        field = (UnidadeFederativa) lfl.loadLazyField(field, idUnidadeFederativa, UnidadeFederativa.class);
        // Writing back through super bypasses this class's setter, so resolving the reference
        // never marks the object modified, and the next read hands the loader the entity already
        // resolved.
        super.setUnidadeFederativa(field);

        return field;
    }

    @Override
    public Cidade getCidade() 
    {
        this.lazyLoad();
 
        Cidade field = super.getCidade();
        field = (Cidade) lfl.loadLazyField(field, idCidade, Cidade.class);
        super.setCidade(field);

        return field;
    }

    @Override
    public Local getLocalFilial() 
    {
        this.lazyLoad();
 
        Local field = super.getLocalFilial();
        field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);

        return field;
    }

    @Override
    public Usuario getUsuario() 
    {
        this.lazyLoad();
 
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);

        return field;
    }

    @Override
    public Parceiro getParceiro() 
    {
        this.lazyLoad();
 
        Parceiro field = super.getParceiro();
        field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field);

        return field;
    }

    @Override
    public Parceiro getParceiroFabricante() 
    {
        this.lazyLoad();
 
        Parceiro field = super.getParceiroFabricante();
        // Resolved with the Parceiro class but from idParceiroFabricante, so it does not depend on
        // getParceiro.
        field = (Parceiro) lfl.loadLazyField(field, idParceiroFabricante, Parceiro.class);
        super.setParceiroFabricante(field);

        return field;
    }

    @Override
    public Local getLocal() 
    {
        this.lazyLoad();
 
        Local field = super.getLocal();
        field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);

        return field;
    }

    @Override
    public GrupoProduto getGrupoProduto() 
    {
        this.lazyLoad();
 
        GrupoProduto field = super.getGrupoProduto();
        field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
        super.setGrupoProduto(field);

        return field;
    }

    @Override
    public Produto getProduto() 
    {
        this.lazyLoad();
 
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);

        return field;
    }

    @Override
    public Regiao getRegiao() 
    {
        this.lazyLoad();
 
        Regiao field = super.getRegiao();
        // The field loader is consulted on every read, not only the first; it is passed whatever
        // entity the previous read wrote back.
        field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
        super.setRegiao(field);

        return field;
    }

    @Override
    public Safra getSafra() 
    {
        this.lazyLoad();
 
        Safra field = super.getSafra();
        field = (Safra) lfl.loadLazyField(field, idSafra, Safra.class);
        super.setSafra(field);

        return field;
    }

    @Override
    public Cultura getCultura() 
    {
        this.lazyLoad();
 
        Cultura field = super.getCultura();
        field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
        super.setCultura(field);

        return field;
    }

    @Override
    public PlanejamentoAgrupamento getPlanejamentoAgrupamento() 
    {
        this.lazyLoad();
 
        PlanejamentoAgrupamento field = super.getPlanejamentoAgrupamento();
        // As with the other references, a null result from the loader is stored back as null, and
        // getIdPlanejamentoAgrupamento then falls back to the stored id.
        field = (PlanejamentoAgrupamento) lfl.loadLazyField(field, idPlanejamentoAgrupamento, PlanejamentoAgrupamento.class);
        super.setPlanejamentoAgrupamento(field);

        return field;
    }
}
