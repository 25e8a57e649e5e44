/*
 * Stream and file helpers: a buffered copy, plus openers for output, input and random-access files
 * and a rename, each retrying the same call at once on failure. Every retry helper logs each
 * failed try and gives up with an IOException after the eleventh failure.
 */
package com.dorrotec.util.api;

import com.dorrotec.util.api.logging.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class IOUtil {

    /**
     * Copies until read returns -1, flushing after every chunk, and closes neither stream.
     * BUFFER_SIZE must be positive: a zero-length read returns 0 and the loop never ends.
     */
    public static void copy(InputStream in, OutputStream out, int BUFFER_SIZE)
    throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        for( int n = in.read(buffer); n >= 0; n = in.read(buffer) ) {
            out.write(buffer, 0, n);
            out.flush();
        }
    }
    
    /**
     * Opens both files, copies with the given buffer size, then closes input and output in that
     * order.
     */
    public static void copy(File src, File dst, int BUFFER_SIZE) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);
        copy(in, out,BUFFER_SIZE);
        in.close();
        out.close();
    }

    public static FileOutputStream fileOutputStream(File file)
            throws IOException {
        FileOutputStream fileOut = null;
        int count = 0;
        // There is no pause between tries. Failure n raises count to n and is logged; at count 11
        // the method throws with the last exception as cause, so at most 11 attempts are made.
        while ( fileOut == null ) {
            try {
                fileOut = new FileOutputStream(file);
            } catch (Exception e) {
                count++;
                Log.getLogger(IOUtil.class).error("Ocorreu um erro ao descompactar um dat, será realizada uma nova tentativa",e);
                if(count > 10)
                    throw new IOException("Falha ao realizar todas as tentativas",e);
                else
                    Log.getLogger(IOUtil.class).info("Realizando tentativa: "+count);
            }
        }
        return fileOut;
    }

    /**
     * Same retry rule as fileOutputStream, for reading.
     */
    public static FileInputStream fileInputStream(File file) throws IOException {
        FileInputStream fileIn = null;
        int count = 0;
        while ( fileIn == null ) {
            try {
                fileIn = new FileInputStream(file);
            } catch (Exception e) {
                count++;
                Log.getLogger(IOUtil.class).error("Ocorreu um erro ao ler um dat, será realizada uma nova tentativa",e);
                if(count > 10)
                    throw new IOException("Falha ao realizar todas as tentativas",e);
                else
                    Log.getLogger(IOUtil.class).info("Realizando tentativa: "+count);
            }
        }
        return fileIn;
    }

    /**
     * Same retry rule as fileOutputStream; mode is passed to RandomAccessFile unchanged.
     */
    public static RandomAccessFile randomAccessFile(File file,String mode) throws IOException {
        RandomAccessFile randomAc = null;
        int count = 0;
        while ( randomAc == null ) {
            try {
                randomAc = new RandomAccessFile(file, mode);
            } catch (Exception e) {
                count++;
                Log.getLogger(IOUtil.class).error("Ocorreu um erro ao ler o dat, será realizada uma nova tentativa",e);
                if(count > 10)
                    throw new IOException("Falha ao realizar todas as tentativas",e);
                else
                    Log.getLogger(IOUtil.class).info("Realizando tentativa: "+count);
            }
        }
        return randomAc;
    }

    /**
     * Repeats renameTo while it returns false; the method returns true or throws after 11 failed
     * tries, never false.
     */
    public static boolean renameTO(File file, File to) throws IOException {
        int count = 0;
        while (!file.renameTo(to)) {
            count++;
            Log.getLogger(IOUtil.class).error("Ocorreu um erro ao renomear o dat, será realizada uma nova tentativa");
            if(count > 10)
                    throw new IOException("Falha ao realizar todas as tentativas");
                else
                    Log.getLogger(IOUtil.class).info("Realizando tentativa: "+count);
        }
        return true;
    }

}
