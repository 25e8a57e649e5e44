/*
 * Moves a .dat file that failed to load into the corrupted folder under the dats directory, then
 * logs the move. A file whose parent folder has the update folder's name, compared ignoring case,
 * is moved on its own. Any other file takes its whole parent folder with it, so the files in that
 * folder travel together.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.logging.Log;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DatCorrupted {
	
	private final String datsDir;
	private final String updateDir;
	private final String corruptedDir;
	private final File dat;
	
	
	public DatCorrupted(String datsDir, String updateDir, String corruptedDir, File dat) {
		Validate.notNull(datsDir);
		Validate.notNull(updateDir);
		Validate.notNull(corruptedDir);
		Validate.notNull(dat);
		
		this.datsDir = datsDir;
		this.updateDir = updateDir;
		this.corruptedDir = corruptedDir;
		this.dat = dat;
	}


	public DatCorrupted moveToCorrupteds() throws IOException {
		new File(datsDir, corruptedDir).mkdirs();
		File dest;
		File corrupted = new File(datsDir, corruptedDir);
		// With updateDir "alterado", .../alterado/a.dat moves to <datsDir>/<corruptedDir>/a.dat,
		// while .../alterado/sub/a.dat moves the folder sub to <datsDir>/<corruptedDir>/sub.
		if(dat.getParentFile().getName().equalsIgnoreCase(updateDir)){
			dest = new File(corrupted, dat.getName());
			// Any earlier copy at the destination is deleted first, because Commons IO moveFile
			// and moveDirectory fail when the target already exists.
			FileUtils.deleteQuietly(dest);
			FileUtils.moveFile(dat, dest);
		}else{
			dest = new File(corrupted, dat.getParentFile().getName());
			FileUtils.deleteQuietly(dest);
			FileUtils.moveDirectory(dat.getParentFile(), dest);
		}

		String msg = String.format("Movido dat %s para a pasta %s, devido ao mesmo apresentar problemas na leitura", dat.getName(), corruptedDir);
		// Writes to stdout when no logger has been set up.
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


	public String getUpdateDir() {
		return updateDir;
	}


	public String getCorruptedDir() {
		return corruptedDir;
	}

}
