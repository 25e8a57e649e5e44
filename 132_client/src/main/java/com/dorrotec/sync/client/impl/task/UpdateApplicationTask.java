/*
 * Downloads an application update from the server as a zip, resumes a broken download when it can,
 * and then unpacks it into the client root directory. init does one of two things. If a partial
 * transfer file and a saved begin packet exist, it sends a resume request built from them.
 * Otherwise it deletes the transfer directory and sends a CRC catalog of the root directory.
 * execute then handles server packets in order: a DataTransferBegin fixes the total size and is
 * saved for later resumes, DataTransfer chunks are appended to the transfer file, and
 * DataTransferEnd closes, moves, unpacks and acknowledges it. The fields carry this state between
 * calls.
 */
package com.dorrotec.sync.client.impl.task;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sync.api.SyncResume;
import com.dorrotec.sync.api.notify.EventMessageApplicationUpdated;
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
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.api.util.IO;
import com.dorrotec.sync.api.util.zip.IUnpackListener;
import com.dorrotec.sync.api.util.zip.Unpack;
import com.dorrotec.sync.client.api.ThreadClient;
import com.dorrotec.sync.client.api.notify.EventMessageStep;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FileUtils;

/**
 * Envia a lista de nomes de arquivos da pasta app.
 */
public class UpdateApplicationTask  extends Task {

	/**
	 * Client root directory; it is the catalog source in init and the unpack target at the end.
	 */
	private File rootDir;
	/**
	 * Rate of the most recent chunk in KiB per second, read through getSpeedDownload after init
	 * registers this task with the sync speed thread.
	 */
	private double speedDownload;
	/**
	 * nanoTime stamp of the previous chunk, or of init for the first one; each chunk's elapsed
	 * time is measured from it.
	 */
	private long timeInitLastPackage;
	/**
	 * Total zip size announced by the server; while it is 0, DataTransfer chunks are ignored and
	 * nothing is unpacked.
	 */
	private long totalLengthZipData;
	/**
	 * Bytes already in the transfer file; on resume it starts at that file's length and is sent as
	 * the offset.
	 */
	private long totalLengthZipDataReceived;
	
	/**
	 * Serialized DataTransferBegin kept beside the partial file; without it init cannot recover
	 * size and CRC and starts over.
	 */
	private File updateTransferBeginBackup;
	private File updateTransferDir;
	private File updateTransferFile;
	private Vector catalogedFiles = null;
	/**
	 * Final name for the finished zip, chosen when the first chunk arrives; stays null if no chunk
	 * was received.
	 */
	private File zipDataTmpFile = null;
	/**
	 * Append stream over the transfer file, opened lazily on the first chunk; null means nothing
	 * was opened, so DataTransferEnd skips closing it.
	 */
	private OutputStream zipData = null;

	/**
	 * Set from inside the unpack listener, which cannot assign a method local, and read after
	 * unpacking to strip that entry from the zip.
	 */
	protected boolean androidUpdaterFileFound = false;

