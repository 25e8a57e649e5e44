/*
 * Connection contract that hands callers the data streams and the raw Socket, and lets them close
 * it.
 */
package com.dorrotec.sync.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public interface ISocket {

    DataInputStream getDataInputStream() throws IOException;

    DataOutputStream getDataOutputStream() throws IOException;

    Socket getSocket();

    void close() throws IOException;
}
