/*
 * An empty interface that both storage classes implement through AbstractStorage.
 */
package com.sromku.simple.storage;

public interface Storage
{
}
