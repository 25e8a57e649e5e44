/*
 * Holds one row of the GPS-coordinates report as fourteen values. These are a company unit, the
 * unit serving the location with its UF text, the responsible professional, the client, the
 * client's location, and a GPS point with latitude and longitude.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.relatorio.gps;

public class LocalCoordenadaGPSVO {
	
	/**
	 * The ids are Long objects, so any of them may be null.
	 */
	private Long idUnidadeEmpresa;
	private String unidadeEmpresa;
	private Long idUnidadeEmpresaLocalAtendido;
	private String unidadeEmpresaLocalAtendido;
	private String unidadeEmpresaUFLocalAtendido;
	private Long idProfissionalResponsavel;
	private String profissionalResponsavel;
	private Long idCliente;
	private String cliente;
	private Long idLocalCliente;
	private String localCliente;
	/**
	 * Latitude and longitude are kept as text, so no number format or range is enforced here.
	 */
	private Long idPontoGpsAreaSede;
	private String latitude;
	private String longitude;

	
	
	/**
	 * Takes every value in field order; with fourteen positional Long and String arguments,
	 * swapping two of the same type still compiles.
	 */
	public LocalCoordenadaGPSVO(Long idUnidadeEmpresa,
			String unidadeEmpresa, Long idUnidadeEmpresaLocalAtendido,
			String unidadeEmpresaLocalAtendido,
			String unidadeEmpresaUFLocalAtendido, Long idProfissionalResponsavel,
			String profissionalResponsavel, Long idCliente, String cliente,
			Long idLocalCliente, String localCliente,
			Long idPontoGpsAreaSede, String latitude, String longitude) {
		super();
		this.idUnidadeEmpresa = idUnidadeEmpresa;
		this.unidadeEmpresa = unidadeEmpresa;
		this.idUnidadeEmpresaLocalAtendido = idUnidadeEmpresaLocalAtendido;
		this.unidadeEmpresaLocalAtendido = unidadeEmpresaLocalAtendido;
		this.unidadeEmpresaUFLocalAtendido = unidadeEmpresaUFLocalAtendido;
		this.idProfissionalResponsavel = idProfissionalResponsavel;
		this.profissionalResponsavel = profissionalResponsavel;
		this.idCliente = idCliente;
		this.cliente = cliente;
		this.idLocalCliente = idLocalCliente;
		this.localCliente = localCliente;
		this.idPontoGpsAreaSede = idPontoGpsAreaSede;
		this.latitude = latitude;
		this.longitude = longitude;
	}


	/**
	 * Only getters are provided, so the values cannot be changed through this class after
	 * construction.
	 */
	public Long getIdUnidadeEmpresa() {
		return idUnidadeEmpresa;
	}
	public String getUnidadeEmpresa() {
		return unidadeEmpresa;
	}
	public Long getIdUnidadeEmpresaLocalAtendido() {
		return idUnidadeEmpresaLocalAtendido;
	}
	public String getUnidadeEmpresaLocalAtendido() {
		return unidadeEmpresaLocalAtendido;
	}
	public String getUnidadeEmpresaUFLocalAtendido() {
		return unidadeEmpresaUFLocalAtendido;
	}
	public Long getIdProfissionalResponsavel() {
		return idProfissionalResponsavel;
	}
	public String getProfissionalResponsavel() {
		return profissionalResponsavel;
	}
	public Long getIdCliente() {
		return idCliente;
	}
	public String getCliente() {
		return cliente;
	}
	public Long getIdLocalCliente() {
		return idLocalCliente;
	}
	public String getLocalCliente() {
		return localCliente;
	}
	public Long getIdPontoGpsAreaSede() {
		return idPontoGpsAreaSede;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
}