	@Override
	public void init() throws IOException, ProtocolException {
		rootDir = ((ThreadClient) getThreadBase()).getRootDir();
		timeInitLastPackage = System.nanoTime();
		((ThreadClient) getThreadBase()).getThreadSyncSpeed().setTask(this);
		
		updateTransferDir = SyncResume.getUpdateTransferDir(rootDir);
		updateTransferFile = SyncResume.getUpdateTransferFile(updateTransferDir);
		updateTransferBeginBackup = new File(updateTransferDir, "updateTransferBegin.bkp");
		
		// Resume needs both files: the partial data gives the offset, the backup gives total size
		// and CRC.
		if (updateTransferFile.exists() && updateTransferBeginBackup.exists()) {
			//resumindo transferencia
			totalLengthZipDataReceived = updateTransferFile.length();
			byte[] backupBytes = FileUtils.readFileToByteArray(updateTransferBeginBackup);
			// The backup bytes are wrapped as a packet of type 3 so parsePacket rebuilds the
			// DataTransferBegin the same way it does for wire packets.
			Packet packet = new Packet((byte) 3, backupBytes);
			DataTransferBegin dtb = (DataTransferBegin) parsePacket(packet);
			totalLengthZipData = dtb.getTotalLenght();
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.app.update"), (byte) 3, (byte) -3));
			// The received length is narrowed to int for the resume request, paired with the CRC
			// from the saved begin.
			DataTransferResume dtr= new DataTransferResume((int)totalLengthZipDataReceived, dtb.getFileCrc());
			sendPacketZipped(dtr);
		}else {
			//começando transferencia do zero
			boolean deleted = FileUtils.deleteQuietly(updateTransferDir);
			System.out.println("delteted transfer dir: "+deleted);
			totalLengthZipData = 0;
			totalLengthZipDataReceived = 0;
			
			rootDir = ((ThreadClient) getThreadBase()).getRootDir();
			IFileConfigurationService fcs = ServiceManager.get(IFileConfigurationService.class);
			File libDir = new File(fcs.getLibDir());
			if (libDir.exists() && libDir.isDirectory()) {
				// Jar CRCs in the lib directory are cataloged first, only when that directory
				// exists.
				IO.catalogCrcFilesFromJars(libDir, false);
			}
			
			// Both dats directories are excluded, so data files are not cataloged as part of the
			// application.
			List doNotCatalogDatsDir = new ArrayList();
			doNotCatalogDatsDir.add(((ThreadClient) getThreadBase()).getDatsDir());
			doNotCatalogDatsDir.add(((ThreadClient) getThreadBase()).getDatsSyncDir());
			
			appendEventMessageLogInfo("Catalogando a aplicacao..");
			long time = System.currentTimeMillis();
			catalogedFiles = IO.catalogFileInfoListByCrc(rootDir, doNotCatalogDatsDir);
			appendEventMessageLogInfo("Terminou: ("+(System.currentTimeMillis() - time) + " ms)");
			FileInfoCatalogList fl = new FileInfoCatalogList();
			fl.setFileInfoList(catalogedFiles);
			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.app.update"), (byte) 3, (byte) -3));
			// The catalog goes out zipped; the server's replies then arrive through execute.
			sendPacketZipped(fl);
		}
	}

