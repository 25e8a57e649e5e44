package com.dorrotec.persistence.impl.util;

import java.io.File;

/**
 * Names the transaction folder ("transaction" under the root dir of the given FileUtils), where
 * commit.info marks a commit in progress.
 */
public class TransactionFileUtils
{
    private FileUtils fileUtils;

    public TransactionFileUtils(FileUtils fileUtils)
    {
        this.fileUtils = fileUtils;
    }

    public File getTransactionDir()
    {
        return new File(fileUtils.getRootDir(), FileUtils.transactionName);
    }
}
