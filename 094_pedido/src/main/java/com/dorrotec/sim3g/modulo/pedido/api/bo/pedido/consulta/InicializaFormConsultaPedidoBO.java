/*
 * Prepares the data for the order query form: order type and order status lists, a default date
 * range, the partner's locations, the transmission status options and the order origins available
 * to the user, all written into the context. Partner and user are read with getUnsafe and may be
 * absent, in which case the locations are not set and the origin list stays empty.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.entity.util.api.ValueVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacadeFactory;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class InicializaFormConsultaPedidoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        new BuscaListPorClasseBO(TipoPedido.class,"TIPOPEDIDOLIST",true).execute(contexto);
        new BuscaListPorClasseBO(TipoSituacaoPedido.class,"TIPOSITUACAOPEDIDOLIST",true).execute(contexto);
        
        // Both bounds default to a fresh DateUtil.newDate() value.
        contexto.set("DATAATE", DateUtil.newDate());
        contexto.set("DATADE", DateUtil.newDate());

        Parceiro parceiro = (Parceiro)contexto.getUnsafe("PARCEIRO");
        if (parceiro != null) {
            contexto.set("LOCALLIST", parceiro.getLocalList());
        }
        
        List status = new ArrayList(0);
        status.add(new ValueVO("pedido.consulta.form.transmitidos", "TR"));
		status.add(new ValueVO("pedido.consulta.form.naotransmitidos", "NT"));
		status.add(new ValueVO("pedido.consulta.form.naoexportado", "NE"));
		contexto.set("STATUSLIST", status);

		Usuario usuario = (Usuario)contexto.getUnsafe("USUARIO");
		
		// Starts empty so ORIGEMPEDIDOLIST is still set without a user or when the factory returns
		// no facade.
		List<ComboTO> origens = new ArrayList<ComboTO>();
		if(usuario != null) {
			IPedidoListagemFacadeFactory factory = ServiceManager.get(IPedidoListagemFacadeFactory.class);
			IPedidoListagemFacade facade = factory.create(usuario.getPK());
			if(facade != null) {
				origens = facade.getOrigensPedido();
			}
		}
		contexto.set("ORIGEMPEDIDOLIST", origens);
		
		// NT matches the not-transmitted entry of STATUSLIST, making it the preselected status.
		contexto.set("STATUS", "NT");
    }
}
