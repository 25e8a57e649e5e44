// Stand-in for sg-cdb (com.strangegizmo.cdb), not served by any registry here: an open constant
// database file; its callers only close it.
package com.strangegizmo.cdb;

import java.io.IOException;
import java.io.RandomAccessFile;

public class Cdb {

	private RandomAccessFile file;

	public Cdb(String filepath) throws IOException {
		file = new RandomAccessFile(filepath, "r");
	}

	public synchronized void close() {
		try {
			if (file != null) {
				file.close();
			}
		} catch (IOException e) {
			// ignora: o arquivo é descartado de qualquer forma
		} finally {
			file = null;
		}
	}
}
