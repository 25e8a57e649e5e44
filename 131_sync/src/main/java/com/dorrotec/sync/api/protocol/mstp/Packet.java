package com.dorrotec.sync.api.protocol.mstp;

import com.dorrotec.sync.api.protocol.entities.BaseSync;

/**
 * Classe base para os demais tipos de pacotes
 */
public class Packet {
	private byte   command;
	private byte   commandState;
	private byte[] data;
			
	/**
	 * contrutor
	 */	
	public Packet() {
	}

	/**
	 * contrutor
	 * @param command byte command
	 */	
	public Packet(byte command) {
		 this.command =command;
	}
	/**
	 * contrutor
	 * @param command byte command
	 * @param commandState byte command status
	 */	
	public Packet(byte command, byte commandState) {
		 this.command=command;
		 this.commandState=commandState;
	}
	/**
	 * contrutor
	 * @param command byte command
	 * @param commandState byte command status
	 * @param data array bytes to send
	 */	
	public Packet(byte command, byte commandState, byte[] data) {
		 this.command =command;
		 this.commandState=commandState;
		 this.data=data;
	}
	/**
	 * contrutor
	 * @param command byte command
	 * @param data array bytes to send
	 */	
	public Packet(byte command, byte[] data) {
		 this.command =command;
		 this.data=data;
	}
	/**
	 * contrutor
	 * @param command byte command
	 * @param baseSync obeject to send 
	 * @throws ProtocolException 
	 */	
	public Packet(byte command, BaseSync baseSync) throws ProtocolException {
		 this.command =command;
		 if (baseSync != null)
			 this.setData(baseSync.toBytes());
	}
	
	/**
	 * Monta o pacote a partir do array de bytes lido do canal de comunicacao
	 * @param rawData array bytes
	 * @return pacote montado
	 */	
	public static Packet buildPacket(byte[] rawData) {

		Packet pkt =new Packet();
		pkt.setCommand(rawData[0]);
		pkt.setData(new byte[rawData.length-1]);
		System.arraycopy(rawData, 1, pkt.getData(), 0 , pkt.getData().length);
		return pkt;

	}

	/**
	 * Converter object a ser enviado no canal de comunicacao para array de bytes
	 * @return data converted to array bytes
	 */	
	public byte[] toBytes() {

		byte[] result;
		
		if (this.getData() !=null)  {
			result =new byte[data.length+1];
			result[0]=this.getCommand();
			System.arraycopy(data, 0, result, 1, data.length);
		} else {
			result =new byte[]{this.getCommand()};
		}
		
		return result;
	}
	
	public byte getCommand() {
		return command;
	}

	/**
	 * set  command 
	 * @param command byte command 
	 */
	public void setCommand(byte command) {
		this.command = command;
	}

	public byte[] getData() {
		return data;
	}

	/**
	 * Set array de bytes de dados a ser gravados no canal de dados
	 * @param data array bytes
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	/**
	 * Retorno estado atual do comando
	 * @return estado atual do comando
	 */
	public byte getCommandState() {
		return commandState;
	}
	/**
	 * Set estado do comando
	 * @param commandState atual estado do commando
	 */
	public void setCommandState(byte commandState) {
		this.commandState = commandState;
	}
	/**
	 * Return size do array de bytes 
	 * @return tamanho do array de dados
	 */
	public int getDataLength() {
		
		int packetLength=0;
		
		if (this.getData() != null)
			packetLength=data.length;
		
		return packetLength;
	}
}
