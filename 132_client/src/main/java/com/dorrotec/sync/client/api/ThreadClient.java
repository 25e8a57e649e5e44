/*
 * Runs one synchronization session as a client thread against a sync server. The constructor reads
 * the configuration, builds an SSL context when SSL_MODE is "1", fills the inherited session info
 * with device, user and option data, and connects the socket with a 5000 ms timeout. Before the
 * thread starts, setUpdateDataBaseMode must put the update task into the task list, and at least
 * one listener must be registered. run sends the signature, user info and session info packets,
 * then reads server packets in a loop and dispatches them by command. Task packets go to the
 * current Task, and exceptions become event messages. finishAndCloseAll closes everything and
 * reports the outcome through ISyncState.finalized.
 */
package com.dorrotec.sync.client.api;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.nativeutil.api.OSFactory;
import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.impl.sync.SyncFileUtils;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sync.api.SocketImplSync;
import com.dorrotec.sync.api.SyncResume;
import com.dorrotec.sync.api.ThreadBase;
import com.dorrotec.sync.api.exception.CannotUpdateException;
import com.dorrotec.sync.api.exception.ConfigurationException;
import com.dorrotec.sync.api.exception.DataSyncException;
import com.dorrotec.sync.api.exception.DataVersionException;
import com.dorrotec.sync.api.exception.MessageException;
import com.dorrotec.sync.api.exception.SslConfigurationException;
import com.dorrotec.sync.api.exception.UnkowWsDvIdSequeceException;
import com.dorrotec.sync.api.notify.EventMessageApplicationUpdated;
import com.dorrotec.sync.api.notify.EventMessageConnImagesLimited;
import com.dorrotec.sync.api.notify.EventMessageInfo;
import com.dorrotec.sync.api.notify.EventMessageToUser;
import com.dorrotec.sync.api.notify.EventReceivedDateServer;
import com.dorrotec.sync.api.notify.IBatchNotify;
import com.dorrotec.sync.api.notify.ISyncState;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.ClientInfo;
import com.dorrotec.sync.api.protocol.entities.DataTaskList;
import com.dorrotec.sync.api.protocol.entities.EndTask;
import com.dorrotec.sync.api.protocol.entities.ExtraInfo;
import com.dorrotec.sync.api.protocol.entities.InitSessionResult;
import com.dorrotec.sync.api.protocol.entities.Mensagem;
import com.dorrotec.sync.api.protocol.entities.StartTask;
import com.dorrotec.sync.api.protocol.entities.UserInfo;
import com.dorrotec.sync.api.protocol.mstp.MSTP;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.api.task.base.TaskException;
import com.dorrotec.sync.client.api.notify.EventMessageStep;
import com.dorrotec.sync.client.impl.task.SendDataFilesTask;
import com.dorrotec.sync.client.impl.task.UpdateApplicationTask;
import com.dorrotec.sync.client.impl.task.UpdateDataFilesTask;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.lang3.StringUtils;

/**
 * Ponto inicial de chamada do S1Sync.
 * Quem inicia o S1Sync basta instanciar a classe ThreadClient e executar a thread.
 * As mensagens da sincronizaçao sao entregues aos listeners registrados.
 */
public class ThreadClient extends ThreadBase {
	/**
	 * Root directory of the persistence files; on desktop devices its free space is sent as the
	 * client's disk space.
	 */
	private File datsDir;
	/**
	 * Directory returned by SyncFileUtils.createAtualizadoSyncDir during construction, exposed to
	 * tasks through getDatsSyncDir.
	 */
	private File datsSyncDir;
	/**
	 * Root directory from the file configuration service; command 21 deletes the parent of the
	 * data transfer directory beneath it.
	 */
	private File rootDir;
	private File scopedDir;
	/**
	 * Task created by the latest StartTask packet; it stays null until the first StartTask, so any
	 * other task packet arriving earlier fails inside the Throwable handler.
	 */
	private Task currentTask = null;
	/**
	 * Hash codes of the tasks the client asks for, sent as packet 4 once the server accepts the
	 * session; filled only through setUpdateDataBaseMode.
	 */
	private DataTaskList dataTask = null;
	/**
	 * Receives finalized(1) or finalized(2) when the session ends; it must be non-null by the time
	 * finishAndCloseAll runs.
	 */
	private ISyncState syncStateImpl = null;
	/**
	 * True only when SSL_MODE is exactly "1"; it selects the SSL socket factory and is sent as the
	 * client's SSL flag (1 or 0).
	 */
	private boolean requerSSL = false;

	private Socket socketClient = null;

