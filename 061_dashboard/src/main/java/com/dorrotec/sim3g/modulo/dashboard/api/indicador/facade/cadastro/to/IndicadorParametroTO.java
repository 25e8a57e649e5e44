package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorParametro}
 * 
 * Contrato utilizado para a manutenção dos parâmetros de um Indicador.
 * 
 * Utilizado também para apresentação no DropDown de seleção de parâmetros para um IndicadorSerie.
 */
public class IndicadorParametroTO extends ASlickGridKey {

	private String colunaDescricao;	
	private String persistido;
	
	/**
	 * Coluna do banco da origem relacionada ao parâmetro.
	 */
	private String coluna;
	
	/**
	 * Nome do parâmetro.
	 */
	private String nome;
	
	/**
	 * Descrição do parâmetro.
	 */
	private String descricao;
	
	/**
	 * Indicador ao qual o parâmetro está relacionado
	 */
	private ComboTO indicador;
	
	/**
	 * Cria um IndicadorParametro a partir do TO.
	 * 
	 * @return
	 */
	public IPrimaryKey toEntity() {
		return toEntity(new IndicadorParametro());
	}
	
	/**
	 * Altera a IndicadorParametro com as propriedades alteradas neste TO.
	 * 
	 * @return
	 */
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The argument must be an IndicadorParametro, otherwise the cast throws
		// ClassCastException. nome is stored as the entity's parametro.
		IndicadorParametro indicadorParametro = (IndicadorParametro)entity;
		
		indicadorParametro.setPK(this.getId());
		
		indicadorParametro.setParametro(nome);
		
		indicadorParametro.setDescricao(descricao);
		
		indicadorParametro.setColuna(coluna);
		
		indicadorParametro.setColunaDescricao(colunaDescricao);
		
		// With no indicador the entity keeps whatever Indicador it already had. Otherwise it gets
		// a reference built only from the combo id.
		if(this.indicador != null) {
			Indicador indicador = new Indicador();
			indicador.setPK(this.indicador.getIdLong());
			indicadorParametro.setIndicador(indicador);
		}
		return indicadorParametro;
	}	
	
	/**
	 * Coluna do banco da origem relacionada ao parâmetro.
	 * 
	 * @return
	 */
	public String getColuna() {
		return coluna;
	}

	/**
	 * Coluna do banco da origem relacionada ao parâmetro.
	 * 
	 * @param coluna
	 */
	public void setColuna(String coluna) {
		this.coluna = coluna;
	}

	/**
	 * Nome do parâmetro.
	 * 
	 * @return
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Nome do parâmetro.
	 * 
	 * @param nome
	 */
	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Descrição do parâmetro.
	 * 
	 * @return
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Descrição do parâmetro.
	 * 
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}	

	/**
	 * Indicador ao qual o parâmetro está relacionado
	 * 
	 * @return
	 */
	public ComboTO getIndicador() {
		return indicador;
	}

	/**
	 * Indicador ao qual o parâmetro está relacionado
	 * 
	 * @param indicador
	 */
	public void setIndicador(ComboTO indicador) {
		this.indicador = indicador;
	}
	
	public String getColunaDescricao() {
		return colunaDescricao;
	}

	public void setColunaDescricao(String colunaDescricao) {
		this.colunaDescricao = colunaDescricao;
	}

	public String getPersistido() {
		return persistido;
	}

	public void setPersistido(String persistido) {
		// Keeps the boolean flag in step with the text. Boolean.valueOf gives true for "true" in
		// any letter case, and false for null or any other text such as "1" or "sim".
		this.persistido = persistido;
		this.setIdnPersistido(Boolean.valueOf(persistido));
	}

	/**
	 * Cria uma TO a partir da entidade.
	 * 
	 * @param ip
	 * @return
	 */
	public static IndicadorParametroTO createFrom(IndicadorParametro ip) {
		// Copies only coluna, colunaDescricao, parametro, descricao and id. Indicador and
		// persistido stay null in the new TO, so calling toEntity on it will not set an Indicador.
		IndicadorParametroTO to = new IndicadorParametroTO();
		
		to.setColuna(ip.getColuna());
		to.setColunaDescricao(ip.getColunaDescricao());
		to.setNome(ip.getParametro());
		to.setDescricao(ip.getDescricao());
		to.setId(ip.getIdIndicadorParametro());
		
		return to;
	}
	
}
