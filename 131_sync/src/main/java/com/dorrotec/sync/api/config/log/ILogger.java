package com.dorrotec.sync.api.config.log;

/**
 * Interface básica para LOG's a serem usados no módulo de sicronização
 *
 */
public interface ILogger {

    public void debug(String message);

    public void info(String message);

    public void error(String message);

    /**
     * This variant also carries the exception behind the error message.
     */
    public void error(String message, Throwable exception);

}
