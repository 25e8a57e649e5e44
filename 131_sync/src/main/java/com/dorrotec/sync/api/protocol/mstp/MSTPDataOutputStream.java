package com.dorrotec.sync.api.protocol.mstp;

import com.dorrotec.nativeutil.api.OSUtils;
import com.dorrotec.sync.api.util.zip.Compact;
import com.dorrotec.util.api.AppMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MSTPDataOutputStream {
	private DataOutputStream 	dataOut=null;
	private int defaultPacketSize=2048;
	
	/**
	 * contrutor
	 */
	public MSTPDataOutputStream(DataOutputStream dataOut) {
		this.dataOut=dataOut;
	}
	/**
	 * Enviara assinatura do protocolo para o servidor
	 * @throws IOException
	 */
	public void sendPacketSignature() throws IOException {
		 this.dataOut.write(MSTP.getSignatureVersion().getBytes());
		 this.dataOut.flush();
	}

	/**
	 * Enviara um pacote para o servidor.
	 * @param packet packet
	 * @return result of operation
	 * @throws IOException association to errors
	 */
	public SendPacketResult sendPacket(Packet packet) throws IOException {
		
		byte[] streamBuffer 	=packet.toBytes();
		byte[] zipBuffer		=null;
		int originalStreamBufferLen	=streamBuffer.length;
		
	    if (streamBuffer.length > 1048576)
	    	throw new IOException(AppMessages.get("sync.protocol.maxwrite", new Object[]{String.valueOf(streamBuffer.length), String.valueOf(1048576)}));
	    
		char streamType='N';
		if (!OSUtils.ppc && streamBuffer.length > this.defaultPacketSize) {
			//se o pacote for maior que o standard => compactar o pacote
		    ByteArrayOutputStream Zipbaos = new ByteArrayOutputStream();
		    Compact.toOutput(new ByteArrayInputStream(streamBuffer), Zipbaos);
		    // pegar a matriz de bytes para a diminuir o tamanho do pacote
		    zipBuffer=Zipbaos.toByteArray();
			streamType='Z';
			streamBuffer=zipBuffer;
		}
		
		int blocosSend=sender(streamType, streamBuffer);
		SendPacketResult result=new SendPacketResult(true, streamBuffer.length, streamType, blocosSend, originalStreamBufferLen);
		
		return result;
		
	}
 
  public void close() throws IOException {
	  this.dataOut.close();
  }
	private int sender(char streamType, byte[] buffer) throws IOException {

		int blocosSent;
		
		if (buffer.length > this.defaultPacketSize) {
			//pacotes maiores que o padrao a ser enviado serão <num pacotes>  e sobrara restante bytes
			int blocos=buffer.length/this.defaultPacketSize;
			int restante=buffer.length%this.defaultPacketSize;

			//enviar marcando o tamanho real da matriz a ser enviada e seu tipo (nao compactado ou compactado em pkts)
			this.dataOut.writeChar(streamType);		
			this.dataOut.writeInt(buffer.length);

			for (int cnt=0; cnt < blocos; cnt++)  {
				this.dataOut.write(buffer, (this.defaultPacketSize*cnt), this.defaultPacketSize);
				this.dataOut.flush();
			}
			blocosSent=blocos;
			if (restante > 0) {
				this.dataOut.write(buffer, (this.defaultPacketSize*blocos), restante);
				blocosSent++;
				this.dataOut.flush();
			}
						
		} else {

			//enviar marcando o tamanho real da matriz a ser enviada
			this.dataOut.writeChar(streamType);		
			this.dataOut.writeInt(buffer.length);
			this.dataOut.write(buffer);
			this.dataOut.flush();		
			blocosSent=1;
		}

		return blocosSent;
	}
  public class SendPacketResult {
	  private char format;
	  private boolean success=false;
	  private int totalBufferLengthSend=0;
	  private int totalOriginalBufferLength=0;
	  private int blocksCount=0;
	  
	  public SendPacketResult(boolean success, int totalBufferLengthSend, char format, int blocksCount, int totalOriginalBufferLength) {
		this.success=success;
		this.setFormat(format);
		this.setBlocksCount(blocksCount);
		this.totalBufferLengthSend=totalBufferLengthSend;
		this.setTotalOriginalBufferLength(totalOriginalBufferLength);
	  }
	public void setSuccess(boolean success) {
		this.success = success;
	  }
	public boolean isSuccess() {
		return success;
	  }
	public void setTotalBufferLengthSend(int totalBufferLengthSend) {
		this.totalBufferLengthSend = totalBufferLengthSend;
	  }
	public int getTotalBufferLengthSend() {
		return totalBufferLengthSend;
	  }
	public void setFormat(char format) {
		this.format = format;
	  }
	public char getFormat() {
		return format;
	  }
	public void setBlocksCount(int blocksCount) {
		this.blocksCount = blocksCount;
	  }
	public int getBlocksCount() {
		return blocksCount;
	  }
	public void setTotalOriginalBufferLength(int totalOriginalBufferLength) {
		this.totalOriginalBufferLength = totalOriginalBufferLength;
	  }
	public int getTotalOriginalBufferLength() {
		return totalOriginalBufferLength;
	  }
  }
  public void setDefaultPacketSize(int defaultPacketSize) {
    this.defaultPacketSize = defaultPacketSize;
  }
}
