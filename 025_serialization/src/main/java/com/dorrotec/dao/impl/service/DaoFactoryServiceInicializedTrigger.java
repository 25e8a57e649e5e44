package com.dorrotec.dao.impl.service;

import com.dorrotec.dao.api.service.IDaoFactoryServiceInicializedTrigger;

/**
 * Registered once the DAO factory service is configured; services that depend on a configured
 * factory wait for it.
 */
public class DaoFactoryServiceInicializedTrigger implements IDaoFactoryServiceInicializedTrigger {
}
