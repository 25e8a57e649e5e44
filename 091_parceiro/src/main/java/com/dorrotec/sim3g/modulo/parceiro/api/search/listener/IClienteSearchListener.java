/*
 * Callback that serializes search output, with combo entries as ComboTO lists and shortcut or grid
 * rows as TableTO lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IClienteSearchListener {
	
	public void serializeCliente(List<ComboTO> list) throws Exception;

    public void serializeSearchShortcut(List<TableTO> list) throws Exception;

    public void serializeSearchGrid(List<TableTO> list, List parameters, int mode) throws Exception;
}
