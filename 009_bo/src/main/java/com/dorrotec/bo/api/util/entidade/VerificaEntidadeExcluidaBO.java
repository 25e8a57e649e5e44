/*
 * Command that asks the DAO for an entity's class whether that entity is marked as deleted, then
 * stores the answer as a Boolean in the context.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

/**
 * Verifica se a entidade referenciada pela chave passada no construtor esta como excluida<br>
 * usando o DAO correspondente.
 */
public class VerificaEntidadeExcluidaBO implements ICommand
{
  private String chaveEntidade;
  private String chaveRetorno;

  public VerificaEntidadeExcluidaBO(String chave, String chaveRetorno)
  {
    chaveEntidade = chave;
    this.chaveRetorno = chaveRetorno;
  }

  public VerificaEntidadeExcluidaBO(String chave)
  {
    // Without an explicit return key, the result is stored under ENTIDADEEXCLUIDA.
    this(chave, "ENTIDADEEXCLUIDA");
  }

  public void execute(Context contexto) throws Exception
  {
    IPrimaryKey entidade = (IPrimaryKey)contexto.get(chaveEntidade);
    // The DAO is chosen from the class that Clazz.getEntityClass resolves for the entity, so one
    // command instance serves any entity type.
    Class classe = Clazz.getEntityClass(entidade);
    boolean flag = DAOFactory.getDao(classe).isExcluida(entidade);
    contexto.set(chaveRetorno,new Boolean(flag));
  }
}
