/*
 * Command that copies context values from source keys to destination keys, optionally removing the
 * source. The add calls build three parallel lists that execute walks by index, so the mappings
 * run in the order they were added.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.ArrayList;
import java.util.List;

public class ConversorBO implements ICommand
{
  private List chavesOrigem = new ArrayList();
  private List chavesDestino = new ArrayList();
  private List removerOrigem = new ArrayList();

  public ConversorBO()
  {
  }

  public void execute(Context contexto) throws Exception
  {
    for (int i = 0; i < chavesOrigem.size(); i++)
    {
      Object objeto = contexto.get((String) chavesOrigem.get(i));
      contexto.set((String) chavesDestino.get(i), objeto);
      // Removal happens after the copy, so a pair whose source and destination are the same key
      // ends with that key removed.
      if (((Boolean) removerOrigem.get(i)).booleanValue())
      {
        contexto.remove((String) chavesOrigem.get(i));
      }
    }
  }

  public ConversorBO add(String chaveOrigem, String chaveDestino)
  {
    return add(chaveOrigem, chaveDestino, false);
  }

  public ConversorBO add(String chaveOrigem, String chaveDestino, boolean removerChaveOrigem)
  {
    chavesOrigem.add(chaveOrigem);
    chavesDestino.add(chaveDestino);
    // Each add appends to all three lists together, which keeps their indexes aligned for execute.
    removerOrigem.add(new Boolean(removerChaveOrigem));
    return this;
  }

}
