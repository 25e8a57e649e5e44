/*
 * Counts locals per city with an ILocalConsulta restricted by somenteAtivos, by usuario(usuario,
 * true), by sedeMapeada(false) and by cidadeMapeada(true). Each LocaisPorCidade row is wrapped in
 * a LocaisPorCidadeVO, and the list goes under "LOCAISPORCIDADEVOLIST".
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocaisPorCidadeVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BuscaQuantidadeLocaisSemSedeMapeadaPorCidadeBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		List result = new ArrayList();
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		Date data = (Date)contexto.getUnsafe("DATAFIM");
		
		IDAO dao = DAOFactory.getDao(Local.class);
		ILocalConsulta localConsulta = (ILocalConsulta)dao.criaConsulta();
		localConsulta.somenteAtivos();
		localConsulta.usuario(usuario,true);
		localConsulta.sedeMapeada(false);
		localConsulta.cidadeMapeada(true);
		
		// Without "DATAFIM", periodoCadastro is not applied. With it, only the upper bound is set
		// and the lower bound is passed as null.
		if(data != null){
			localConsulta.periodoCadastro(null,data);
		}
		
		// Rows are copied in the order quantidadeLocaisPorCidade returns them, and an empty result
		// still stores an empty list.
		for(Iterator it=localConsulta.quantidadeLocaisPorCidade().iterator();it.hasNext();){
			ILocalConsulta.LocaisPorCidade v = (ILocalConsulta.LocaisPorCidade)it.next();
			result.add(new LocaisPorCidadeVO(v.getCidade(), v.getQuantidade()));
		}
		contexto.set("LOCAISPORCIDADEVOLIST", result);
	}
}
