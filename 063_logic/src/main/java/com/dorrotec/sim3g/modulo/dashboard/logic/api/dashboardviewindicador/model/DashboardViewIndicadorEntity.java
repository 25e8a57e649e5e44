/*
 * Holds one indicator placed on a dashboard view: its grid position and size, the indicator
 * summary, the chart type, an optional parent view-indicator and two drill-down flags. toEntity
 * turns it into a persistence object that carries related records only as primary-key stubs. toTO
 * turns it into a transfer object for callers. alteraPosicaoTamanhoFromTO applies a move or resize
 * coming back from a TO. Instances are built by DashboardViewIndicadorEntityFactory.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardviewindicador.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.IndicadorDashboardTO;

public class DashboardViewIndicadorEntity implements IEntity<DashboardViewIndicadorEntity> {
	public static long	MIN_TAMANHOX	= 4;

	public static long	MIN_TAMANHOY	= 4;

	private long				idDashboardViewIndicador;

	private long				posicaoX;

	private long				posicaoY;

	private long				tamanhoX;

	private long				tamanhoY;

	private IndicadorDashboardTO			indicador;

	private ESglTipoGrafico	sglTipoGrafico;

	/**
	 * A boxed Long, so null can mean no parent view-indicator. toEntity links a parent only when
	 * this is non-null.
	 */
	private Long	idDashboardViewIndSuperior;
	
	/**
	 * The two byte flags are copied unchanged into both toEntity and toTO.
	 */
	private byte		idnDrillDown;
	private byte		idnDrillDownVisao;
	/**
	 * Only toTO carries this flag; toEntity leaves it out.
	 */
	private boolean		ativo;

	@Override
	public Identity<DashboardViewIndicadorEntity> getId() {
		// Wraps the primitive id, which stays 0 until it is set.
		return Identity.createFrom(idDashboardViewIndicador);
	}

	/**
	 * Copies only the four layout values. The indicator, chart type, flags and parent are left as
	 * they are, so a move or resize cannot change what is shown.
	 */
	public void alteraPosicaoTamanhoFromTO(DashboardViewIndicadorTO to) {
		setPosicaoX(to.getPosicaoX());
		setPosicaoY(to.getPosicaoY());
		setTamanhoX(to.getTamanhoX());
		setTamanhoY(to.getTamanhoY());
	}

	public long getIdDashboardViewIndicador() {
		return idDashboardViewIndicador;
	}

	public void setIdDashboardViewIndicador(long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	public long getPosicaoX() {
		return posicaoX;
	}

	public void setPosicaoX(long posicaoX) {
		this.posicaoX = posicaoX;
	}

	public long getPosicaoY() {
		return posicaoY;
	}

	public void setPosicaoY(long posicaoY) {
		this.posicaoY = posicaoY;
	}

	public long getTamanhoX() {
		return tamanhoX;
	}

	public void setTamanhoX(long tamanhoX) {
		this.tamanhoX = tamanhoX;
	}

	public long getTamanhoY() {
		return tamanhoY;
	}

	public void setTamanhoY(long tamanhoY) {
		this.tamanhoY = tamanhoY;
	}

	public IndicadorDashboardTO getIndicador() {
		return indicador;
	}

	public void setIndicador(IndicadorDashboardTO indicador) {
		this.indicador = indicador;
	}

	/**
	 * Related records are new objects that carry only a primary key. indicador must be set first,
	 * because its id is read without a check. Chart type and the active flag are not written here.
	 */
	public DashboardViewIndicador toEntity() {
		DashboardViewIndicador viewIndicador = new DashboardViewIndicador();

		// dados do dashboardIndicador
		viewIndicador.setPK(idDashboardViewIndicador);
		viewIndicador.setPosicaoX(posicaoX);
		viewIndicador.setPosicaoY(posicaoY);
		viewIndicador.setTamanhoX(tamanhoX);
		viewIndicador.setTamanhoY(tamanhoY);
		viewIndicador.setIdnDrillDown(idnDrillDown);
		viewIndicador.setIdnDrillDownVisao(idnDrillDownVisao);

		// dados do indicador
		Indicador indicador = new Indicador();
		indicador.setPK(this.indicador.getId());

		// An idSuperior of 0 means no parent indicator. For example, 0 leaves indicadorSuperior
		// unset, while 57 attaches a stub whose PK is 57.
		if ((this.indicador.getIdSuperior()) != 0) {
			Indicador indicadorSuperior = new Indicador();
			indicadorSuperior.setPK(this.indicador.getIdSuperior());
			
			indicador.setIndicadorSuperior(indicadorSuperior);
		} 
		
		viewIndicador.setIndicador(indicador);

		if (getIdDashboardViewIndSuperior() != null) {
			DashboardViewIndicador superior = new DashboardViewIndicador();
			superior.setPK(getIdDashboardViewIndSuperior());
			viewIndicador.setDashboardViewIndSuperior(superior);
		}

		return viewIndicador;
	}

	/**
	 * Unlike toEntity, this carries the chart type, the active flag and the indicator summary
	 * object.
	 */
	public DashboardViewIndicadorTO toTO() {
		DashboardViewIndicadorTO viewIndicadorTO = new DashboardViewIndicadorTO();

		viewIndicadorTO.setIdDashboardViewIndicador(idDashboardViewIndicador);
		viewIndicadorTO.setPosicaoX(posicaoX);
		viewIndicadorTO.setPosicaoY(posicaoY);
		viewIndicadorTO.setTamanhoX(tamanhoX);
		viewIndicadorTO.setTamanhoY(tamanhoY);
		viewIndicadorTO.setIndicador(indicador);
		viewIndicadorTO.setIdDashboardViewIndSuperior(getIdDashboardViewIndSuperior());
		viewIndicadorTO.setGrafico(getSglTipoGrafico());
		viewIndicadorTO.setIdnDrillDown(getIdnDrillDown());
		viewIndicadorTO.setIdnDrillDownVisao(getIdnDrillDownVisao());
		viewIndicadorTO.setIdnAtivo(ativo);

		return viewIndicadorTO;
	}

	public ESglTipoGrafico getSglTipoGrafico() {
		return sglTipoGrafico;
	}

	public void setSglTipoGrafico(ESglTipoGrafico sglTipoGrafico) {
		this.sglTipoGrafico = sglTipoGrafico;
	}

	public Long getIdDashboardViewIndSuperior() {
		return idDashboardViewIndSuperior;
	}

	public void setIdDashboardViewIndSuperior(Long idDashboardViewIndSuperior) {
		this.idDashboardViewIndSuperior = idDashboardViewIndSuperior;
	}
	
	public byte getIdnDrillDown() {
		return idnDrillDown;
	}

	public void setIdnDrillDown(byte idnDrillDown) {
		this.idnDrillDown = idnDrillDown;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public byte getIdnDrillDownVisao() {
		return idnDrillDownVisao;
	}

	public void setIdnDrillDownVisao(byte idnDrillDownVisao) {
		this.idnDrillDownVisao = idnDrillDownVisao;
	}
	
}
