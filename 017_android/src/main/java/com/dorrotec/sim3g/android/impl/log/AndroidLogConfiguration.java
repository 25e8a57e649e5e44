/*
 * Configures daily log files, keeping six days by default, with names suffixed by a literal
 * underscore and a year-month-day date. The constructor registers this object as a tracker for the
 * file configuration service, and the log directory is set only when that service is delivered to
 * addingService.
 */
package com.dorrotec.sim3g.android.impl.log;

import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.vm.dalvik.api.log.DailyFileLogConfigurationServiceTemplate;

public class AndroidLogConfiguration extends DailyFileLogConfigurationServiceTemplate implements ITracker {

	public AndroidLogConfiguration() throws Exception {
		this(6, "'_'yyyy-MM-dd");
	}

	public AndroidLogConfiguration(int maxNumberOfDays, String fileNameDatePattern) throws Exception {
		this.maxNumberOfDays = maxNumberOfDays;
		this.fileNameDatePattern = fileNameDatePattern;
		ServiceManager.getInstance().registerTracker(com.dorrotec.util.api.service.IFileConfigurationService.class, this, true);
	}

	public void addingService(IServiceManager manager, Object service) throws Exception {
		IFileConfigurationService fileConfigService = (IFileConfigurationService) service;
		this.fullPathLogDir = fileConfigService.getLogDir();
	}
}
