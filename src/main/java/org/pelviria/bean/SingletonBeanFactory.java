/*
 * Builds a bean outside SingletonBeanContainer's own path and registers the object into a given
 * container. It loads the class, caches the new object under the bean id, then writes each
 * property into a public field. Ref values are fetched through container.getBeanInstance, so the
 * container builds any referenced beans. Errors are printed and not passed to the caller.
 */
package org.pelviria.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SingletonBeanFactory {
	public static void  instance(Bean bean,SingletonBeanContainer container){
		try{
		    //build from Bean
			BeanDesc beanDesc=bean.getBeanDesc();
			//create target instance
			Object instance=createInstance(beanDesc,container);
			
			// The object is registered before injection, so a ref back to this id finds it in the
			// container.
			container.registerInstance(bean.getBeanDesc().getId(),instance);
				
			injectProperties(instance,beanDesc,container);
			
		}catch(Exception e){
		   // Nothing is removed here, so an object whose injection failed stays cached under its
		   // id.
		   e.printStackTrace();
		}
	}
	
	private static Object createInstance(BeanDesc beanDesc,SingletonBeanContainer container)throws Exception{
		String   clsName=beanDesc.getClsname();
		ConstructorDesc constructorDesc= beanDesc.getConstructorDesc();
		// Uses the single-argument Class.forName, which loads through this class's own loader
		// rather than SystemClassLoaderStorer.
		Class cls=Class.forName(clsName);
		if(constructorDesc==null){
			return cls.newInstance();
		}
		
		List list = constructorDesc.getParametersDesc();
		for(int i=0;i<list.size();i++){
			PropertyDesc desc=(PropertyDesc)list.get(i);
			
		}
		
		return null;
	}
	
	private static void injectProperties(Object instance,BeanDesc beanDesc,SingletonBeanContainer container)throws Exception{
		List list = beanDesc.getProperties();
		for(int i=0;i<list.size();i++){
			PropertyDesc desc=(PropertyDesc)list.get(i);
			String name=desc.getName(); 
			ValueDesc valueDesc=desc.getValueDesc();
			 
			 // The field is looked up before the value kind is checked, so every property needs a
			 // public field, inherited ones included; a missing field throws and skips the
			 // remaining properties.
			 Field field=instance.getClass().getField(name);
			 
			 // Applies the same conversions as SingletonBeanContainer.resolveValue, except that an
			 // unmatched kind leaves the field untouched instead of setting it to null.
			 if(valueDesc instanceof StringValueDesc){
				 StringValueDesc value=(StringValueDesc)valueDesc;
				 field.set(instance,value.getDesc());
			}else if(valueDesc instanceof PropsValueDesc){
				PropsValueDesc value=(PropsValueDesc)valueDesc;
				// its StringValueDesc values unwrapped into plain strings
				field.set(instance,SingletonBeanContainer.toProperties(value));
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
							Object       obj=container.getBeanInstance(id);
							trueMapValue.put(key,obj);
					 }
				}
				
				field.set(instance,trueMapValue);
			}else if(valueDesc instanceof ListValueDesc){
				ListValueDesc   listValue=(ListValueDesc)valueDesc;
				List            listValueDesc=(List)listValue.getDesc();
				Iterator        itor=listValueDesc.iterator();
				List            arryList=new ArrayList();
				
				while(itor.hasNext()){
					 ValueDesc entryDesc=(ValueDesc)itor.next();
					 // As in the map branch, entries of other kinds are left out of the list.
					 if(entryDesc instanceof StringValueDesc){
						 arryList.add(entryDesc.getDesc());
					 }else if(entryDesc instanceof RefValueDesc){
							RefValueDesc refValue=(RefValueDesc)entryDesc;
							String       id=(String)refValue.getDesc();
							Object       obj=container.getBeanInstance(id);
							arryList.add(obj);
					 }
				}
				
				field.set(instance,arryList);
			}else if(valueDesc instanceof RefValueDesc){
				RefValueDesc refValue=(RefValueDesc)valueDesc;
				String       id=(String)refValue.getDesc();
				 Object      obj=container.getBeanInstance(id);
				 field.set(instance,obj);
			} 
			
		}
	}
}
