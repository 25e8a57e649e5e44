/*
 * Loads the Locals that match both the required "PARCEIRO" and the required "TIPOLOCAL" through
 * ILocalDAO.busca(Parceiro, TipoLocal) and stores them under "LOCALLIST". Both values are read
 * with get, so neither can be missing.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

import java.util.List;

public class BuscaLocalListPorParceiroETipoLocalBO implements ICommand{
	
	public void execute(Context contexto) throws Exception{

		Parceiro p = (Parceiro) contexto.get("PARCEIRO");
		TipoLocal tp = (TipoLocal) contexto.get("TIPOLOCAL");
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		List list = dao.busca(p, tp);
		contexto.set("LOCALLIST", list);
	}
}
