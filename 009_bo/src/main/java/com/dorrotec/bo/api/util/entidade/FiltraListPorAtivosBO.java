package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;

import java.util.List;

/**
 * Retira da lista alvo da carga os items com IdnAtivo != 1
 *
 * Se a chave com entrada ou saida n„o for fornecida, procura no contexto pela chave CHAVE e a utiliza como chave de entrada/saida.
 *
 * Avalia a chave DESABILITAFILTRO para decidir se aplica o filtro a lista; o filtro e desabilitado
 * quando a mesma contem valor TRUE.
 */
public class FiltraListPorAtivosBO implements ICommand
{
  private String chave;

  public FiltraListPorAtivosBO()
  {
  }

  public FiltraListPorAtivosBO(String chave)
  {
    this.chave = chave;
  }

  public void execute(Context contexto) throws Exception
  {
    Boolean desabilitaFiltro = (Boolean) contexto.getUnsafe("DESABILITAFILTRO");
    List entidades;
    if (chave == null)
    {
      // The resolved key is stored in the field, so later executions of this instance reuse it
      // instead of reading CHAVE again.
      chave = (String) contexto.get("CHAVE");
    }
    // A missing key leaves the context untouched. A present null list is written back as null.
    if (contexto.containsKey(chave))
    {
      entidades = (List) contexto.getUnsafe(chave);
      //Aplica filtros se DESABILITAFILTRO n„o existe ou seu valor for FALSE
      if (entidades != null && (desabilitaFiltro == null || desabilitaFiltro.booleanValue() == false))
      {
        // Keeps only entities whose IdnAtivo byte equals 1.
        entidades = BuscaByte.filtraPorCampo(entidades.iterator(),
                                             (byte) 1,
                                             new ByteComparator(new ReturnIdnAtivo()));
      }
      contexto.set(chave, entidades);
    }

  }

}
