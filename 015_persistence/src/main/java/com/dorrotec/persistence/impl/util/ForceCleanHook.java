/*
 * Thread whose run logs, then calls clean on the configuration's dat reader factory and then on
 * its index reader factory; a PersistenceException is printed, so a failed dat clean skips the
 * index clean.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.util.api.logging.Log;

public class ForceCleanHook extends Thread
{
    private IPersistenceConfigurationService config;

    public ForceCleanHook(IPersistenceConfigurationService config)
    {
        super("ForceCleanHook");
        this.config = config;
    }

    @Override
    public void run()
    {
        try
        {
            Log.getLogger(this.getClass()).info("Realizando o clean no cache;");
            config.getDatReaderFactory().clean();
            config.getIndexReaderFactory().clean();
        }
        catch(PersistenceException e)
        {
            e.printStackTrace();
        }
    }

}