	@Override
	public void execute(Packet packet) throws IOException, ProtocolException {
		BaseSync entity = parsePacket(packet);
		
		if (entity instanceof Mensagem) { // mensagens e avisos para o usuario
			Mensagem msg = (Mensagem) entity;
			// State 0 marks the step done with code 1; any other state shows the message text as
			// info level 2 without aborting.
			if(msg.getState() == 0){
				appendEventMessage(new EventMessageStep(null, (byte) 1, (byte) -3));
			}else{
				appendEventMessage(new EventMessageInfo(((Mensagem) entity).getMensagem(), (byte) 2));
			}
			
		}
		
		// recebendo info de inicio de operacao
		if (entity instanceof DataTransferBegin) {
			DataTransferBegin dtb = (DataTransferBegin) entity;
			// A new begin restarts the count at 0 and is acknowledged, then its bytes are saved so
			// init can resume an interrupted download.
			totalLengthZipData = dtb.getTotalLenght();
			totalLengthZipDataReceived= 0;
			sendPacket(new DataTransferAccepted(new Mensagem((byte) 0)));
			FileUtils.writeByteArrayToFile(updateTransferBeginBackup, dtb.toBytes());
		}
		
		// Recebendo dados DataTransfer
		if (entity instanceof DataTransfer && totalLengthZipData > 0) {
			if (zipData == null) {
				// Device type 3 gets a different final file name; otherwise the zip ends up as
				// sim.upd in the root directory.
				if (getThreadBase().getSessionInfo().getClientInfo().getDeviceType() == 3) {
					zipDataTmpFile = new File(((ThreadClient) getThreadBase()).getRootDir().getAbsolutePath() + File.separator + "sim3g.app.update");
				} else {
					zipDataTmpFile = new File(((ThreadClient) getThreadBase()).getRootDir().getAbsolutePath() + File.separator + "sim.upd");
				}
		
				// Append mode keeps bytes from an earlier partial run, so a resumed download
				// continues at the file's end.
				zipData = new FileOutputStream(updateTransferFile, true);
			}
			
			int packetSize = getThreadBase().getDefaultPacketSize();
			// Chunk counter in packet-size units, e.g. packetSize 1024 with 3072 received and 5000
			// total logs [4/5].
			appendEventMessageLogInfo("Update Transfer ["+(totalLengthZipDataReceived/packetSize +1)+"/"+(totalLengthZipData/packetSize +1)+"]");
			DataTransfer dt = ((DataTransfer) entity);
			zipData.write(dt.getData());
			totalLengthZipDataReceived += dt.getData().length;
			// Percentage in long arithmetic before the byte cast, e.g. 2500 of 5000 gives 50.
			appendEventMessage(new EventMessageProgress((byte) (totalLengthZipDataReceived * 100 / totalLengthZipData), (byte) 3));
			
			long time = System.nanoTime();
	        double tamanhoEmBytes = dt.getData().length;
	        double tempoDeDowloadSegundos = (time - timeInitLastPackage) / 1000000000.0; 
	        // Bytes over seconds since the previous chunk, divided by 1024: 4096 bytes in 0.5 s
	        // gives 8192 B/s, so 8.0.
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
			// Any older file at the final name is removed first because commons-io moveFile
			// refuses an existing destination.
			if (zipDataTmpFile != null) {
				zipDataTmpFile.delete();
				FileUtils.moveFile(updateTransferFile, zipDataTmpFile);
			}
			appendEventMessage(new EventMessageProgress((byte) 100, (byte) 3));
			// The file is already moved and progress set to 100 before a failed status throws,
			// which ends the update.
			if (dte.getStatus().getState() != 0) {
				appendEventMessage(new EventMessageInfo(AppMessages.get("sync.generator.client.app.error"), (byte) 2));
				throw new IOException("Falha ao receber atualização da aplicacao, impossível continuar.");
			}
			
			appendEventMessageLogInfo(AppMessages.get("sync.generator.client.unpacking"));
			// With no announced size nothing was written, so unpacking is skipped but the end is
			// still acknowledged.
			if (totalLengthZipData > 0) {
				FileInputStream fis = new FileInputStream(zipDataTmpFile);
				if (getThreadBase().getSessionInfo().getClientInfo().getDeviceType() == 3) {
					final List<String> deleteZipEntryList = new ArrayList<String>(0);
					// The listener sees each entry name: it flags the updater apk and collects
					// other entries shaped like sim3g.cliente.*android.updater*.apk.
					Unpack.toDirectory(fis, rootDir.getAbsolutePath(), "ws.android.updater-1.0.0.apk", new IUnpackListener() {
									@Override
									public void nextEntry(String entryName) {
										if ("ws.android.updater-1.0.0.apk".equals(entryName)) {
											androidUpdaterFileFound = true;
										} else if (entryName.startsWith("sim3g.cliente.") && entryName.contains("android.updater") && entryName.endsWith(".apk")) {
											deleteZipEntryList.add(entryName);
										}
									}
									
								}, true);
					// After unpacking, the flagged and collected entries are removed from the
					// stored zip file itself.
					if (androidUpdaterFileFound) {
						Unpack.deleteZipEntry(zipDataTmpFile, new String[] { "ws.android.updater-1.0.0.apk" });
					}
					if (!deleteZipEntryList.isEmpty()) {
						Unpack.deleteZipEntry(zipDataTmpFile, deleteZipEntryList.toArray(new String[deleteZipEntryList.size()]));
					}
				} else {
					Unpack.toDirectory(fis, rootDir.getAbsolutePath(), "simloader.jar", 
							new IUnpackListener() {
								@Override
								public void nextEntry(String entryName) {
								}
								
							}, true);
				}
				// The input stream is closed only after either branch finishes unpacking.
				fis.close();
			}
			// Acknowledges with state 0, then reports the application as updated and marks the
			// step done.
			sendPacket(new DataTransferEnd(new Mensagem((byte) 0)));

			appendEventMessage(new EventMessageApplicationUpdated(true));

			appendEventMessage(new EventMessageStep(AppMessages.get("sync.generator.client.app.update"), (byte) 1, (byte) -3));
			
		}
	}
	

	/**
	 * Nothing to release here; the stream is closed in the DataTransferEnd branch.
	 */
	@Override
	public void done() {
		
	}

	public double getSpeedDownload() {
		return speedDownload;
	}

	
}
