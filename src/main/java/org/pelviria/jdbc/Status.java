package org.pelviria.jdbc;

/**
 * Status of a pooled connection, as a pool reports it.
 */
public class Status {
}
