package com.dorrotec.persistence.api.transaction;

import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.logging.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Log of the transactions (start, commit, rollback) and of the objects they remove and update,
 * appended to transaction.log in the "alterado" folder of the dats root. Each entry is written as
 * the time, the kind of entry and its data; the file is opened on the first entry and kept open
 * until closeFile or deleteFile.
 */
public class TransactionLogFileManager {

	private static final byte ACTION = 0;
	private static final byte REMOVE = 1;
	private static final byte UPDATE = 2;

	private static TransactionLogFileManager instance = new TransactionLogFileManager();

	private DataOutputStream out;

	private TransactionLogFileManager() {
	}

	public static TransactionLogFileManager getInstance() {
		return instance;
	}

	private File getFile() {
		return new File(new FileUtils().getTransactionLogFileName());
	}

	private DataOutputStream getOut() throws IOException {
		if (out == null) {
			out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(getFile(), true)));
		}
		return out;
	}

	public synchronized void writeTransactionAction(String action) {
		try {
			DataOutputStream dos = getOut();
			dos.writeLong(System.currentTimeMillis());
			dos.writeByte(ACTION);
			dos.writeUTF(action);
			dos.flush();
		} catch (IOException e) {
			Log.getLogger(getClass()).error("Falha ao gravar o log de transação", e);
		}
	}

	public synchronized void writeRemoveOperation(String entity, long pk) {
		try {
			DataOutputStream dos = getOut();
			dos.writeLong(System.currentTimeMillis());
			dos.writeByte(REMOVE);
			dos.writeUTF(entity);
			dos.writeLong(pk);
			dos.flush();
		} catch (IOException e) {
			Log.getLogger(getClass()).error("Falha ao gravar o log de transação", e);
		}
	}

	public synchronized void writeUpdateOperation(String entity, byte[] object) {
		try {
			DataOutputStream dos = getOut();
			dos.writeLong(System.currentTimeMillis());
			dos.writeByte(UPDATE);
			dos.writeUTF(entity);
			dos.writeInt(object.length);
			dos.write(object);
			dos.flush();
		} catch (IOException e) {
			Log.getLogger(getClass()).error("Falha ao gravar o log de transação", e);
		}
	}

	public synchronized void closeFile() {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				Log.getLogger(getClass()).error("Falha ao fechar o log de transação", e);
			}
			out = null;
		}
	}

	public synchronized void deleteFile() {
		closeFile();
		File file = getFile();
		if (file.exists()) {
			file.delete();
		}
	}
}
