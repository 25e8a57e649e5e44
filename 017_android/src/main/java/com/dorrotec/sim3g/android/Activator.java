/*
 * Registers the Android implementations of this module's services when the bundle starts, and
 * reports the bundle as the core module. inicializar first works out two storage folders, one on
 * the app's own external files area and one on the shared external storage root. It then hands
 * each implementation to the service manager under its interface. The file configuration service
 * is the only one built with these folders.
 */
package com.dorrotec.sim3g.android;

import android.content.Context;
import android.os.Environment;

import com.dorrotec.android.api.ITemaService;
import com.dorrotec.android.impl.WsApplicationAtual;
import com.dorrotec.entity.api.ISqliteDatabaseManagerService;
import com.dorrotec.entity.api.ISqliteService;
import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.osgi.api.services.IPerfilAcessoValidationService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.PackageNameUtils;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.service.IEntityProcessService;
import com.dorrotec.sim3g.android.impl.database.SqliteDatabaseManagerService;
import com.dorrotec.sim3g.android.impl.database.SqliteService;
import com.dorrotec.sim3g.android.impl.file.AndroidFileConfiguration;
import com.dorrotec.sim3g.android.impl.log.AndroidLogConfiguration;
import com.dorrotec.sim3g.android.impl.messages.AndroidMessagesUnpackService;
import com.dorrotec.sim3g.android.impl.service.ImagemEntityProcessService;
import com.dorrotec.sim3g.android.impl.service.PerfilAcessoValidationService;
import com.dorrotec.sim3g.android.impl.service.TemaDefaultService;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.service.IMessagesUnpackService;

import java.io.File;

public class Activator implements IBundleManager {

	private static final String SIM3G = "sim3g";
	
	@Override
	public Module getModule() {
		return Module.CORE;
	}

	@Override
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception {
		
		// arquivos is a subfolder of the app-specific external files directory, while documentos
		// is a folder with the same simple package name directly under the shared external storage
		// root.
		Context currentApplication = WsApplicationAtual.getApplicationAtual();
		String arquivos = currentApplication.getExternalFilesDir(PackageNameUtils.getSimplePackageName()).getAbsolutePath();
		String documentos = Environment.getExternalStorageDirectory() + File.separator + PackageNameUtils.getSimplePackageName();	
		
		// The constructor receives documentos first and arquivos second, so swapping them would
		// exchange the two locations.
		serviceManager.registerService(IFileConfigurationService.class, new AndroidFileConfiguration(documentos, arquivos));
		serviceManager.registerService(ILogConfigurationService.class, new AndroidLogConfiguration());
		serviceManager.registerService(IMessagesUnpackService.class, new AndroidMessagesUnpackService());
		
		serviceManager.registerService(IEntityProcessService.class, new ImagemEntityProcessService());
		serviceManager.registerService(IPerfilAcessoValidationService.class, new PerfilAcessoValidationService());
		serviceManager.registerService(ISqliteService.class, new SqliteService());
		serviceManager.registerService(ISqliteDatabaseManagerService.class, new SqliteDatabaseManagerService());
		
		// Registered last and, unlike every other service here, with the extra boolean argument
		// set to true.
		serviceManager.registerService(ITemaService.class, new TemaDefaultService(), true);
	}

}
