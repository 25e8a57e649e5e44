/*
 * Command that asks the persistence framework access to defragment its data, reporting progress to
 * a dialog when the context holds one.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.util.api.helper.IProgressDialog;

public class DesfragmentaDatsBO implements ICommand
{
  public DesfragmentaDatsBO()
  {
  }

  public void execute(Context contexto) throws Exception
  {
    IProgressDialog progressListener = null;

    // A null context or an absent PROGRESSDIALOG entry falls back to the overload that takes no
    // progress listener.
    if(contexto != null)
      progressListener = (IProgressDialog)contexto.getUnsafe("PROGRESSDIALOG");
    if(progressListener != null)
      DAOFactory.getPersistenceFrameworkAccess().defragDats(progressListener);
    else
      DAOFactory.getPersistenceFrameworkAccess().defragDats();
  }
}
