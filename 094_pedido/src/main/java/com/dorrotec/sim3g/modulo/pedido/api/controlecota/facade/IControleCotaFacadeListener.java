/*
 * Callbacks that a caller registers through IControleCotaFacade.getEventDelegator. Most of them
 * take one list: quota rows, users, products, branches, movements, segments, product groups or
 * transfer rows. atualizaItem and atualizaMovimento carry a single record instead, and
 * notificaGravacao carries only a string. Branch, segment and group lists arrive as ComboTO
 * entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.MovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.ProdutoCotaResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.UsuarioCotaResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.to.UsuarioTransferenciaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IControleCotaFacadeListener {

	public void atualizaItems(List<ControleCotaTO> items);

	public void atualizaUsuarios(List<UsuarioCotaResumoTO> usuarios);

	public void atualizaProdutos(List<ProdutoCotaResumoTO> produtos);

	public void atualizaFiliais(List<ComboTO> filiais);

	public void atualizaItem(ControleCotaTO item);

	public void atualizaMovimentos(List<MovimentoTO> movimentos);

	/**
	 * Receives the movement together with a movement type string, the same kind of value that
	 * adicionaMovimento accepts.
	 */
	public void atualizaMovimento(MovimentoTO movimento, String tipoMovimento);

	public void atualizaSegmentos(List<ComboTO> items);

	public void atualizaGrupos(List<ComboTO> items);

	public void notificaGravacao(String string);

	public void atualizaItemsTransferencia(List<UsuarioTransferenciaTO> items);
}
