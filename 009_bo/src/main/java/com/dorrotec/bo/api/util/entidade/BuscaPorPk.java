/*
 * Extends the context-driven entity lookup with constructors that pass their arguments straight to
 * the parent, and adds a static helper that loads one entity by numeric id from the DAO registered
 * for a class.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;

public class BuscaPorPk
    extends BuscaEntidadePorClasseEIdBO
{

  public BuscaPorPk(Long id, String classe, String chaveRetorno)
  {
    super(id, classe, chaveRetorno);
  }

  public BuscaPorPk(Long id, String classe)
  {
    super(id, classe);
  }

  public BuscaPorPk(Long id, Class classe, String chaveRetorno)
  {
    super(id, classe, chaveRetorno);
  }

  public BuscaPorPk(Long id, Class classe)
  {
    super(id, classe);
  }

  public static IPrimaryKey busca(Long id, Class classe) throws DAOException
  {
    // A null id returns null before the DAO factory is reached; otherwise the Long is unboxed for
    // findByPk.
    if (id == null)
    {
      return null;
    }

    return DAOFactory.getFactory().getDaoByEntity(classe).findByPk(id.longValue());
  }

}
