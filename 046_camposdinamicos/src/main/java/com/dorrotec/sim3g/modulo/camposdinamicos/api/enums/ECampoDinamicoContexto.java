package com.dorrotec.sim3g.modulo.camposdinamicos.api.enums;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Contexts in which dynamic fields can appear. Each has a numeric id and a short code (sgl), and
 * both are used for lookup, so they must stay unique.
 */
public enum ECampoDinamicoContexto {

	VISITA(1L, "Visita", "VST"),
	LOCAL(2L, "Local", "LOCAL"),
	CLIENTE(3L, "Cliente", "CLIENTE"),
	CONTATO(4L, "Contato", "CONTATO"),
	LEAD(5L, "Lead", "LEAD"),
	PRODUTO(6L, "Produto", "PRODUTO"),
	DEMANDA(7L, "Demanda", "DEMANDA"),
	;
	
	private long id;
	private String contexto;
	private String sgl;

	private ECampoDinamicoContexto(long id, String contexto, String sgl) {
		this.id = id;
		this.contexto = contexto;
		this.sgl = sgl;
	}

	public String getSgl() {
		return sgl;
	}

	public String getContexto() {
		return contexto;
	}

	public long getId() {
		return id;
	}

	/**
	 * Retorna a lista com os contextos dos campos dinâmicos.
	 * Sem o módulo de demanda, os contextos VISITA e DEMANDA ficam de fora.
	 */
	public static List<ComboTO> getComboToList(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		final boolean isDemanda = Profiles.actives.isModuloPresent(Module.DEMANDA);
		for (ECampoDinamicoContexto cd : values()) {
			if(isDemanda){				
				retorno.add(new ComboTO(cd.getId(), cd.getContexto()));
			}
			else{
				// Without the DEMANDA module, VISITA (id 1) and DEMANDA (id 7) are left out of the
				// combo. With the module, every constant is listed.
				if(cd.getId() != VISITA.getId() && cd.getId() != DEMANDA.getId()) {
					retorno.add(new ComboTO(cd.getId(), cd.getContexto()));
				}
			}
		}
		return ModelUtil.configureComboToList(retorno, true, false);
	}

	/**
	 * Retorna o Campo Dinamico referente ao Identificador passado
	 * @param id {@link Long} - Identificador correspondente ao Campo Dinamico a ser obtido
	 * @return {@link ECampoDinamicoContexto} - Campo Dinamico correspondente ao Identificador
	 */
	public static ECampoDinamicoContexto getCampoDinamicoContexto(long id) {
		for (ECampoDinamicoContexto contexto : values()) {
			if(contexto.getId() == id) {
				return contexto;
			}
		}
		// An unknown id, such as 0 or 8, gives null rather than an exception.
		return null;
	}

	/**
	 * Retorna o Campo Dinamico referente a sigla passada
	 * @param sgl {@link String} - Sigla correspondente ao Campo Dinamico a ser obtido
	 * @return {@link ECampoDinamicoContexto} - Campo Dinamico correspondente ao sigla
	 */
	public static ECampoDinamicoContexto getCampoDinamicoContexto(String sgl) {
		for (ECampoDinamicoContexto contexto : values()) {
			// The match ignores case, so "vst" finds VISITA. A null sgl matches nothing and the
			// method returns null.
			if(contexto.getSgl().equalsIgnoreCase(sgl)) {
				return contexto;
			}
		}
		return null;
	}

}
