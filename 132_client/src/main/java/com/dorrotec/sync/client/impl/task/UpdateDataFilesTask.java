/*
 * Downloads the data-file update from the server as a zip, resumes an interrupted transfer when
 * possible, and stores the result in the scoped directory under a _db name. init resumes only when
 * the partial transfer file and both backups exist. Then it restores the update information and
 * begin packet and sends a resume request. Otherwise it clears the transfer directory and sends a
 * CRC catalog of the dats directory. execute forwards progress and messages, saves the update
 * information and begin packet, and appends chunks. Its end packet moves the file, deletes listed
 * dat files and acknowledges. The update information must be received or restored before the first
 * chunk, since the file name depends on it.
 */
package com.dorrotec.sync.client.impl.task;

import com.dorrotec.persistence.impl.sync.SyncFileUtils;
import com.dorrotec.sync.api.SyncResume;
import com.dorrotec.sync.api.notify.EventMessageInfo;
import com.dorrotec.sync.api.notify.EventMessageProgress;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.DataTransfer;
import com.dorrotec.sync.api.protocol.entities.DataTransferAccepted;
import com.dorrotec.sync.api.protocol.entities.DataTransferBegin;
import com.dorrotec.sync.api.protocol.entities.DataTransferEnd;
import com.dorrotec.sync.api.protocol.entities.DataTransferResume;
import com.dorrotec.sync.api.protocol.entities.FileInfoCatalogList;
import com.dorrotec.sync.api.protocol.entities.Mensagem;
import com.dorrotec.sync.api.protocol.entities.ProgressInformation;
import com.dorrotec.sync.api.protocol.entities.UpdateDataFilesInformation;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.api.util.IO;
import com.dorrotec.sync.client.api.ThreadClient;
import com.dorrotec.sync.client.api.notify.EventMessageStep;
import com.dorrotec.util.api.AppMessages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

public class UpdateDataFilesTask extends Task {

	/**
	 * Saved DataTransferBegin; on resume it supplies the total size and CRC.
	 */
	private File dataTransferBeginBackup;
	private File dataTransferDir;
	private File dataTransferFile;

	private File rootDir;
	private double speedDownload;
	private long timeInitLastPackage;
	private long totalLengthZipData;

	private long totalLengthZipDataReceived;
	/**
	 * Saved UpdateDataFilesInformation; a resume needs it because chunk naming and the
	 * end-of-transfer deletions read it.
	 */
	private File updateDataFilesBackup;
	/**
	 * Final _db file in the scoped directory, named when the first chunk arrives.
	 */
	private File zipDataTmpFile;

	private Vector catalogedFiles = null;
	private OutputStream zipData = null;

	/**
	 * Set from the server packet or restored on resume; used without a null check on the first
	 * chunk and at the end, so it must be present by then.
	 */
	private UpdateDataFilesInformation updateDataFilesInfo = null;
	
