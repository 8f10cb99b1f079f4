package com.sromku.simple.storage;

import android.content.Context;

/**
 * Static entry point to the two storage objects, which are created together on first use.
 */
public class SimpleStorage
{

    /**
     * Assigns the static storage fields. It runs only through getInstance.
     */
    private SimpleStorage()
    {
        StorageConfig config = new StorageConfig.Builder().build();
        internalStorage = new InternalStorage();
        externalStorage = new ExternalStorage();
    }

    private static SimpleStorage instance;
    private static InternalStorage internalStorage;
    private static ExternalStorage externalStorage;

    /**
     * Get {@link ExternalStorage} instance
     * 
     * @return The {@link ExternalStorage}
     */
    public static ExternalStorage getExternalStorage()
    {
        SimpleStorage.getInstance();
        return externalStorage;
    }

    /**
     * Get {@link InternalStorage} instance
     * 
     * @return The {@link InternalStorage}
     */
    public static InternalStorage getInternalStorage(Context context)
    {
        SimpleStorage.getInstance();
        internalStorage.init(context);
        return internalStorage;
    }

    /**
     * Creates the shared instance on the first call. Every public getter calls this first, so the
     * static fields are set before they are read.
     */
    private static SimpleStorage getInstance()
    {
        if (instance == null)
        {
            instance = new SimpleStorage();
        }
        return instance;
    }

    /**
     * Check if the external storage is available for read and write
     * 
     * @return boolean
     */
    public static boolean isExternalStorageAvailable()
    {
        SimpleStorage.getInstance();
        return externalStorage.isAvailable();
    }

}
