/*
 * Contract for reflection helpers over a Class. One set prints details and a matching set returns
 * package, names, interfaces, generic arguments, fields, constructors, methods and annotations.
 * Further calls load classes, build instances, invoke methods and set fields.
 */
package com.evberia.lib.common.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public interface ReflectionInterface {
    /**
     * printAll has no get counterpart; each other print method has a get method for the same
     * subject below.
     */
    void printAll(Class<?> clas);
    void printPackage(Class<?> clas);
    void printClassName(Class<?> clas);
    void printSuperClassName(Class<?> clas);
    void printInterfaces(Class<?> clas);
    void printInterfaceGenericParameterizedTypes(Class<?> clas);
    void printSuperClassGenericParameterizedType(Class<?> clas);
    void printFields(Class<?> clas);
    void printPublicFields(Class<?> clas);
    void printConstructors(Class<?> clas);
    void printMethods(Class<?> clas);
    void printPublicMethods(Class<?> clas);
    void printAnnotations(Class<?> clas);

    String getPackage(Class<?> clas);
    String getClassName(Class<?> clas);
    String getSuperClassName(Class<?> clas);
    List<String> getInterfaces(Class<?> clas);
    /**
     * Interface generic arguments come back as a list of classes, the superclass's as a single
     * class.
     */
    List<Class<?>> getInterfaceGenericParameterizedTypes(Class<?> clas);
    Class<?> getSuperClassGenericParameterizedType(Class<?> clas);

    /**
     * Member descriptions come back as a list of StringBuilder entries rather than Strings.
     */
    List<StringBuilder> getFields(Class<?> clas);
    List<StringBuilder> getPublicFields(Class<?> clas);
    List<StringBuilder> getConstructors(Class<?> clas);
    List<StringBuilder> getMethods(Class<?> clas);
    List<StringBuilder> getPublicMethods(Class<?> clas);
    List<String> getAnnotations(Class<?> clas);

    /**
     * The lookup and construction methods below declare the checked reflection exceptions and
     * leave handling to callers.
     */
    Class<?> classForName(String clasName) throws ClassNotFoundException ;
    /**
     * 根据类名获得对象
     *
     * @param clasName
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    Object objectForName(String clasName) throws ClassNotFoundException, InstantiationException, IllegalAccessException;
    Constructor<?> getConstructor(Class<?> clas, Class<?>... paramsClass) throws NoSuchMethodException, SecurityException;
    /**
     * The overload taking a class needs no arguments; the varargs overload passes initargs to a
     * chosen constructor.
     */
    Object getNewInstance(Class<?> clas) throws InstantiationException, IllegalAccessException;
    Object getNewInstance(Constructor<?> con, Object... initargs) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException;
    Method getMethod(Class<?> clas,String method, Class<?>... paramsClass) throws NoSuchMethodException, SecurityException;
    /**
     * obj is the receiver for the call and params its arguments, in the method's parameter order.
     */
    Object invokeMethod(Method method, Object obj, Object... params) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException;
    void setField(Class<?> clas,String field, Object obj, Object value)
            throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException;
}
