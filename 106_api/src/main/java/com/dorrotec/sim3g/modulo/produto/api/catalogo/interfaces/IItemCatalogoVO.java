package com.dorrotec.sim3g.modulo.produto.api.catalogo.interfaces;

import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

/**
 * Read-only view of one catalog product, used as the detailed item of a page and as a grid cell.
 * No setters are declared, so implementations decide where values come from. The quantity sold
 * refers to a chosen period.
 */
public interface IItemCatalogoVO
{

   /**
    * Retorna o atributo boolean idnLancamento.
    * 
    * @return boolean
    */
   boolean isLancamento();

   /**
    * Retorna o id do produto que no catálogo está sendo escolhido para ser detalhado como item da informação da página.
    * 
    * @return long, a identificação única do produto.
    */
   long getIdProduto();

   /**
    * Retorna o grupo do produto que no catálogo está sendo escolhido para ser detalhado como item da informação da página.
    * 
    * @return String.
    */
   String getGrupoProduto();

   /**
    * Retorna o nome do produto que no catálogo está sendo escolhido para ser detalhado como item da informação da página.
    * 
    * @return String, o nome do produto.
    */
   String getDescricao();

   /**
    * Retorna a quantidade vendida do produto em questão no período escolhido.
    * 
    * @return BigDecimal, a quantidade do produto.
    */
   BigDecimal getQuantidadeVendida();

   /**
    * Retorna a unidade de medida do produto.
    * 
    * @return String.
    */
   String getUnidadeMedida();

   /**
    * Retorna a imagem padrão do produto.
    * 
    * @return IImagem.
    */
   IImagem getImagemPadraoDoProduto();

}
