package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * Places an Indicador inside a DashboardView, positioned by posicaoX/posicaoY and sized by
 * tamanhoX/tamanhoY. Equality and hashing use only the id.
 */
@Audited
public class DashboardViewIndicador implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idDashboardViewIndicador;
	private long posicaoY;
	private long posicaoX;
	private long tamanhoY;
	private long tamanhoX;
	private Indicador indicador;
	private DashboardView dashboardView;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Refers to another instance of this same class. Nothing in this class limits how long such a
	 * chain gets or stops it pointing back at itself.
	 */
	private DashboardViewIndicador dashboardViewIndSuperior;
	private byte idnDrillDown;
	private byte idnDrillDownVisao;
	/**
	 * This is a raw List that stores whatever reference is set, so the element type is not checked
	 * here.
	 */
	private List dashboardList;

	public DashboardViewIndicador() {
	}

	public long getPK() {
		return this.getIdDashboardViewIndicador();
	}

	public void setPK(final long value) {
		this.setIdDashboardViewIndicador(value);
	}

	/**
	 * @return the idDashboardViewIndicador
	 */
	public long getIdDashboardViewIndicador() {
		return this.idDashboardViewIndicador;
	}

	/**
	 * @param idDashboardViewIndicador
	 *            the idDashboardViewIndicador to set
	 */
	public void setIdDashboardViewIndicador(final long idDashboardViewIndicador) {
		this.idDashboardViewIndicador = idDashboardViewIndicador;
	}

	/**
	 * @return the posicaoX
	 */
	public long getPosicaoX() {
		return this.posicaoX;
	}

	/**
	 * @param posicaoX
	 *            the posicaoX to set
	 */
	public void setPosicaoX(final long posicaoX) {
		this.posicaoX = posicaoX;
	}

	/**
	 * @return the posicaoY
	 */
	public long getPosicaoY() {
		return this.posicaoY;
	}

	/**
	 * @param posicaoY
	 *            the posicaoY to set
	 */
	public void setPosicaoY(final long posicaoY) {
		this.posicaoY = posicaoY;
	}

	/**
	 * @return the tamanhoX
	 */
	public long getTamanhoX() {
		return this.tamanhoX;
	}

	/**
	 * @param tamanhoX
	 *            the tamanhoX to set
	 */
	public void setTamanhoX(final long tamanhoX) {
		this.tamanhoX = tamanhoX;
	}

	/**
	 * @return the tamanhoY
	 */
	public long getTamanhoY() {
		return this.tamanhoY;
	}

	/**
	 * @param tamanhoY
	 *            the tamanhoY to set
	 */
	public void setTamanhoY(final long tamanhoY) {
		this.tamanhoY = tamanhoY;
	}

	/**
	 * @return the dashboardView
	 */
	public DashboardView getDashboardView() {
		return dashboardView;
	}

	/**
	 * @param dashboardView
	 *            the dashboardView to set
	 */
	public void setDashboardView(final DashboardView dashboardView) {
		this.dashboardView = dashboardView;
	}

	/**
	 * @return the indicador
	 */
	public Indicador getIndicador() {
		return indicador;
	}

	/**
	 * @param indicador
	 *            the indicador to set
	 */
	public void setIndicador(final Indicador indicador) {
		this.indicador = indicador;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/**
	 * @return the dashboardViewIndSuperior
	 */
	public DashboardViewIndicador getDashboardViewIndSuperior() {
		return dashboardViewIndSuperior;
	}

	/**
	 * @param dashboardViewIndSuperior
	 *            the dashboardViewIndSuperior to set
	 */
	public void setDashboardViewIndSuperior(
			DashboardViewIndicador dashboardViewIndSuperior) {
		this.dashboardViewIndSuperior = dashboardViewIndSuperior;
	}

	/**
	 * @return the idnDrillDown
	 */
	public byte getIdnDrillDown() {
		return idnDrillDown;
	}

	/**
	 * @param idnDrillDown
	 *            the idnDrillDown to set
	 */
	public void setIdnDrillDown(byte idnDrillDown) {
		this.idnDrillDown = idnDrillDown;
	}

	/**
	 * @return the dashboardList
	 */
	public List<Dashboard> getDashboardList() {
		return dashboardList;
	}

	/**
	 * @param dashboardList
	 *            the dashboardList to set
	 */
	public void setDashboardList(List dashboardList) {
		this.dashboardList = dashboardList;
	}

	/**
	 * @return the idnDrillDownVisao
	 */
	public byte getIdnDrillDownVisao() {
		return idnDrillDownVisao;
	}

	/**
	 * @param idnDrillDownVisao
	 *            the idnDrillDownVisao to set
	 */
	public void setIdnDrillDownVisao(byte idnDrillDownVisao) {
		this.idnDrillDownVisao = idnDrillDownVisao;
	}

	/**
	 * Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same way
	 * Long.hashCode does. For example, id 5 gives 31*1 + 5 = 36. Id 4294967297 (2^32 + 1) folds to
	 * 0 and gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ (int) (this.idDashboardViewIndicador ^ (this.idDashboardViewIndicador >>> 32));
		return result;
	}

	/**
	 * Two instances are equal exactly when their ids match. All unsaved instances still holding id
	 * 0 therefore compare equal and collapse into one entry in a Set. Because of the getClass
	 * check, an instance of a subclass never equals one of this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		DashboardViewIndicador other = (DashboardViewIndicador) obj;
		if (this.idDashboardViewIndicador != other.idDashboardViewIndicador)
			return false;
		return true;
	}

}
