/*
 * Pairs one product group, held as a combo entry, with the list of catalog products under it.
 * ICatalogo exchanges lists of these through getPaginas and setPaginas.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.to;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoCatalogoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ProdutoCatalogoPaginaTO
{

   private ComboTO grupoProduto;
   private List<ProdutoCatalogoTO> produtos;

   /**
    * Without setters, both references stay fixed after construction, but the list's contents can
    * still change.
    */
   public ProdutoCatalogoPaginaTO(ComboTO grupoProduto, List<ProdutoCatalogoTO> produtos)
   {
      this.grupoProduto = grupoProduto;
      this.produtos = produtos;
   }

   /**
    * Retorna o atributo grupoProduto.
    * 
    * @return ComboTO
    */
   public ComboTO getGrupoProduto()
   {
      return grupoProduto;
   }

   /**
    * Retorna o atributo produtos.
    * 
    * @return List<ProdutoCatalogoTO>
    */
   public List<ProdutoCatalogoTO> getProdutos()
   {
      return produtos;
   }

}
