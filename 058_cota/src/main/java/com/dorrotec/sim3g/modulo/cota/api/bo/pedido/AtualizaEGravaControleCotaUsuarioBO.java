/*
 * Writes the available and used quota amounts from the context keys QTDEDISP and QTDEUTIL onto the
 * order item's ControleCotaUsuario and persists it. A negative amount is stored as zero. An item
 * without a quota control is left untouched and nothing is saved.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;

import java.math.BigDecimal;

public class AtualizaEGravaControleCotaUsuarioBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PedidoProduto pp = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		ControleCotaUsuario ccu = pp.getControleCotaUsuario();
		if(ccu != null){
			BigDecimal qtdeDisp = (BigDecimal)contexto.get("QTDEDISP");
			
			//EVITA QUE A QUANTIDADE FIQUE NEGATIVA
			if(qtdeDisp.compareTo(BigDecimal.valueOf(0)) == -1){
				// A negative result, such as -3, is stored as 0. QTDEUTIL gets the same clamp
				// below.
				qtdeDisp = BigDecimal.valueOf(0);
			}
			BigDecimal qtdeUtil = (BigDecimal)contexto.get("QTDEUTIL");
			//EVITA QUE A QUANTIDADE FIQUE NEGATIVA
			if(qtdeUtil.compareTo(BigDecimal.valueOf(0)) == -1){
				qtdeUtil = BigDecimal.valueOf(0);
			}
			ccu.setQuantidadeDisponivel(qtdeDisp);
			ccu.setQuantidadeUtilizada(qtdeUtil);
			
			DAOFactory.getDao(ControleCotaUsuario.class).persist(ccu);
		}
	}
}
