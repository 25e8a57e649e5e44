package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

/**
 * Salva a entidade com a classe informada a partir da entidade no contexto
 */
public class GravaEntidadeBO implements ICommand
{

  private String chaveContexto = null;
  private Class classeEntidade;

  /**
   * The context key is the uppercased simple class name, e.g. a class Cliente is read from
   * CLIENTE.
   */
  public GravaEntidadeBO(Class classeEntidade)
  {
    this.classeEntidade = classeEntidade;

    // Toda entidade possui uma chave no contexto, obtida da seguinte forma.
    chaveContexto = Clazz.getSimpleName(classeEntidade).toUpperCase();
  }

  public GravaEntidadeBO(Class classeEntidade, String chaveContexto)
  {
    this.classeEntidade = classeEntidade;
    this.chaveContexto = chaveContexto;
  }

  public void execute(Context contexto) throws Exception
  {
    IPrimaryKey entidade = (IPrimaryKey) contexto.get(chaveContexto);
    // A missing or null entity is skipped without error.
    if (entidade != null)
    {
      DAOFactory.getDao(classeEntidade).persist(entidade);
    }
  }

  /**
   * Picks the DAO from the object's own entity class rather than from a configured class.
   */
  public static void gravar(IPrimaryKey object) throws Exception
  {
    DAOFactory.getDao(Clazz.getEntityClass(object)).persist(object);
  }
}
