/*
 * Fetches the Linha records whose ids arrive as a Long array in IDLINHAARRAY and stores them under
 * LINHALIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;

import java.util.Arrays;
import java.util.List;

public class BuscaLinhaListPorIdsBO implements ICommand {
   public void execute(Context contexto) throws Exception {
      Long[] arrayIds = (Long[]) contexto.get("IDLINHAARRAY");
      ILinhaDAO dao = (ILinhaDAO) DAOFactory.getDao(Linha.class);
      // Arrays.asList wraps the array without copying it; a null array throws NullPointerException
      // here.
      List linhas = dao.busca(Arrays.asList(arrayIds));
      contexto.set("LINHALIST", linhas);
   }
}
