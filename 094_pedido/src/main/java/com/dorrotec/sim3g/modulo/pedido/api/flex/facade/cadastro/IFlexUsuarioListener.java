/*
 * Callbacks for the user-link screen. It gets the linked rows, one saved row, and the branch,
 * partner and user lookup results.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IFlexUsuarioListener {
    public void dadosIniciais(List<ControleFlexTO> flexUsuarioTos);
    public void atualizaItemGravado(ControleFlexTO flexParceiroTos);
    public void atualizaFiliais(List<ComboTO> filiais);
    public void atualizaParceiros(List<ClienteTO> parceiros);
    public void atualizaUsuarios(List<UsuarioResumoTO> usuarios);
}
