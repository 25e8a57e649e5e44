/*
 * Carries three Long ids with plain getters and setters. Unlike the primitive long ids elsewhere
 * in this package, an unset id here reads as null rather than 0.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

public class RotaLocalIdsTO
{
	private Long idRotaLocal;
	private Long idLocal;
	private Long idParceiro;

	public Long getIdRotaLocal()
	{
		return idRotaLocal;
	}

	public void setIdRotaLocal(Long idRotaLocal)
	{
		this.idRotaLocal = idRotaLocal;
	}

	public Long getIdLocal()
	{
		return idLocal;
	}

	public void setIdLocal(Long idLocal)
	{
		this.idLocal = idLocal;
	}

	public Long getIdParceiro()
	{
		return idParceiro;
	}

	public void setIdParceiro(Long idParceiro)
	{
		this.idParceiro = idParceiro;
	}
}
