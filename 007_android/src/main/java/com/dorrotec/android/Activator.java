/*
 * Registers platform services for the framework module. When the bundle is initialized, it adds an
 * Android OS factory and an environment service to the service manager, keyed by their interfaces,
 * so other bundles can look them up through ServiceManager.
 */
package com.dorrotec.android;

import com.dorrotec.osgi.api.services.IOSFactoryAndroidService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.util.api.AmbienteService;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.vm.dalvik.impl.service.OSFactoryAndroidService;

/**
 * Classe responsável por inicializar o bundle adicionando seus servicos ao Service Manager.
 * 
 */
public class Activator implements IBundleManager
{
	@Override
	public Module getModule()
	{
		return Module.FRAMEWORK;
	}
	
	@Override
	public void inicializar(BundleInfo bundle, IServiceManager serviceManager) throws Exception
	{
		serviceManager.registerService(IOSFactoryAndroidService.class, new OSFactoryAndroidService());
		// The environment service is built with the ANDROID code, so lookups of IAmbienteService
		// in this process get an instance tagged with that platform.
		serviceManager.registerService(IAmbienteService.class, new AmbienteService(IAmbienteService.SglAmbiente.ANDROID));
	}
}
