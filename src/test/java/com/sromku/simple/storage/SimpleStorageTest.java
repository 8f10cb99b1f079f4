/*
 * Checks SimpleStorage's static entry points. External storage counts as available only in the
 * MEDIA_MOUNTED state, through both the static check and the storage object. getInternalStorage
 * returns one shared instance across calls.
 */
package com.sromku.simple.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleStorageTest
{

    @Test
    public void externalStorageIsAvailableOnlyWhenMountedForReadAndWrite()
    {
        // ShadowEnvironment sets the reported mount state, so the mounted and read-only cases can
        // both run in one test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(SimpleStorage.isExternalStorageAvailable());
        assertTrue(SimpleStorage.getExternalStorage().isAvailable());

        // A read-only mount counts as unavailable, even though it can still be read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(SimpleStorage.isExternalStorageAvailable());
        assertFalse(SimpleStorage.getExternalStorage().isAvailable());
    }

    @Test
    public void internalStorageIsTheSameOnEachCall()
    {
        InternalStorage first = SimpleStorage.getInternalStorage(RuntimeEnvironment.getApplication());
        // assertSame checks identity, so two equal but separate instances would fail.
        assertSame(first, SimpleStorage.getInternalStorage(RuntimeEnvironment.getApplication()));
    }

}
