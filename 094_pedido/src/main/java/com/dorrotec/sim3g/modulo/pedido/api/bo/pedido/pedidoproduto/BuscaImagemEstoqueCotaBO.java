/*
 * Chooses the stock icon from the user's quota instead of the stock entry, stored under the same
 * IMAGEMESTOQUE key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;

import java.math.BigDecimal;

public class BuscaImagemEstoqueCotaBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {
    ControleCotaUsuario cota = (ControleCotaUsuario) contexto
        .getUnsafe("CONTROLECOTAUSUARIO");
    String imagem = "vermelho16.png";
    if (cota != null)
    {
      // Green only for available quantity above zero; no quota, zero or negative stays red.
      if (BigDecimal.valueOf(0).compareTo(cota.getQuantidadeDisponivel()) < 0)
      {
        imagem = "verde16.png";
      }
    }

    contexto.set("IMAGEMESTOQUE", imagem);
  }
}
