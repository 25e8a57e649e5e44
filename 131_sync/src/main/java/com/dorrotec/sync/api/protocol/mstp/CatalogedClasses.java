/*
 * Keeps a lazily built registry of protocol entity classes, keyed by the hash code of each fully
 * qualified class name, so one side can send a class as an int and the other can rebuild an empty
 * instance. doLoadClasses fills the table once; getClassIndex maps a class to its int and
 * getNewByIndex maps an int back to a new object by reflection. Both lookups call doLoadClasses
 * first, so callers need no separate setup step. The int only identifies a class when the peer's
 * table holds the same names.
 */
package com.dorrotec.sync.api.protocol.mstp;

import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.ClientInfo;
import com.dorrotec.sync.api.protocol.entities.DataTaskList;
import com.dorrotec.sync.api.protocol.entities.DataTransfer;
import com.dorrotec.sync.api.protocol.entities.DataTransferAccepted;
import com.dorrotec.sync.api.protocol.entities.DataTransferBegin;
import com.dorrotec.sync.api.protocol.entities.DataTransferEnd;
import com.dorrotec.sync.api.protocol.entities.DataTransferResume;
import com.dorrotec.sync.api.protocol.entities.EndTask;
import com.dorrotec.sync.api.protocol.entities.ExtraInfo;
import com.dorrotec.sync.api.protocol.entities.FileInfo;
import com.dorrotec.sync.api.protocol.entities.FileInfoCatalogList;
import com.dorrotec.sync.api.protocol.entities.FileInfoDeleteList;
import com.dorrotec.sync.api.protocol.entities.FileInfoLogList;
import com.dorrotec.sync.api.protocol.entities.FileInfoRollbackList;
import com.dorrotec.sync.api.protocol.entities.FileInfoToExchange;
import com.dorrotec.sync.api.protocol.entities.FilesRollbackInformation;
import com.dorrotec.sync.api.protocol.entities.InitSessionResult;
import com.dorrotec.sync.api.protocol.entities.Mensagem;
import com.dorrotec.sync.api.protocol.entities.ProgressInformation;
import com.dorrotec.sync.api.protocol.entities.SessionInfo;
import com.dorrotec.sync.api.protocol.entities.StartTask;
import com.dorrotec.sync.api.protocol.entities.UpdateDataFilesInformation;
import com.dorrotec.sync.api.protocol.entities.UserInfo;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Esta classe guarda as classes de objetos que podem ser lidas e enviadas
 * entre clientes e servidores, indexadas pelo hash do nome da classe.
 * Classes não catalogadas não podem ser enviadas do servidor para o cliente,
 * e vice-versa.
 */
public class CatalogedClasses {

	/**
	 * Null until the first doLoadClasses call; keys are Integer hash codes and values are Class
	 * objects.
	 */
	private static Hashtable loadedClasses = null;
	
