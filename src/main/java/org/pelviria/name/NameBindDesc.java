package org.pelviria.name;

import org.pelviria.jmservice.J2eeComponentDesc;

/**
 * One bind element of a bind source: the JNDI name and the class whose new instance is bound.
 */
public class NameBindDesc implements J2eeComponentDesc {
    private String jndi;
    private String className;

    public String getJndi() {
        return jndi;
    }

    public void setJndi(String jndi) {
        this.jndi = jndi;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Used in deploy and undeploy error messages; a field that was never set prints as "null".
     */
    public String toString() {
        return jndi + " (" + className + ")";
    }
}
