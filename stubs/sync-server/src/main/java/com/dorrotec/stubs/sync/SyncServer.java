/*
 * Stand-in for the sync server, the MTPS peer of the client in 131_sync/132_client (ThreadClient and
 * its tasks), which can't be had. It speaks the protocol as the client's own classes define it (the
 * MSTP streams of ThreadBase, the packets and the catalogued entities), on 127.0.0.1 at a free port:
 * the client reaches it through the HOSTS entry of Sim.ini. It serves one full data package, made
 * from a DATS folder that the run produced, zipped as the client unpacks it, and stores the files
 * that the client uploads. It opens a session only for a login and password that it holds (the
 * password as the client sends it, encrypted) and refuses any other with the invalid-password code
 * that the client's sync screen handles (ASTSIN_0010). As a licence server it grants no licence: the
 * licensed profile list it sends is empty.
 */
package com.dorrotec.stubs.sync;

import com.dorrotec.sync.api.SocketImplSync;
import com.dorrotec.sync.api.ThreadBase;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.DataTaskList;
import com.dorrotec.sync.api.protocol.entities.DataTransfer;
import com.dorrotec.sync.api.protocol.entities.DataTransferAccepted;
import com.dorrotec.sync.api.protocol.entities.DataTransferBegin;
import com.dorrotec.sync.api.protocol.entities.DataTransferEnd;
import com.dorrotec.sync.api.protocol.entities.EndTask;
import com.dorrotec.sync.api.protocol.entities.ExtraInfo;
import com.dorrotec.sync.api.protocol.entities.FileInfoCatalogList;
import com.dorrotec.sync.api.protocol.entities.FileInfoDeleteList;
import com.dorrotec.sync.api.protocol.entities.FileInfoToExchange;
import com.dorrotec.sync.api.protocol.entities.InitSessionResult;
import com.dorrotec.sync.api.protocol.entities.Mensagem;
import com.dorrotec.sync.api.protocol.entities.SessionInfo;
import com.dorrotec.sync.api.protocol.entities.StartTask;
import com.dorrotec.sync.api.protocol.entities.UpdateDataFilesInformation;
import com.dorrotec.sync.api.protocol.entities.UserInfo;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.util.DataStream;
import com.dorrotec.sync.api.util.IO;
import com.dorrotec.sync.api.util.zip.CompactFiles;
import com.dorrotec.sync.api.util.zip.pathinzip.StartAt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.InflaterInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class SyncServer implements Closeable {

	/** Tasks are named on the wire by the hash of the simple name of the client's task class. */
	static final int TAREFA_ENVIO = "SendDataFilesTask".hashCode();
	static final int TAREFA_ATUALIZACAO = "UpdateDataFilesTask".hashCode();

	private static final int TAMANHO_PACOTE = 16 * 1024;

	private final File datsServidor;
	private final File recebidos;
	private final ServerSocket serverSocket;
	private final List<String> logins = Collections.synchronizedList(new ArrayList<String>());
	private final List<Throwable> falhas = Collections.synchronizedList(new ArrayList<Throwable>());
	private final Map<String, String> senhas = new ConcurrentHashMap<String, String>();

	/**
	 * @param datsServidor the DATS folder that the full package is made of
	 * @param recebidos where the files that the client uploads are stored, under their DATS paths
	 */
	public SyncServer(File datsServidor, File recebidos) throws IOException {
		this.datsServidor = datsServidor;
		this.recebidos = recebidos;
		this.serverSocket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		Thread aceita = new Thread("SyncServer") {
			@Override
			public void run() {
				aceitaConexoes();
			}
		};
		aceita.setDaemon(true);
		aceita.start();
	}

	/** The HOSTS value of Sim.ini that points the client at this server. */
	public String getHosts() {
		return "Local=127.0.0.1:" + serverSocket.getLocalPort();
	}

	/** Gives the server a user: the login and the password as the client sends it (encrypted). */
	public void cadastraUsuario(String login, String senha) {
		senhas.put(login, senha);
	}

	/** Logins of the sessions served, in order. */
	public List<String> getLogins() {
		return logins;
	}

	/** What went wrong in the sessions (protocol errors), for the caller to see. */
	public List<Throwable> getFalhas() {
		return falhas;
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	private void aceitaConexoes() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				new Sessao(socket).start();
			} catch (Throwable e) {
				if (!serverSocket.isClosed()) {
					falhas.add(e);
				}
			}
		}
	}

	/** One client session: the server's side of ThreadClient.run and of each task. */
	private class Sessao extends ThreadBase {

		private UserInfo usuario;

		Sessao(Socket socket) throws Exception {
			super(new Class[0], new SocketImplSync(socket));
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				readPacketSignature();
				setRunning(true);
				while (isRunning()) {
					Packet packet = readFullPacket();
					switch (packet.getCommand()) {
					case 12:
						usuario = (UserInfo) parsePacket(packet);
						logins.add(usuario.getLogin());
						break;
					case 1:
						iniciaSessao((SessionInfo) parsePacket(packet));
						break;
					case 4:
						executaTarefas((DataTaskList) parsePacket(packet));
						sendPacket(new Packet((byte) 11));
						setRunning(false);
						break;
					case 11:
						setRunning(false);
						break;
					default:
						throw new ProtocolException("Comando inesperado: " + packet.getCommand(), "2000");
					}
				}
			} catch (Throwable e) {
				falhas.add(e);
			}
			finishAndCloseAll(null);
		}

		private void iniciaSessao(SessionInfo sessionInfo) throws IOException, ProtocolException {
			String senha = usuario == null ? null : senhas.get(usuario.getLogin());
			if (senha == null || !senha.equals(usuario.getPassword())) {
				// refused: the client shows the message and ends the session (command 11)
				sendPacket(new Packet((byte) 1, new InitSessionResult(new Mensagem("ASTSIN_0010", Mensagem.STATE_FAIL), TAMANHO_PACOTE)));
				return;
			}
			getSessionInfo().setSequenciaSync(sessionInfo.getSequenciaSync());
			InitSessionResult resultado = new InitSessionResult(new Mensagem("", Mensagem.STATE_SUCCESS), TAMANHO_PACOTE);
			Vector<ExtraInfo> extras = new Vector<ExtraInfo>();
			// no licence: the licensed profile list is empty
			extras.add(new ExtraInfo(InitSessionResult.PROFILE, ""));
			// the server's current date and time (the client reads the date, and the time when given)
			extras.add(new ExtraInfo(InitSessionResult.DATE_SYNC, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date())));
			resultado.setExtraInfo(extras);
			sendPacket(new Packet((byte) 1, resultado));
		}

		private void executaTarefas(DataTaskList lista) throws Exception {
			for (Object tarefa : lista.getTasks()) {
				int hash = ((Integer) tarefa).intValue();
				envia(new StartTask(hash));
				if (hash == TAREFA_ENVIO) {
					recebeArquivos();
				} else if (hash == TAREFA_ATUALIZACAO) {
					enviaPacoteCompleto();
				} else {
					throw new ProtocolException("Tarefa desconhecida: " + hash, "2000");
				}
				envia(new EndTask(hash));
			}
		}

		/** Server side of SendDataFilesTask: asks for every file offered, stores them and lists them as done. */
		private void recebeArquivos() throws Exception {
			FileInfoToExchange oferecidos = (FileInfoToExchange) recebe();
			FileInfoCatalogList pedidos = new FileInfoCatalogList();
			pedidos.setFileInfoList(IO.join(new Vector[] { oferecidos.getFileInfoChangedList(),
					oferecidos.getFileInfoDeletedList(), oferecidos.getFileInfoLogsList() }));
			envia(pedidos);

			DataTransferBegin inicio = (DataTransferBegin) recebe();
			envia(new DataTransferAccepted(new Mensagem(Mensagem.STATE_SUCCESS)));
			ByteArrayOutputStream tar = new ByteArrayOutputStream(inicio.getTotalLenght());
			BaseSync entidade;
			while ((entidade = recebe()) instanceof DataTransfer) {
				tar.write(((DataTransfer) entidade).getData());
			}
			if (((DataTransferEnd) entidade).getStatus().getState() != Mensagem.STATE_SUCCESS) {
				throw new IOException("Envio do cliente falhou: " + ((DataTransferEnd) entidade).getStatus().getMensagem());
			}
			// each tar entry holds its file deflated (zlib), under its path in DATS
			TarArchiveInputStream entrada = new TarArchiveInputStream(new ByteArrayInputStream(tar.toByteArray()));
			TarArchiveEntry arquivo;
			while ((arquivo = entrada.getNextTarEntry()) != null) {
				if (arquivo.isDirectory()) {
					continue;
				}
				File destino = new File(recebidos, arquivo.getName());
				if (!destino.getCanonicalPath().startsWith(recebidos.getCanonicalPath() + File.separator)) {
					throw new IOException("Entrada fora da pasta: " + arquivo.getName());
				}
				destino.getParentFile().mkdirs();
				InflaterInputStream conteudo = new InflaterInputStream(entrada);
				OutputStream saida = new FileOutputStream(destino);
				try {
					IO.copy(conteudo, saida);
				} finally {
					saida.close();
				}
			}
			// stored: the client may delete them once it has received the new data
			FileInfoDeleteList guardados = new FileInfoDeleteList();
			guardados.setFileInfoList(pedidos.getFileInfoList());
			envia(guardados);
		}

		/** Server side of UpdateDataFilesTask: the whole DATS folder as a full package. */
		private void enviaPacoteCompleto() throws Exception {
			// the client's catalogue (or resume request); a full package does not depend on it
			BaseSync pedido = recebe();
			if (!(pedido instanceof FileInfoCatalogList)) {
				sendPacket(new Packet((byte) 21, new Mensagem("2101", Mensagem.STATE_FAIL)));
				throw new ProtocolException("Retomada de download indisponivel", "2101");
			}
			ByteArrayOutputStream zip = new ByteArrayOutputStream();
			CompactFiles.toOutput(IO.catalogFileInfoList(datsServidor, null, true), datsServidor, new StartAt(), zip);
			byte[] pacote = zip.toByteArray();
			CRC32 crc = new CRC32();
			crc.update(pacote);

			UpdateDataFilesInformation informacao = new UpdateDataFilesInformation();
			informacao.setUpdateDataFileMode(UpdateDataFilesInformation.UpdateDataFilesMode.MODO_FULL);
			informacao.setSequenciaSync(getSessionInfo().getSequenciaSync() + 1);
			envia(informacao);
			envia(new DataTransferBegin(pacote.length, crc.getValue()));
			DataTransferAccepted aceite = (DataTransferAccepted) recebe();
			if (aceite.getStatus().getState() != Mensagem.STATE_SUCCESS) {
				throw new IOException("Cliente recusou o pacote: " + aceite.getStatus().getMensagem());
			}
			Date inicio = new Date();
			DataStream partes = new DataStream(pacote, TAMANHO_PACOTE);
			while (!partes.isEos()) {
				envia(new DataTransfer(partes.getNext()));
			}
			envia(new DataTransferEnd(new Mensagem(Mensagem.STATE_SUCCESS), inicio, new Date()));
			DataTransferEnd fim = (DataTransferEnd) recebe();
			if (fim.getStatus().getState() != Mensagem.STATE_SUCCESS) {
				throw new IOException("Cliente falhou ao receber o pacote: " + fim.getStatus().getMensagem());
			}
		}

		private void envia(BaseSync entidade) throws IOException, ProtocolException {
			sendPacket(new Packet((byte) 3, entidade));
		}

		/** The next task packet (command 3) from the client. */
		private BaseSync recebe() throws ProtocolException {
			Packet packet = readFullPacket();
			if (packet.getCommand() != 3) {
				throw new ProtocolException("Esperava comando de tarefa, veio " + packet.getCommand(), "2000");
			}
			return parsePacket(packet);
		}

		@Override
		public void finishAndCloseAll(String message) {
			setRunning(false);
			try {
				closeAll();
			} catch (Exception e) {
			}
		}

		@Override
		public void cancelWithoutMessage() {
			finishAndCloseAll(null);
		}
	}
}
