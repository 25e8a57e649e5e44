package com.dorrotec.sim3g.modulo.produto.api.catalogo.to;

import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.EOpcoesExibicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Starting data for the paged catalog view: the previous, current and next pages plus counters
 * already formatted as text. Only grupoProdutoItens is final; every other field can be replaced
 * through its setter.
 */
public class ProdutoCatalogoDadosIniciaisPaginacaoTO
{
   private ProdutoCatalogoPaginaTO paginaAnterior;
   private ProdutoCatalogoPaginaTO paginaAtual;
   private ProdutoCatalogoPaginaTO paginaPosterior;
   private String numeroPaginaAtual;
   private String numeroPaginaTotal;
   private String numeroDeItens;
   private final List<ComboTO> grupoProdutoItens;

   /**
    * The numeroDeProdutos argument is stored in numeroDeItens. Argument order differs from field
    * order, so match positions carefully.
    */
   public ProdutoCatalogoDadosIniciaisPaginacaoTO(List<ComboTO> grupoProdutoItens, String numeroPaginaAtual, String numeroPaginaTotal, String numeroDeProdutos,
                                                  ProdutoCatalogoPaginaTO paginaAnterior, ProdutoCatalogoPaginaTO paginaAtual, ProdutoCatalogoPaginaTO paginaPosterior)
   {
      super();
      this.grupoProdutoItens = grupoProdutoItens;
      this.numeroPaginaAtual = numeroPaginaAtual;
      this.numeroPaginaTotal = numeroPaginaTotal;
      this.paginaAnterior = paginaAnterior;
      this.paginaAtual = paginaAtual;
      this.paginaPosterior = paginaPosterior;
      this.numeroDeItens = numeroDeProdutos;
   }

   /**
    * Retorna o atributo numeroPaginaAtual.
    * 
    * @return String
    */
   public String getNumeroPaginaAtual()
   {
      return numeroPaginaAtual;
   }

   /**
    * Passa por parâmetro e altera o atributo numeroPaginaAtual.
    * 
    * @param String numeroPaginaAtual
    */
   public void setNumeroPaginaAtual(String numeroPaginaAtual)
   {
      this.numeroPaginaAtual = numeroPaginaAtual;
   }

   /**
    * Retorna o atributo numeroPaginaTotal.
    * 
    * @return String
    */
   public String getNumeroPaginaTotal()
   {
      return numeroPaginaTotal;
   }

   /**
    * Passa por parâmetro e altera o atributo numeroPaginaTotal.
    * 
    * @param String numeroPaginaTotal
    */
   public void setNumeroPaginaTotal(String numeroPaginaTotal)
   {
      this.numeroPaginaTotal = numeroPaginaTotal;
   }

   /**
    * Retorna o atributo paginaAnterior.
    * 
    * @return ProdutoCatalogoPaginaTO
    */
   public ProdutoCatalogoPaginaTO getPaginaAnterior()
   {
      return paginaAnterior;
   }

   /**
    * Passa por parâmetro e altera o atributo paginaAnterior.
    * 
    * @param ProdutoCatalogoPaginaTO paginaAnterior
    */
   public void setPaginaAnterior(ProdutoCatalogoPaginaTO paginaAnterior)
   {
      this.paginaAnterior = paginaAnterior;
   }

   /**
    * Retorna o atributo paginaAtual.
    * 
    * @return ProdutoCatalogoPaginaTO
    */
   public ProdutoCatalogoPaginaTO getPaginaAtual()
   {
      return paginaAtual;
   }

   /**
    * Passa por parâmetro e altera o atributo paginaAtual.
    * 
    * @param ProdutoCatalogoPaginaTO paginaAtual
    */
   public void setPaginaAtual(ProdutoCatalogoPaginaTO paginaAtual)
   {
      this.paginaAtual = paginaAtual;
   }

   /**
    * Retorna o atributo paginaPosterior.
    * 
    * @return ProdutoCatalogoPaginaTO
    */
   public ProdutoCatalogoPaginaTO getPaginaPosterior()
   {
      return paginaPosterior;
   }

   /**
    * Passa por parâmetro e altera o atributo paginaPosterior.
    * 
    * @param ProdutoCatalogoPaginaTO paginaPosterior
    */
   public void setPaginaPosterior(ProdutoCatalogoPaginaTO paginaPosterior)
   {
      this.paginaPosterior = paginaPosterior;
   }

   /**
    * Retorna o atributo numeroDeItens.
    * 
    * @return String
    */
   public String getNumeroDeItens()
   {
      return numeroDeItens;
   }

   /**
    * Passa por parâmetro e altera o atributo numeroDeItens.
    * 
    * @param String numeroDeProdutos
    */
   public void setNumeroDeItens(String numeroDeProdutos)
   {
      this.numeroDeItens = numeroDeProdutos;
   }

   /**
    * Retorna o atributo grupoProdutoItens.
    * 
    * @return List<ComboTO>
    */
   public List<ComboTO> getGrupoProdutoItens()
   {
      return grupoProdutoItens;
   }

   /**
    * Builds a new list on every call, in fixed order: a heading entry, the three EOpcoesExibicao
    * options, a "Grupos" heading, then every product group.
    */
   public List<ComboTO> getItensMenuDeExibicao()
   {
      List<ComboTO> listaItensMenu = new ArrayList<ComboTO>();
      // Both heading entries use id 0, so the two headings cannot be told apart by id alone.
      listaItensMenu.add(new ComboTO(0l, AppMessages.get("standard.produto.catalogo.filtro.opcoes.exibicao")));
      listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_TODOS.getValor(), EOpcoesExibicao.MOSTRAR_TODOS.getDescricao()));
      listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_CARRINHO.getValor(), EOpcoesExibicao.MOSTRAR_CARRINHO.getDescricao()));
      listaItensMenu.add(new ComboTO(EOpcoesExibicao.MOSTRAR_LANCAMENTOS.getValor(), EOpcoesExibicao.MOSTRAR_LANCAMENTOS.getDescricao()));
      listaItensMenu.add(new ComboTO(0l, "Grupos"));
      // The constructor accepts a null group list, but addAll throws NullPointerException on null.
      // The list must therefore be non-null before this menu is built.
      listaItensMenu.addAll(grupoProdutoItens);
      return listaItensMenu;
   }

}
