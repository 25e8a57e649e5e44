/*
 * Carries one row of the agricultural project listing grid. The row holds the ids of the project,
 * its area and its GPS point, and combo selections for partner, place, harvest, branch, crop,
 * stage, variety, technology level and users. It also holds area sizes, costs, investment, and a
 * list of extra column entries with a count of dynamic columns. The class extends the grid key
 * base so it can sit in a grid, but both entity conversions return null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaListagemTO extends ASlickGridKey {
	private Long idProjetoAgricola;
	/**
	 * Text of the area, held apart from its numeric id in idProjetoAgricolaArea.
	 */
	private String projetoAgricolaArea;
	private ComboTO parceiro;
	private ComboTO local;
	private ComboTO safra;
	private ComboTO filial;
	private ComboTO usuarioProjetoAgricola;
	private ComboTO cultura;
	private Long idProjetoAgricolaArea;
	private BigDecimal tamanhoArea;
	private ComboTO nivelTecnologico;
	private BigDecimal valorCustoMedioArea;
	private BigDecimal investimento;
	private ComboTO usuario;
	private String descricao;
	/**
	 * Flag held as a byte, not a boolean. The constructor sets it to 0, and nothing here limits it
	 * to other values.
	 */
	private byte idnAreaArrendada;
	/**
	 * Extra grid column entries. The list stays null until setColumnGrid is called, and the setter
	 * keeps the given list reference as it is, without a copy.
	 */
	private List<AgricolaColumnGridTO> columnGrid;
	private ComboTO estagio;
	private ComboTO variedade;
	private Date dataInicioPlantio;
	/**
	 * Own area and leased area are held apart from tamanhoArea, and nothing in this class checks
	 * that they add up to it.
	 */
	private BigDecimal areaPropria;
	private BigDecimal areaArrendada;
	private Long idPontoGpsArea;
	/**
	 * Count of dynamic columns. It is 0 until set, and the class does not tie it to the size of
	 * columnGrid.
	 */
	private int numDinamColumns; 
	
	/**
	 * Runs the grid key base constructor first, then sets the lease flag. All other object fields
	 * start as null, and numDinamColumns starts at 0.
	 */
	public ProjetoAgricolaListagemTO() {
	    super();
	    this.idnAreaArrendada = 0; //não está arrendada
	}
	
	public Long getIdProjetoAgricola() {
		return idProjetoAgricola;
	}
	public void setIdProjetoAgricola(final Long idProjetoAgricola) {
		this.idProjetoAgricola = idProjetoAgricola;
	}
	
	public String getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}
	public void setProjetoAgricolaArea(final String projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}
	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getSafra() {
		return safra;
	}

	public void setSafra(ComboTO safra) {
		this.safra = safra;
	}

	public ComboTO getFilial() {
		return filial;
	}

	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}

	public ComboTO getCultura() {
		return cultura;
	}

	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}

	/**
	 * Builds no entity and returns null, so a listing row cannot be turned into an entity through
	 * this method.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return null;
	}
	
	/**
	 * Ignores the given entity and returns null instead of filling it in.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public BigDecimal getValorCustoMedioArea() {
		return valorCustoMedioArea;
	}

	public void setValorCustoMedioArea(BigDecimal valorCustoMedioArea) {
		this.valorCustoMedioArea = valorCustoMedioArea;
	}

	public BigDecimal getInvestimento() {
		return investimento;
	}

	public void setInvestimento(BigDecimal investimento) {
		this.investimento = investimento;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public Long getIdProjetoAgricolaArea() {
		return idProjetoAgricolaArea;
	}

	public void setIdProjetoAgricolaArea(Long idProjetoAgricolaArea) {
		this.idProjetoAgricolaArea = idProjetoAgricolaArea;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public ComboTO getUsuarioProjetoAgricola() {
		return usuarioProjetoAgricola;
	}

	public void setUsuarioProjetoAgricola(ComboTO usuarioProjetoAgricola) {
		this.usuarioProjetoAgricola = usuarioProjetoAgricola;
	}

	/**
	 * Returns the stored list itself, so a change made through the result also changes this row.
	 */
	public List<AgricolaColumnGridTO> getColumnGrid() {
		return columnGrid;
	}

	public void setColumnGrid(List<AgricolaColumnGridTO> columnGrid) {
		this.columnGrid = columnGrid;
	}

	public ComboTO getEstagio() {
		return estagio;
	}

	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}

	public int getNumDinamColumns() {
		return numDinamColumns;
	}

	public void setNumDinamColumns(int numDinamColumns) {
		this.numDinamColumns = numDinamColumns;
	}

	public BigDecimal getAreaPropria() {
		return areaPropria;
	}

	public void setAreaPropria(BigDecimal areaPropria) {
		this.areaPropria = areaPropria;
	}

	public BigDecimal getAreaArrendada() {
		return areaArrendada;
	}

	public void setAreaArrendada(BigDecimal areaArrendada) {
		this.areaArrendada = areaArrendada;
	}

	public Long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}

	public void setIdPontoGpsArea(Long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}

	public ComboTO getVariedade() {
		return variedade;
	}

	public void setVariedade(ComboTO variedade) {
		this.variedade = variedade;
	}

	public Date getDataInicioPlantio() {
		return dataInicioPlantio;
	}

	public void setDataInicioPlantio(Date dataInicioPlantio) {
		this.dataInicioPlantio = dataInicioPlantio;
	}

    public byte getIdnAreaArrendada() {
        return idnAreaArrendada;
    }

    public void setIdnAreaArrendada(final byte idnAreaArrendada) {
        this.idnAreaArrendada = idnAreaArrendada;
    }
}
