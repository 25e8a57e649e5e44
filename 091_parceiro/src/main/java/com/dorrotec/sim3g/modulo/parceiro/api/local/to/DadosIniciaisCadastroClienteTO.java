package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Option lists for the client registration combos. Every list is null until it is set.
 */
public class DadosIniciaisCadastroClienteTO {

	/**
	 * Neither constructor fills this list, so only setParceiroSuperiorList sets it.
	 */
	private List<ComboTO> parceiroSuperiorList;

	/**
	 * Neither constructor fills this list, so only setGrupoParceiroMultiploList sets it.
	 */
	private List<ComboTO> grupoParceiroMultiploList;

	private List<ComboTO> classificacaoList;

	private List<ComboTO> sexoList;

	private List<ComboTO> escolaridadeList;

	private List<ComboTO> estadoCivilList;

	private List<ComboTO> gruposParceiroList;

	/**
	 * Neither constructor fills this list, so only setSituacaoCadastroList sets it.
	 */
	private List<ComboTO> situacaoCadastroList;

	/**
	 * Leaves every list null.
	 */
	public DadosIniciaisCadastroClienteTO() {
	}

	/**
	 * 
	 * @param classificacaoList
	 * @param sexoList
	 * @param escolaridadeList
	 * @param estadoCivilList
	 * @param gruposParceiroList
	 */
	public DadosIniciaisCadastroClienteTO(final List<ComboTO> classificacaoList,
					final List<ComboTO> sexoList, final List<ComboTO> escolaridadeList,
					final List<ComboTO> estadoCivilList,
					final List<ComboTO> gruposParceiroList) {
		// The lists are stored as given, not copied, so later changes by the caller show through
		// the getters. parceiroSuperiorList, grupoParceiroMultiploList and situacaoCadastroList
		// are not set by this constructor and stay null until their setters run.
		this.classificacaoList = classificacaoList;
		this.sexoList = sexoList;
		this.escolaridadeList = escolaridadeList;
		this.estadoCivilList = estadoCivilList;
		this.gruposParceiroList = gruposParceiroList;
	}


	/**
	 * @return the classificacaoList
	 */
	public List<ComboTO> getClassificacaoList() {
		return classificacaoList;
	}


	/**
	 * @param classificacaoList the classificacaoList to set
	 */
	public void setClassificacaoList(final List<ComboTO> classificacaoList) {
		this.classificacaoList = classificacaoList;
	}


	/**
	 * @return the sexoList
	 */
	public List<ComboTO> getSexoList() {
		return sexoList;
	}


	/**
	 * @param sexoList the sexoList to set
	 */
	public void setSexoList(final List<ComboTO> sexoList) {
		this.sexoList = sexoList;
	}


	/**
	 * @return the escolaridadeList
	 */
	public List<ComboTO> getEscolaridadeList() {
		return escolaridadeList;
	}


	/**
	 * @param escolaridadeList the escolaridadeList to set
	 */
	public void setEscolaridadeList(final List<ComboTO> escolaridadeList) {
		this.escolaridadeList = escolaridadeList;
	}


	/**
	 * @return the estadoCivilList
	 */
	public List<ComboTO> getEstadoCivilList() {
		return estadoCivilList;
	}


	/**
	 * @param estadoCivilList the estadoCivilList to set
	 */
	public void setEstadoCivilList(final List<ComboTO> estadoCivilList) {
		this.estadoCivilList = estadoCivilList;
	}


	/**
	 * @return the gruposParceiroList
	 */
	public List<ComboTO> getGruposParceiroList() {
		return gruposParceiroList;
	}


	/**
	 * @param gruposParceiroList the gruposParceiroList to set
	 */
	public void setGruposParceiroList(final List<ComboTO> gruposParceiroList) {
		this.gruposParceiroList = gruposParceiroList;
	}


	/**
	 * @return the situacaoCadastroList
	 */
	public List<ComboTO> getSituacaoCadastroList() {
		return situacaoCadastroList;
	}


	/**
	 * @param situacaoCadastroList the situacaoCadastroList to set
	 */
	public void setSituacaoCadastroList(final List<ComboTO> situacaoCadastroList) {
		this.situacaoCadastroList = situacaoCadastroList;
	}


	/**
	 * @return the grupoParceiroMultiploList
	 */
	public List<ComboTO> getGrupoParceiroMultiploList() {
		return grupoParceiroMultiploList;
	}


	/**
	 * @param grupoParceiroMultiploList the grupoParceiroMultiploList to set
	 */
	public void setGrupoParceiroMultiploList(final List<ComboTO> grupoParceiroMultiploList) {
		this.grupoParceiroMultiploList = grupoParceiroMultiploList;
	}


	/**
	 * @return the parceiroSuperiorList
	 */
	public List<ComboTO> getParceiroSuperiorList() {
		return parceiroSuperiorList;
	}


	/**
	 * @param parceiroSuperiorList the parceiroSuperiorList to set
	 */
	public void setParceiroSuperiorList(final List<ComboTO> parceiroSuperiorList) {
		this.parceiroSuperiorList = parceiroSuperiorList;
	}




}
