/*
 * Loads the PesquisaResultado records of the PESQUISA, restricted to the users in USUARIOLIST, and
 * orders them by start date and start time. The sorted list is left in PESQUISARESULTADOLIST.
 * Sorting is handed to OrdenaListaBO, which is given a context key rather than the list, so the
 * list must be stored under that key before the command runs.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.dao.api.IPesquisaResultadoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnPesquisaResultadoDataInicio;
import com.dorrotec.sim3g.entity.api.field.ReturnPesquisaResultadoHoraInicio;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaPesquisaResultadoCRMBO implements ICommand {
	
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
		// The raw List cast is unchecked, hence the suppression on the method, and the elements
		// are assumed to be Usuario.
		List<Usuario> usuarioHierarquiaList = (List)contexto.get("USUARIOLIST");
		
		IPesquisaResultadoDAO dao = (IPesquisaResultadoDAO)DAOFactory.getFactory().getDaoByEntity(PesquisaResultado.class);
		
		List pesquisaResultadoList = dao.buscaPesquisaResultadoPorPesquisaEUsuarioHierarquia(pesquisa, usuarioHierarquiaList);
		
		//ORDENA LISTA DE RETORNO
		CompositeComparator c = new CompositeComparator();
		// Comparators are added in this order: start date first, start time second. What the true
		// argument means is defined in those comparator classes.
		c.addComparator(new ComparaDatas(new ReturnPesquisaResultadoDataInicio(), true)); 
		c.addComparator(new ComparaHora(new ReturnPesquisaResultadoHoraInicio(), true));
		contexto.set("PESQUISARESULTADOLIST", pesquisaResultadoList);
		// Runs the sort command on the same context straight away, so callers find the ordered
		// list under the key just set.
		new OrdenaListaBO("PESQUISARESULTADOLIST", c).execute(contexto);
	}

}
