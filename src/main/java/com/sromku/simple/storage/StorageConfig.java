/*
 * A config object made by a Builder. The constructor copies the builder's fields into locals only,
 * so a built StorageConfig keeps no values.
 */
package com.sromku.simple.storage;

public class StorageConfig
{

    private StorageConfig(Builder builder)
    {
        int     bufferSize = builder.bufferSize;
        boolean flag       = builder.flag;
        byte[]  first      = builder.first;
        byte[]  second     = builder.second;
    }

    public static class Builder
    {
        /**
         * The Builder has no setters, so build uses these defaults: a buffer size of 8192, false,
         * and null arrays.
         */
        private int     bufferSize     = 8192;
        private boolean flag           = false;
        private byte[]  first          = null;
        private byte[]  second         = null;

        public StorageConfig build()
        {
            return new StorageConfig(this);
        }
    }

}
