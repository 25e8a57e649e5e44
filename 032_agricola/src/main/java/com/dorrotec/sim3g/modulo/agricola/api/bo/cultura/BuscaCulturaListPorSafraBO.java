/*
 * Fetches the Cultura entities linked to the SAFRA in the context and publishes only the active
 * ones as CULTURALIST. The user filter follows the same two-switch rule as the active-culture
 * search: the context flag FILTRARCULTURAPORUSUARIO plus the logged user's parameter.
 * VinculaCulturaListComSafraBO runs this command on a separate Context to learn a safra's current
 * cultures.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.cultura;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Executa a consulta por culturas por safras existentes na base.
 */
public class BuscaCulturaListPorSafraBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		Safra sf = (Safra) contexto.get("SAFRA");

		// Filtra por usuário quando solicitado no contexto e habilitado no parâmetro do usuário logado
		boolean sim3gAgricolaCulturaFiltroPorusuario = false;
		Boolean filtrarCulturaPorUsuario = (Boolean) contexto.getUnsafe("FILTRARCULTURAPORUSUARIO",
				Boolean.FALSE);
		if (filtrarCulturaPorUsuario) {
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			sim3gAgricolaCulturaFiltroPorusuario = getParam.porUsuario(usuarioLogado.getIdUsuario())
					.getBoolean("sim3g.agricola.cultura.filtro.porusuario", false);
		}

		ICulturaDAO dao = (ICulturaDAO) DAOFactory.getDao(Cultura.class);

		List itens;
		if (!sim3gAgricolaCulturaFiltroPorusuario) {
			itens = dao.busca(sf);
		} else {
			Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
			itens = dao.busca(sf, usuarioLogado);
		}

		// The list is presized to the query result, which is the upper bound on what survives the
		// filter.
		List retorn = new ArrayList(itens.size());
		for (Iterator iterator = itens.iterator(); iterator.hasNext();) {
			Cultura cultura = (Cultura) iterator.next();
			// Only idnAtivo == 1 is kept. For example, three results with flags 1, 0, 1 give a
			// list of two, in query order.
			if (cultura.getIdnAtivo() == 1)
				retorn.add(cultura);

		}
		contexto.set("CULTURALIST", retorn);
	}

}
