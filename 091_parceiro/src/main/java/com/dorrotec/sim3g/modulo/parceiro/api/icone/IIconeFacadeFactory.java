/*
 * Service interface whose create method supplies IIconeFacade instances, declaring no checked
 * exceptions.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.icone;

import com.dorrotec.osgi.api.services.IService;

public interface IIconeFacadeFactory extends IService
{
    IIconeFacade create();
}
