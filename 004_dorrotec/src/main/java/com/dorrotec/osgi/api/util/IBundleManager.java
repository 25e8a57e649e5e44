package com.dorrotec.osgi.api.util;

/**
 * Interface para identificar o inicializador de módulos<br>
 * Toda classe que inicializa um bundle deve implementar essa interface.<br>
 */
public interface IBundleManager {

	/**
	 * Método chamado para regitrar os serviços do bundle<br>
	 * O parâmetro <code>serviceManager</code> dever ser utilizado para registrar os servicos providos pelo bundle
	 * Nesse momento os serviços devem ser registrados.
	 * 
	 * @param bundleInfo : Informações do bundle
	 * @param serviceManager : Permitir registrar serviços
	 * @throws Exception : Qualquer falha deve ser notificada através da exception
	 */
	void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager) throws Exception;

	/**
	 * Método chamado pelo container para verificar de qual módulo o bundle faz parte<br>
	 * 
	 * @return : o módulo do bundle
	 */
	com.dorrotec.osgi.api.util.profile.Module getModule();
}
