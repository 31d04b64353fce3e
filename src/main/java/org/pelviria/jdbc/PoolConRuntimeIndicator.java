/*
 * An empty class with no fields or methods.
 */
package org.pelviria.jdbc;

public class PoolConRuntimeIndicator {
}
