/*
 * Sets APPLICATIONUPDATED to whether the file at the configured application-updated path exists.
 * The file itself is only tested, never read or removed.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;

public class VerificaApplicationUpdatedBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);

        File file = new File(fileConfigurationService.getApplicationUpdatedFile());

        contexto.set("APPLICATIONUPDATED", new Boolean(file.exists()));
    }
}
