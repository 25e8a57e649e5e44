/*
 * Lazily filled, change-tracked version of Pacote whose Produto reference is kept as an id until
 * getProduto resolves it through the ILazyFieldLoader. lazyLoad runs the ILazyLoader once before
 * the setters and the product getters use the data. Each setter sets modificado only when the
 * value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.util.List;

public class PacoteLazy extends Pacote implements ILazy
{
 
   private static final long serialVersionUID = 1L;

   /**
    * Product key used while no Produto object is attached; reset to 0 when the product is set to
    * null.
    */
   private long idProduto;
    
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

   public void setIdPacote(long pIdPacote)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdPacote(), pIdPacote))
      {
         super.setIdPacote(pIdPacote);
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
      // The comparison also gets the stored key, so an id-only product can be compared with an
      // object.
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

   public void setCodigoERP(String pCodigoERP)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getCodigoERP(), pCodigoERP))
      {
         super.setCodigoERP(pCodigoERP);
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
   
   public long getIdProduto()
   {
      lazyLoad();
      
      Produto entity = super.getProduto();
      // Returns the attached product's PK, or the stored key if none is attached, for example 5
      // after setProduto(5L).
      return (entity == null ? idProduto : entity.getPK());
   }
   
   public Produto getProduto()
   {
      lazyLoad();
      
      Produto o = super.getProduto();
      
      // Requires the field loader to be set; the resolved product is stored through the parent
      // setter so modificado stays as it was.
      o = (Produto)lfl.loadLazyField(o, idProduto, Produto.class);
      
      super.setProduto(o);
      
      return o;
   }

   /**
    * Passes the parent's list through without calling lazyLoad.
    */
   public List getPacoteProdutoList()
   {
      return super.getPacoteProdutoList();
   }
}
