package com.dorrotec.sync.api.util.zip;

/**
 * Análogo ao método unpackEntry() mas ao invés de ser recebida uma InputStream este método recebe o nome do arquivo/diretório que
 * está sendo descompactado
 * Esta interface pode ser usada para gravar o progresso na tela por exemplo. 
 */
public interface IUnpackListener{
	/**
	 * Called once per unpacked entry with its file or directory name, for example to show
	 * progress.
	 */
	public void nextEntry(String fileName);
}
