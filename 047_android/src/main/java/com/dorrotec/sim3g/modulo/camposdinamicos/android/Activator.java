/*
 * Implements IBundleManager with an empty inicializar, so activating the bundle has no side
 * effects, while getModule always reports Module.CADASTRO.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager
{

   @Override
   public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception
   {
      
   }

   @Override
   public Module getModule()
   {
     return Module.CADASTRO;
   }
}
