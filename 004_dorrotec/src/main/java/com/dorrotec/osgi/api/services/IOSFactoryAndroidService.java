/*
 * Combines IService with IOS and adds no members of its own.
 */
package com.dorrotec.osgi.api.services;

public interface IOSFactoryAndroidService extends IService, IOS {

}
