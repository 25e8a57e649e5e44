/*
 * Bundle activator that reports itself as a framework module and accepts the inicializar call with
 * its metadata and service manager without acting on them.
 */
package com.dorrotec.vm.dalvik;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;

public class Activator implements IBundleManager {

   public Module getModule() {
      return Module.FRAMEWORK;
   }

   public void inicializar(BundleInfo metadado, IServiceManager servicos) throws Exception {

   }

}
