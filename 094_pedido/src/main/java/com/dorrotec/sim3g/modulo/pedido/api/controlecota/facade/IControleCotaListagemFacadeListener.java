/*
 * Callbacks of the listing screen: quota rows, branch and group combo lists, and the product as a
 * single string.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IControleCotaListagemFacadeListener {

	public void atualizaItems(List<ControleCotaTO> items);

	public void atualizaFiliais(List<ComboTO> filiais);

	public void atualizaProduto(String string);

	public void atualizaGrupos(List<ComboTO> grupos);
}
