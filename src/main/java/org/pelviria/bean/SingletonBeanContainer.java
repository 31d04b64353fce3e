/*
 * Keeps Beans by id and caches at most one built object per id, building it by reflection on the
 * first request. getBeanInstance returns the cached object or calls instantiate. instantiate loads
 * the class through SystemClassLoaderStorer.systemClassLoader, runs a constructor, caches the
 * result and then injects each property through a field or a setter. Ref values re-enter
 * getBeanInstance; because Java monitors are reentrant, these nested calls on the same thread pass
 * the synchronized methods. Registering or removing a Bean drops any instance cached under its id.
 */
package org.pelviria.bean;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.log.Logger;
import org.pelviria.storage.SystemClassLoaderStorer;

public class SingletonBeanContainer implements BeanContainer{
	private  static Logger logger = Logger.getLogger(SingletonBeanContainer.class);
	    
	    
	//(Id,Bean) map
	private Map beanMap = new Hashtable();
    
    //(Id,Bean instance) map 	  
    private Map instanceMap= new Hashtable();
    
    /**
     * The duplicate test searches the stored values for this Bean, so a different Bean whose id is
     * already taken passes the test and replaces the earlier entry.
     */
    public synchronized void registerBeanComponent(Bean bean)throws J2eeComponentException{
    	if(beanMap.containsValue(bean)){
         throw new J2eeComponentException("bean:["+bean+"] is already exist!");
    	}
    	
    	beanMap.put(bean.getBeanDesc().getId(),bean);
    	// An instance built from the bean replaced is not handed out for the new one.
    	instanceMap.remove(bean.getBeanDesc().getId());
    } 
    
    public synchronized void unregisterBeanComponent(Bean bean)throws J2eeComponentException{
    	if(!beanMap.containsValue(bean)){
           throw new J2eeComponentException("bean:["+bean+"] is not found!");
    	}
    	
    	beanMap.remove(bean.getBeanDesc().getId());
    	instanceMap.remove(bean.getBeanDesc().getId());
	}
    
    public synchronized Bean getBeanComponent(String id)throws J2eeComponentException{
    	if(!beanMap.containsKey(id)){
            throw new J2eeComponentException("bean:["+id+"] is not found!");
    	}
		return (Bean)beanMap.get(id);
	}
    
    /**
     * Called by instantiate and by SingletonBeanFactory before injection; an id that already has
     * an instance is refused rather than overwritten.
     */
    synchronized void registerInstance(String id,Object obj)throws J2eeComponentException{
    	if(instanceMap.containsKey(id)){
           throw new J2eeComponentException("bean instance:["+id+"] is already exist!");
    	}
    	
    	instanceMap.put(id,obj);
	}
    
    synchronized void unregisterInstance(String id)throws J2eeComponentException{
    	if(!instanceMap.containsKey(id)){
          throw new J2eeComponentException("bean instance:["+id+"] is not found!");
    	}
    	
    	instanceMap.remove(id);
	}

	public synchronized Object getBeanInstance(String id) throws J2eeComponentException{
		//look up a cached instance
		Object obj=instanceMap.get(id);
		// Hashtable stores no null values, so a null here means nothing is cached yet.
		if(obj!=null) return obj;   //Singleton Instance
		
		if(!beanMap.containsKey(id)){
			throw new J2eeComponentException("bean:["+id+"] is not registered !");
		}
		
		Bean bean=(Bean)beanMap.get(id);
		
		//get properties from Bean,Instantize Bean 
		Object instance=instantiate(bean);
		
		return instance;
	}
	
	/**
	 * The instance is registered before its properties are injected, so beans that refer to each
	 * other find it; if injection fails it is dropped again.
	 */
	public Object instantiate(Bean bean)throws J2eeComponentException{
	    //build from Bean
		BeanDesc beanDesc=bean.getBeanDesc();
		try{
			//create target instance
			Object instance=createInstance(beanDesc);
			//register instance
			registerInstance(beanDesc.getId(),instance);
			injectProperties(instance,beanDesc);
			return instance;
		}catch(Exception e){
			// Dropping the entry lets a later request start a fresh build instead of receiving a
			// half-injected object.
			instanceMap.remove(beanDesc.getId());
			throw new J2eeComponentException(e.getMessage(),e);
		}
	}
	
	
	/**
	 * Class.forName with true runs the class's static initialisers; with no ConstructorDesc, the
	 * no-argument constructor is used.
	 */
	private Object createInstance(BeanDesc beanDesc)throws Exception{
		String   clsName=beanDesc.getClsname();
		ConstructorDesc constructorDesc= beanDesc.getConstructorDesc();
		
		ClassLoader currentLoader=SystemClassLoaderStorer.systemClassLoader;
		Class cls=Class.forName(clsName, true, currentLoader);
		if(constructorDesc==null){
			return cls.newInstance();
		}
		
		// The public constructor with as many parameters as there are arguments is used.
		List list = constructorDesc.getParametersDesc();
		// Arguments are resolved before this bean is cached, so a ref inside them builds the
		// referenced bean first.
		Object[] args=new Object[list.size()];
		for(int i=0;i<list.size();i++){
			PropertyDesc desc=(PropertyDesc)list.get(i);
			args[i]=resolveValue(desc.getValueDesc());
		}
		
		Constructor[] constructors=cls.getConstructors();
		// Only the parameter count is compared, and getConstructors returns constructors in no set
		// order. With constructors (String) and (int) and one argument, either may be picked, and
		// a type mismatch then throws from newInstance.
		for(int i=0;i<constructors.length;i++){
			if(constructors[i].getParameterTypes().length==args.length){
				return constructors[i].newInstance(args);
			}
		}
		throw new NoSuchMethodException(clsName+" has no public constructor of "+args.length+" arguments");
	}
	
