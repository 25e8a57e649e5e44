/*
 * Uploads client data files in one sync step. init lists the alterado, removido and logs folders
 * under the dats directory and sends that listing as a zipped packet. Server replies then drive
 * execute. A FileInfoCatalogList makes it tar the requested files in memory and announce the size.
 * A DataTransferAccepted with state 0 streams those bytes in chunks and ends with a marker.
 * Rollback and progress replies are stored or relayed. done either finishes at once or first shows
 * rollback errors and finishes in a callback. SyncSpeed polls the per-chunk speed.
 */
package com.dorrotec.sync.client.impl.task;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.sync.api.notify.EventMessageProgress;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.DataTransfer;
import com.dorrotec.sync.api.protocol.entities.DataTransferAccepted;
import com.dorrotec.sync.api.protocol.entities.DataTransferBegin;
import com.dorrotec.sync.api.protocol.entities.DataTransferEnd;
import com.dorrotec.sync.api.protocol.entities.FileInfoCatalogList;
import com.dorrotec.sync.api.protocol.entities.FileInfoDeleteList;
import com.dorrotec.sync.api.protocol.entities.FileInfoRollbackList;
import com.dorrotec.sync.api.protocol.entities.FileInfoToExchange;
import com.dorrotec.sync.api.protocol.entities.FilesRollbackInformation;
import com.dorrotec.sync.api.protocol.entities.Mensagem;
import com.dorrotec.sync.api.protocol.entities.ProgressInformation;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.api.util.DataStream;
import com.dorrotec.sync.api.util.IO;
import com.dorrotec.sync.api.util.zip.CompactFiles;
import com.dorrotec.sync.api.util.zip.pathinzip.StartAt;
import com.dorrotec.sync.client.api.ThreadClient;
import com.dorrotec.sync.client.api.notify.EventMessageStep;
import com.dorrotec.util.api.AppMessages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class SendDataFilesTask extends Task {

	/**
	 * Set in init; datsDir is also the base directory for the tar built in execute.
	 */
	private File datsDir, changedDir, deletedDir;
	/**
	 * Filled only by the FileInfoCatalogList branch, so sending data on acceptance relies on the
	 * catalog reply having come first.
	 */
	private byte[] zipData = null;
	private FileInfoToExchange fileInfoToExchange;
	private FileInfoRollbackList fileInfoRollback;
	/**
	 * Speed in KB/s. execute writes it for each chunk and the SyncSpeed thread reads it every
	 * second.
	 */
	private double speedDownload;
	/**
	 * First set in init, so the first chunk's interval also includes the time spent waiting for
	 * the server's replies.
	 */
	private long timeLastPackage;

	@Override
	public void init() throws IOException, ProtocolException {
		timeLastPackage = System.nanoTime();
		((ThreadClient) getThreadBase()).getThreadSyncSpeed().setTask(this);
		// Opens step 4 with PROGRESS_STATE; done closes the same step with state 1.
		appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.sending"), EventMessageStep.PROGRESS_STATE, EventMessageStep.STEP4));
		datsDir = ((ThreadClient) getThreadBase()).getDatsDir();

		fileInfoToExchange = new FileInfoToExchange();
		// Each folder is passed through FileUtils.verifyDir before it is catalogued, and each
		// catalog becomes its own list in the exchange object.
		changedDir = new File(datsDir, "alterado");
		FileUtils.verifyDir(changedDir.getAbsolutePath());
		fileInfoToExchange.setFileInfoChangedList(IO.catalogFileInfoListWithRoot(changedDir, true));
		deletedDir = new File(datsDir, "removido");
		FileUtils.verifyDir(deletedDir.getAbsolutePath());
		fileInfoToExchange.setFileInfoDeletedList(IO.catalogFileInfoListWithRoot(deletedDir, true));
		File logDir = new File(datsDir, "logs");
		FileUtils.verifyDir(logDir.getAbsolutePath());
		fileInfoToExchange.setFileInfoLogsList(IO.catalogFileInfoListWithRoot(logDir, true));
		sendPacketZipped(fileInfoToExchange);
	}

	@Override
	public void execute(Packet packet) throws IOException, ProtocolException {

		BaseSync entity = parsePacket(packet);

		if (entity instanceof FileInfoCatalogList) {

			try {
				// A DAOException is wrapped as a RuntimeException, so execute keeps its
				// IOException and ProtocolException signature.
				DAOFactory.getPersistenceFrameworkAccess().checkChangedFiles();
			} catch (DAOException e) {
				throw new RuntimeException(e);
			}

			FileInfoCatalogList fileToSend = (FileInfoCatalogList) entity;
			// junta para compactar
			@SuppressWarnings("unchecked")
			Vector allFilesToSend = IO.join(new Vector[] { fileToSend.getFileInfoList() });
			// compacta para envio
			ByteArrayOutputStream zipStream = new ByteArrayOutputStream();
			// The whole archive is built in memory, so its size is bounded by the heap, not by the
			// packet size.
			CompactFiles.toTarOutput(allFilesToSend, datsDir, new StartAt(), zipStream);
			// envia o segundo pacote para informar o tamanho comprimido
			DataTransferBegin dtb = new DataTransferBegin();
			// Announces the archive's exact byte count before any DataTransfer packet is sent.
			dtb.setTotalLenght(zipStream.size());
			sendPacket(dtb);
			// prepara para o próximo passo transferir dados
			zipData = zipStream.toByteArray();

		}

		if (entity instanceof DataTransferAccepted) {
			DataTransferAccepted dta = (DataTransferAccepted) entity;
			// Only state 0 starts streaming; any other state sends nothing, and zipData stays
			// held.
			if (dta.getStatus().getState() == 0) {
				DataStream ds = new DataStream(zipData, getThreadBase().getDefaultPacketSize());
				while (!ds.isEos()) {
					DataTransfer dt = new DataTransfer(ds.getNext());
					sendPacket(dt);
					long time = System.nanoTime();
					double tamanhoEmBytes = dt.getData().length;
					double tempoDeDowloadSegundos = (time - timeLastPackage) / 1000000000.0;
					// Bytes divided by seconds since the last mark, then by 1024. Example: an
					// 8192-byte chunk sent 0.5 s after the last mark gives 8192 / 0.5 = 16384 B/s,
					// which is 16 KB/s.
					speedDownload = (tamanhoEmBytes / tempoDeDowloadSegundos) / 1024;
					// The mark is taken again after the calculation, so each interval covers one
					// sendPacket call.
					timeLastPackage = System.nanoTime();
				}
				// An end packet carrying message code 0 follows the last chunk.
				sendPacket(new DataTransferEnd(new Mensagem((byte) 0)));
			}
		}

		if (entity instanceof FileInfoRollbackList) {
			fileInfoRollback = (FileInfoRollbackList) entity;
		}

		if (entity instanceof FileInfoDeleteList) {
			fid = (FileInfoDeleteList) entity;
		}

		if (entity instanceof DataTransferEnd) {
			DataTransferEnd end = (DataTransferEnd) entity;
		}

		if (entity instanceof ProgressInformation) {
			// Server progress is passed on as a progress event with state 1.
			appendEventMessage(new EventMessageProgress(((ProgressInformation) entity).getProgressValue(), (byte) 1));
		}
	}

	@Override
	public void done() {
		// Rollback errors delay finishing until the user-facing message's callback runs.
		if (fileInfoRollback != null) {
			Vector listErrorsAndFiles = fileInfoRollback.getFileInfoList();
			StringBuilder builder = new StringBuilder(AppMessages.get("erro.enviar.registros")).append("\n \n");
			FilesRollbackInformation fileRollback;
			for (Object object : listErrorsAndFiles) {
				fileRollback = (FilesRollbackInformation) object;
				Iterator itArquivos = fileRollback.getArquivos().iterator();
				while (itArquivos.hasNext()) {
					String arquivo = (String) itArquivos.next();
					if (arquivo.contains("\\")) {
						// Keeps the base name between the last separator and the last dot.
						// Example: C:\dats\x\123-4.dat gives 123-4. Each name needs a dot after
						// its last separator, or substring throws.
						arquivo = arquivo.substring(arquivo.lastIndexOf("\\") + 1, arquivo.lastIndexOf("."));
					} else {
						arquivo = arquivo.substring(arquivo.lastIndexOf("/") + 1, arquivo.lastIndexOf("."));
					}
					// Every hyphen is replaced. Example: 123-4 becomes 123 [-4], and a-b-c becomes
					// a [-b [-c].
					arquivo = arquivo.replace("-", " [-") + "]";
					builder.append(arquivo).append("\n");
				}
				builder.append("Erro recebido:").append(fileRollback.getError()).append("\n \n");
			}

			// setFinished and the step-4 end message happen only when exibirMensagem runs this
			// callback.
			java.lang.Runnable callback = new Runnable() {
				@Override
				public void run() {
					setFinished(true);
					appendEventMessage(new EventMessageStep(null, (byte) 1, EventMessageStep.STEP4));
				}
			};
			((ThreadClient) getThreadBase()).getSyncStateImpl().exibirMensagem(builder.toString(), callback);

		} else {
			// With no rollback list, the task finishes and ends step 4 right away.
			setFinished(true);
			appendEventMessage(new EventMessageStep(null, (byte) 1, EventMessageStep.STEP4));
		}
	}

	public double getSpeedDownload() {
		return speedDownload;
	}
}
