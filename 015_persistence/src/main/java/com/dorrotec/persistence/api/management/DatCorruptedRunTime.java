/*
 * Moves one unreadable .dat file into the corrupted folder under the dats directory, replacing any
 * earlier file with the same name. It then logs the move to the configured logger, or to stdout.
 * Unlike DatCorrupted, it moves the file alone and never its parent folder.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DatCorruptedRunTime {
	
	private final String datsDir;
	private final String corruptedDir;
	private final File dat;
	
	
	public DatCorruptedRunTime(String datsDir, String corruptedDir, File dat) {
		Validate.notNull(datsDir);
		Validate.notNull(corruptedDir);
		Validate.notNull(dat);
		
		this.datsDir = datsDir;
		this.corruptedDir = corruptedDir;
		this.dat = dat;
	}


	public DatCorruptedRunTime moveToCorrupteds() throws IOException {
		new File(datsDir, corruptedDir).mkdirs();
		File corrupted = new File(datsDir, corruptedDir);
		File dest = new File(corrupted, dat.getName());
		// Cleared first, because moving onto an existing file fails.
		FileUtils.deleteQuietly(dest);
		// createDestDir is false, so the mkdirs call above must have created the folder, or
		// Commons IO throws an IOException.
		FileUtils.moveFileToDirectory(dat, corrupted, false);

		String msg = String.format("Movido dat %s para a pasta %s, devido ao mesmo apresentar problemas na leitura", dat.getName(), corruptedDir);
		if(Log.isSet()){
			Log.getLogger(getClass()).warn(msg);
		}else{
			System.out.println(msg);
		}
		
		return this;
	}


	public File getDat() {
		return dat;
	}


	public String getDatsDir() {
		return datsDir;
	}


	public String getCorruptedDir() {
		return corruptedDir;
	}

}
