/*
 * Checks whether any registered IIdentificationService carries a given code, fetching the list
 * from ServiceManager on every call.
 */
package com.dorrotec.util.api;

import com.dorrotec.osgi.api.services.IIdentificationService;
import com.dorrotec.osgi.api.util.ServiceManager;

import java.util.Iterator;
import java.util.List;

public class IdentificationUtil {

    public static boolean contains(String sigla) {
        List<IIdentificationService> servicos = ServiceManager.getList(IIdentificationService.class);

        // A null list or a null code gives false; matching uses case-sensitive String.equals on
        // getSglService and stops at the first hit.
        if (servicos == null || sigla == null)
            return false;

        Iterator<IIdentificationService> iterator = servicos.iterator();
        while (iterator.hasNext()) {
            IIdentificationService s = iterator.next();
            if (s.getSglService().equals(sigla))
                return true;
        }

        return false;

    }
}
