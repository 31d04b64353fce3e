/*
 * Plain test bean with public fields for each value kind the XML decoder sets, plus a two-argument
 * constructor filling element and ref.
 */
package org.pelviria.bean;

import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SampleBean {
    public String text;
    public String element;
    public String named;
    public Object ref;
    public Properties props;
    public Map map;
    public List list;
    public List empty;

    public SampleBean() {
    }

    public SampleBean(String element, Object ref) {
        this.element = element;
        this.ref = ref;
    }
}
