package com.dorrotec.sim3g.modulo.produto.api.catalogo.interfaces;

import com.dorrotec.sim3g.modulo.produto.api.catalogo.to.ProdutoCatalogoPaginaTO;

import java.util.List;

/**
 * Page navigation over a catalog built from the list given to setPaginas. The current index is the
 * only navigation state. getProximaPagina, getPaginaAnterior and getPaginaEmBranco read pages
 * relative to that index without moving it. Callers check hasProximaPagina or hasPaginaAnterior
 * before showing a neighbouring page. The index from getIndiceDaPaginaAtual is not meant for
 * display; getNumeroDaPaginaAtualParaExibicao gives the number shown to the user.
 */
public interface ICatalogo
{

   /**
    * Retorna uma lista de {@link ProdutoCatalogoPaginaTO} com as páginas do catálogo de produto.
    * 
    * @return List<ProdutoCatalogoPaginaTO>, lista de paginas do catálogo de produtos.
    */
   List<ProdutoCatalogoPaginaTO> getPaginas();

   /**
    * Método onde se deve passar a lista de páginas como parâmetro para
    * que a partir dela seja montado o catálogo de produtos.
    * 
    * @param paginas Uma lista de paginas de produto àgrupadas por gruas.
    */
   void setPaginas(List<ProdutoCatalogoPaginaTO> paginas);

   /**
    * Retorna a página atual de acesso ao catálogo e qual deve ser exibida pelo próximo refresh de página.
    * 
    * @return {@link IPaginaCatalogo} interface que armazena a página do catálogo.
    */
   IPaginaCatalogo getPaginaAtual();

   /**
    * Retorna a página seguinte partindo do índice da página atual.
    * Não afeta o índice atual.
    * 
    * @return {@link IPaginaCatalogo} interface que armazena a página do catálogo.
    */
   IPaginaCatalogo getProximaPagina();

   /**
    * Retorna a página anterior partindo do índice da página atual
    * Não afeta o índice atual.
    * 
    * @return {@link IPaginaCatalogo} interface que armazena a página do catálogo.
    */
   IPaginaCatalogo getPaginaAnterior();

   /**
    * Retorna a página que deve ser apresentada em branco para o usuário partindo do índice da página atual.
    * Não afeta o índice atual.
    * 
    * @return {@link IPaginaCatalogo} interface que armazena a página do catálogo.
    */
   IPaginaCatalogo getPaginaEmBranco();

   /**
    * Retorna o índice da página que exibido.
    * 
    * @return int, o índice da página.
    */
   int getIndiceDaPaginaAtual();

   /**
    * Retorna o valor do índice da página para ser exibido em escala de numeração humana.
    * 
    * @return int, número da página.
    */
   int getNumeroDaPaginaAtualParaExibicao();

   /**
    * Retorna o número máximo de páginas para ser exibido em uma visão humana da interface gráfica.
    * 
    * @return int, número de página.
    */
   int getNumeroMaximoDePaginasParaExibicao();

   /**
    * Verifica se o índice informado é válido.
    * 
    * @param indice
    * @return boolean
    */
   boolean verificarValidadeIndice(int indice);

   /**
    * Retorna <code>true</code> caso a próxima página seja uma página de dados válida/possível de trasição.
    * 
    * @return boolean
    */
   boolean hasProximaPagina();

   /**
    * Retorna <code>true</code> caso a página anterior seja uma página de dados válida/possível de trasição.
    * 
    * @return boolean
    */
   boolean hasPaginaAnterior();

}
