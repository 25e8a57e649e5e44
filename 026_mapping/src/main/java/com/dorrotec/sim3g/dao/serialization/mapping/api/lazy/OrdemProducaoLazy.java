/*
 * Lazily filled, change-tracked version of OrdemProducao, with Produto, supplier Parceiro and
 * branch Local references held as ids until resolved through the ILazyFieldLoader. lazyLoad runs
 * for the id setter, the date setters and getters, setCodigoERP and setWsVersao. The reference
 * setters and getters, and the quantity, balance, active flag, order number and purchase price
 * accessors, work on the current fields without calling it. Every setter here sets modificado only
 * when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;
import java.util.Date;

public class OrdemProducaoLazy extends OrdemProducao implements ILazy
{
 
   private static final long serialVersionUID = 1L;

   /**
    * One key per reference, used while the matching object is not attached and zeroed when that
    * reference is set to null.
    */
   private long idProduto,
                idParceiroFornecedor,
                idLocalFilial;
    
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
    * Runs the loader once; it stays set if load throws, so a later call retries.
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

   public void setIdOrdemProducao(long pIdOrdemProducao)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getIdOrdemProducao(), pIdOrdemProducao))
      {
         super.setIdOrdemProducao(pIdOrdemProducao);
         modificado = true;
      }
   }

   public void setProduto(long pIdProduto)
   {
      idProduto = pIdProduto;
   }
      
   /**
    * Compares against the parent's current Produto and the stored key, without loading first.
    */
   public void setProduto(Produto pProduto)
   {
      if (!TypeComparator.iguais(super.getProduto(), pProduto, idProduto))
      {
         super.setProduto(pProduto);
         
         if(pProduto == null)
         {
            // Zeroing the key keeps getIdProduto at 0 after the product is removed.
            idProduto = 0;
         }
                        
         modificado = true;
      }
   }

   public void setDataInicioOrdem(Date pDataInicioOrdem)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataInicioOrdem(), pDataInicioOrdem))
      {
         super.setDataInicioOrdem(pDataInicioOrdem);
         modificado = true;
      }
   }

   public void setDataFimOrdem(Date pDataFimOrdem)
   {
      lazyLoad();
      if (!TypeComparator.iguais(super.getDataFimOrdem(), pDataFimOrdem))
      {
         super.setDataFimOrdem(pDataFimOrdem);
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

   public void setSaldo(BigDecimal pSaldo)
   {
      if (!TypeComparator.iguais(super.getSaldo(), pSaldo))
      {
         super.setSaldo(pSaldo);
         modificado = true;
      }
   }

   public void setIdnAtivo(byte pIdnAtivo)
   {
      if (!TypeComparator.iguais(super.getIdnAtivo(), pIdnAtivo))
      {
         super.setIdnAtivo(pIdnAtivo);
         modificado = true;
      }
   }

   public void setNumeroPedido(String pNumeroPedido)
   {
      if (!TypeComparator.iguais(super.getNumeroPedido(), pNumeroPedido))
      {
         super.setNumeroPedido(pNumeroPedido);
         modificado = true;
      }
   }

   public void setParceiroFornecedor(long pIdParceiroFornecedor)
   {
      idParceiroFornecedor = pIdParceiroFornecedor;
   }
      
   /**
    * The supplier reference follows the same rule as Produto: compare with the stored key,
    * replace, and zero the key on null.
    */
   public void setParceiroFornecedor(Parceiro pParceiroFornecedor)
   {
      if (!TypeComparator.iguais(super.getParceiroFornecedor(), pParceiroFornecedor, idParceiroFornecedor))
      {
         super.setParceiroFornecedor(pParceiroFornecedor);
         
         if(pParceiroFornecedor == null)
         {
            idParceiroFornecedor = 0;
         }
                        
         modificado = true;
      }
   }

   public void setLocalFilial(long pIdLocalFilial)
   {
      idLocalFilial = pIdLocalFilial;
   }
      
   /**
    * The branch reference is handled the same way, with idLocalFilial as the fallback key.
    */
   public void setLocalFilial(Local pLocalFilial)
   {
      if (!TypeComparator.iguais(super.getLocalFilial(), pLocalFilial, idLocalFilial))
      {
         super.setLocalFilial(pLocalFilial);
         
         if(pLocalFilial == null)
         {
            idLocalFilial = 0;
         }
                        
         modificado = true;
      }
   }

   public void setPrecoCompra(BigDecimal pPrecoCompra)
   {
      if (!TypeComparator.iguais(super.getPrecoCompra(), pPrecoCompra))
      {
         super.setPrecoCompra(pPrecoCompra);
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
   
   /**
    * Reads the attached product or the stored key without calling lazyLoad, so it reflects only
    * what has been set so far; with no product and key 9, it returns 9.
    */
   public long getIdProduto()
   {
      Produto entity = super.getProduto();
      return (entity == null ? idProduto : entity.getPK());
   }

   public long getIdParceiroFornecedor()
   {
      Parceiro entity = super.getParceiroFornecedor();
      return (entity == null ? idParceiroFornecedor : entity.getPK());
   }

   public long getIdLocalFilial()
   {
      Local entity = super.getLocalFilial();
      return (entity == null ? idLocalFilial : entity.getPK());
   }
   
   public Produto getProduto()
   {
      Produto o = super.getProduto();
      
      // The field loader must already be set; it receives the current product and key and returns
      // the object to keep.
      o = (Produto)lfl.loadLazyField(o, idProduto, Produto.class);
      
      // Writing back through the parent setter caches the result and leaves modificado unchanged.
      super.setProduto(o);
      
      return o;
   }

   public Parceiro getParceiroFornecedor()
   {
      Parceiro o = super.getParceiroFornecedor();
      
      o = (Parceiro)lfl.loadLazyField(o, idParceiroFornecedor, Parceiro.class);
      
      super.setParceiroFornecedor(o);
      
      return o;
   }

   public Local getLocalFilial()
   {
      Local o = super.getLocalFilial();
      
      o = (Local)lfl.loadLazyField(o, idLocalFilial, Local.class);
      
      super.setLocalFilial(o);
      
      return o;
   }

   /**
    * Dates are read only after lazyLoad, so they hold the stored values and not the unfilled
    * defaults.
    */
   public Date getDataInicioOrdem()
   {
      lazyLoad();
      return super.getDataInicioOrdem();
   }
   
   public Date getDataFimOrdem()
   {
      lazyLoad();
      return super.getDataFimOrdem();
   }
   
   /**
    * The remaining getters delegate straight to the parent and do not trigger lazyLoad.
    */
   public BigDecimal getQuantidade()
   {
      return super.getQuantidade();
   }
   
   public BigDecimal getSaldo()
   {
      return super.getSaldo();
   }
   
   public byte getIdnAtivo()
   {
      return super.getIdnAtivo();
   }
   
   public String getNumeroPedido()
   {
      return super.getNumeroPedido();
   }
   
   public BigDecimal getPrecoCompra()
   {
      return super.getPrecoCompra();
   }
}
