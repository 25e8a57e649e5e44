/*
 * Callbacks for the partner-link screen. It gets the linked rows, one saved row, and the branch,
 * user and partner-location lookup results.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IFlexParceiroListener {
    public void dadosIniciais(List<ControleFlexTO> flexParceiroTos);
    public void atualizaItemGravado(ControleFlexTO flexParceiroTos);
    public void atualizaFiliais(List<ComboTO> filiais);
    public void atualizaUsuarios(List<UsuarioResumoTO> usuarios);
	/**
	 * Unlike the other callbacks, this one has no public modifier; interface members are public
	 * anyway.
	 */
	void atualizaLocalParceiro(List<ClienteLocalTO> clienteLocalTOs);
}
