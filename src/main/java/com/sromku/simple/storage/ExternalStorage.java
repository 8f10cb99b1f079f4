/*
 * Reports whether external storage is mounted. Only package code can create an instance, since the
 * constructor is package-private.
 */
package com.sromku.simple.storage;

import android.os.Environment;

public class ExternalStorage extends AbstractStorage
{

    ExternalStorage()
    {

    }

    /**
     * True only for MEDIA_MOUNTED; a read-only, removed or unmounted state gives false.
     */
    public boolean isAvailable()
    {
        boolean mExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            // We can read and write the media
            mExternalStorageAvailable = true;
        }

        return mExternalStorageAvailable;
    }

}