	/**
	 * Properties are set in list order; a failure stops at that property, and instantiate then
	 * removes the cached instance.
	 */
	private void injectProperties(Object instance,BeanDesc beanDesc)throws Exception{
		List list = beanDesc.getProperties();
		for(int i=0;i<list.size();i++){
			PropertyDesc desc=(PropertyDesc)list.get(i);
			String name=desc.getName();
			
		    // Value kinds not matched are assigned as null.
		    setPropertyValue(instance,name,resolveValue(desc.getValueDesc()));
		}
	}
	
	/**
	 * Map and list entries keep only the string and ref kinds, so a list of string a, ref x and a
	 * nested map becomes [a, instance of x].
	 */
	private Object resolveValue(ValueDesc valueDesc)throws Exception{
			 //field or setedMethod
			Object fieldValue=null;
			 
			if(valueDesc instanceof StringValueDesc){
				 StringValueDesc value=(StringValueDesc)valueDesc;
				 fieldValue=value.getDesc();
			}else if(valueDesc instanceof PropsValueDesc){
			    fieldValue= toProperties((PropsValueDesc)valueDesc);
			}else if(valueDesc instanceof MapValueDesc){
				MapValueDesc   mapValue=(MapValueDesc)valueDesc;
				Map            map=(Map)mapValue.getDesc();
				Iterator       keyItor=map.keySet().iterator();
				Map            trueMapValue=new Hashtable();
				
				while(keyItor.hasNext()){
					 String key=(String)keyItor.next();
					 ValueDesc entryDesc=(ValueDesc)map.get(key);
					 if(entryDesc instanceof StringValueDesc){
						 trueMapValue.put(key,entryDesc.getDesc());
					 }else if(entryDesc instanceof RefValueDesc){
							RefValueDesc refValue=(RefValueDesc)entryDesc;
							String       id=(String)refValue.getDesc();
							Object       obj=getBeanInstance(id);
							trueMapValue.put(key,obj);
					 }
				}
				
				fieldValue=trueMapValue;
			}else if(valueDesc instanceof ListValueDesc){
				ListValueDesc   listValue=(ListValueDesc)valueDesc;
				List            listValueDesc=(List)listValue.getDesc();
				Iterator        itor=listValueDesc.iterator();
				List            arryList=new ArrayList();
				
				while(itor.hasNext()){
					 ValueDesc entryDesc=(ValueDesc)itor.next();
					 if(entryDesc instanceof StringValueDesc){
						 arryList.add(entryDesc.getDesc());
					 }else if(entryDesc instanceof RefValueDesc){
							RefValueDesc refValue=(RefValueDesc)entryDesc;
							String       id=(String)refValue.getDesc();
							Object       obj=getBeanInstance(id);
							arryList.add(obj);
					 }
				}
				
				fieldValue=arryList;
			}else if(valueDesc instanceof RefValueDesc){
				RefValueDesc refValue=(RefValueDesc)valueDesc;
				String       id=(String)refValue.getDesc();
				fieldValue=getBeanInstance(id);
			}
			
			return fieldValue;
	}
	
	
	/**
	 * Copies each entry into a new Properties; every value must be a StringValueDesc, or the cast
	 * throws ClassCastException. SingletonBeanFactory shares this method.
	 */
	static Properties toProperties(PropsValueDesc value){
		Properties objectProp= new Properties();
		Properties descProp=(Properties)value.getDesc();
		Iterator keyItor=descProp.keySet().iterator();
		while(keyItor.hasNext()){
			String key=(String) keyItor.next();
			StringValueDesc strDesc=(StringValueDesc)descProp.get(key);
			objectProp.setProperty(key,(String)strDesc.getDesc());
		}
		return objectProp;
	}
	
	/**
	 * Any exception on the field path, such as no field, an inaccessible private field or a wrong
	 * value type, falls back to the setter.
	 */
	private void  setPropertyValue(Object bean,String name,Object value)throws Exception{
		try{
		   setValueByField(bean,name,value); 
		}catch(Exception e){
		   setValueBySetter(bean,name,value);
		}
	}
		
	private void setValueBySetter(Object bean,String name,Object value)throws Exception{
		String firstChar=name.substring(0,1);
		String retainChar=name.substring(1);
		// For count this builds setCount; an empty name makes substring throw.
		String methodName="set"+firstChar.toUpperCase()+retainChar;
		 
		Method method=findMethodByName(bean,methodName);
		// If no method has that name, the value is dropped without error.
		if(method!=null){
			method.invoke(bean,value);
		}
	}
	
	private void setValueByField(Object bean,String name,Object value)throws Exception{
		Class beanCls=bean.getClass();
		Field field=null;
		// getField finds public fields, including inherited ones; getDeclaredField then looks only
		// in the class itself and throws when the field is absent, which sends setPropertyValue to
		// the setter.
		try{field=beanCls.getField(name);}catch(Exception e){}
		
		if(field==null){
		   field=beanCls.getDeclaredField(name);
		}
		
		field.set(bean,value);
	}
	
	
	/**
	 * Returns the first public method, inherited ones included, whose name matches, whatever its
	 * parameters; among overloaded setters, the pick follows the order of getMethods.
	 */
	private Method findMethodByName(Object object,String name){
		Method [] methods=object.getClass().getMethods();
		for(int i=0;i<methods.length;i++){
			if(methods[i].getName().equals(name)){
				return methods[i];
			}
		}
		
		return null;
	}
}
