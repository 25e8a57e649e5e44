package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model.FiltroPesquisaEntity;

/**
 * Instances are ordered by ordem alone, so two options with the same ordem compare as 0.
 */
public class FiltroPesquisaOpcaoEntity implements IEntity<FiltroPesquisaOpcaoEntity>, Comparable<FiltroPesquisaOpcaoEntity> {
	/**
	 * The fields are package-private so that the factory can fill them directly. Neither pk nor
	 * filtroPesquisa has a mutator here.
	 */
	long							pk;
	String							descricao;
	String							valor;
	long							ordem;
	boolean							ativo;
	boolean							padrao;

	Identity<FiltroPesquisaEntity>	filtroPesquisa;

	/*
	 * (non-Javadoc)
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	@Override
	public Identity<FiltroPesquisaOpcaoEntity> getId() {
		// A new Identity is built from pk on every call.
		return Identity.createFrom(pk);
	}

	/**
	 * Retorna o valor de descricao.
	 * 
	 * @return O valor da propriedade descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Retorna o valor de valor.
	 * 
	 * @return O valor da propriedade valor
	 */
	public String getValor() {
		return valor;
	}

	/**
	 * Retorna o valor de ordem.
	 * 
	 * @return O valor da propriedade ordem
	 */
	public long getOrdem() {
		return ordem;
	}

	/**
	 * Retorna o valor de ativo.
	 * 
	 * @return O valor da propriedade ativo
	 */
	public boolean isAtivo() {
		return ativo;
	}

	/**
	 * Retorna o valor de padrao.
	 * 
	 * @return O valor da propriedade padrao
	 */
	public boolean isPadrao() {
		return padrao;
	}

	/**
	 * Retorna o valor de filtroPesquisa.
	 * 
	 * @return O valor da propriedade filtroPesquisa
	 */
	public Identity<FiltroPesquisaEntity> getFiltroPesquisa() {
		return filtroPesquisa;
	}

	/**
	 * Altera o valor de descricao.
	 * 
	 * @param descricao valor a ser alterado para <code>descricao</code>.
	 */
	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Altera o valor de valor.
	 * 
	 * @param valor valor a ser alterado para <code>valor</code>.
	 */
	public void alterarValor(String valor) {
		this.valor = valor;
	}

	/**
	 * Altera o valor de ativo.
	 * 
	 * @param ativo valor a ser alterado para <code>ativo</code>.
	 */
	public void alterarAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	/**
	 * Altera o valor de padrao.
	 * 
	 * @param padrao valor a ser alterado para <code>padrao</code>.
	 */
	public void alterarPadrao(boolean padrao) {
		this.padrao = padrao;
	}

	/**
	 * Altera o valor de ordem.
	 * 
	 * @param ordem valor a ser alterado para <code>ordem</code>.
	 */
	public void alterarOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Copia esta entidade de dominio para o modelo definido para persistencia na base de dados.
	 * 
	 * @param filtroPesquisaOpcao Modelo
	 */
	public void toFiltroPesquisaOpcao(FiltroPesquisaOpcao filtroPesquisaOpcao) {
		// The model receives this entity's pk. filtroPesquisa is not copied, so the model's parent
		// association is left as it was.
		filtroPesquisaOpcao.setPK(pk);
		filtroPesquisaOpcao.setDescricao(descricao);
		filtroPesquisaOpcao.setValor(valor);
		filtroPesquisaOpcao.setOrdem(ordem);
		// Booleans are stored as bytes, 1 for true and 0 for false. The factory's createFrom reads
		// back only 1 as true.
		filtroPesquisaOpcao.setIdnAtivo(ativo ? (byte) 1 : (byte) 0);
		filtroPesquisaOpcao.setIdnPadrao(padrao == false ? (byte) 0 : (byte) 1);
	}

	/**
	 * Transforma esta entidade de dominio em um TO.
	 * 
	 * @return FiltroPesquisaOpcaoTO com os dados da entidade
	 */
	public FiltroPesquisaOpcaoTO toFiltroPesquisaOpcaoTO() {

		FiltroPesquisaOpcaoTO to = new FiltroPesquisaOpcaoTO();
		// The id travels as the string form of the Identity. ativo and filtroPesquisa are not
		// copied into the TO.
		to.setId(getId().toString());
		to.setFiltroDescricaoGrid(descricao);
		to.setValor(valor);
		to.setOrdem(ordem);
		to.setPadrao(padrao);
		return to;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(FiltroPesquisaOpcaoEntity o) {
		// Comparing as Long avoids the overflow that subtracting two long values could cause. The
		// order is ascending.
		return ((Long) this.ordem).compareTo(o.ordem);
	}

}
