/*
 * An empty marker interface that service contracts such as ISqliteService extend.
 */
package com.dorrotec.osgi.api.services;

public interface IService {
}
