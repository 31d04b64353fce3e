/*
 * Pairs a property name with the ValueDesc that yields its value; the name selects a field or,
 * failing that, a setter, such as setCount for count.
 */
package org.pelviria.bean;

import org.pelviria.jmservice.J2eeDesc;

public class PropertyDesc implements J2eeDesc{
    private String     name;
    private ValueDesc  valueDesc;
    
    
    public String getName() {
        return name;
    }
    public ValueDesc getValueDesc() {
        return valueDesc;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setValueDesc(ValueDesc valueDesc) {
        this.valueDesc = valueDesc;
    }
}
