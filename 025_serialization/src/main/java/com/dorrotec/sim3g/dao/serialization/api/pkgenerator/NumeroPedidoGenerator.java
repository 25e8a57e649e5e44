/*
 * Issues sequential order numbers as decimal strings. The last issued value is kept as one 8-byte
 * long at the start of numeroPedido.dat inside the given directory. The file is opened read-write
 * on the first call and the handle is reused by later calls; each call reads the value, increments
 * it and overwrites it in place.
 */
package com.dorrotec.sim3g.dao.serialization.api.pkgenerator;

import com.dorrotec.persistence.api.exception.PersistenceException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class NumeroPedidoGenerator {

    private RandomAccessFile npFile;
    private String datsDir;

    public NumeroPedidoGenerator(String datsDir) {
        this.datsDir = datsDir;
    }

    public String getNextNumber() throws PersistenceException {
        try {
            long id;
            if (npFile == null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(datsDir);
                stringBuffer.append(File.separator);
                stringBuffer.append("numeroPedido.dat");
                String file = stringBuffer.toString();
                npFile = new RandomAccessFile(file, "rw");
            }
            // An empty file means nothing has been issued yet, so the first number is 1. A file
            // holding 41 yields 42, which is written back before it is returned.
            if (npFile.length() == 0L) {
                id = 1L;
            } else {
                npFile.seek(0L);
                id = npFile.readLong() + 1;
            }
            npFile.seek(0L);
            npFile.writeLong(id);
            return String.valueOf(id);
        } catch (IOException e) {
            throw new PersistenceException("Erro ao ler o Próximo Número de Pedido", e);
        }
    }
}
