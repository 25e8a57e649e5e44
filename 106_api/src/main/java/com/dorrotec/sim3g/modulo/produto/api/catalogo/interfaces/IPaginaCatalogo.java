package com.dorrotec.sim3g.modulo.produto.api.catalogo.interfaces;

import java.util.List;

/**
 * One catalog page holds a single item shown in detail plus the items shown small in a grid. The
 * two are set separately, and nothing here requires the detailed item to be in the grid.
 */
public interface IPaginaCatalogo
{

   /**
    * Retorna o item com informação detalhada para ser exibido.
    * 
    * @return IItemCatalogoVO informação detalhada a respeito do item.
    */
   IItemCatalogoVO getItemPaginaInformacao();

   /**
    * Passa o item que será exibido nos detalhes.
    * 
    * @param itemPaginaInformacao
    */
   void setItemPaginaInformacao(IItemCatalogoVO itemPaginaInformacao);

   /**
    * Retorna a lista de itens que serão exibidos na paǵina do catálogo em forma de grade, ou seja, visão pequena.
    * 
    * @return List<IItemCatalogoVO> lista de itens que irão para a grade da página.
    */
   List<IItemCatalogoVO> getItensDaPaginaGrade();

   /**
    * Adiciona uma lista de itens que serão exibidos na paǵina do catálogo em forma de grade.
    * 
    * @param itensDaPaginaGrade lista de itens que irão para a grade da página.
    */
   void setItensDaPaginaGrade(List<IItemCatalogoVO> itensDaPaginaGrade);

}