	/**
	 * Started once, when the server accepts the session.
	 */
	private SyncSpeed threadSyncSpeed = new SyncSpeed(this);
	/**
	 * Outcome flag read by finishAndCloseAll. Command 13 sets it to 1, but its exception handler
	 * resets it to 0, so it ends as 1 only when command 11 stopped the loop.
	 */
	private byte idnFinalizado;
	/**
	 * Profiles given by the caller; when non-null they replace the profile list sent by the server
	 * under extra key 5.
	 */
	private Set<Profiles> licProfiles;

	/**
	 * Time taken just before the socket is opened; getTimeElapsed measures from it.
	 */
	private long inicioDaConexao;

	/**
	 * Inicia o processo de sincronizaçao, ele eh uma thread portanto o metodo run deve ser chamado.
	 * Lembrando que o dados do usuario para conectar estarao esperando o aceite do Servidor.
	 * @param deviceId O identificador do device que sera sincronizado, que fica associado a um login
	 * @param sequenciaSync Um inteiro para manter controle das atualizaçoes dos dados em forma de sequencia.
	 * @param atualizarDashboard Se for <code>true</code> então permite que o Sincronizador atualize a sequencia do aplicativo no DashBoard
	 * @throws TaskException Se deu algum problema relatado nas Tarefas ou configuraçao delas.
	 * @throws IOException Se nao conseguiu comunicar com o Servidor, ou ele deu erro na comunicaçao.
	 */
    public ThreadClient(String remoteIp, 
    		int remotePort, 
    		ISyncState syncStateImpl,
    		IBatchNotify eventObject,
            String userLogin, 
            String userPassword, 
            String userNewPassword, 
            int deviceId, 
            long sequenciaSync,
            boolean applicationUpdated, 
            String appVersion, 
            Boolean sincronizarImagensMidias,
            Boolean atualizarDashboard,
            boolean permitirAtualizacao,
            boolean possuiDats,
            int tipoAcesso,
            String chaveLicencaTemporaria,
            Set<Profiles> licProfiles) throws IOException, NoSuchAlgorithmException, KeyManagementException, DataSyncException, TaskException, Exception {
        // Registers the three task classes the client can run; getAvaliableTasks later maps their
        // hash codes back to these classes for the task list and for StartTask packets.
        super(
                new Class[]
                        {
        					SendDataFilesTask.class,
                			UpdateApplicationTask.class, 
                			UpdateDataFilesTask.class,
                        });
        
        // Kept for run, where it takes precedence over the server's profile list.
        this.licProfiles = licProfiles;
        
        // indica se a base local esta integra
        boolean isBaseValida = true;
        // A corrupted-DAT marker makes the base invalid; the flag is sent to the server as extra
        // key 4.
        if(FileUtils.existsDatCorruptedRunTime()){
        	isBaseValida = false;
        }
        
        IPersistenceConfigurationService persistenceConfiguration = ServiceManager.get(IPersistenceConfigurationService.class);
        IFileConfigurationService fileConfigurationService = ServiceManager.get(IFileConfigurationService.class);
		
		// The DAT root comes from the persistence configuration, while the root and scoped
		// directories come from the file configuration service.
		setDatsDir(new File(persistenceConfiguration.getFileUtils().getRootDir()));
		setRootDir(new File(fileConfigurationService.getRootDir()));
		setScopedDir(new File(fileConfigurationService.getScopedDir()));

        // Creates the sync directory from the persistence file utilities and keeps its path.
        StringBuffer dirName = SyncFileUtils.createAtualizadoSyncDir(persistenceConfiguration.getFileUtils());
		setDatsSyncDir(new File(dirName.toString()));


        // Configurar o SSL

        Properties prop = fileConfigurationService.getMainConfigurationProperties();
        SSLContext sslContext = null;

        // Without main configuration properties, SSL stays disabled, sslContext stays null and a
        // plain socket is used.
        if(prop!= null) {
            String ssl_mode = (String) prop.get("SSL_MODE");
            String ssl_keystore = (String) prop.get("SSL_KEYSTORE");
            String ssl_password = (String) prop.get("SSL_KEYSTORE_PASSWORD");

            // Any value other than "1", including a missing key, leaves the connection
            // unencrypted.
            if(ssl_mode != null && ssl_mode.equals("1")) {
                 this.requerSSL = true;

                // A blank keystore name aborts construction before any file access.
                if (ssl_keystore == null || ssl_keystore.trim().length() ==0) {
                	throw new SslConfigurationException("ASTSIN_0023");
                }

                // The keystore name is resolved relative to the configured root directory, so
                // SSL_KEYSTORE holds a relative path or file name.
                File keyStoreFile = new File(fileConfigurationService.getRootDir(),ssl_keystore);

                // The keystore must exist and be a regular file rather than a directory.
                if(keyStoreFile == null || !keyStoreFile.exists() || (keyStoreFile != null && keyStoreFile.isDirectory())) {
                	throw new SslConfigurationException("ASTSIN_0025");
                }
                
                if(ssl_keystore == null || !(keyStoreFile.exists())) {
                        throw new DataSyncException("Não é possível habilitar o suporte a SSL pois o parâmetro SSL_KEYSTORE está faltando no Sim.ini ou o arquivo referenciado está incorreto");
                } 

                // A blank password aborts with the same code as a blank keystore name.
                if(ssl_password == null || ssl_password.trim().length() ==0) {
                	throw new SslConfigurationException("ASTSIN_0023");
                }

                // Outside Android, the JVM-wide javax.net.ssl properties point at the keystore as
                // both trust store and key store, so the default SSLContext picks it up; these
                // properties affect the whole process.
                if(!(OSUtils.android)) {
                    if(ssl_password == null) {
                        ssl_password = "";
                    }

                    System.setProperty("javax.net.ssl.trustStore", keyStoreFile.getPath());
                    System.setProperty("javax.net.ssl.keyStorePassword", ssl_password);
                    System.setProperty("javax.net.ssl.keyStore", keyStoreFile.getPath());

                    sslContext = SSLContext.getDefault();
                } else {
                    // On Android, the same file is loaded explicitly as a PKCS12 store and serves
                    // both as trust material and as client key material.
                    InputStream clientTruststoreIs = new FileInputStream(keyStoreFile);

                    KeyStore trustStore = KeyStore.getInstance("PKCS12");

                    try {
                        // KeyStore.load throws IOException for an unreadable store or a wrong
                        // password, which becomes configuration error ASTSIN_0024.
                        trustStore.load(clientTruststoreIs, ssl_password.toCharArray());
                    } catch(IOException e) {
                        throw new SslConfigurationException("ASTSIN_0024",e);
                    }

                    System.out.println("Loaded server certificates: " + trustStore.size());

                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(trustStore);

                    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(
                            KeyManagerFactory.getDefaultAlgorithm());
                    keyManagerFactory.init(trustStore, ssl_password.toCharArray());

                    // Key managers and trust managers both come from the one PKCS12 store loaded
                    // above.
                    sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(
                            keyManagerFactory.getKeyManagers(),
                            trustManagerFactory.getTrustManagers(),
                            new SecureRandom());
                }
            }
        }
        
        // Connection timing starts here, so getTimeElapsed includes connect time and the whole
        // session.
        this.inicioDaConexao = System.currentTimeMillis();

		// The listener is registered before the first step message so it receives it; this also
		// satisfies the listener count check in run.
		this.addEventMessageListener(eventObject);
        this.appendEventMessage(new EventMessageStep(AppMessages.get("sync.conn.step1.start"), (byte) 3, (byte) -1));
		appendEventMessageLogDebug("Inicializando SessionInfo");
		
		// Stored before any outcome can be reported, because finishAndCloseAll calls it
		// unconditionally.
		this.syncStateImpl = syncStateImpl; 
		
        // Session info is built in memory here and sent only when run starts.
        getSessionInfo().setStartTime(System.currentTimeMillis());

        getSessionInfo().setClientInfo(new ClientInfo());
        getSessionInfo().setUserInfo(new UserInfo());

        // Memory figures are sampled once at construction time.
        getSessionInfo().getClientInfo().setFreeMemory(Runtime.getRuntime().freeMemory());
        getSessionInfo().getClientInfo().setMaxMemory(Runtime.getRuntime().maxMemory());
        getSessionInfo().getClientInfo().setTotalMemory(Runtime.getRuntime().totalMemory());

        getSessionInfo().getUserInfo().setDeviceId(deviceId);

        // The device type code depends on the platform flags: ppc gives 2, android gives 3, and
        // any other platform gives 1 plus the free space of the DAT root.
        if (OSUtils.ppc) {
            getSessionInfo().getClientInfo().setDeviceType((byte) 2);
        } else if (OSUtils.android) {
            getSessionInfo().getClientInfo().setDeviceType((byte) 3);
        } else {
            getSessionInfo().getClientInfo().setDeviceType((byte) 1);
            getSessionInfo().getClientInfo().setDiskSpace(datsDir.getFreeSpace());
        }

        getSessionInfo().getUserInfo().setLogin(userLogin);
        getSessionInfo().getUserInfo().setPassword(userPassword);
        getSessionInfo().getUserInfo().setNewPassword(userNewPassword);

        appendEventMessageLogDebug("Resgatando Device - Serial");

        // Device identity is read from the OS abstraction and sent inside the client info.
        getSessionInfo().getClientInfo().setSerialDevice(OSFactory.getOS().getSerial());
        getSessionInfo().getClientInfo().setManufacturer(OSFactory.getOS().getManufacturer());
        getSessionInfo().getClientInfo().setModel(OSFactory.getOS().getModel());
        getSessionInfo().getClientInfo().setVersionRelease(OSFactory.getOS().getVersionRelease());

        getSessionInfo().setSequenciaSync(sequenciaSync);
        getSessionInfo().setApplicationUpdated(applicationUpdated);
        
        // A fresh vector is created only when the session has none, so extras set elsewhere are
        // kept and the entries below are appended.
        if (getSessionInfo().getExtraInfo() == null) {
            getSessionInfo().setExtraInfo(new Vector<ExtraInfo>());
        }
        
        // Extras are keyed 1 app version, 2 image/media sync flag, 5 dashboard flag, 3 update
        // permission, 4 base validity; the Boolean arguments must be non-null because toString is
        // called on them.
        getSessionInfo().getExtraInfo().add(new ExtraInfo((byte) 1, appVersion));
        getSessionInfo().getExtraInfo().add(new ExtraInfo((byte) 2, sincronizarImagensMidias.toString()));
        getSessionInfo().getExtraInfo().add(new ExtraInfo((byte) 5, atualizarDashboard.toString()));
        getSessionInfo().getExtraInfo().add(new ExtraInfo((byte) 3, String.valueOf(permitirAtualizacao)));
        getSessionInfo().getExtraInfo().add(new ExtraInfo((byte) 4, String.valueOf(isBaseValida)));
  
        getSessionInfo().getClientInfo().setPercentualBateria(OSFactory.getOS().getBatteryCharge());
        getSessionInfo().getClientInfo().setTipoConexao(OSFactory.getOS().getTypeNetwork());
        
        // The SSL flag is encoded as byte 1 or 0 from the configuration decision above.
        getSessionInfo().getClientInfo().setIdnUtilizaSsl(requerSSL ? (byte) 1 : (byte) 0);
        // The current DAT size comes from the persistence framework and is sent so the server
        // knows the local data volume.
        getSessionInfo().getClientInfo().setTamanhoDats(DAOFactory.getPersistenceFrameworkAccess().getDatsSize());
        getSessionInfo().getClientInfo().setPossuiDats(possuiDats ? (byte) 1 : (byte) 0);
        getSessionInfo().getClientInfo().setTipoAcesso(tipoAcesso);
        getSessionInfo().getClientInfo().setChaveLicencaTemporaria(chaveLicencaTemporaria);
        
        appendEventMessageLogDebug("Inicializando em modo normal.");

        // This limit applies only to connect; a read timeout can later come from extra key 8.
        int timeout = 5000;
        
        try {
        	// An invalid port, for example 70000, makes InetSocketAddress throw
        	// IllegalArgumentException, which is reported like a timeout: "Connection refused:
        	// host:70000 não respondeu em 5000 ms".
        	InetSocketAddress address = new InetSocketAddress(remoteIp, remotePort);
        	// The SSL socket is created unconnected so the same timed connect call serves both
        	// modes; sslContext is always assigned when requerSSL is true.
        	if(requerSSL) {
                 this.socketClient = sslContext.getSocketFactory().createSocket();
        	} else {
        		this.socketClient = new Socket();
        	}
        	
        	socketClient.connect(address, timeout);
        } catch(SocketTimeoutException e) {
        	throw new ConnectException("Connection refused: " + 
					remoteIp.concat(":").concat(String.valueOf(remotePort)) + 
					" não respondeu em " + timeout + " ms");
        } catch(IllegalArgumentException e) {
        	throw new ConnectException("Connection refused: " + 
					remoteIp.concat(":").concat(String.valueOf(remotePort)) + 
					" não respondeu em " + timeout + " ms");
        }

        // Keep-alive is set after connecting, since an unconnected plain socket has no endpoint
        // yet.
        socketClient.setKeepAlive(true);
        
        // The base class sends and reads every packet through this wrapper.
        super.setSocketImpl(new SocketImplSync(this.socketClient));
        
        // Starts with an empty task list; run refuses to proceed until setUpdateDataBaseMode has
        // added the update task.
        this.dataTask = new DataTaskList();
        dataTask.setTasks(new Vector<Integer>());

        // Sent last, so listeners see the connection step only after the socket is up.
        this.appendEventMessage(new EventMessageStep(null, (byte) 1, (byte) -1));

        appendEventMessageLogDebug("Contructor finalizado.");
    }

