/*
 * A service with a single call, configureRootLogger, that sets up the root logger.
 */
package com.dorrotec.osgi.api.services;

public interface ILogConfigurationService extends IService {

    void configureRootLogger();
}
