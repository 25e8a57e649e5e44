package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.date.DateUtil;

/**
 *  Realiza a busca do controle vigente para um produto e localFilial.<br>
 *  Lanca excecao se nao houver controle ou se ele estiver inativo.
 * <p>
 *  Entrada:<br>
 *  - PRODUTO
 *  - LOCALFILIAL
 *  <p>
 *  Saida:<br>
 *  - CONTROLECOTA
 */
public class BuscaControleCotaVigentePorProdutoELocalFilialBO implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		// PRODUTO is read with get, while LOCALFILIAL uses getUnsafe because it may be absent.
		Produto produto = (Produto) contexto.get("PRODUTO");

		// localFilial pode ser nulo.
		Local localFilial = (Local) contexto.getUnsafe("LOCALFILIAL");

		IControleCotaDAO dao = (IControleCotaDAO) DAOFactory
				.getDao(ControleCota.class);

		// The lookup is for the control in force at the current moment, so the same inputs can
		// give different results as dates pass.
		ControleCota cc = dao.busca(produto, localFilial, DateUtil.newDate());

		// A missing control and an inactive one (idnAtivo 0) raise different message keys.
		// CONTROLECOTA is set only when both checks pass.
		if (cc == null) {

			throw new BusinessObjectException("pedido.alerta.cota.semregistro");

		} else if (cc.getIdnAtivo() == 0) {

			throw new BusinessObjectException("pedido.alerta.cota.inativa");
		}
		
		contexto.set("CONTROLECOTA" , cc);


	}

}