    @Override
	public void run() {
        // Every failure below, including configuration checks, is caught and turned into messages,
        // and then finishAndCloseAll runs.
        try {

        	// Verifica se a Task do UpdateDataFilesTask foi config, se nao foi, exception
        	if (dataTask.getTasks().indexOf(new Integer(getAvaliableTasks().getHashCodeByClass(UpdateDataFilesTask.class))) < 0) {
        		// Both supported modes of setUpdateDataBaseMode add the UpdateDataFilesTask hash
        		// code, so its absence means the mode was never set.
        		throw new ConfigurationException(AppMessages.get("sync.task.missingconfig"),"Falha de configuração, é necessario chamar o metodo setUpdateDataBaseMode passando TASK_UPDATE_ONLY_DATABASE_FILES ou TASK_SEND_AND_UPDATE_DATABASE_FILES, para definir qual modo de atualização sera feito.");
        	}
        	
        	// Verifica se tem pelo menos um listener.
        	if (getEventMessageListenerCount() == 0) {
        		// Without a listener, no progress or error message could be delivered.
        		throw new ConfigurationException(AppMessages.get("sync.task.configfail"),"Erro de configuração para os listener de mensagem, é necessario pelo menos um listener para conseguir sincronizar");
        	}

        	// Must be true before the loop, otherwise the loop would exit at once.
        	setRunning(true);
            // Envia um packet com ProTyped (Command), Signature (Header)
            sendPacketSignature();

            // Envia os dados do usuario
            Packet packet = new Packet((byte) 12);

            // The required order is signature, then user info (packet 12), then session info
            // (packet 1); the server answers with command 1.
            packet.setData(getSessionInfo().getUserInfo().toBytes());
            sendPacket(packet);
            
            // Envia um packet com ProTyped (Command), SessionsInfo (Data)
            packet = new Packet((byte) 1);
            packet.setData(getSessionInfo().toBytes());
            sendPacket(packet);

            // readFullPacket blocks until a whole packet arrives; the loop ends when a command,
            // cancelSync or cancelWithoutMessage clears the running flag, or when an exception
            // escapes.
            while (this.isRunning()) {
                // Verifica se chegou algum packet, fica preso no metodo ate que o socket retorne (bloqueante).
                packet = readFullPacket();

                // Trata o comando recebido do Servidor.
                switch (packet.getCommand()) {
                    case 1:

                	// Command 1 answers the session request; message state 1 shows the server's
                	// text, answers with packet 11 and stops without setting the outcome flag, so
                	// finalized(2) is reported.
                	InitSessionResult initSessionResult = (InitSessionResult)parsePacket(packet);

                    if (initSessionResult.getMensagem().getState() == 1) {
                            appendEventMessage(new EventMessageInfo(initSessionResult.getMensagem().getMensagem(), (byte) 2));
                            appendEventMessage(new EventMessageStep(null, (byte) 2, (byte) -2));

                        	sendPacket(new Packet((byte) 11));
                            this.setRunning(false);
                        } else {
                            // On acceptance the server's packet size is adopted before any further
                            // packet is sent, and the task list goes out as packet 4.
                            setDefaultPacketSize(initSessionResult.getDefaultPacketSize());

                            appendEventMessage(new EventMessageStep(null, (byte) 1, (byte) -2));
                            threadSyncSpeed.start();

                            packet = new Packet((byte) 4);
                            packet.setData(this.dataTask.toBytes());
                            sendPacket(packet);
                            
                            // Extras in the session result are read only when the protocol version
                            // is at least 2.3.
                            if (MSTP.getProtocolVersion() >= 2.3) {
	                            if (initSessionResult.getExtraInfo() != null) {
	                            	for (ExtraInfo extra : initSessionResult.getExtraInfo()) {
	                            		if (extra.getKey() == 5) {
	                            			// profiles do usuario
	                            			Set<Profiles> newsProfile = new LinkedHashSet<Profiles>();
	                            			// Caller profiles win; otherwise the comma list is
	                            			// split, empty items are skipped, and names reach
	                            			// valueOf untrimmed, so "A,,B" yields A and B while
	                            			// unknown names are logged and skipped.
	                            			if (licProfiles != null) {
		                            			newsProfile = licProfiles;
	                            			} else {
		                            			String profiles = extra.getValue();
		                            			for (String profile : profiles.split(",")) {
		                            				if (profile != null && profile.trim().length() != 0) {
		                                    			try {
		                                    				Profiles prof = Profiles.valueOf(profile);
								                            newsProfile.add(prof);
		                                    			}catch (IllegalArgumentException e) {
		                                    				appendEventMessageLogError("O profile "+profile+" não existe ou não foi encontrado na aplicação.\nDesconsiderar este problema caso esteja atualizando a aplicação, pois a atualização pode conter um Profile novo.", e);
		                                    			}
		                            				}
		                            			}
	                            			}
                        				
		                            		// Only a real change of the active profiles raises the
		                            		// application-updated event.
		                            		boolean wasChanged = Profiles.actives.changeProfile(newsProfile);
		                            		if (wasChanged) {
			                            		appendEventMessage(new EventMessageApplicationUpdated(true));
			                            		appendEventMessageLogInfo("Atualizado profiles do cliente para: "+Profiles.actives.name());
			                            	}
		                            		
	                                	} else if (extra.getKey() == 8) {
	                                		// timeout do socket
	                                		int timeOut = Integer.parseInt(extra.getValue());
	                                		// Key 8 carries a read timeout in milliseconds; after
	                                		// it is set, a silent server makes readFullPacket
	                                		// throw SocketTimeoutException, which lands in the
	                                		// Throwable handler.
	                                		if(socketClient != null){
	                                			socketClient.setSoTimeout(timeOut);
	                                		}
	                                	} else if (extra.getKey() == 11) {
	                                		// data atual do servidor
	                            			String date = extra.getValue();
	                            			// Key 11 carries the server's current date, forwarded
	                            			// to listeners as a date event.
	                            			appendEventMessage(new EventReceivedDateServer(DateUtil.stringToDate(date)));
	                            		}
	                            	}
	                            }
                            }
                        }
                        break;
                    case 3:
                    	// Command 3 carries task traffic: StartTask creates a task by hash code,
                    	// binds it to this thread and calls init; EndTask calls done; any other
                    	// entity is passed whole to execute.
                    	BaseSync entity = parsePacket(packet);
                        if (entity instanceof StartTask) {
                            // recria uma instancia da task no cliente
                            currentTask = this.getAvaliableTasks().getInstanceByHashCode(((StartTask)entity).getHashCodeTask());

                            appendEventMessageLogDebug("Inicializando nova tarefa: " + Clazz.getSimpleName(currentTask.getClass()));
                            currentTask.setThreadBase(this);
                            currentTask.init();
                        } else if (entity instanceof EndTask) {
                        	// Executa o fechamento da tarefa.
                        	currentTask.done();
                        } else {
                            // Executa o processamento da tarefa corrente.
                            currentTask.execute(packet);
                        }
                        break;
                    case 10:
                        // Commands 10, 9 and 8 each show a message, mark the outcome as 0 and end
                        // the loop normally.
                        appendEventMessage(new EventMessageInfo(AppMessages.get("sync.conn.timeout"), (byte) 2));
                        idnFinalizado = 0;
                        this.setRunning(false);    //Indica que o Servidor pediu para fechar a conexao.
                        break;
                    case 9:
                        appendEventMessage(new EventMessageInfo(AppMessages.get("sync.conn.maxconnection"), (byte) 2));
                        idnFinalizado = 0;
                        this.setRunning(false);
                        break;
                    case 11:
                        // Command 11 is the only normal way to end with outcome 1.
                        idnFinalizado = 1;
                        this.setRunning(false);    //Indica que o Servidor pediu para fechar a conexao.
                        break;
                    case 8:
                        appendEventMessage(new EventMessageInfo(AppMessages.get("sync.conn.dropbyadmin"), (byte) 2));
                        idnFinalizado = 0;
                        this.setRunning(false);    //Indica que o Servidor pediu para fechar a conexao.
                        break;
                    case 13:
                        setRunning(false);
                        idnFinalizado = 1;
                        // Although the outcome is set to 1 here, the CannotUpdateException handler
                        // resets it to 0.
                        throw new CannotUpdateException("ASTSIN_0013");
                    case 18:
                        setRunning(false);
                        // Commands 18 and 14 to 16 stop the loop and throw; their handlers below
                        // turn them into coded messages.
                        throw new UnkowWsDvIdSequeceException("ASTSIN_0014");
                    case 14:
                    	setRunning(false);
                    	throw new ProtocolException("ASTSIN_0008", String.valueOf(14));
                    case 15:
                    	setRunning(false);
                    	throw new ProtocolException("ASTSIN_0009", String.valueOf(15));
                    case 16:
                    	setRunning(false);
                    	throw new ProtocolException("ASTSIN_0005", String.valueOf(16));
                    case 19: {
                        setRunning(false);
                        // Commands 19 and 20 carry a server message whose text becomes the
                        // exception message shown to the user.
                        Mensagem msg = (Mensagem)parsePacket(packet);
                        throw new DataVersionException(msg.getMensagem());
                    }
                    case 20: {
                        setRunning(false);
                        Mensagem msg = (Mensagem)parsePacket(packet);
                        throw new MessageException(msg.getMensagem());
                    }
                    case 21: {
                    	setRunning(false);
                    	Mensagem code = (Mensagem) parsePacket(packet);
                    	
                    	// Code "2101" concerns data and any other code concerns the application
                    	// update; in both cases the stored resume data is deleted before the
                    	// session ends.
                    	if ("2101".equals(code.getMensagem())) {
                    		appendEventMessageLogError("2101: Continuação de download não disponível para DADOS");
                    	} else {
                    		appendEventMessageLogError("2102: Continuação de download não disponível para ATUALIZAÇÃO DA APLICAÇÃO");
                    	}
                    	
                    	// deleteQuietly does not throw when the directory is missing or cannot be
                    	// deleted.
                    	org.apache.commons.io.FileUtils.deleteQuietly(SyncResume.getDataTransferDir(rootDir).getParentFile());
                    	throw new MessageException("ASTSIN_0028");
                    }
                    case 22: {
                    	// Command 22 only notifies listeners; the loop keeps running.
                    	appendEventMessage(new EventMessageConnImagesLimited(true));
                    	break;
                    }
                    case 17: {
                    	Mensagem msg = (Mensagem)parsePacket(packet);
                    	String dataLimite = msg.getMensagem();
                    	
                    	String mensagem;
                    	// A blank limit date selects the message without a date, though the blank
                    	// value is still passed as its argument.
                    	if (StringUtils.isBlank(dataLimite)) {
                    		mensagem = AppMessages.get("sync.atualizar.semdatalimite", new String[] {dataLimite});
                    	}else {
                    		mensagem = AppMessages.get("sync.atualizar.datalimite", new String[] {dataLimite});
                    	}
                    	
                    	// The message state from the server is forwarded unchanged as the level of
                    	// the user message.
                    	appendEventMessage(new EventMessageToUser(mensagem, msg.getState()));
                    	break;
                    }
                }
            }
        } catch (CannotUpdateException e) {
        	// Each handler sets the outcome to 0, so finishAndCloseAll reports finalized(2) after
        	// any exception.
        	idnFinalizado = 0;
        	appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2, String.valueOf(13)));
        } catch (UnkowWsDvIdSequeceException e) {
        	idnFinalizado = 0;
        	try {
        		// The message key from the exception is formatted with the device serial and the
        		// login.
        		String msg = AppMessages.get(e.getMessage(), new String[] { OSFactory.getOS().getSerial(), getSessionInfo().getUserInfo().getLogin() });
        		appendEventMessage(new EventMessageInfo(msg, (byte) 2, String.valueOf(18)));
        	} catch (IOException ex) {
        		throw new RuntimeException(e);
        	}
        } catch (DataVersionException e) {
        	idnFinalizado = 0;
        	appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2, String.valueOf(19)));
        } catch (ConfigurationException e) {
        	idnFinalizado = 0;
        	// The debug text, when present, is logged separately after the user-facing message.
        	appendEventMessageLogError(e.getMessage(), e);
        	if (e.getDebugMessage() != null) {
        		appendEventMessageLogError(e.getDebugMessage(), e);
        	}
        } catch (MessageException e) {
        	idnFinalizado = 0;
        	appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2));
        } catch (SocketException e) {
        	idnFinalizado = 0;
        	appendEventMessageLogError(e.getMessage(), e);
        	// Socket errors are classified by message text: aborts are only logged, broken pipes
        	// give ASTSIN_0022, and anything else is reported from the OS view of connectivity, as
        	// code 1012 when offline or 1010 when online.
        	if (e.getMessage().indexOf("connection abort") >= 0) {
                appendEventMessageLogDebug("Conexao abortada.");
            } else if (e.getMessage().indexOf("EPIPE (Broken pipe)") >= 0) {
            	appendEventMessage(new EventMessageInfo("ASTSIN_0022", (byte) 2));
            } else {
            	if (OSFactory.getOS().isConnectionActive() == false) {
            		appendEventMessage(new EventMessageInfo("ASTSIN_0002", (byte) 2, "1012"));
            	} else {
            		appendEventMessage(new EventMessageInfo("ASTSIN_0001", (byte) 2, "1010"));
            	}
            }
        } catch (ProtocolException e) {
        	idnFinalizado = 0;
        	appendEventMessageLogError(e.getMessage(), e);
        	// Error code 1010 is refined by connectivity like socket errors, codes 14 and 15 keep
        	// their code in the message, and 16 and 1013 show only the text; other codes are
        	// logged only.
        	String errorCode = e.getErrorCode();
        	if (errorCode != null) {
        		if (errorCode.equalsIgnoreCase("1010")) {
        			if (OSFactory.getOS().isConnectionActive() == false) {
        				appendEventMessage(new EventMessageInfo("ASTSIN_0002", (byte) 2, "1012"));
        			} else {
        				appendEventMessage(new EventMessageInfo("ASTSIN_0003", (byte) 2, "1010"));
        			}
        		} else if (errorCode.equalsIgnoreCase(String.valueOf(14))) {
        			appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2, String.valueOf(14)));
        		} else if (errorCode.equalsIgnoreCase(String.valueOf(15))) {
        			appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2, String.valueOf(15)));
        		} else if (errorCode.equalsIgnoreCase(String.valueOf(16))) {
        			appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2));
        		} else if (errorCode.equalsIgnoreCase("1013")) {
        			appendEventMessage(new EventMessageInfo(e.getMessage(), (byte) 2));
        		}
        	}
        } catch (Throwable e) {
            idnFinalizado = 0;
            appendEventMessageLogError(e.getMessage(), e);
            // The extra debug line appears only when the failure happened while the session was
            // still marked running.
            if (this.isRunning()) {
                appendEventMessageLogDebug("Erro na sync. Falha inesperada.");
            }
        }

        // Reached after the loop ends normally and after each handled exception, so the outcome is
        // reported once per run.
        finishAndCloseAll(null);
    }
    
    /**
     * Meant to be called from another thread; clearing the running flag and closing the connection
     * unblocks the pending read so run can finish, and failures while closing are discarded.
     */
    public void cancelSync() {
        appendEventMessageLogDebug("Cancelado pelo usuario...");

        this.appendEventMessage(new EventMessageInfo(AppMessages.get("sync.client.cancelsync"), (byte) 2));
        this.setRunning(false);
        
        try {
            this.closeAll();
        } catch (Exception e) {
        	
        }
    }

    @Override
    public void cancelWithoutMessage() {
    	this.setRunning(false);
    	 try {
             this.closeAll();
         } catch (Exception e) {
         	
         }
    }

	/**
	 * Outcome 1 becomes finalized(1) and anything else finalized(2); closing failures are
	 * discarded so the outcome is still reported.
	 */
	public void finishAndCloseAll(String message) {
		appendEventMessageLogDebug("Fechando ThClient...");
        this.setRunning(false);
		try {
			closeAll();
		} catch (Exception e) {
			
		}
        appendEventMessageLogDebug("Terminou.");
		
		if(this.idnFinalizado == 1) {
			syncStateImpl.finalized(1);
		} else {
			syncStateImpl.finalized(2);
		}
	}

	/**
	 * Example: a connection started at 10000 ms, queried at 12500 ms, returns 2500.
	 */
	public long getTimeElapsed() {
		return System.currentTimeMillis() - inicioDaConexao;
	}
	
	/**
	 * Mode 2 appends the send task and then the update task, so a fresh list becomes [send,
	 * update] and the server runs them in that order; mode 1 drops a send task found after the
	 * first slot and adds the update task only when absent; other modes are logged and rejected.
	 */
	public void setUpdateDataBaseMode(byte mode) throws ConfigurationException, TaskException {

		Integer send = new Integer(getAvaliableTasks().getHashCodeByClass(SendDataFilesTask.class));
		Integer update = new Integer(getAvaliableTasks().getHashCodeByClass(UpdateDataFilesTask.class));

		if (mode == 2) {
			// envia e atualiza os dados
			if (dataTask.getTasks().indexOf(send) > 0) {
				dataTask.getTasks().removeElement(send);
			}
			dataTask.getTasks().addElement(send);

			if (dataTask.getTasks().indexOf(update) > 0) {
				dataTask.getTasks().removeElement(update);
			}
			dataTask.getTasks().addElement(update);
		} else if (mode == 1) {
			// apenas atualiza os dados
			if (dataTask.getTasks().indexOf(send) > 0) {
				dataTask.getTasks().removeElement(send);
			}

			// colocando só uma vez o updateDataFilesTask
			if (dataTask.getTasks().indexOf(update) < 0) {
				dataTask.getTasks().addElement(update);
			}
		} else {
			appendEventMessageLogError("Configuração mode = " + mode + " nao é suportada.");
			throw new ConfigurationException(AppMessages.get("sync.task.configerror"));
		}
	}

	protected void setDatsDir(File datsDir) {
		this.datsDir = datsDir;
	}

	public File getDatsDir() {
		return this.datsDir;
	}

	protected void setRootDir(File rootDir) {
		this.rootDir = rootDir;
	}
	
	public File getRootDir() {
		return this.rootDir;
	}
	
	/**
	 * Sync directory created during construction, for use by the tasks.
	 */
	public File getDatsSyncDir() {
		return datsSyncDir;
	}

	protected void setDatsSyncDir(File datsSyncDir) {
		this.datsSyncDir = datsSyncDir;
	}

	/**
	 * Speed tracker started when the server accepts the session.
	 */
	public SyncSpeed getThreadSyncSpeed() {
		return threadSyncSpeed;
	}

	public File getScopedDir() {
		return scopedDir;
	}

	/**
	 * Public setter, unlike the other directory setters, so callers can replace the scoped
	 * directory after construction.
	 */
	public void setScopedDir(File scopedDir) {
		this.scopedDir = scopedDir;
	}
	
	/**
	 * Same instance that finishAndCloseAll notifies.
	 */
	public ISyncState getSyncStateImpl() {
		return this.syncStateImpl;
	}

}
