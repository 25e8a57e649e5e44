/*
 * Delegates product search to whichever command BuscaProdutoBOFactory.getBO picks from the
 * context, then runs it on that same context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.util.BuscaProdutoBOFactory;

public class BuscaProdutoGenericaBO implements ICommand {

   public void execute(Context contexto) throws Exception {

      ICommand bo = BuscaProdutoBOFactory.getBO(contexto);
      bo.execute(contexto);
   }

}
