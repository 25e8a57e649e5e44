package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to.ProjetoAgricolaResumoGeralTO;

/**
 * A "BuscaProjetAgricolaResumoGeralBO" é responsável em buscar as informacoes resumo de 
 * um Projeto Agricola
 * </p>
 * Esse BO recebe no construtor a PK da entidade ProjetoAgricola e, opcionalmente, a PK da área
 * Esse BO devolve o objeto resumo na chave "PROJETORESUMO"
 * <br>
 * <ul> 
 * <li><b>PROJETORESUMO</b> - Objeto ProjetoAgricolaResumoGeralTO</li>
 * </ul>
 */
public class  BuscaProjetAgricolaResumoGeralBO implements ICommand{

	private Long idProjetoAgricola;
	private Long idProjetoAgricolaArea;

	/**
	 * The area id is optional. When it is null, the summary covers the whole project.
	 */
	public BuscaProjetAgricolaResumoGeralBO(Long idProjetoAgricola,
			Long idProjetoAgricolaArea) {
		this.idProjetoAgricola = idProjetoAgricola;
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}
	
	/**
	 * Builds a whole-project summary with no area filter.
	 */
	public BuscaProjetAgricolaResumoGeralBO(Long idProjetoAgricola) {
		this(idProjetoAgricola, null);
	}

	public void execute(Context contexto) throws Exception {
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		
		// A non-null area is passed as a one-element array. A null area is passed as null, meaning
		// no area filter.
		ProjetoAgricolaResumoGeralTO to = (ProjetoAgricolaResumoGeralTO) dao.getResumoGeralTO(idProjetoAgricola, 
				(idProjetoAgricolaArea != null ? new Long[]{idProjetoAgricolaArea} : null), ProjetoAgricolaResumoGeralTO.class);
		
		// If the area-filtered query returns null, this retries for the whole project.
		// PROJETORESUMO can then hold project-wide totals while IDAREA still holds the area id.
		if (to == null) {
			to = (ProjetoAgricolaResumoGeralTO) dao.getResumoGeralTO(idProjetoAgricola, null, ProjetoAgricolaResumoGeralTO.class);
		}
		
		contexto.set("PROJETORESUMO", to);
		// Both ids go back into the context as given, so IDAREA may be null.
		contexto.set("IDPROJETOAGRICOLA", this.idProjetoAgricola);
		contexto.set("IDAREA", this.idProjetoAgricolaArea);
	}
}
