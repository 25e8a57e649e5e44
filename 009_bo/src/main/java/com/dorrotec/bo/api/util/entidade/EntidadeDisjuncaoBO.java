/*
 * Command that reads two lists from the context, combines them with EntityListUtils.disjuncao and
 * writes the result back over the first key.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class EntidadeDisjuncaoBO implements ICommand
{
  private String filtrado;
  private String filtro;

  public EntidadeDisjuncaoBO(String filtrado, String filtro)
  {
    this.filtrado = filtrado;
    this.filtro = filtro;
  }

  public void execute(Context contexto) throws Exception
  {
    List filtradoList = (List) contexto.get(filtrado);
    List filtroList = (List) contexto.get(filtro);

    List resultante = EntityListUtils.disjuncao(filtradoList, filtroList);
    // The filtro list is left in place; only the entry under the filtrado key is replaced.
    contexto.set(filtrado, resultante);
  }
}
