package com.dorrotec.osgi.api.util;

public class PackageNameUtils {

	/**
	 * Kept for the life of the class, so packagename.properties is read only on the first call.
	 */
	private static PackageName packageName;

	private PackageNameUtils() {
		// Throws so the class is used only through its static methods.
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Cria uma instância de {@link PackageName} na primeira chamada e a reutiliza nas seguintes.<br>
	 *
	 * @return a instância de {@link PackageName}
	 */
	public static PackageName getPackageName() {
		if (packageName == null) {
			packageName = new PackageName();
		}
		return packageName;
	}

	/**
	 * @return nome do pacote simples do produto
	 */
	public static String getSimplePackageName() {
		return getPackageName().getSimplePackageName();
	}

	/**
	 * @return package completo do launcher do produto
	 */
	public static String getLauncherPackageName() {
		return getPackageName().getLauncherPackageName();
	}

	/**
	 *
	 * @return nome do sistema do cliente
	 */
	public static String getClientSystemName() {
		return getPackageName().getClientSystemName();
	}

	/**
	 * @return nome do pacote do updater
	 */
	public static String getUpdaterPackageName() {
		return getPackageName().getUpdaterPackageName();
	}

	/**
	 * @return true se o nome do sistema do cliente é igual a SYSTEM_NAME_STANDARD<br>
	 */
	public static boolean hasChangedClientSystemName() {
		return getPackageName().hasChangedClientSystemName();
	}
}
