/*
 * A read-only view of connection settings: driver, url, user, password, a boxed Long pool size and
 * a dialect.
 */
package com.dorrotec.entity.api;

public interface IConnection {

    long getIdConexao();

    String getDriver();

    String getUrl();

    String getUsuario();

    String getSenha();

    Long getMaxPoolSize();

    String getDialect();
}
