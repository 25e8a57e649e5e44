/*
 * Command that persists each entity of a context list through the DAO for a fixed class. The list
 * key defaults to the class's simple name in upper case with LIST appended.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

import java.util.Iterator;
import java.util.List;

public class GravaEntidadeListBO implements ICommand
{

  private String chaveContexto = null;
  private Class classeEntidade;

  public GravaEntidadeListBO(Class classeEntidade, String chaveContexto)
  {
    this.classeEntidade = classeEntidade;
    this.chaveContexto = chaveContexto;
  }

  public GravaEntidadeListBO(Class classeEntidade)
  {
    // For example, a class named Pedido gives the key PEDIDOLIST.
    this(classeEntidade, Clazz.getSimpleName(classeEntidade).toUpperCase()+"LIST");
  }

  public void execute(Context contexto) throws Exception
  {
    // A missing list leaves lista null, so the iterator call throws; null elements inside the list
    // are skipped.
    List lista = (List) contexto.get(chaveContexto);
    // One DAO is fetched per execution and reused for every element.
    IDAO dao = DAOFactory.getDao(classeEntidade);

    Iterator iterator = lista.iterator();
    while( iterator.hasNext() )
    {
      IPrimaryKey entidade = (IPrimaryKey)iterator.next();
      if( entidade != null )
        dao.persist(entidade);
    }
  }
}
