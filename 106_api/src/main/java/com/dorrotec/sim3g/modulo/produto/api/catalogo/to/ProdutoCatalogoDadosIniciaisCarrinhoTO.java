/*
 * Read-only holder of one product's data: an id kept as a String, a list of packaging options as
 * combo entries, the chosen packaging and a BigDecimal quantity. Values are set only by the
 * constructor, and no setters exist.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class ProdutoCatalogoDadosIniciaisCarrinhoTO
{
   private List<ComboTO> produtoEmbalagemLista;
   private ComboTO embalagemAtual;
   private BigDecimal quantidadeAtual;
   private String idProduto;

   /**
    * Arguments are stored as passed, with no null checks or copies. A caller that later changes
    * the list also changes what getProdutoEmbalagemLista returns, and embalagemAtual is never
    * checked against that list.
    */
   public ProdutoCatalogoDadosIniciaisCarrinhoTO(String idProduto, List<ComboTO> produtoEmbalagemLista, ComboTO embalagemAtual, BigDecimal quantidadeAtual)
   {
      this.idProduto = idProduto;
      this.produtoEmbalagemLista = produtoEmbalagemLista;
      this.embalagemAtual = embalagemAtual;
      this.quantidadeAtual = quantidadeAtual;
   }

   /**
    * Retorna o atributo produtoEmbalagemLista.
    * 
    * @return List<ComboTO>
    */
   public List<ComboTO> getProdutoEmbalagemLista()
   {
      return produtoEmbalagemLista;
   }

   /**
    * Retorna o atributo embalagemAtual.
    * 
    * @return ComboTO
    */
   public ComboTO getEmbalagemAtual()
   {
      return embalagemAtual;
   }

   /**
    * Retorna o atributo quantidadeAtual.
    * 
    * @return BigDecimal
    */
   public BigDecimal getQuantidadeAtual()
   {
      return quantidadeAtual;
   }

   /**
    * Retorna o atributo idProduto.
    * 
    * @return String
    */
   public String getIdProduto()
   {
      return idProduto;
   }

}
