/*
 * Extends PlanejamentoItem so its associated entities are fetched only when first read, and
 * records whether any value has really changed. Each association is paired with a long key field.
 * The long-argument setters store only that key. The association getters pass the key to an
 * ILazyFieldLoader and cache the result in the superclass. The id getters prefer the PK of an
 * entity that is already attached. Almost every override first calls lazyLoad, which runs the
 * pending ILazyLoader once so the whole object is filled before it is compared or read. Setters
 * raise modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Planejamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoAgrupamento;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

/**
 * Implements ILazy so the persistence layer can attach both loaders through setLazyLoader and
 * setLazyFieldLoader. Each of the fourteen association pairs below follows the same
 * key-plus-entity pattern.
 */
public class PlanejamentoItemLazy
   extends PlanejamentoItem
   implements ILazy
{
   private static final long serialVersionUID = 1L;
   
   /**
    * Foreign-key value for UnidadeFederativa, held apart from the entity so the key is known
    * without loading it; the other id fields play the same role for their associations and are
    * reset to 0 when the association is set to null.
    */
   private long idUnidadeFederativa;
   
   private long idCidade;
   
   private long idLocalFilial;
   
   private long idUsuario;
   
   private long idGrupoParceiro;
   
   private long idParceiro;
   
   private long idLocal;
   
   private long idGrupoProduto;
   
   private long idProduto;
   
   private long idRegiao;
   
   private long idParceiroFabricante;
   
   private long idCultura;
   
   private long idSafra;
   
   private long idPlanejamento;
   
   private long idPlanejamentoAgrupamento;
   
   /**
    * Whole-object loader; while it is non-null, the object's own data has not been loaded yet.
    */
   private ILazyLoader lazyLoader;
   
   /**
    * Per-association loader that every association getter dereferences without a null check, so it
    * must be set before any of them runs or a NullPointerException follows.
    */
   private ILazyFieldLoader lfl;
   
   /**
    * Dirty flag raised only by the overriding setters when a value changes; the long-only setters
    * and the getters' write-back through super never touch it.
    */
   private boolean modificado = false;
   
   
   public PlanejamentoItemLazy()
   {
   }
   
   // Permite carregamento da associacao somente quando houver acesso na entidade pai.
   public void setLazyLoader(final ILazyLoader lazyLoader)
   {
      this.lazyLoader = lazyLoader;
   }
   
   public void setLazyFieldLoader( final ILazyFieldLoader lfl )
   {
      this.lfl = lfl;
   }
   
   /**
    * Runs the pending loader at most once, because the reference is dropped after load returns, so
    * later calls do nothing until setLazyLoader installs a new loader. If load throws, the field
    * stays set and the next access tries again.
    */
   public void lazyLoad()
   {
      if (this.lazyLoader != null)
      {
         this.lazyLoader.load(this);
         this.lazyLoader = null;
      }
   }
   
    /**
     * Indica se os dados do objeto foram alterados.
     */
    public void setModificado(boolean status)
    {
       this.modificado = status;
    }
    
    /**
     * Informa se os dados do objeto foram alterados.
     */
    public boolean modificado()
    {
       return modificado;
    }
    
    /**
     * Loads pending data first so the comparison runs against the loaded id rather than a default;
     * setting the same id again leaves modificado as it was.
     */
    public void setIdPlanejamentoItem( long val )
    {
       lazyLoad();
       if (!TypeComparator.iguais(super.getIdPlanejamentoItem(),val))
       {
          super.setIdPlanejamentoItem( val );
          this.modificado = true;
       }
    }
    
    /**
     * Stores only the key, with no load, no comparison and no dirty flag, and leaves the
     * superclass association untouched; getUnidadeFederativa later resolves the entity from this
     * key.
     */
    public void setUnidadeFederativa( long idUnidadeFederativa )
    {
       this.idUnidadeFederativa = idUnidadeFederativa;
    }
    
   @Override
   public void setUnidadeFederativa( UnidadeFederativa val )
   {
      lazyLoad();
      // iguais is given the stored key as well as both entities. When it reports a change and val
      // is null, the key is zeroed: with idUnidadeFederativa 7, the id getter then returns 0
      // instead of a stale 7. A non-null val keeps the old key, but the id getter reads the
      // entity's PK first anyway.
      if (!TypeComparator.iguais(super.getUnidadeFederativa(),val,this.idUnidadeFederativa))
      {
         super.setUnidadeFederativa( val );
         if (val == null)
         {
            this.idUnidadeFederativa = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setCidade( long idCidade )
    {
       this.idCidade = idCidade;
    }
    
   @Override
   public void setCidade( Cidade val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCidade(),val,this.idCidade))
      {
         super.setCidade( val );
         if (val == null)
         {
            this.idCidade = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setLocalFilial( long idLocalFilial )
    {
       this.idLocalFilial = idLocalFilial;
    }
    
   /**
    * LocalFilial and Local share the Local type but have separate keys, so each setter and getter
    * touches only its own id field.
    */
   @Override
   public void setLocalFilial( Local val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLocalFilial(),val,this.idLocalFilial))
      {
         super.setLocalFilial( val );
         if (val == null)
         {
            this.idLocalFilial = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setUsuario( long idUsuario )
    {
       this.idUsuario = idUsuario;
    }
    
   @Override
   public void setUsuario( Usuario val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getUsuario(),val,this.idUsuario))
      {
         super.setUsuario( val );
         if (val == null)
         {
            this.idUsuario = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setGrupoParceiro( long idGrupoParceiro )
    {
       this.idGrupoParceiro = idGrupoParceiro;
    }
    
   @Override
   public void setGrupoParceiro( GrupoParceiro val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getGrupoParceiro(),val,this.idGrupoParceiro))
      {
         super.setGrupoParceiro( val );
         if (val == null)
         {
            this.idGrupoParceiro = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setParceiro( long idParceiro )
    {
       this.idParceiro = idParceiro;
    }
    
   @Override
   public void setParceiro( Parceiro val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getParceiro(),val,this.idParceiro))
      {
         super.setParceiro( val );
         if (val == null)
         {
            this.idParceiro = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setLocal( long idLocal )
    {
       this.idLocal = idLocal;
    }
    
   @Override
   public void setLocal( Local val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getLocal(),val,this.idLocal))
      {
         super.setLocal( val );
         if (val == null)
         {
            this.idLocal = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setGrupoProduto( long idGrupoProduto )
    {
       this.idGrupoProduto = idGrupoProduto;
    }
    
   @Override
   public void setGrupoProduto( GrupoProduto val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getGrupoProduto(),val,this.idGrupoProduto))
      {
         super.setGrupoProduto( val );
         if (val == null)
         {
            this.idGrupoProduto = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setProduto( long idProduto )
    {
       this.idProduto = idProduto;
    }
    
   @Override
   public void setProduto( Produto val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getProduto(),val,this.idProduto))
      {
         super.setProduto( val );
         if (val == null)
         {
            this.idProduto = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setRegiao( long idRegiao )
    {
       this.idRegiao = idRegiao;
    }
    
   @Override
   public void setRegiao( Regiao val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getRegiao(),val,this.idRegiao))
      {
         super.setRegiao( val );
         if (val == null)
         {
            this.idRegiao = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setParceiroFabricante( long idParceiroFabricante )
    {
       this.idParceiroFabricante = idParceiroFabricante;
    }
    
   /**
    * ParceiroFabricante is typed Parceiro like setParceiro, but is tracked through
    * idParceiroFabricante alone.
    */
   @Override
   public void setParceiroFabricante( Parceiro val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getParceiroFabricante(),val,this.idParceiroFabricante))
      {
         super.setParceiroFabricante( val );
         if (val == null)
         {
            this.idParceiroFabricante = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setCultura( long idCultura )
    {
       this.idCultura = idCultura;
    }
    
   @Override
   public void setCultura( Cultura val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCultura(),val,this.idCultura))
      {
         super.setCultura( val );
         if (val == null)
         {
            this.idCultura = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setSafra( long idSafra )
    {
       this.idSafra = idSafra;
    }
    
   @Override
   public void setSafra( Safra val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getSafra(),val,this.idSafra))
      {
         super.setSafra( val );
         if (val == null)
         {
            this.idSafra = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setPlanejamento( long idPlanejamento )
    {
       this.idPlanejamento = idPlanejamento;
    }
    
   @Override
   public void setPlanejamento( Planejamento val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getPlanejamento(),val,this.idPlanejamento))
      {
         super.setPlanejamento( val );
         if (val == null)
         {
            this.idPlanejamento = 0l;
         }
         this.modificado = true;
      }
   }
    
    public void setPlanejamentoAgrupamento( long idPlanejamentoAgrupamento )
    {
       this.idPlanejamentoAgrupamento = idPlanejamentoAgrupamento;
    }
    
   @Override
   public void setPlanejamentoAgrupamento( PlanejamentoAgrupamento val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getPlanejamentoAgrupamento(),val,this.idPlanejamentoAgrupamento))
      {
         super.setPlanejamentoAgrupamento( val );
         if (val == null)
         {
            this.idPlanejamentoAgrupamento = 0l;
         }
         this.modificado = true;
      }
   }
    
   /**
    * Plain values have no key to keep in step, so only the change check and the dirty flag apply;
    * the same holds for setWsVersao.
    */
   @Override
   public void setCodigoERP( String val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoERP(),val))
      {
         super.setCodigoERP( val );
         this.modificado = true;
      }
   }
    
   @Override
   public void setWsVersao( long val )
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(),val))
      {
         super.setWsVersao( val );
         this.modificado = true;
      }
   }
    

    /**
     * Reads the association through super, so it never calls lfl. Example: after
     * setUnidadeFederativa(12L) with no entity attached it returns 12; once an entity with PK 15
     * is set, it returns 15 even though the stored key is still 12.
     */
    public long getIdUnidadeFederativa()
    {
      lazyLoad();
      UnidadeFederativa entity = super.getUnidadeFederativa();
      return (entity == null ? this.idUnidadeFederativa : entity.getPK());
    }
    
    
    public long getIdCidade()
    {
      lazyLoad();
      Cidade entity = super.getCidade();
      return (entity == null ? this.idCidade : entity.getPK());
    }
    
    
    public long getIdLocalFilial()
    {
      lazyLoad();
      Local entity = super.getLocalFilial();
      return (entity == null ? this.idLocalFilial : entity.getPK());
    }
    
    
    public long getIdUsuario()
    {
      lazyLoad();
      Usuario entity = super.getUsuario();
      return (entity == null ? this.idUsuario : entity.getPK());
    }
    
    
    public long getIdGrupoParceiro()
    {
      lazyLoad();
      GrupoParceiro entity = super.getGrupoParceiro();
      return (entity == null ? this.idGrupoParceiro : entity.getPK());
    }
    
    
    public long getIdParceiro()
    {
      lazyLoad();
      Parceiro entity = super.getParceiro();
      return (entity == null ? this.idParceiro : entity.getPK());
    }
    
    
    public long getIdLocal()
    {
      lazyLoad();
      Local entity = super.getLocal();
      return (entity == null ? this.idLocal : entity.getPK());
    }
    
    
    public long getIdGrupoProduto()
    {
      lazyLoad();
      GrupoProduto entity = super.getGrupoProduto();
      return (entity == null ? this.idGrupoProduto : entity.getPK());
    }
    
    
    public long getIdProduto()
    {
      lazyLoad();
      Produto entity = super.getProduto();
      return (entity == null ? this.idProduto : entity.getPK());
    }
    
    
    public long getIdRegiao()
    {
      lazyLoad();
      Regiao entity = super.getRegiao();
      return (entity == null ? this.idRegiao : entity.getPK());
    }
    
    
    public long getIdParceiroFabricante()
    {
      lazyLoad();
      Parceiro entity = super.getParceiroFabricante();
      return (entity == null ? this.idParceiroFabricante : entity.getPK());
    }
    
    
    public long getIdCultura()
    {
      lazyLoad();
      Cultura entity = super.getCultura();
      return (entity == null ? this.idCultura : entity.getPK());
    }
    
    
    public long getIdSafra()
    {
      lazyLoad();
      Safra entity = super.getSafra();
      return (entity == null ? this.idSafra : entity.getPK());
    }
    
    
    public long getIdPlanejamento()
    {
      lazyLoad();
      Planejamento entity = super.getPlanejamento();
      return (entity == null ? this.idPlanejamento : entity.getPK());
    }
    
    
    public long getIdPlanejamentoAgrupamento()
    {
      lazyLoad();
      PlanejamentoAgrupamento entity = super.getPlanejamentoAgrupamento();
      return (entity == null ? this.idPlanejamentoAgrupamento : entity.getPK());
    }
    

   /**
    * Hands the current entity, the stored key and the target class to lfl. The result is written
    * back through super's setter, so it is kept for the next call without raising modificado or
    * going through the overriding setter's null-key reset.
    */
   @Override
   public UnidadeFederativa getUnidadeFederativa()
   {
      lazyLoad();
      UnidadeFederativa field = super.getUnidadeFederativa();
      field = (UnidadeFederativa) this.lfl.loadLazyField(field,this.idUnidadeFederativa,UnidadeFederativa.class);
      super.setUnidadeFederativa( field );
      return field;
   }
    

   @Override
   public Cidade getCidade()
   {
      lazyLoad();
      Cidade field = super.getCidade();
      field = (Cidade) this.lfl.loadLazyField(field,this.idCidade,Cidade.class);
      super.setCidade( field );
      return field;
   }
    

   /**
    * Resolved with idLocalFilial, not idLocal, although both produce a Local.
    */
   @Override
   public Local getLocalFilial()
   {
      lazyLoad();
      Local field = super.getLocalFilial();
      field = (Local) this.lfl.loadLazyField(field,this.idLocalFilial,Local.class);
      super.setLocalFilial( field );
      return field;
   }
    

   @Override
   public Usuario getUsuario()
   {
      lazyLoad();
      Usuario field = super.getUsuario();
      field = (Usuario) this.lfl.loadLazyField(field,this.idUsuario,Usuario.class);
      super.setUsuario( field );
      return field;
   }
    

   @Override
   public GrupoParceiro getGrupoParceiro()
   {
      lazyLoad();
      GrupoParceiro field = super.getGrupoParceiro();
      field = (GrupoParceiro) this.lfl.loadLazyField(field,this.idGrupoParceiro,GrupoParceiro.class);
      super.setGrupoParceiro( field );
      return field;
   }
    

   @Override
   public Parceiro getParceiro()
   {
      lazyLoad();
      Parceiro field = super.getParceiro();
      field = (Parceiro) this.lfl.loadLazyField(field,this.idParceiro,Parceiro.class);
      super.setParceiro( field );
      return field;
   }
    

   @Override
   public Local getLocal()
   {
      lazyLoad();
      Local field = super.getLocal();
      field = (Local) this.lfl.loadLazyField(field,this.idLocal,Local.class);
      super.setLocal( field );
      return field;
   }
    

   @Override
   public GrupoProduto getGrupoProduto()
   {
      lazyLoad();
      GrupoProduto field = super.getGrupoProduto();
      field = (GrupoProduto) this.lfl.loadLazyField(field,this.idGrupoProduto,GrupoProduto.class);
      super.setGrupoProduto( field );
      return field;
   }
    

   @Override
   public Produto getProduto()
   {
      lazyLoad();
      Produto field = super.getProduto();
      field = (Produto) this.lfl.loadLazyField(field,this.idProduto,Produto.class);
      super.setProduto( field );
      return field;
   }
    

   @Override
   public Regiao getRegiao()
   {
      lazyLoad();
      Regiao field = super.getRegiao();
      field = (Regiao) this.lfl.loadLazyField(field,this.idRegiao,Regiao.class);
      super.setRegiao( field );
      return field;
   }
    

   /**
    * Uses idParceiroFabricante; mixing it up with idParceiro would load the wrong partner.
    */
   @Override
   public Parceiro getParceiroFabricante()
   {
      lazyLoad();
      Parceiro field = super.getParceiroFabricante();
      field = (Parceiro) this.lfl.loadLazyField(field,this.idParceiroFabricante,Parceiro.class);
      super.setParceiroFabricante( field );
      return field;
   }
    

   @Override
   public Cultura getCultura()
   {
      lazyLoad();
      Cultura field = super.getCultura();
      field = (Cultura) this.lfl.loadLazyField(field,this.idCultura,Cultura.class);
      super.setCultura( field );
      return field;
   }
    

   @Override
   public Safra getSafra()
   {
      lazyLoad();
      Safra field = super.getSafra();
      field = (Safra) this.lfl.loadLazyField(field,this.idSafra,Safra.class);
      super.setSafra( field );
      return field;
   }
    

   @Override
   public Planejamento getPlanejamento()
   {
      lazyLoad();
      Planejamento field = super.getPlanejamento();
      field = (Planejamento) this.lfl.loadLazyField(field,this.idPlanejamento,Planejamento.class);
      super.setPlanejamento( field );
      return field;
   }
    

   @Override
   public PlanejamentoAgrupamento getPlanejamentoAgrupamento()
   {
      lazyLoad();
      PlanejamentoAgrupamento field = super.getPlanejamentoAgrupamento();
      field = (PlanejamentoAgrupamento) this.lfl.loadLazyField(field,this.idPlanejamentoAgrupamento,PlanejamentoAgrupamento.class);
      super.setPlanejamentoAgrupamento( field );
      return field;
   }
    

    /**
     * Collections have no key field here; this getter only waits for the pending whole-object load
     * before returning the superclass list, as getPlanItemHierarquiaList does.
     */
    @Override
    public List getPlanejamentoItemDeleteList()
    {
      lazyLoad();
      return super.getPlanejamentoItemDeleteList();
    }
    

    @Override
    public List getPlanItemSuperiorList()
    {
      return super.getPlanItemSuperiorList();
    }
    

    @Override
    public List getPlanItemHierarquiaList()
    {
      lazyLoad();
      return super.getPlanItemHierarquiaList();
    }
    

}
