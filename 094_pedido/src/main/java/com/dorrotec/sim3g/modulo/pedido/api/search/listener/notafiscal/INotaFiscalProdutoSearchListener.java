/*
 * Receiver of nota fiscal product search output, mirroring the order listener: grid columns with
 * rows and total count, shortcut columns, and the product list as ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.listener.notafiscal;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.List;

public interface INotaFiscalProdutoSearchListener {

	public void serializeSearchGrid(List<TableTO> columns, List dataGrid, int totalSize) throws Exception;

	public void serializeSearchShortcut(List<TableTO> columns) throws Exception;

	public void serializeNotasFiscalProdutoList(List<ComboTO> pedidos) throws Exception;
	
}
