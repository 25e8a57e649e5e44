/*
 * Compresses one stream into a ZIP archive holding a single entry named "x" at level 9. The
 * inMemory overloads funnel a byte array, then any input stream, into a ByteArrayOutputStream and
 * hand its bytes to toOutput. The archive comes back as another ByteArrayOutputStream.
 */
package com.dorrotec.sync.api.util.zip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Compact extends Zip {
	public static void toOutput(InputStream in, OutputStream out) throws IOException {
		final byte[] BUFFER = new byte[BUFFER_SIZE]; 
		
		ZipOutputStream zipOut;
		try{
			zipOut = new ZipOutputStream(out);
		}catch(IllegalArgumentException e){
			//Esta exception eh lançada quando o sistema não consegue alocar memória para isto...
			System.err.println("Compact: Lançou IllegalArgumentException ao criar ZipOutputStream, convertendo para OutOfMemoryError que é o problema verdadeiro.");
			System.out.println("Compact: Lançou IllegalArgumentException ao criar ZipOutputStream, convertendo para OutOfMemoryError que é o problema verdadeiro.");
			throw new OutOfMemoryError();
		}
		zipOut.setLevel(9);
		ZipEntry entry = new ZipEntry("x");
		zipOut.putNextEntry(entry);
		int len;
		while((len=in.read(BUFFER))!=-1){
			zipOut.write(BUFFER, 0, len);
		}
		zipOut.flush();
		// Closing the zip stream writes the central directory and also closes out, so the caller
		// cannot write to it afterward.
		zipOut.closeEntry();
		in.close();
		zipOut.close();
	}
	
	public static OutputStream inMemory(byte[] bytes)throws IOException{
		ByteArrayInputStream byteArrIn = new ByteArrayInputStream(bytes);
		return inMemory(byteArrIn);	
	}
	
	public static OutputStream inMemory(InputStream in)throws IOException{
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		// Copia a entrada para memória antes de compactar
		if(in != null){
			byte[] buffer = new byte[BUFFER_SIZE];
			int len;
			while((len=in.read(buffer))!=-1){
				byteOut.write(buffer, 0, len);
			}
		}
		// A null stream leaves the buffer empty, so the result is still an archive with one empty
		// entry.
		return Compact.inMemory(byteOut);	
	}
	
	public static OutputStream inMemory(OutputStream out)throws IOException{
		// The argument must be a ByteArrayOutputStream; any other OutputStream makes this cast
		// throw ClassCastException.
		ByteArrayOutputStream bOut = (ByteArrayOutputStream)out;
		ByteArrayInputStream byteArrIn = new ByteArrayInputStream(bOut.toByteArray());
		ByteArrayOutputStream byteArrOut = new ByteArrayOutputStream();
		
		Compact.toOutput(byteArrIn, byteArrOut);
		return byteArrOut;
	}
}
