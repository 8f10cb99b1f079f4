/*
 * An empty abstract base that ties its subclasses to the Storage interface.
 */
package com.sromku.simple.storage;

abstract class AbstractStorage implements Storage
{
}
