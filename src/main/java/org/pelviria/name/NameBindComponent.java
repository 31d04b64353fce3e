package org.pelviria.name;

import org.pelviria.jmservice.J2eeComponent;

/**
 * A name binding read from a bind source; its desc is a NameBindDesc.
 */
public class NameBindComponent extends J2eeComponent {
}
