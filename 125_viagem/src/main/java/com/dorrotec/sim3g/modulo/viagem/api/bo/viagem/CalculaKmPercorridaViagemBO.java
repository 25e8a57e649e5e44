package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IViagemPercursoDAO;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

import java.util.Iterator;
import java.util.List;

/**
 * Sums route km for VIAGEM, either across all routes or only the routes whose reimbursement flag
 * matches IDNREEMBOLSO.
 */
public class CalculaKmPercorridaViagemBO implements ICommand {

	/**
	 * Calcula a quilometragem percorrida na viagem, buscando os percursos
	 * da viagem.
	 * 
	 * @param viagem
	 *            Viagem a ser considerada
	 * @return Somatório da quilometragem percorrida
	 * @throws DAOException
	 */
	public long calculaKmPercorridaViagem(Viagem viagem) throws DAOException {
		// This is the entry point for callers without a context. No filter is applied, so every
		// route is counted.
		return calculaKmPercorridaViagem(getViagemPercursoList(viagem), null);
	}

	/**
	 * Busca os percursos da viagem.
	 * 
	 * @param viagem
	 *            Viagem alvo de cálculo em seus percursos
	 * @return Lista de percursos da viagem
	 * @throws DAOException
	 *             Exception de DAO
	 */
	private List getViagemPercursoList(Viagem viagem) throws DAOException {
		List tabelaKmList;
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IViagemPercursoDAO dao = (IViagemPercursoDAO) fcty.getDaoByEntity(ViagemPercurso.class);
		tabelaKmList = dao.buscaPorViagem(viagem);
		return tabelaKmList;
	}

	/**
	 * Recebe a lista de percursos e o filtro e calcula o kilometragem.
	 * 
	 * @param tabelaKmList
	 *            Lista de percursos
	 * @param idnReembolso
	 *            Identificador da filtragem da kilometragem a considerar
	 * @return Kilometragem total
	 */
	private long calculaKmPercorridaViagem(List tabelaKmList, Byte idnReembolso) {
		long soma = 0;
		if (tabelaKmList != null) {
			for (Iterator it = tabelaKmList.iterator(); it.hasNext();) {
				ViagemPercurso tabelaKm = (ViagemPercurso) it.next();
				// A null filter counts every route. For example, routes of 100 km with flag 1 and
				// 40 km with flag 0, filtered by 1, sum to 100.
				if (idnReembolso == null || tabelaKm.getIdnReembolso() == idnReembolso.byteValue()) {
					soma += tabelaKm.getKmPercurso();
				}
			}
		}
		return soma;
	}

	public void execute(Context contexto) throws Exception {
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		Byte idnReembolso = (Byte) contexto.getUnsafe("IDNREEMBOLSO");
		List viagemPercursoList = getViagemPercursoList(viagem);
		long kmPercorrida = calculaKmPercorridaViagem(viagemPercursoList, idnReembolso);
		long kmPercorridaTotal = kmPercorrida;
		// With a filter, SOMAKMPERCORRIDA holds the filtered sum and SOMAKMPERCORRIDATOTAL the sum
		// of all routes (100 and 140 in the example above). Without a filter both values are
		// equal.
		if (idnReembolso != null) {
			kmPercorridaTotal = calculaKmPercorridaViagem(viagemPercursoList, null);
		}
		contexto.set("VIAGEMPERCURSOLIST", viagemPercursoList);
		// A null route list counts as zero routes and zero km.
		contexto.set("QUANTIDADEPERCURSOS", new Integer((viagemPercursoList == null) ? 0 : viagemPercursoList.size()));
		contexto.set("SOMAKMPERCORRIDA", new Long(kmPercorrida));
		contexto.set("SOMAKMPERCORRIDATOTAL", new Long(kmPercorridaTotal));
	}

}
