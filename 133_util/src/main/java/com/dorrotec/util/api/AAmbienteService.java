/*
 * Derives environment flags by comparing the subclass's getSglAmbiente code with the SglAmbiente
 * constants. Hibernate mode covers the web, sync and tools codes, and serialization is simply its
 * negation.
 */
package com.dorrotec.util.api;

public abstract class AAmbienteService implements IAmbienteService
{

	@Override
	public boolean isHibernate()
	{
		return isWeb() || isSincronizacao() || isTools();
	}
	
	@Override
	public boolean isSerialization()
	{
		return !isHibernate();
	}
	
	@Override
	public boolean isWeb()
	{
		return is(SglAmbiente.WEB);
	}

	@Override
	public boolean isSincronizacao()
	{
		return is(SglAmbiente.SINCRONIZACAO);
	}

	@Override
	public boolean isAndroid()
	{
		return is(SglAmbiente.ANDROID);
	}

	@Override
	public boolean isWindows()
	{
		return is(SglAmbiente.WINDOWS);
	}

	@Override
	public boolean isTools()
	{
		return is(SglAmbiente.TOOLS);
	}

	/**
	 * Calls equals on the subclass's code, so a null getSglAmbiente throws NullPointerException
	 * from every flag.
	 */
	private boolean is(String sgl)
	{
		String sglAmbiente = getSglAmbiente();
		return sglAmbiente.equals(sgl);
	}

}
