/*
 * Command that, when run, removes one key from the execution context through removeUnsafe.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class CRemoveUnsafeBO
    implements ICommand
{
  private String chave;

  public CRemoveUnsafeBO(String chave)
  {
    this.chave = chave;
  }

  public void execute(Context contexto) throws Exception
  {
    // A null key makes the command do nothing.
    if (chave != null)
    {
        contexto.removeUnsafe(chave);
    }
  }

}
