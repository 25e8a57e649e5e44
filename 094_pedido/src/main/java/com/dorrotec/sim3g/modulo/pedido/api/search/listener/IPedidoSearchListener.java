/*
 * Receiver of order search output: grid columns as TableTO with a raw row list and total count,
 * shortcut columns alone, or orders as ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.listener;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface IPedidoSearchListener {

	public void serializeSearchGrid(List<TableTO> columns, List dataGrid, int totalSize) throws Exception;

	public void serializeSearchShortcut(List<TableTO> columns) throws Exception;

	public void serializePedidos(List<ComboTO> pedidos) throws Exception;
	
}
