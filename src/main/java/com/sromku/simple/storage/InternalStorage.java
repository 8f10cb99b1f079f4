/*
 * A storage placeholder whose package-private constructor and init do nothing.
 */
package com.sromku.simple.storage;

import android.content.Context;

public class InternalStorage extends AbstractStorage
{

    InternalStorage()
    {
       
    }

    void init(Context context)
    {
        
    }

}
