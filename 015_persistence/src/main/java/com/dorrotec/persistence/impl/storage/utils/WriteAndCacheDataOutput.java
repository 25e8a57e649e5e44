/*
 * Tees every DataOutput call: each write goes first to the wrapped output, then to an in-memory
 * DataOutputStream, so the bytes can be read back later. If the wrapped write throws, the copy is
 * skipped, so the cache never holds data the target did not accept. The cached bytes use
 * DataOutputStream's encoding, whatever encoding the wrapped output uses.
 */
package com.dorrotec.persistence.impl.storage.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

public class WriteAndCacheDataOutput implements DataOutput {
	/**
	 * Real destination; it always receives each value before the in-memory copy does.
	 */
	private DataOutput output;
	/**
	 * Buffer behind dataOutput; it grows for the writer's whole life and is never reset.
	 */
	private ByteArrayOutputStream out;
	private DataOutputStream dataOutput;

	public WriteAndCacheDataOutput(DataOutput output) {
		this.output = output;
		out = new ByteArrayOutputStream();
		dataOutput = new DataOutputStream(out);
	}
	
	/**
	 * Returns a new array holding everything written so far, so later writes do not change an
	 * array already returned.
	 */
	public byte[] getBytes(){
		return out.toByteArray();
	}

	public void write(int b) throws IOException {
		output.write(b);
		dataOutput.write(b);
	}

	public void write(byte[] b) throws IOException {
		output.write(b);
		dataOutput.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		output.write(b, off, len);
		dataOutput.write(b, off, len);
	}

	public void writeBoolean(boolean v) throws IOException {
		output.writeBoolean(v);
		dataOutput.writeBoolean(v);
	}

	public void writeByte(int v) throws IOException {
		output.writeByte(v);
		dataOutput.writeByte(v);
	}

	public void writeBytes(String v) throws IOException {
		output.writeBytes(v);
		dataOutput.writeBytes(v);
	}

	public void writeChar(int v) throws IOException {
		output.writeChar(v);
		dataOutput.writeChar(v);
	}

	public void writeChars(String v) throws IOException {
		output.writeChars(v);
		dataOutput.writeChars(v);
	}

	public void writeDouble(double v) throws IOException {
		output.writeDouble(v);
		dataOutput.writeDouble(v);
	}

	public void writeFloat(float v) throws IOException {
		output.writeFloat(v);
		dataOutput.writeFloat(v);
	}

	public void writeInt(int v) throws IOException {
		output.writeInt(v);
		dataOutput.writeInt(v);
	}

	public void writeLong(long v) throws IOException {
		output.writeLong(v);
		dataOutput.writeLong(v);
	}

	public void writeShort(int v) throws IOException {
		output.writeShort(v);
		dataOutput.writeShort(v);
	}

	public void writeUTF(String v) throws IOException {
		output.writeUTF(v);
		dataOutput.writeUTF(v);
	}

}
