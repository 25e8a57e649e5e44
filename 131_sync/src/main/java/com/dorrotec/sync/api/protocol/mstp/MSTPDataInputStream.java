/*
 * Reads the MSTP wire format from a wrapped DataInputStream: first a fixed-length protocol
 * signature, then framed packets. readPacketSignature validates the signature and stores the
 * remote protocol version. readPacket reads one frame: a two-byte mode char, a four-byte length
 * and the payload, the same layout MSTPDataOutputStream.sender writes. It inflates the payload in
 * mode 'Z' and splits it into a Packet.
 */
package com.dorrotec.sync.api.protocol.mstp;

import com.dorrotec.sync.api.exception.SslConfigurationException;
import com.dorrotec.sync.api.util.zip.Unpack;
import com.dorrotec.util.api.AppMessages;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;

public class MSTPDataInputStream {
	private DataInputStream dataIn=null;

	/**
	 * Stays 0 until readPacketSignature succeeds; 0 is also the value that method rejects as an
	 * unknown version.
	 */
	private double remoteProtocolVersion=0;
	
	/**
	 * contrutor
	 */
	public MSTPDataInputStream(DataInputStream dataIn) {
		this.dataIn=dataIn;
	}
	/**
	 * faz a leitura da assinatura de protocolo do cliente
	 * @throws ProtocolException
	 * @throws IOException
	 */
	public void readPacketSignature() throws ProtocolException,IOException {

	     // Reads exactly as many bytes as the expected signature string has characters; readFully
	     // blocks until then or throws EOFException.
	     byte buffer[] = new byte[MSTP.getSignatureVersion().length()];
	     dataIn.readFully(buffer);
	     
	     String clientSignature = new String(buffer);
	     
	     if (!MSTP.isValidSignature(clientSignature))
	    	 throw new ProtocolException("ASTSIN_0008", Byte.valueOf((byte) 14));

		 setRemoteProtocolVersion(MSTP.getProtocolVersionFrom(clientSignature) );	    
	     if (getRemoteProtocolVersion() ==0)
		   	 throw new ProtocolException("ASTSIN_0009", Byte.valueOf((byte) 15));
		     
  }
	
  /**
   * fazer a leitura de um pacote
 * @throws ProtocolException association to errors
   */
  public ReceivePacketResult readPacket() throws ProtocolException {

	  try {
		  	char dataMode = dataIn.readChar(); // padrao eh nao assumir que eh criptografado (Sslengine ou compactado)
		  	if (dataMode != 'N' && dataMode != 'Z') { // modos implementados
		  		throw new SslConfigurationException("ASTSIN_0022"); //modo dos dados nao eh suportado.
		  	}
	    	int sizePacket 	=dataIn.readInt();
	    	
		    // Frames must hold 1 to 1048576 (1024 x 1024) bytes, so a zero length, a negative int
		    // or, say, 2000000 fails before any buffer is allocated.
		    if (sizePacket < 1 || sizePacket > 1048576)
		    	throw new IOException(AppMessages.get("sync.protocol.maxread", new Object[]{String.valueOf(sizePacket), String.valueOf(1048576)}));
		    
	    	// readFully gathers the whole payload even when the sender wrote it in several flushed
	    	// blocks of its defaultPacketSize.
	    	byte buffer[] 	= new byte[sizePacket];
	        this.dataIn.readFully(buffer);
	        
	  	    // The decompressed size is checked against the same 1048576 limit, since a small
	  	    // compressed frame can inflate past it.
	  	    if (dataMode == 'Z') { // somente modo compactado simples (nao do sslengine) necessita do unpack dos dados
		  		ByteArrayOutputStream baos= Unpack.inMemory(buffer, 1048576);
		  		buffer=baos.toByteArray(); //dados descompactados
		  		if (buffer.length < 1 || buffer.length > 1048576)
		  			throw new IOException(AppMessages.get("sync.protocol.maxread", new Object[]{String.valueOf(buffer.length), String.valueOf(1048576)}));
		  	}
	  	    
	        // The first byte becomes the command and the rest the data; commandState is not
	        // carried on the wire, so it stays 0.
	        Packet result  = Packet.buildPacket(buffer);        
	        // Reports the frame size as received, before any decompression.
	        return new ReceivePacketResult(result, sizePacket);
	        
	  } catch (SocketException e) {
		  throw new ProtocolException("Fim da tranmissao (reset).", "1010",e);
	  } catch (EOFException e) {
		  throw new ProtocolException("Fim da tranmissao. (Eof).", "2000",e);
	  } catch (SslConfigurationException e) {
		  throw new ProtocolException(e.getMessage(), "1013",e);
	  } catch (Exception e) {
		  throw new ProtocolException("Fim da tranmissao.", "2000",e);
	  }

  }
  /**
   * fech the input stream
   * @throws IOException
   */
  public void close() throws IOException {
	  this.dataIn.close();
  }
  public class ReceivePacketResult {
	  private Packet packet=null;
	  private int totalBufferLengthRecv;
	  
	  public ReceivePacketResult(Packet packet, int totalBufferLengthRecv) {
		this.packet=packet;
		this.totalBufferLengthRecv=totalBufferLengthRecv;
	  }
	public void setPacket(Packet packet) {
		this.packet = packet;
	  }
	public Packet getPacket() {
		return this.packet;
	  }
	public void setTotalBufferLengthRecv(int totalBufferLengthRecv) {
		this.totalBufferLengthRecv = totalBufferLengthRecv;
	  }
	public int getTotalBufferLengthRecv() {
		return this.totalBufferLengthRecv;
	  }
  }
  public double getRemoteProtocolVersion() {
	  return remoteProtocolVersion;
	}
  private void setRemoteProtocolVersion(double remoteProtocolVersion) {
    this.remoteProtocolVersion = remoteProtocolVersion;
  }
}
