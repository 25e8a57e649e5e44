/*
 * Packs a list of FileInfo items into an archive written to a caller's stream. toOutput makes a
 * level 9 ZIP in which each file's bytes become one entry. toTarOutput instead deflates each file
 * in memory and stores the zlib-compressed bytes as a tar entry, so those tar entries do not hold
 * plain file contents. In both, the IPathInZip gives each entry name and rootDir resolves each
 * FileInfo to a file on disk. The toDirectory overloads call toOutput with Complete naming.
 */
package com.dorrotec.sync.api.util.zip;

import com.jcraft.jzlib.Deflater;
import com.jcraft.jzlib.DeflaterOutputStream;
import com.dorrotec.sync.api.protocol.entities.FileInfo;
import com.dorrotec.sync.api.util.zip.pathinzip.Complete;
import com.dorrotec.sync.api.util.zip.pathinzip.IPathInZip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

public class CompactFiles extends Zip {
	public static void toOutput(List fileList, File rootDir, IPathInZip path, OutputStream dataOut) throws IOException{
		ZipOutputStream out;
		
                try{
                    out = new ZipOutputStream(dataOut);
                }catch(IllegalArgumentException e){
                    System.err.println("CompactFiles: Lançou IllegalArgumentException ao criar ZipOutputStream, convertendo para OutOfMemoryError que é o problema verdadeiro.");
                    System.out.println("CompactFiles: Lançou IllegalArgumentException ao criar ZipOutputStream, convertendo para OutOfMemoryError que é o problema verdadeiro.");
                    throw new OutOfMemoryError();
                }
                out.setLevel(9);
                            
                byte[] BUFFER = new byte[BUFFER_SIZE];                        
		
                // Entries are written in list order, and fileList must hold only FileInfo objects
                // because each element is cast.
                for(int i = 0; i < fileList.size(); i++){
                    FileInfo file = (FileInfo)fileList.get(i);
				
                    FileInputStream in = new FileInputStream(file.getFile(rootDir));
                    ZipEntry entry = new ZipEntry(path.getPath(file));
				
                    out.putNextEntry(entry);
                    int len;
                    while((len=in.read(BUFFER))!=-1){
                            out.write(BUFFER, 0, len);
                    }
                    out.closeEntry();
                    out.flush();
                    in.close();
		}		
		// Closing finishes the archive and closes dataOut too.
		out.close();
	}
        
        public static void toTarOutput(List fileList, File rootDir, IPathInZip path, OutputStream dataOut) throws IOException{
            TarArchiveOutputStream out = new TarArchiveOutputStream(dataOut);
                       
            byte[] BUFFER = new byte[BUFFER_SIZE];
            
            for(int i = 0; i < fileList.size(); i++){
                FileInfo file = (FileInfo)fileList.get(i);                
                File file2 = file.getFile(rootDir);
                FileInputStream in = new FileInputStream(file2);
                TarArchiveEntry entry = new TarArchiveEntry(file2, path.getPath(file));
                long restante;
                
                // The copy is capped at the length seen here, so bytes appended while reading are
                // dropped. Example: with length 3000 and a 2048 buffer, the first read writes 2048
                // and leaves 952. If the file grew and the second read returns 1052, only 952 are
                // written and the mismatch is logged.
                restante = file2.length();
                long size=restante;
                
                ByteArrayOutputStream zbos = new ByteArrayOutputStream();
                DeflaterOutputStream deflater = new DeflaterOutputStream(zbos, new Deflater(9));
                int len;
                while((len=in.read(BUFFER))!=-1){
                	if(restante<=0){
                		break;
                	}
                	if(restante<len){
                		System.out.println("leu mais que o restante. leu: "+len+" restante: "+restante+" size: "+size);
                		len = (int)restante;
                	}
                    deflater.write(BUFFER, 0, len);
                    restante-=len;
                }
                deflater.close();
                
                // The header size must be the compressed length, because that is what gets written
                // below; TarArchiveEntry(File, ...) had set it to the file length.
                entry.setSize(zbos.size());
                out.putArchiveEntry(entry);
                out.write(zbos.toByteArray());
				out.closeArchiveEntry();
                out.flush();
				in.close();
            }
		out.close();
        }
	
	public static void toDirectory(List fileList, File dstDirectory) throws IOException{
		// The archive is written to the file at dstDirectory itself, and that same path is the
		// root used to resolve each FileInfo.
		FileOutputStream fileOut = new FileOutputStream(dstDirectory);
		CompactFiles.toOutput(fileList, dstDirectory, new Complete(), fileOut);
	}
	
	public static void toDirectory(List fileList, String dstDirectory) throws IOException{
		CompactFiles.toDirectory(fileList, new File(dstDirectory));		
	}
}
