/*
 * Interface through which search results are serialized: TableTO lists for shortcuts and grids,
 * and ComboTO lists for combo entries.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface ISegmentoSearchListener {

	public void serializeSearchShortcut(List<TableTO> list) throws Exception;

	public void serializeSearchGrid(List<TableTO> list, List parameters, int mode) throws Exception;
	
	public void serializeSegmento(List<ComboTO> list) throws Exception;
}