	/**
	 * Synchronized so concurrent first calls do not build the table twice; later calls see a
	 * non-null table and return at once.
	 */
	public static synchronized void doLoadClasses() throws ProtocolException {
		
		if (loadedClasses == null) {
			
			loadedClasses = new Hashtable();
			
			try {
				// Each key is String.hashCode of the full name including the package, so moving or
				// renaming an entity class changes its int; if two names ever shared a hash, put
				// would keep only the later class.
				loadedClasses.put(new Integer(ClientInfo.class.getName().hashCode()), ClientInfo.class);
				loadedClasses.put(new Integer(DataTaskList.class.getName().hashCode()), DataTaskList.class);
				loadedClasses.put(new Integer(DataTransfer.class.getName().hashCode()), DataTransfer.class);
				loadedClasses.put(new Integer(DataTransferAccepted.class.getName().hashCode()), DataTransferAccepted.class);
				loadedClasses.put(new Integer(DataTransferResume.class.getName().hashCode()), DataTransferResume.class);
				loadedClasses.put(new Integer(DataTransferBegin.class.getName().hashCode()), DataTransferBegin.class);
				loadedClasses.put(new Integer(DataTransferEnd.class.getName().hashCode()), DataTransferEnd.class);
				loadedClasses.put(new Integer(EndTask.class.getName().hashCode()), EndTask.class);
				loadedClasses.put(new Integer(FileInfo.class.getName().hashCode()), FileInfo.class);
				loadedClasses.put(new Integer(FileInfoCatalogList.class.getName().hashCode()), FileInfoCatalogList.class);
				loadedClasses.put(new Integer(FileInfoDeleteList.class.getName().hashCode()), FileInfoDeleteList.class);
				loadedClasses.put(new Integer(FileInfoLogList.class.getName().hashCode()), FileInfoLogList.class);
				loadedClasses.put(new Integer(FileInfoToExchange.class.getName().hashCode()), FileInfoToExchange.class);
				loadedClasses.put(new Integer(Mensagem.class.getName().hashCode()), Mensagem.class);
				loadedClasses.put(new Integer(ProgressInformation.class.getName().hashCode()), ProgressInformation.class);
				loadedClasses.put(new Integer(SessionInfo.class.getName().hashCode()), SessionInfo.class);
				loadedClasses.put(new Integer(StartTask.class.getName().hashCode()), StartTask.class);
				loadedClasses.put(new Integer(UserInfo.class.getName().hashCode()), UserInfo.class);
				loadedClasses.put(new Integer(UpdateDataFilesInformation.class.getName().hashCode()), UpdateDataFilesInformation.class);
				loadedClasses.put(new Integer(InitSessionResult.class.getName().hashCode()), InitSessionResult.class);
				loadedClasses.put(new Integer(ExtraInfo.class.getName().hashCode()), ExtraInfo.class);
                loadedClasses.put(new Integer(FilesRollbackInformation.class.getName().hashCode()), FilesRollbackInformation.class);
                loadedClasses.put(new Integer(FileInfoRollbackList.class.getName().hashCode()), FileInfoRollbackList.class);
                
                
			} catch (Exception e){
				// Any failure while filling is wrapped in a ProtocolException carrying the
				// load-failure code from MSTP.
				throw new ProtocolException("Falha ao carregar entidades do protocolo.", MSTP.PROTOCOLO_FALHA_CARGA_CLASSES, e);	
			}
		}
	}
		
	/**
	 * Retorna o indice (hash code do nome) da classe catalogada, para enviar ao outro lado.
	 * @param classEntity classe catalogada
	 * @return indice da classe catalogada
	 * @throws ProtocolException se a classe nao estiver catalogada
	 */
	public static int getClassIndex(Class classEntity) throws ProtocolException {
		
		doLoadClasses();
		
		// A linear scan over the keys compares names rather than Class objects, so a class with
		// the same name from a different class loader still matches.
		for (Enumeration e = loadedClasses.keys(); e.hasMoreElements(); ){
			Integer eIndex = (Integer)e.nextElement();
			Class clazz = (Class)loadedClasses.get(eIndex);		
		
			if (clazz.getName().equals(classEntity.getName()))
				return eIndex.intValue();
		}				
			
		// Reached only when no registered name equals the given class's name.
		throw new ProtocolException("Entidade do protocolo nao catalogada: " + classEntity.getName(), MSTP.PROTOCOLO_CLASSE_NAO_CATALOGADA);	
	}
	
	/**
	 * 
	 * @param index
	 * @return novo objeto da classe catalogada com o indice informado
	 * @throws ProtocolException se o indice nao estiver catalogado
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 * @throws ClassNotFoundException 
	 */
	public static BaseSync getNewByIndex(int index) throws ProtocolException, InstantiationException, IllegalAccessException, ClassNotFoundException {

	    doLoadClasses();
		
		// Scans keys one by one instead of a direct get; the result is the same because each key
		// appears once.
		for (Enumeration e = loadedClasses.keys(); e.hasMoreElements(); ){
			Integer eIndex = (Integer)e.nextElement();
			
			if (eIndex.intValue() == index) {
				
				Class clazz = (Class)loadedClasses.get(eIndex); 
				// Class.forName on the stored name and newInstance need a public no-argument
				// constructor, which each entity shown here has, explicitly or by default.
				BaseSync resultClass = (BaseSync)Class.forName(clazz.getName()).newInstance();
			
				return resultClass; 
			}	
		}	
		
		// An int from a peer whose class name is not registered here, or whose name differs, ends
		// here.
		throw new ProtocolException("Hash da entidade do protocolo nao encontrado: " + index, MSTP.PROTOCOLO_CLASSE_NAO_CATALOGADA);
	}
}
