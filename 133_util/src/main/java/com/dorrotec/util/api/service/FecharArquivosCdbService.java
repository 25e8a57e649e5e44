package com.dorrotec.util.api.service;

import com.strangegizmo.cdb.Cdb;

import java.util.HashMap;
import java.util.Map;

/**
 * Servico para manter a lista de arquivos CDB abertos.
 *
 * Relembrando que arquivos de bancos de dados CDB mantem um seek pointer para leitura de conteudo.
 * Dependendo da maneira como o objeto arquivo esta sendo instanciado, varios controllers
 * podem modificar o seek pointer e bagunçar os dados de alguma query.
 *
 * Use este servico para fechar o acesso ao arquivo sempre que possivel!
 *
 */
public class FecharArquivosCdbService implements IFecharArquivosCdbService {
	
	private Map<String, Group> files = new HashMap<String, Group>();

	@Override
	public void addFileToClose(String key, Cdb cdbFile, CloseListener listener) {
		// Registering a key again replaces the earlier entry, which this service then never
		// closes.
		this.files.put(key, new Group(cdbFile, listener));
	}
	
	@Override
	public void closeFiles() {
		// Entries stay registered after closing, so a later call passes them to close again.
		for (Map.Entry<String, Group> entry : files.entrySet()) {
			// The listener hears of each file before it is closed, so it must not be null.
			entry.getValue().listener.closingFile(entry.getKey(), entry.getValue().cdbFile);
			entry.getValue().cdbFile.close();
		}
	}
	
	private class Group {
		Cdb cdbFile;
		CloseListener listener;
		
		public Group(Cdb cdbFile, CloseListener listener) {
			this.cdbFile = cdbFile;
			this.listener = listener;
		}
	}

	public interface CloseListener {
		void closingFile(String key, Cdb cdbFile);
	}
}
