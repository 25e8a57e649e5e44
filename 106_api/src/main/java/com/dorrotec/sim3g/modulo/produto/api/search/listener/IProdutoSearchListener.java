/*
 * Callback contract for product search output, matching the grade listener except that the combo
 * callback is serializeProduto; every method may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public abstract interface IProdutoSearchListener
{
  public abstract void serializeSearchShortcut( List<TableTO> lstTO )
    throws Exception;

  /**
   * listColumns is a raw List, so its element type is not checked; the count arrives as its own
   * int rather than being taken from lstTO.
   */
  public abstract void serializeSearchGrid( List<TableTO> lstTO, List listColumns, int qtdResultados )
    throws Exception;

  public abstract void serializeProduto(List<ComboTO> list)
		throws Exception;
}