	@Override
	public void init() throws IOException, ProtocolException {
		rootDir = ((ThreadClient) getThreadBase()).getRootDir();
		timeInitLastPackage = System.nanoTime();
		((ThreadClient) getThreadBase()).getThreadSyncSpeed().setTask(this);
		
		dataTransferDir = SyncResume.getDataTransferDir(rootDir);
		dataTransferFile = SyncResume.getDataTransferFile(dataTransferDir);
		updateDataFilesBackup = new File(dataTransferDir, "updateDataFiles.bkp");
		dataTransferBeginBackup = new File(dataTransferDir, "dataTransferBegin.bkp");
		
		// All three files must exist to resume; if any one is missing, the transfer starts over.
		if (dataTransferFile.exists() && updateDataFilesBackup.exists() && dataTransferBeginBackup.exists()) {
			// resumindo transferencia
			totalLengthZipDataReceived = dataTransferFile.length();
			byte[] backupBytes = FileUtils.readFileToByteArray(updateDataFilesBackup);
			Packet packet = new Packet((byte) 3, backupBytes);
			// Both backups are wrapped as packets of type 3 so parsePacket rebuilds the entities
			// as it does for wire packets.
			updateDataFilesInfo = (UpdateDataFilesInformation) parsePacket(packet);
			

			//dados do begin
			backupBytes = FileUtils.readFileToByteArray(dataTransferBeginBackup);
			Packet beginPacket = new Packet((byte) 3, backupBytes);
			DataTransferBegin  dtb = (DataTransferBegin) parsePacket(beginPacket);
			totalLengthZipData = dtb.getTotalLenght();
			
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.receiving"), (byte) 3, (byte) -6));
			
			// The resume offset is the partial file length, narrowed to int, with the CRC from the
			// saved begin.
			DataTransferResume dtr = new DataTransferResume((int) totalLengthZipDataReceived, dtb.getFileCrc());
			sendPacketZipped(dtr);
		} else {
			// começando transferencia do zero
			boolean deleted = FileUtils.deleteQuietly(dataTransferDir);
			System.out.println("delteted transfer dir: " + deleted);
			totalLengthZipData = 0;
			totalLengthZipDataReceived = 0;
			
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client"), (byte) 3, (byte) -5));

			File datsDir = ((ThreadClient) getThreadBase()).getDatsDir();
			// The alterado, removido and logs subdirectories are left out of the catalog.
			List uncatalogDirs = new ArrayList();
			uncatalogDirs.add(new File(datsDir, "alterado"));
			uncatalogDirs.add(new File(datsDir, "removido"));
			uncatalogDirs.add(new File(datsDir, "logs"));

			appendEventMessageLogInfo("Catalogando arquivos dat..");
			long time = System.currentTimeMillis();
			catalogedFiles = IO.catalogFileInfoListByCrc(datsDir, uncatalogDirs);
			appendEventMessageLogInfo("Terminou: (" + (System.currentTimeMillis() - time) + " ms)");
			FileInfoCatalogList fl = new FileInfoCatalogList();
			fl.setFileInfoList(catalogedFiles);
			sendPacketZipped(fl);
		}
	}

