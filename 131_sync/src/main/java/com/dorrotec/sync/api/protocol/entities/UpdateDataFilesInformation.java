/*
 * Tells the receiver how to update data files: a mode byte (full or partial), a sync sequence
 * number and a list of files to delete, written and read in that order.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class UpdateDataFilesInformation extends BaseSync {

	
	/**
	 * Partial mode and sequence 0 hold until a setter or readExterno changes them.
	 */
	private byte updateDataFileMode = UpdateDataFilesMode.MODO_PARCIAL;
	private long sequenciaSync = 0;
	private FileInfoDeleteList fileInfoDeleteList;
	
	public long getSequenciaSync() {
		return sequenciaSync;
	}

	public void setSequenciaSync(long sequenciaSync) {
		this.sequenciaSync = sequenciaSync;
	}

	public FileInfoDeleteList getFileInfoDeleteList() {
		return fileInfoDeleteList;
	}

	public void setFileInfoDeleteList(FileInfoDeleteList fileInfoDeleteList) {
		this.fileInfoDeleteList = fileInfoDeleteList;
	}

	@Override
	public void readExterno() throws IOException, ClassNotFoundException{
		this.updateDataFileMode = readByte();
		this.sequenciaSync = readLong();		
		this.fileInfoDeleteList = (FileInfoDeleteList)readObject(FileInfoDeleteList.class);
	}

	@Override
	public Object[] writeExterno() throws IOException {
		return new Object[] {
				new Byte(this.updateDataFileMode),
				new Long(this.sequenciaSync),
				this.fileInfoDeleteList
		};
	}

	public void setUpdateDataFileMode(byte updateDataFileMode) {
		this.updateDataFileMode = updateDataFileMode;
	}

	public byte getUpdateDataFileMode() {
		return updateDataFileMode;
	}

	
	/**
	 * Holder of the two mode values; only the bytes 1 and 2 are defined, and readExterno stores
	 * whatever byte arrives without checking it against them.
	 */
	public class UpdateDataFilesMode {
		public static final byte MODO_FULL = 0x1;
		public static final byte MODO_PARCIAL = 0x2;		
	}

}
