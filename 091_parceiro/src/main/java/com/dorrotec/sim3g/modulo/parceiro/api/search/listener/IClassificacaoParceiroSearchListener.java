/*
 * Receiver for search results: a caller hands it shortcut or grid rows as TableTO lists, or combo
 * entries as ComboTO lists, to serialize.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IClassificacaoParceiroSearchListener {

	public void serializeSearchShortcut(List<TableTO> list) throws Exception;

	public void serializeSearchGrid(List<TableTO> list, List parameters, int mode) throws Exception;
	
	public void serializeClassificacaoParceiro(List<ComboTO> list) throws Exception;
}
