package com.dorrotec.persistence.impl.storage.dat;

import com.dorrotec.persistence.api.exception.InsuficientBufferSizeException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.entity.writer.ByteArrayEntityWriter;
import com.dorrotec.persistence.impl.storage.index.IIndexGenerator;
import com.dorrotec.persistence.impl.storage.index.NullIndexGenerator;
import com.dorrotec.util.api.IOUtil;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.logging.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Reads and writes .dat files. A record is size, PK, field positions, bitset and then field data.
 */
public class Serializator {
	/**
	 * 32767 bytes.
	 */
	public static final int BUFFER_SIZE = Short.MAX_VALUE;
	public static final int FIELD_INDEX_LENGTH = 4;
	public static final int SIZE_LENGTH = 4;

    /**
     * Grava no arquivo especificado as entidades do Map
     * @param file Arquivo a ser escrito
     * @param info EntityInfo com informaçãoes da classe da entidade armazenada em file
     * @param entityMap Map contendo as entidades a serem escritas. As chaves são PK e valores o vetor de bytes serializado
     * @throws PersistenceException em caso de erro.
     */
    public static void writeUpdatedFile(File file, EntityInfo info, Map entityMap) throws PersistenceException {
        try {
            // An empty map deletes the file instead of writing a header with a count of zero.
            if (entityMap.size() == 0) {
                if ( file.exists() ) {
                    file.delete();
                }
            } else {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(byteOut);
                // File header: class name, mapper signature, record count. The records follow it.
                out.writeUTF(info.getEntityClass());
                out.writeLong(info.getMapper().getSignature());
                out.writeInt(entityMap.size());
                
                MapSerializatorIterator it = new MapSerializatorIterator(entityMap);
                // NullIndexGenerator is used, so the record positions are not kept.
                serializeIterator(it, 
                		          new NullIndexGenerator(),
                				  byteOut);
                
                RandomAccessFile raf = IOUtil.randomAccessFile(file, "rw");
                raf.write(byteOut.toByteArray());
                raf.close();
            }
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }
    
    /**
     * Appends removed PKs as longs to a file laid out as class name, int count, PKs. It then
     * raises the count.
     */
    public static void writeRemovedFile(File datFile, EntityInfo info, Set removed) throws PersistenceException {
        try {
            // A null or empty set leaves the file untouched.
            if (removed == null || removed.size() == 0) {
                return;
            }
            
            try {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(byteOut);
				
				Iterator it = removed.iterator();
				
				while (it.hasNext()) {
				    out.writeLong(((Long) it.next()).longValue());
				}
				out.close();
				
				// Se o arquivo ja existe, ele usa o antigo para incrementar a quantidade de registros
				// se nao, cria um cabecalho novo.
			    boolean jaExiste = datFile.exists();
			    // Read before opening, because opening with "rw" creates the file.
			    long length = datFile.length();
			    int size = 0;
			    long pos;
			    RandomAccessFile raf = new RandomAccessFile( datFile, "rw" );
			    try {
			    FileChannel channel = raf.getChannel();
			    // Blocks until the file lock is held. If this JVM already holds a lock on the
			    // file, the PKs are not written and only a warning is logged.
			    FileLock lock = channel.lock();
			    if(jaExiste && length > 0) {
			        // Skips the class name. pos marks the count field.
			        raf.readUTF();
			        pos  = raf.getFilePointer();
			        size = raf.readInt();
			    } else {
			        raf.writeUTF(info.getEntityClass());
			        // For a new file the count starts at 0 and is written at pos.
			        pos  = raf.getFilePointer();
			    }
			    size += removed.size();
			    raf.seek(pos);
			    raf.writeInt(size);
	
			    // New PKs always go after the last existing entry.
			    raf.seek(raf.length());
	
			    raf.write(byteOut.toByteArray());
			    lock.release();
			    channel.close();
			    } finally {
			        // Closing the file also closes the channel and releases the lock.
			        raf.close();
			    }
            } catch ( OverlappingFileLockException ol ) {
				// Não é um problema para ser logado como erro.
			    Log.getLogger("com.dorrotec").warn("Atenção: houve concorrencia na sincronização do arquivo " + 
			    														datFile.getName());
            }
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Expects input to be positioned at the count, after the class name.
     */
    public static long[] readRemoved(DataInput input) throws IOException {
        int qtd = input.readInt();
        long ids[] = new long[qtd];
        for (int j = 0; j < qtd; j++) {
        	ids[j] = input.readLong();
        }
        return ids;
    }
    
    /**
     * Carrega toda entidade em uma Map de bytes, indexado por PK
     * @param in Leitor de arquivo a ser carregado
     * @param info EntityInfo com informaçãoes da classe da entidade a ser lida pelo DataInput
     * @param qtd quantidade de entidades 
     * @return Map com todas as entidades serializadas representadas por um vetor de bytes.
     * @throws PersistenceException
     */
    public static Map readToMap(DataInput in, EntityInfo info, int qtd) throws PersistenceException {
        Map retorno = new HashMap();
        for (int j = 0; j < qtd; j++) {
        	byte[] b = Serializator.readOne(in, info);
            // The PK is the long at offset 4, right after the size field.
            retorno.put(new Long(ByteArrayUtils.toLong(b, SIZE_LENGTH)), b);
        }
        return retorno;
    }
    
    /**
     * Le uma entidade do arquivo e retorna o vetor de bytes dela
     * @param in DataInput atual no inicio de uma entidade
     * @return vetor de bytes da entidade
     * @throws PersistenceException
     */    
    public static byte[] readOne(DataInput in, EntityInfo info) throws PersistenceException {
    	byte[] shrt = null;
        try {
        	shrt = new byte[SIZE_LENGTH];
            int sz = readSize(in, shrt);
            // The stored size excludes the block header. With a 24-byte header and a stored size
            // of 100, the array is 124 bytes.
            byte[] b = new byte[info.getBlockHeaderSize() + sz];
            int size = sz + info.getBlockHeaderSize();
            
            readRegister(in, info, b, shrt, size);
            return b;
        } catch (IOException e) {
            throw new PersistenceException(e);
        }

    }
    
    /**
     * Fills a reused buffer and returns the number of bytes used. If it throws for a short buffer,
     * the 4 size bytes have already been consumed.
     */
    public static int readOne(DataInput in, EntityInfo info, byte[] buffer) throws PersistenceException, InsuficientBufferSizeException {
        try {
        	byte[] shrt = new byte[SIZE_LENGTH];
            int sz = readSize(in, shrt);
            int size = sz + info.getBlockHeaderSize();
            if (size > buffer.length) {
            	throw new InsuficientBufferSizeException(size);
            }
            
            readRegister(in, info, buffer, shrt, size);
			return size;
        } catch (IOException e) {
        	throw new PersistenceException(e);
        }
      }

	private static void readRegister(DataInput in, EntityInfo info,
			byte[] buffer, byte[] sizeBytes, int size) throws IOException {
		// coloca os bytes do tamanho do registro 
		for(int i=0; i < SIZE_LENGTH ; i++){
			buffer[i] = sizeBytes[i];
		}
		// The size bytes go first, so the buffer holds the record exactly as written.
		in.readFully(buffer, SIZE_LENGTH, size - SIZE_LENGTH);
	}

	private static int readSize(DataInput in, byte[] sizeBytes) throws IOException {
		in.readFully(sizeBytes, 0, SIZE_LENGTH);
		int sz = ByteArrayUtils.toInt(sizeBytes, 0);
		return sz;
	}
	
	public static int readFieldOffset(byte[] buffer, int offset){
		int off = ByteArrayUtils.toInt(buffer, offset);
		return off;
	}
	
    public static void serializeIterator(ISerializatorIterator it, 
    								      IIndexGenerator pkGenerator,
                                          OutputStream fileOut) throws PersistenceException {
        try {
            ByteArrayOutputStream totalOut = new ByteArrayOutputStream();
            int position = 0;
            long pk;
            while (it.hasNext()) {
            	// Positions are offsets from the first record in this block, not file offsets.
            	position = totalOut.size();
            	pk = it.serializeNext(totalOut);
				pkGenerator.add(pk, position);
            }
            // All records are buffered in memory first. If serializeNext fails, fileOut receives
            // nothing.
            totalOut.writeTo(fileOut);
        } catch (IOException io) {
            throw new PersistenceException(io);
        }
    }

	/**
	 * Writes one 4-byte position per indexed field, starting at offset.
	 */
	public static void serializeIndex(byte[] data, int offset, ByteArrayEntityWriter ew, EntityInfo info)
	throws PersistenceException {
		int[] pos = ew.getFieldPositions();
		for(int j=0; j < pos.length; j++){
			ByteArrayUtils.putInt(data, (j*FIELD_INDEX_LENGTH) + offset, pos[j]);
		}
	}
	
	/**
	 * Returns the field's slot in the header, which is its index in the mapper's indexes, or -1 if
	 * the field is not indexed.
	 */
	public static int getFieldPosition( EntityInfo info, String field ){
    	int sPosition = -1;
    	String[] indexes = info.getMapper().getIndexes();
    	for(int i=0; i < indexes.length; i++){
    		if(indexes[i].equals(field)){
    			return i;
    		}
    	}
    	
    	return sPosition;
    }
	
}
