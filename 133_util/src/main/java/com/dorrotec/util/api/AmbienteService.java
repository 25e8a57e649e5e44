/*
 * Fixed environment code set at construction; the origin code is "SIM3G" followed by it, so "X"
 * gives "SIM3GX".
 */
package com.dorrotec.util.api;

public class AmbienteService extends AAmbienteService implements IAmbienteService
{
	
	private String sglAmbiente;
	 
	public AmbienteService(String sglAmbiente)
	{
		this.sglAmbiente = sglAmbiente;
	}

	@Override
	public String getSglAmbiente() {
		return this.sglAmbiente;
	}	

	@Override
	public String getSglAmbienteOrigem()
	{
		return "SIM3G" + sglAmbiente;
	}
}
