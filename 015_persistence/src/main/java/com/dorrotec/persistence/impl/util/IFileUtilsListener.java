/*
 * Callback that FileUtils.notifyRootDirUpdated invokes, passing that FileUtils, after setDatsDir
 * changes the root.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.persistence.api.exception.PersistenceException;

public interface IFileUtilsListener
{
    public void rootDirUpdated(FileUtils fileUtils) throws PersistenceException;
}
