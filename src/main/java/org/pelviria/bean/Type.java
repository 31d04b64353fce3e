/*
 * Declares no members; BeanDesc stores one as its type.
 */
package org.pelviria.bean;

public class Type {
}
