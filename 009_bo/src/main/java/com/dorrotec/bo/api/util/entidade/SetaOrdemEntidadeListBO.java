package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.ReflectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Altera a coluna de ordem de cada objeto da lista<br>
 * Entradas:<br>
 * CLASSE = Classe com campo ordem a ser atribuida<br>
 * IDLIST = Lista de ids, caso queira remontar pela lista de ids (opcional)<br>
 * ENTIDADELIST = lista de entidades, caso a lista ja esteja montada<br>
 */
public class SetaOrdemEntidadeListBO implements ICommand
{

  public void execute(Context contexto) throws Exception
  {
    Class classe = (Class) contexto.get("CLASSE");
    List entidades = new ArrayList(0);

    if (contexto.containsKey("IDLIST"))
    {
      // Sets CHAVE to ENTIDADELIST before the fetch, overwriting any CHAVE value already in the
      // context.
      contexto.set("CHAVE", "ENTIDADELIST");
      (new BuscaEntidadeListPorIdListBO(classe)).execute(contexto);
    }

    // Lista de entidades ja Ordenada
    entidades = (List) contexto.getUnsafe("ENTIDADELIST");

    if (entidades != null && entidades.size() > 0)
    {
      // Atribui a ordem a cada item
      IDAO dao = DAOFactory.getDao(classe);
      for (int i = 0; i < entidades.size(); i++)
      {
        IPrimaryKey ipk = (IPrimaryKey) entidades.get(i);
        // Order is 1-based and follows list position: the first entity gets 1, the third gets 3.
        // Each entity is persisted at once.
        ReflectionUtil.setFieldValue(ipk, "ordem", new Long(i + 1), long.class);
        dao.persist(ipk);
      }
    }

    // Writes back whatever was read, null included.
    contexto.set("ENTIDADELIST", entidades);

  }
}
