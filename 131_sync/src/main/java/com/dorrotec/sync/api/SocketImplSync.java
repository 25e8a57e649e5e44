/*
 * Wraps a connected Socket as an ISocket, creating buffered Data streams on the first request and
 * returning the same wrappers afterwards, so every caller shares one read buffer and written data
 * stays buffered until flushed. close closes the socket, and with it both streams.
 */
package com.dorrotec.sync.api;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * ISocket sobre um java.net.Socket (simples ou SSL) ja conectado.
 * Os streams sao criados uma unica vez e reaproveitados.
 */
public class SocketImplSync implements ISocket {

	private Socket socket;
	private DataInputStream dataIn = null;
	private DataOutputStream dataOut = null;

	public SocketImplSync(Socket socket) {
		this.socket = socket;
	}

	public DataInputStream getDataInputStream() throws IOException {
		if (dataIn == null) {
			dataIn = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		}
		return dataIn;
	}

	public DataOutputStream getDataOutputStream() throws IOException {
		if (dataOut == null) {
			dataOut = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		}
		return dataOut;
	}

	public Socket getSocket() {
		return socket;
	}

	public void close() throws IOException {
		socket.close();
	}
}
