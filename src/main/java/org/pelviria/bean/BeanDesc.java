/*
 * Mutable description of one bean: the id it is stored under, the class to load, the property
 * values to inject and an optional constructor description, plus a name, a singleton flag and a
 * type.
 */
package org.pelviria.bean;

import java.util.List;

import org.pelviria.jmservice.J2eeComponentDesc;

public class BeanDesc implements J2eeComponentDesc{
	/**
	 * Used as the key in both maps of SingletonBeanContainer.
	 */
	private String            id;
    private String            name;
    private String            clsname;
    /**
     * Holds PropertyDesc elements; SingletonBeanContainer iterates this list without a null check,
     * so it must be set before the bean is instantiated.
     */
    private List              properties;
    private boolean           singleton;
    private Type              type;
    /**
     * When this is null, the class is built with its no-argument constructor.
     */
    private ConstructorDesc   constructorDesc;
    
    public String getClsname() {
        return clsname;
    }
    public ConstructorDesc getConstructorDesc() {
        return constructorDesc;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public List getProperties() {
        return properties;
    }
    public boolean isSingleton() {
        return singleton;
    }
    public Type getType() {
        return type;
    }
    public void setClsname(String clsname) {
        this.clsname = clsname;
    }
    public void setConstructorDesc(ConstructorDesc constructorDesc) {
        this.constructorDesc = constructorDesc;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setProperties(List properties) {
        this.properties = properties;
    }
    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }
    public void setType(Type type) {
        this.type = type;
    }
}