	@Override
	public void execute(Packet packet) throws IOException, ProtocolException {
		BaseSync entity = parsePacket(packet);
		// Server-side progress is forwarded with code 1, apart from the download progress reported
		// with code 2.
		if (entity instanceof ProgressInformation) {
			appendEventMessage(new EventMessageProgress(((ProgressInformation) entity).getProgressValue(), (byte) 1));
		}

		if (entity instanceof Mensagem) { // mensagens e avisos para o usuario
			String msg = ((Mensagem) entity).getMensagem();
			// State 0 messages are shown only when they contain ASTSIN_; a nonzero state shows the
			// text, fails the step and aborts. State 0 without the marker is ignored.
			if (msg.contains("ASTSIN_") && ((Mensagem) entity).getState() == 0) {
				appendEventMessage(new EventMessageInfo(msg, (byte) 1));
			} else if (((Mensagem) entity).getState() != 0) {
				appendEventMessage(new EventMessageInfo(((Mensagem) entity).getMensagem(), (byte) 2));
				appendEventMessage(new EventMessageStep(null, (byte) 2, (byte) -5));
				throw new IOException("Falha ao receber atualização do banco de dados, impossível continuar.");
			}
		}

		// update data files information
		if (entity instanceof UpdateDataFilesInformation) {
			updateDataFilesInfo = (UpdateDataFilesInformation) entity;
			// Persisted so a resumed transfer still knows the mode, sequence and delete list.
			FileUtils.writeByteArrayToFile(updateDataFilesBackup, updateDataFilesInfo.toBytes());
		}

		// recebendo info de inicio de operacao
		if (entity instanceof DataTransferBegin) {
			DataTransferBegin dtb = (DataTransferBegin) entity;
			// Resets the count and accepts, closes the generation step and opens the receiving
			// step, then saves the begin bytes for resume.
			totalLengthZipData = dtb.getTotalLenght();
			totalLengthZipDataReceived = 0;
			sendPacket(new DataTransferAccepted(new Mensagem((byte) 0)));
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client"), (byte) 1, (byte) -5));
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.receiving"), (byte) 3, (byte) -6));
			FileUtils.writeByteArrayToFile(dataTransferBeginBackup, dtb.toBytes());
		}

		// Recebendo dados DataTransfer
		if (entity instanceof DataTransfer && totalLengthZipData > 0) {
			if (zipData == null) {
				//delete old full and partial files
				IO.delete(((ThreadClient) getThreadBase()).getScopedDir(), new FilenameFilter() {

					@Override
					public boolean accept(File dir, String name) {
						return (name.toLowerCase().startsWith("_db") && name.toLowerCase().endsWith(".full")) || (name.toLowerCase().startsWith("_db") && name.toLowerCase().endsWith(".part"));
					}
				});
				
				String fileExt;
				// Mode 2 gives .part, any other mode .full; the name is _db, then the formatted
				// sequence, then the extension.
				if (updateDataFilesInfo.getUpdateDataFileMode() == 2) {
					fileExt = ".part";
				}else {
					fileExt = ".full";
				}
				
				zipDataTmpFile = new File(((ThreadClient) getThreadBase()).getScopedDir().getAbsolutePath() + File.separator + "_db" + SyncFileUtils.syncIdToString((int) updateDataFilesInfo.getSequenciaSync())+ fileExt);
				appendEventMessageLogInfo("Recebendo arquivo: " + zipDataTmpFile.getName());

				// Append mode continues after bytes written before an interruption.
				zipData = new FileOutputStream(dataTransferFile, true);
			}
			int packetSize = getThreadBase().getDefaultPacketSize();
			// Chunk counter, e.g. packetSize 1024 with 3072 received and 5000 total logs [4/5].
			appendEventMessageLogInfo("Data Transfer [" + (totalLengthZipDataReceived / packetSize + 1) + "/" + (totalLengthZipData / packetSize + 1) + "]");
			DataTransfer dt = ((DataTransfer) entity);
			zipData.write(dt.getData());
			totalLengthZipDataReceived += dt.getData().length;
			// The division runs in long before widening, so it truncates: 1999 of 4000 gives 49,
			// then 49.0.
			double amountReceived = totalLengthZipDataReceived * 100 / totalLengthZipData;
			appendEventMessage(new EventMessageProgress((byte) amountReceived, (byte) 2));
			
			long time = System.nanoTime();
			double tamanhoEmBytes = dt.getData().length;
			double tempoDeDowloadSegundos = (time - timeInitLastPackage) / 1000000000.0;
			// Bytes over seconds since the previous chunk, in KiB per second: 4096 bytes in 0.5 s
			// gives 8.0.
			speedDownload = (tamanhoEmBytes / tempoDeDowloadSegundos)/1024;
			timeInitLastPackage = System.nanoTime();
		}

		// final do envio dos dados
		if (entity instanceof DataTransferEnd) {
			DataTransferEnd dte = (DataTransferEnd) entity;
			if (zipData != null) {
				zipData.flush();
				zipData.close();
			}
			if (zipDataTmpFile != null) {
				// Any older file at the final name is removed first because commons-io moveFile
				// refuses an existing destination.
				zipDataTmpFile.delete();
				FileUtils.moveFile(dataTransferFile, zipDataTmpFile);
			}
			appendEventMessage(new EventMessageProgress((byte) 100, (byte) 2));
			// A failed status marks the receiving step with code 2 and aborts after the file was
			// already moved.
			if (dte.getStatus().getState() != 0) {
				appendEventMessage(new EventMessageStep(null, (byte) 2, (byte) -6));
				throw new IOException("Falha ao receber atualização do banco de dados, impossível continuar.");
			}

			// The acknowledgement is built before the deletions; its end date is set just before
			// sending.
			DataTransferEnd dteAck = new DataTransferEnd(new Mensagem((byte) 0), new Date(), null);
			
			// When fid is set, the files in its list are deleted under the dats directory.
			if (fid != null) {
				File datsDir = ((ThreadClient) getThreadBase()).getDatsDir();
				IO.delete(fid.getFileInfoList(), datsDir, null);
			}

			// The server's delete list is applied only when both the list and its inner file list
			// are present.
			if (updateDataFilesInfo.getFileInfoDeleteList() != null && updateDataFilesInfo.getFileInfoDeleteList().getFileInfoList() != null) {
				IO.delete(updateDataFilesInfo.getFileInfoDeleteList().getFileInfoList(), ((ThreadClient) getThreadBase()).getDatsDir(), null);
			}

			dteAck.setFimOperacao(new Date());
			sendPacket(dteAck);
			
			// Marks the receiving step done after the acknowledgement goes out.
			appendEventMessage(new EventMessageStep(null, (byte) 1, (byte) -6));
		}
	}

	/**
	 * Nothing to release; the stream is closed in the DataTransferEnd branch.
	 */
	@Override
	public void done() throws IOException, ProtocolException {
	}

	public double getSpeedDownload() {
		return speedDownload;
	}

	

}
