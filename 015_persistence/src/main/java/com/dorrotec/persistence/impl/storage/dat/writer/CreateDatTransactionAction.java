/*
 * Regenerates the .dat file of an entity class when a committed task updated that class, and
 * manages the .bak files in the root directory. executeCommitTask reads the whole current list
 * from the class's EntityManager and hands it to CreateDat. removeBackups deletes every .bak file.
 * restoreBackups turns each X.bak back into X.dat. readDats does nothing here.
 */
package com.dorrotec.persistence.impl.storage.dat.writer;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.dat.CreateDat;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.impl.transaction.EntityTask;
import com.dorrotec.persistence.impl.transaction.file.ITransactionAction;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * <pre>
 * Em uma atualizacao de entity de uma das classes configuradas sera atualizado tambem o arquivo .dat.
 * </pre>
 */
public class CreateDatTransactionAction implements ITransactionAction {

	private FileUtils fileUtils;
	private EntityManagerFactory factory;
	private CreateDat datCreator;
	/**
	 * Class names whose updates trigger a DAT rebuild. Membership is exact string equality with
	 * the entityClass passed to executeCommitTask, and duplicate names in the constructor array
	 * collapse to one entry.
	 */
	private Set updateDatClasses;

	/**
	 * Construtor da classe CreateDatTransactionAction.java
	 * Necessita do EntityManagerFactory para conseguir manipular uma determinada Entidade.
	 * @param fileUtils
	 * @param factory
	 * @param classes
	 */
	public CreateDatTransactionAction(FileUtils fileUtils,
									   EntityManagerFactory factory,
									   String []classes) {
		super();
		this.datCreator = new CreateDat(fileUtils, factory);
		this.factory = factory;
		this.fileUtils = fileUtils;
		updateDatClasses = new HashSet();
		// The classes array must be non-null, since Arrays.asList on a null array throws
		// NullPointerException.
		updateDatClasses.addAll(Arrays.asList(classes));
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.persistence.impl.transaction.file.ITransactionAction#executeCommitTask(java.lang.String, com.dorrotec.persistence.impl.transaction.EntityTask)
	 */
	@SuppressWarnings("unchecked")
	public Object executeCommitTask(String entityClass, EntityTask task)	throws PersistenceException {

		// Both tests must pass. Tasks not flagged as updated, or classes outside the configured
		// set, fall through with no file work and no EntityManager lookup.
		if (task.isUpdated() && updateDatClasses.contains(entityClass)) {
			EntityManager em = factory.getEntityManager(entityClass);

			// Deve atualizar o arquivo DAT somente para a classe que
			// disparou o evento
			datCreator.createDat(em.getList(), em.getEntityInfo(), true);
		}

		// The result is always null, so callers get nothing back from this action.
		return null;
	}

	/**
	 * Behaves exactly like removeBackups.
	 */
	public void forceRemoveBackups() {
		removeBackups();
	}

	/**
	 * Empty body: this action loads nothing.
	 */
	public void readDats() throws PersistenceException {
	}

	public void removeBackups() {
		// File.listFiles returns null when the path is not a readable directory, so both backup
		// methods then return without doing anything.
		File diretorio = new File(FileUtils.verifyDir(fileUtils.getRootDir()));
		File []files = diretorio.listFiles();
		if (files == null) return;
		for (int i = 0; i < files.length; i++) {
			File file = files[i];

			// Only the name suffix is tested. The delete result is not checked, so a file that
			// cannot be deleted is left in place silently.
			if (file.getName().endsWith(".bak")) file.delete();
		}

	}

	public void restoreBackups() throws PersistenceException {
		File diretorio = new File(FileUtils.verifyDir(fileUtils.getRootDir()));
		File []files = diretorio.listFiles();
		if (files == null) return;
		for (int i = 0; i < files.length; i++) {
			File file = files[i];

			String filename = file.getName();
			if (filename.endsWith(".bak")) {
				// Swaps the last extension. For example "Cliente.bak" becomes "Cliente.dat" and
				// "a.b.bak" becomes "a.b.dat". Because the name ends in ".bak", lastIndexOf always
				// finds a dot.
				File datFile = new File(diretorio, filename.substring(0,
															filename.lastIndexOf(".")) + ".dat");
				// The current .dat is removed first because File.renameTo can fail when the target
				// exists on some platforms. Neither the delete nor the rename result is checked.
				datFile.delete();
				file.renameTo(datFile);
			}
		}
	}
}
