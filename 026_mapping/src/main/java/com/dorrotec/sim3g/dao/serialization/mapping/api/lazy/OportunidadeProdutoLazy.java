/*
 * Wraps an OportunidadeProduto so its data can be filled on first use and its changes tracked. An
 * ILazyLoader, once set, fills the object the first time lazyLoad runs, and most setters and
 * getters call lazyLoad first. The Oportunidade and Produto references start as bare ids until
 * their getters ask the ILazyFieldLoader to resolve them. Each setter compares the old and new
 * value through TypeComparator and sets modificado only on a real change, so a caller can clear
 * the flag with setModificado(false) and later ask modificado() whether anything changed since.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class OportunidadeProdutoLazy extends OportunidadeProduto implements ILazy
{
 
   private static final long serialVersionUID = 1L;

   /**
    * Foreign keys kept while the referenced entity is not attached; after setProduto(42L) with no
    * Produto object, getIdProduto reports 42.
    */
   private long idOportunidade,
                idProduto;
    
   /**
    * Pending whole-object loader; non-null means the data has not been loaded yet.
    */
   private ILazyLoader lazyLoader;
   
   private ILazyFieldLoader lfl;

   private boolean modificado = false;
 
   public void setLazyLoader(ILazyLoader pLl)
   {
      lazyLoader = pLl;
   }

   public void setLazyFieldLoader(ILazyFieldLoader pLfl)
   {
      lfl = pLfl;      
   }
   
   /**
    * The field is cleared only after load returns, so a load that throws is retried on the next
    * call, and a successful one never runs again.
    */
   public void lazyLoad()
   {
      if(lazyLoader != null)
      {
         lazyLoader.load(this);
   
         lazyLoader = null;
      }
   }
   
   public void setModificado(boolean pStatus)
   {
      modificado = pStatus;
   }
   
   public boolean modificado()
   {
      return modificado;
   }

   public void setIdOportunidadeProduto(long pIdOportunidadeProduto)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdOportunidadeProduto(), pIdOportunidadeProduto))
      {
         super.setIdOportunidadeProduto(pIdOportunidadeProduto);
         modificado = true;
      }
   }

   /**
    * Stores the key only, with no load and no change flag, as when the object is filled from
    * stored data.
    */
   public void setOportunidade(long pIdOportunidade)
   {
      idOportunidade = pIdOportunidade;
   }
      
   public void setOportunidade(Oportunidade pOportunidade)
   {
      lazyLoad();
      // The stored id is passed along so the comparison can account for the key when no entity has
      // been attached yet.
      if (!TypeComparator.iguais(super.getOportunidade(), pOportunidade, idOportunidade))
      {
         super.setOportunidade(pOportunidade);
         
         // Clearing the reference also clears the key, so getIdOportunidade then returns 0 and not
         // an old id.
         if(pOportunidade == null)
         {
            idOportunidade = 0;
         }
                        
         modificado = true;
      }
   }

   public void setProduto(long pIdProduto)
   {
      idProduto = pIdProduto;
   }
      
   public void setProduto(Produto pProduto)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getProduto(), pProduto, idProduto))
      {
         super.setProduto(pProduto);
         
         if(pProduto == null)
         {
            idProduto = 0;
         }
                        
         modificado = true;
      }
   }

   public void setQuantidade(BigDecimal pQuantidade)
   {
      if (!TypeComparator.iguais(super.getQuantidade(), pQuantidade))
      {
         super.setQuantidade(pQuantidade);
         modificado = true;
      }
   }

   public void setValor(BigDecimal pValor)
   {
      if (!TypeComparator.iguais(super.getValor(), pValor))
      {
         super.setValor(pValor);
         modificado = true;
      }
   }

   public void setIdnExportadoErp(byte pIdnExportadoErp)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdnExportadoErp(), pIdnExportadoErp))
      {
         super.setIdnExportadoErp(pIdnExportadoErp);
         modificado = true;
      }
   }

   public void setCodigoErp(String pCodigoErp)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoErp(), pCodigoErp))
      {
         super.setCodigoErp(pCodigoErp);
         modificado = true;
      }
   }

   public void setWsVersao(long pWsVersao)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getWsVersao(), pWsVersao))
      {
         super.setWsVersao(pWsVersao);
         modificado = true;
      }
   }
   
   public long getIdOportunidade()
   {
      lazyLoad();
      
      Oportunidade entity = super.getOportunidade();
      // An attached entity wins over the stored key: with idOportunidade 42 and an entity whose PK
      // is 7, this returns 7.
      return (entity == null ? idOportunidade : entity.getPK());
   }

   public long getIdProduto()
   {
      lazyLoad();
      
      Produto entity = super.getProduto();
      return (entity == null ? idProduto : entity.getPK());
   }
   
   public Oportunidade getOportunidade()
   {
      lazyLoad();
      
      Oportunidade o = super.getOportunidade();
      
      // The field loader must be set before this runs, or this line throws NullPointerException;
      // it receives the current entity and the stored id.
      o = (Oportunidade)lfl.loadLazyField(o, idOportunidade, Oportunidade.class);
      
      // Caches the result through the parent setter, skipping this class's comparison, so
      // resolving a reference does not mark the object modified.
      super.setOportunidade(o);
      
      return o;
   }

   public Produto getProduto()
   {
      lazyLoad();
      
      Produto o = super.getProduto();
      
      o = (Produto)lfl.loadLazyField(o, idProduto, Produto.class);
      
      super.setProduto(o);
      
      return o;
   }

   public BigDecimal getQuantidade()
   {
      return super.getQuantidade();
   }
   
   public BigDecimal getValor()
   {
      return super.getValor();
   }
}
