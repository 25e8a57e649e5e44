package com.dorrotec.sim3g.modulo.rota.api.to;

/**
 * Plain holder of route settings; nothing here validates or normalises the values it carries.
 */
public class ConfiguracaoRotaTO
{
	private long idConfiguracaoRota;
	private long idRota;
	private boolean idnConsiderarPontoSede;
	private boolean idnConsiderarArea;
	private boolean idnConsiderarSubArea;
	private long distancia;
	private String direcionarParaTela;

	/**
	 * Leaves both ids at 0, all three flags false, distancia 0 and direcionarParaTela null until
	 * the setters run.
	 */
	public ConfiguracaoRotaTO()
	{

	}

	/**
	 * The three boolean arguments sit side by side, so passing them in the wrong order still
	 * compiles; callers must follow this exact order.
	 */
	public ConfiguracaoRotaTO(long idConfiguracaoRota, long idRota, boolean idnConsiderarPontoSede, boolean idnConsiderarArea, boolean idnConsiderarSubArea, long distancia, String direcionarParaTela)
	{
		this.idConfiguracaoRota = idConfiguracaoRota;
		this.idRota = idRota;
		this.idnConsiderarPontoSede = idnConsiderarPontoSede;
		this.idnConsiderarArea = idnConsiderarArea;
		this.idnConsiderarSubArea = idnConsiderarSubArea;
		// distancia is a long here, so a fractional distance loses its fraction before it can be
		// stored, e.g. 12.7 becomes 12.
		this.distancia = distancia;
		this.direcionarParaTela = direcionarParaTela;
	}

	/**
	 * @return the idConfiguracaoRota
	 */
	public long getIdConfiguracaoRota()
	{
		return idConfiguracaoRota;
	}

	/**
	 * @param idConfiguracaoRota the idConfiguracaoRota to set
	 */
	public void setIdConfiguracaoRota(long idConfiguracaoRota)
	{
		this.idConfiguracaoRota = idConfiguracaoRota;
	}

	/**
	 * @return the idRota
	 */
	public long getIdRota()
	{
		return idRota;
	}

	/**
	 * @param idRota the idRota to set
	 */
	public void setIdRota(long idRota)
	{
		this.idRota = idRota;
	}

	/**
	 * @return the idnConsiderarPontoSede
	 */
	public boolean isIdnConsiderarPontoSede()
	{
		return idnConsiderarPontoSede;
	}

	/**
	 * @param idnConsiderarPontoSede the idnConsiderarPontoSede to set
	 */
	public void setIdnConsiderarPontoSede(boolean idnConsiderarPontoSede)
	{
		this.idnConsiderarPontoSede = idnConsiderarPontoSede;
	}

	/**
	 * @return the idnConsiderarArea
	 */
	public boolean isIdnConsiderarArea()
	{
		return idnConsiderarArea;
	}

	/**
	 * @param idnConsiderarArea the idnConsiderarArea to set
	 */
	public void setIdnConsiderarArea(boolean idnConsiderarArea)
	{
		this.idnConsiderarArea = idnConsiderarArea;
	}

	/**
	 * @return the idnConsiderarSubArea
	 */
	public boolean isIdnConsiderarSubArea()
	{
		return idnConsiderarSubArea;
	}

	/**
	 * @param idnConsiderarSubArea the idnConsiderarSubArea to set
	 */
	public void setIdnConsiderarSubArea(boolean idnConsiderarSubArea)
	{
		this.idnConsiderarSubArea = idnConsiderarSubArea;
	}

	/**
	 * @return the distancia
	 */
	public long getDistancia()
	{
		return distancia;
	}

	/**
	 * @param distancia the distancia to set
	 */
	public void setDistancia(long distancia)
	{
		this.distancia = distancia;
	}

	/**
	 * @return the direcionarParaTela
	 */
	public String getDirecionarParaTela()
	{
		return direcionarParaTela;
	}

	/**
	 * @param direcionarParaTela the direcionarParaTela to set
	 */
	public void setDirecionarParaTela(String direcionarParaTela)
	{
		this.direcionarParaTela = direcionarParaTela;
	}

}
