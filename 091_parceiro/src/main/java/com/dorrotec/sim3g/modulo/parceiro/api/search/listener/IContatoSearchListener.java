/*
 * Contract for writing out search results; shortcut and grid rows arrive as TableTO lists, and
 * combo entries as ComboTO lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IContatoSearchListener {

	public void serializeSearchShortcut(List<TableTO> list) throws Exception;

	public void serializeSearchGrid(List<TableTO> list, List parameters, int mode) throws Exception;
	
	public void serializeContato(List<ComboTO> list) throws Exception;
}
