/*
 * Fetches help records from WSTutorialRepository by feature or screen code and copies them into
 * AjudaTO transfer objects for the Android side. Both public lookups share toAjudaTO, which copies
 * the plain fields one for one and turns each related entity into its code.
 */
package com.dorrotec.sim3g.modulo.tutorial.android.api.repository;

import com.dorrotec.android.api.interfaces.tutorial.AjudaTO;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialRepository;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class WSAndroidTutorialRepository {

	/**
	 * Set when the sim3g.debug system property exists with any value; it only switches on the
	 * console trace below.
	 */
	private static boolean sim3gDebug = System.getProperty("sim3g.debug") != null;

	public static List<AjudaTO> buscarAjudasPorFuncionalidade(EWSTutorialFuncionalidade codigoFuncionalidade) {
		return toAjudaTO(WSTutorialRepository.buscarAjudasPorFuncionalidade(codigoFuncionalidade));
	}

	public static List<AjudaTO> buscarAjudasPorTela(EWSTutorialTela codigoTela) {
		return toAjudaTO(WSTutorialRepository.buscarAjudasPorTela(codigoTela));
	}

	/**
	 * Keeps the repository's order. An empty input gives an empty list, and a null input would
	 * fail at the loop.
	 */
	private static List<AjudaTO> toAjudaTO(List<Ajuda> ajudas) {
		List<AjudaTO> ajudasTO = new ArrayList<>();
		AjudaTO to = null;

		for(Ajuda ajuda : ajudas) {
			to = new AjudaTO();
			to.setIdAjuda(ajuda.getIdAjuda());
			to.setOrdem(ajuda.getOrdem());
			to.setIdnAtivo(ajuda.getIdnAtivo());
			to.setTitulo1(ajuda.getTitulo1());
			to.setTitulo2(ajuda.getTitulo2());
			to.setTitulo3(ajuda.getTitulo3());
			to.setDescricao1(ajuda.getDescricao1());
			to.setDescricao2(ajuda.getDescricao2());
			to.setDescricao3(ajuda.getDescricao3());
			to.setDataCadastro(ajuda.getDataCadastro());
			to.setDataUltimaAlteracao(ajuda.getDataUltimaAlteracao());

			// Each relation becomes its code, or null when the relation is absent. The module code
			// is read through the module environment's module.
			if(ajuda.getModuloAmbiente() != null) {
				to.setCodigoModuloAmbiente(ajuda.getModuloAmbiente().getModulo().getCodigo());
			} else {
				to.setCodigoModuloAmbiente(null);
			}

			if(ajuda.getFuncionalidade() != null) {
				to.setCodigoFuncionalidade(ajuda.getFuncionalidade().getCodigo());
			} else {
				to.setCodigoFuncionalidade(null);
			}

			if(ajuda.getTela() != null) {
				to.setCodigoTela(ajuda.getTela().getCodigo());
			} else {
				to.setCodigoTela(null);
			}

			if(ajuda.getControle() != null) {
				to.setCodigoControle(ajuda.getControle().getCodigo());
			} else {
				to.setCodigoControle(null);
			}

			ajudasTO.add(to);
			// One trace line per copied record, showing its first title.
			if(sim3gDebug) {
				System.out.println("WSAndroidTutorialRepository: ajuda no banco => "+to.getTitulo1());
			}
		}
		return ajudasTO;
	}
}
