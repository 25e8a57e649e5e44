/*
 * Listener that serializes search results, taking TableTO rows for shortcut and grid output and
 * ComboTO items for the combo list.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface ISituacaoCadastralSearchListener {

	public void serializeSearchShortcut(List<TableTO> list) throws Exception;

	public void serializeSearchGrid(List<TableTO> list, List parameters, int mode) throws Exception;
	
	public void serializeSituacaoCadastral(List<ComboTO> list) throws Exception;
}
