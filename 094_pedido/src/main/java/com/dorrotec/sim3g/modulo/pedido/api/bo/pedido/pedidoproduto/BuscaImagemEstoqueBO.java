/*
 * Chooses the stock icon: green only when a stock entry exists with a quantity above zero, red
 * otherwise.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Estoque;

import java.math.BigDecimal;

public class BuscaImagemEstoqueBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    Estoque estoque = (Estoque) contexto.get("ESTOQUE");
    String imagem = "vermelho16.png";
    if (estoque != null)
    {
      // Zero or negative quantity stays red.
      if (BigDecimal.valueOf(0).compareTo(estoque.getQuantidade()) < 0)
      {
        imagem = "verde16.png";
      }
    }

    contexto.set("IMAGEMESTOQUE", imagem);
  }
}
